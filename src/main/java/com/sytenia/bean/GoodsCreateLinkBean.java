/*
 * Holds link data for a goods item: a scheme URL, short link, kouling text, download URL and QR
 * code URL as Strings, plus one boolean flag. It implements Serializable alongside extending
 * BaseBean, and its accessors store and return values unchanged.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

public class GoodsCreateLinkBean extends BaseBean implements Serializable {


    private String schemeUrl;

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    private String shortLink;
    /**
     * Primitive boolean, so it reads false when unset; its getter uses the get prefix rather than
     * is.
     */
    private boolean hasRecordOnPindouduo;

    public boolean getHasRecordOnPindouduo() {
        return hasRecordOnPindouduo;
    }

    public void setHasRecordOnPindouduo(boolean hasRecordOnPindouduo) {
        this.hasRecordOnPindouduo = hasRecordOnPindouduo;
    }

    private String kouling;

    public String getKouling() {
        return kouling;
    }

    public void setKouling(String kouling) {
        this.kouling = kouling;
    }

    private String downloadAppUrl;

    public String getDownloadAppUrl() {
        return downloadAppUrl;
    }

    public void setDownloadAppUrl(String downloadAppUrl) {
        this.downloadAppUrl = downloadAppUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    private String qrcodeUrl;
}
