/*
 * Carries the result of a daily sign-in claim: the gold-coin amount and the energy amount as boxed
 * Doubles. Either may be null, and there is no logic beyond storage.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 代币-领取-每日签到
 */
public class CurrencyGoldCoinsReceiveDailySignInBean extends BaseBean {

    private Double goldCoinsNumber;
    private Double energyNumber;

    public Double getGoldCoinsNumber() {
        return goldCoinsNumber;
    }

    public void setGoldCoinsNumber(Double goldCoinsNumber) {
        this.goldCoinsNumber = goldCoinsNumber;
    }

    public Double getEnergyNumber() {
        return energyNumber;
    }

    public void setEnergyNumber(Double energyNumber) {
        this.energyNumber = energyNumber;
    }

}
