/*
 * Holds account figures (accounted and pending amounts, first and second day amounts, a sum and
 * decay) plus a list of detail rows, all as boxed Doubles or Strings that stay null until set. The
 * outer class and its inner GoldCoinsDetails both implement Serializable. Because the inner class
 * is non-static, serializing a row also serializes its enclosing bean through the hidden outer
 * reference.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoldCoinsDetailStartThirtyDaysLoginBean extends BaseBean implements Serializable {

    private Double hasAccounted;
    private Double pendingAccounted;
    private Double firstDayAmount;
    private Double secondDayAmount;
    /**
     * Stored as given and not computed from the other amounts here, so it can disagree with them
     * if they are set separately.
     */
    private Double sum;
    private Double decay;
    private List<GoldCoinsDetails> goldCoinsDetails;

    public Double getHasAccounted() {
        return hasAccounted;
    }

    public void setHasAccounted(Double hasAccounted) {
        this.hasAccounted = hasAccounted;
    }

    public Double getPendingAccounted() {
        return pendingAccounted;
    }

    public void setPendingAccounted(Double pendingAccounted) {
        this.pendingAccounted = pendingAccounted;
    }

    public Double getFirstDayAmount() {
        return firstDayAmount;
    }

    public void setFirstDayAmount(Double firstDayAmount) {
        this.firstDayAmount = firstDayAmount;
    }

    public Double getSecondDayAmount() {
        return secondDayAmount;
    }

    public void setSecondDayAmount(Double secondDayAmount) {
        this.secondDayAmount = secondDayAmount;
    }

    public Double getSum() {
        return sum;
    }

    public void setSum(Double sum) {
        this.sum = sum;
    }

    public Double getDecay() {
        return decay;
    }

    public void setDecay(Double decay) {
        this.decay = decay;
    }

    public List<GoldCoinsDetails> getGoldCoinsDetails() {
        return goldCoinsDetails;
    }

    public void setGoldCoinsDetails(List<GoldCoinsDetails> goldCoinsDetails) {
        this.goldCoinsDetails = goldCoinsDetails;
    }

    /**
     * Non-static inner class: creating a row needs an enclosing instance, as in outer.new
     * GoldCoinsDetails().
     */
    public class GoldCoinsDetails implements Serializable {

        private String reason;
        private Double amount;
        private String addTime;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
