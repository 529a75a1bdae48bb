package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

/**
 * 会员卡下单，返回微信支付参数 (vipLevelUpgradeOrder_createOrder)
 */
public class VipLevelUpgradeOrderCreateOrderBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {

        private String partnerId;
        private String prepayId;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
