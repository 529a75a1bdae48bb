/*
 * Holds an authorization link string and a record flag, read and written only through plain
 * getters and setters with no checks.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class CustomerAuthPinduoduoBean extends BaseBean {
    private String authSchemeLink;
    /**
     * Primitive, so it reads false until set and can never be null.
     */
    private boolean hasRecord;

    public String getAuthSchemeLink() {
        return authSchemeLink;
    }

    public void setAuthSchemeLink(String authSchemeLink) {
        this.authSchemeLink = authSchemeLink;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }
}
