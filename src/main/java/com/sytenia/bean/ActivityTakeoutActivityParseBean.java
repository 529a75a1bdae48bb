/*
 * Holds the result of parsing a takeout-page activity as two link-conversion records of the same
 * nested shape, one general and one for the red-envelope activity. Each record is a flat set of
 * strings: a password value, a share picture URL, a plain URL, and a mini-program original id,
 * path and QR-code URL. The outer bean only stores and returns the two records, and each stays
 * null until its setter is called.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 外卖页面-查询活动解析
 */
public class ActivityTakeoutActivityParseBean extends BaseBean {

    /**
     * The two records are independent, so either one can be null while the other is set, and
     * callers must check each separately.
     */
    private ActivityLinkConvertInfo activityLinkConvertInfo;
    private ActivityLinkConvertInfo redEnvelopeActivityLinkConvertInfo;

    public ActivityLinkConvertInfo getRedEnvelopeActivityLinkConvertInfo() {
        return redEnvelopeActivityLinkConvertInfo;
    }

    public void setRedEnvelopeActivityLinkConvertInfo(
            ActivityLinkConvertInfo redEnvelopeActivityLinkConvertInfo) {
        this.redEnvelopeActivityLinkConvertInfo = redEnvelopeActivityLinkConvertInfo;
    }

    public ActivityLinkConvertInfo getActivityLinkConvertInfo() {
        return activityLinkConvertInfo;
    }

    public void setActivityLinkConvertInfo(
            ActivityLinkConvertInfo activityLinkConvertInfo) {
        this.activityLinkConvertInfo = activityLinkConvertInfo;
    }

    /**
     * Declared without static, so every instance holds a hidden reference to an outer bean, and
     * creating one needs an enclosing instance, as in outerBean.new ActivityLinkConvertInfo().
     */
    public class ActivityLinkConvertInfo {

        private String password;
        private String shareBasePictureUrl;
        private String url;
        /**
         * The three mini-program strings are stored separately, and no code here requires id, path
         * and QR-code URL to be set together.
         */
        private String wxMiniprogramOriginalId;
        private String wxMiniprogramPath;
        private String wxMiniprogramQrcodeUrl;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getShareBasePictureUrl() {
            return shareBasePictureUrl;
        }

        public void setShareBasePictureUrl(String shareBasePictureUrl) {
            this.shareBasePictureUrl = shareBasePictureUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWxMiniprogramPath() {
            return wxMiniprogramPath;
        }

        public void setWxMiniprogramPath(String wxMiniprogramPath) {
            this.wxMiniprogramPath = wxMiniprogramPath;
        }

        public String getWxMiniprogramOriginalId() {
            return wxMiniprogramOriginalId;
        }

        public void setWxMiniprogramOriginalId(String wxMiniprogramOriginalId) {
            this.wxMiniprogramOriginalId = wxMiniprogramOriginalId;
        }

        public String getWxMiniprogramQrcodeUrl() {
            return wxMiniprogramQrcodeUrl;
        }

        public void setWxMiniprogramQrcodeUrl(String wxMiniprogramQrcodeUrl) {
            this.wxMiniprogramQrcodeUrl = wxMiniprogramQrcodeUrl;
        }

    }

}
