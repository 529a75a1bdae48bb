/*
 * Groups seven String values read and written through plain getters and setters, with no logic and
 * without extending BaseBean, so every field starts as null and holds whatever the last setter
 * stored.
 */
package com.sytenia.bean;

public class WebViewBean {
    public String getCopyBeforeAction() {
        return copyBeforeAction;
    }

    public void setCopyBeforeAction(String copyBeforeAction) {
        this.copyBeforeAction = copyBeforeAction;
    }

    private String copyBeforeAction;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;
    /**
     * url and the other link fields are plain Strings; nothing here checks that they are well
     * formed, so a consumer that builds a URI from them must handle bad or null input itself.
     */
    private String url;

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

    public String getShareBasePictureUrl() {
        return shareBasePictureUrl;
    }

    public void setShareBasePictureUrl(String shareBasePictureUrl) {
        this.shareBasePictureUrl = shareBasePictureUrl;
    }

    public String getWxMiniprogramQrcodeUrl() {
        return wxMiniprogramQrcodeUrl;
    }

    public void setWxMiniprogramQrcodeUrl(String wxMiniprogramQrcodeUrl) {
        this.wxMiniprogramQrcodeUrl = wxMiniprogramQrcodeUrl;
    }

    private String wxMiniprogramPath;
    private String wxMiniprogramOriginalId;
    private String shareBasePictureUrl;
    private String wxMiniprogramQrcodeUrl;
}
