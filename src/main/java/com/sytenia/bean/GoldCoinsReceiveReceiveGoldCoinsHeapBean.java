/*
 * Holds the numbers returned for a coin heap receive as boxed Doubles, plus a flag, an id and an
 * amount for a heap tied to watching an ad. The Doubles are null when unset, while the flag is a
 * primitive boolean that defaults to false and so cannot signal an unknown state.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class GoldCoinsReceiveReceiveGoldCoinsHeapBean extends BaseBean {

    /**
     * Same names as in GoldCoinsDetailStartThirtyDaysLoginReceiveBean but typed Double, so values
     * move between the two only through parsing or formatting.
     */
    private Double goldCoinsNumber;
    private Double energyNumber;
    private Double goldCoinsChangeValue;
    /**
     * Nothing here keeps this flag consistent with the id and amount below; each is set on its
     * own.
     */
    private boolean watchingAdGoldCoinsHeap;
    private String watchingAdGoldCoinsHeapId;
    private Double watchingAdGoldCoinsHeapAmount;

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

    public Double getGoldCoinsChangeValue() {
        return goldCoinsChangeValue;
    }

    public void setGoldCoinsChangeValue(Double goldCoinsChangeValue) {
        this.goldCoinsChangeValue = goldCoinsChangeValue;
    }

    public boolean isWatchingAdGoldCoinsHeap() {
        return watchingAdGoldCoinsHeap;
    }

    public void setWatchingAdGoldCoinsHeap(boolean watchingAdGoldCoinsHeap) {
        this.watchingAdGoldCoinsHeap = watchingAdGoldCoinsHeap;
    }

    public String getWatchingAdGoldCoinsHeapId() {
        return watchingAdGoldCoinsHeapId;
    }

    public void setWatchingAdGoldCoinsHeapId(String watchingAdGoldCoinsHeapId) {
        this.watchingAdGoldCoinsHeapId = watchingAdGoldCoinsHeapId;
    }

    public Double getWatchingAdGoldCoinsHeapAmount() {
        return watchingAdGoldCoinsHeapAmount;
    }

    public void setWatchingAdGoldCoinsHeapAmount(Double watchingAdGoldCoinsHeapAmount) {
        this.watchingAdGoldCoinsHeapAmount = watchingAdGoldCoinsHeapAmount;
    }
}
