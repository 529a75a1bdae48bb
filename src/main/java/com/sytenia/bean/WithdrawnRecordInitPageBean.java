/*
 * Holds a float amount, an Integer count and a list of Float options with plain getters and
 * setters; the options list is stored independently of the amount, and no method compares any
 * option against it.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class WithdrawnRecordInitPageBean extends BaseBean {

    /**
     * float holds binary fractions, so a decimal amount such as 0.1 is stored only approximately.
     */
    private float availableCashAmount;
    private Integer adsRequired;
    private List<Float> availableCashAmountOptions;

    public float getAvailableCashAmount() {
        return availableCashAmount;
    }

    public void setAvailableCashAmount(float availableCashAmount) {
        this.availableCashAmount = availableCashAmount;
    }

    public Integer getAdsRequired() {
        return adsRequired;
    }

    public void setAdsRequired(Integer adsRequired) {
        this.adsRequired = adsRequired;
    }

    public List<Float> getAvailableCashAmountOptions() {
        return availableCashAmountOptions;
    }

    public void setAvailableCashAmountOptions(List<Float> availableCashAmountOptions) {
        this.availableCashAmountOptions = availableCashAmountOptions;
    }



}
