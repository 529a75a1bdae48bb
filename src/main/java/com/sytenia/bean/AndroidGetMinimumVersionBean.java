/*
 * Carries the launch-screen version data, a minimum and a current version number plus a download
 * link, with no comparison logic of its own.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * app启动页面-获取最新Android最小版本号
 */
public class AndroidGetMinimumVersionBean extends BaseBean {

    /**
     * Primitive int fields default to 0, so a value that was never set reads as version 0 rather
     * than null.
     */
    private int minimumVersion;
    private int currentVersion;
    private String downloadLink;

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

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
