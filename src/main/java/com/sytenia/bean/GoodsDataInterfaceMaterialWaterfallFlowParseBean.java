package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

/**
 * 瀑布流物料解析 (goods_goodsDataInterfaceMaterialWaterfallFlow_parse)
 */
public class GoodsDataInterfaceMaterialWaterfallFlowParseBean extends BaseBean {

    private int operationType;
    private ActivityLinkConvertInfoBean activityLinkConvertInfo;

    public int getOperationType() {
        return operationType;
    }

    public ActivityLinkConvertInfoBean getActivityLinkConvertInfo() {
        return activityLinkConvertInfo;
    }

    public static class ActivityLinkConvertInfoBean implements Serializable {

        private String url;
        private String h5Title;
        private String wxMiniprogramOriginalId;
        private String wxMiniprogramPath;

        public String getUrl() {
            return url;
        }

        public String getH5Title() {
            return h5Title;
        }

        public String getWxMiniprogramOriginalId() {
            return wxMiniprogramOriginalId;
        }

        public String getWxMiniprogramPath() {
            return wxMiniprogramPath;
        }
    }
}
