package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 免单活动订单列表 (drainageFreeActivityOrder_list)
 */
public class TakeOutActivityOrderBean extends BaseBean {

    private String inviteCode;
    private String sampleGraph;
    private List<DrainageFreeActivityOrderList> drainageFreeActivityOrderList;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSampleGraph() {
        return sampleGraph;
    }

    public List<DrainageFreeActivityOrderList> getDrainageFreeActivityOrderList() {
        return drainageFreeActivityOrderList;
    }

    public static class DrainageFreeActivityOrderList implements Serializable {

        private String id;
        private int platform;
        private String platformOrderId;
        private String sellerName;
        private String goodsImage;
        private String posterUrl;
        private int activityStatus;
        private String orderTime;
        private String settleTime;
        private String endTime;
        private String rejectReason;

        public String getId() {
            return id;
        }

        public int getPlatform() {
            return platform;
        }

        public String getPlatformOrderId() {
            return platformOrderId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
