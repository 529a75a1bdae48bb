/*
 * Carries Android start-up data: the minimum and current version numbers, plus splash settings in
 * which adType picks a custom image (0) or a splash ad (1), with the image URL and H5 redirect
 * used for the custom case.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 安卓初始化-版本号与开屏广告
 */
public class AndroidInitBean extends BaseBean {

    private int minimumVersion;
    private int currentVersion;
    /**
     * As an int it defaults to 0, so an unset value selects the custom-image case, and values
     * other than 0 or 1 are not rejected.
     */
    private int adType;//0:自定义图片  1:开屏广告
    /**
     * Only the custom-image case is described by these two strings, and nothing here ties them to
     * adType or requires them when adType is 0.
     */
    private String customAdImageUrl;
    private String customAdRedirectH5Url;

    public int getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(int minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getCustomAdImageUrl() {
        return customAdImageUrl;
    }

    public void setCustomAdImageUrl(String customAdImageUrl) {
        this.customAdImageUrl = customAdImageUrl;
    }

    public String getCustomAdRedirectH5Url() {
        return customAdRedirectH5Url;
    }

    public void setCustomAdRedirectH5Url(String customAdRedirectH5Url) {
        this.customAdRedirectH5Url = customAdRedirectH5Url;
    }

}
