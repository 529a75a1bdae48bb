/*
 * Holds three kinds of value on top of BaseBean's data. adType is an int that defaults to 0 when
 * never set, underReview is kept as a String rather than a boolean, and the two custom ad links
 * are kept as raw strings. Each method only reads or writes one field, with no parsing or
 * checking.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class IosInitBean extends BaseBean {
    private int adType;

    public String getUnderReview() {
        return underReview;
    }

    public void setUnderReview(String underReview) {
        this.underReview = underReview;
    }

    /**
     * underReview : string
     */

    private String underReview;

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

    private String customAdImageUrl;
    private String customAdRedirectH5Url;

}
