/*
 * Carries three values (a change value, a coin count and an energy count), all as Strings, so any
 * arithmetic needs parsing; GoldCoinsReceiveReceiveGoldCoinsHeapBean declares the same three names
 * as Double.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class GoldCoinsDetailStartThirtyDaysLoginReceiveBean extends BaseBean{

    private String goldCoinsChangeValue;
    private String goldCoinsNumber;
    private String energyNumber;



    public String getGoldCoinsChangeValue() {
        return goldCoinsChangeValue;
    }

    public void setGoldCoinsChangeValue(String goldCoinsChangeValue) {
        this.goldCoinsChangeValue = goldCoinsChangeValue;
    }

    public String getGoldCoinsNumber() {
        return goldCoinsNumber;
    }

    public void setGoldCoinsNumber(String goldCoinsNumber) {
        this.goldCoinsNumber = goldCoinsNumber;
    }

    public String getEnergyNumber() {
        return energyNumber;
    }

    public void setEnergyNumber(String energyNumber) {
        this.energyNumber = energyNumber;
    }
}
