/*
 * Holds three Double values: a gold-coin change and the remaining coin and energy totals. Each is
 * null until set and is returned exactly as stored.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class StartThirtyDaysLoginReceiveBean extends BaseBean {

    /**
     * Change and balances are stored independently; nothing here checks that a new balance equals
     * an old one plus this change.
     */
    private Double goldCoinsChangeValue; // 金币变化值

    private Double goldCoinsNumber; // 剩余金币数

    private Double energyNumber; // 剩余能量数

    public Double getGoldCoinsChangeValue() {
        return goldCoinsChangeValue;
    }

    public void setGoldCoinsChangeValue(Double goldCoinsChangeValue) {
        this.goldCoinsChangeValue = goldCoinsChangeValue;
    }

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
