/*
 * Holds a gold coin total, a counter, a per-yuan rate and decay, together with a list of detail
 * rows. The top-level numbers are primitive double and int, which read as 0 when unset, while
 * decay is a boxed Double that reads as null. Each GoldCoinsDetails row implements MultiItemEntity
 * and reports its type field through getItemType, so the stored type becomes the view type seen by
 * a multiple-item adapter.
 */
package com.sytenia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sytenia.base.BaseBean;

import java.util.List;

public class GoldCoinsDetailListBean extends BaseBean {

    /**
     * Primitive double: an unset value reads as 0.0, indistinguishable from a real zero.
     */
    private double goldCoinsNumber;

    public double getNumberOfGoldCoinsExchangePerYuan() {
        return numberOfGoldCoinsExchangePerYuan;
    }

    public void setNumberOfGoldCoinsExchangePerYuan(double numberOfGoldCoinsExchangePerYuan) {
        this.numberOfGoldCoinsExchangePerYuan = numberOfGoldCoinsExchangePerYuan;
    }

    private int doubleCommitTimes;

    private double numberOfGoldCoinsExchangePerYuan;

    public int getDoubleCommitTimes() {
        return doubleCommitTimes;
    }

    public void setDoubleCommitTimes(int doubleCommitTimes) {
        this.doubleCommitTimes = doubleCommitTimes;
    }

    public double getGoldCoinsNumber() {
        return goldCoinsNumber;
    }

    public void setGoldCoinsNumber(double goldCoinsNumber) {
        this.goldCoinsNumber = goldCoinsNumber;
    }

    /**
     * Boxed, unlike the other numbers here, so null marks an unset value and must be checked
     * before arithmetic.
     */
    private Double decay;

    public Double getDecay() {
        return decay;
    }

    public void setDecay(Double decay) {
        this.decay = decay;
    }

    private List<GoldCoinsDetails> goldCoinsDetails;

    public List<GoldCoinsDetails> getGoldCoinsDetails() {
        return goldCoinsDetails;
    }

    public void setGoldCoinsDetails(List<GoldCoinsDetails> goldCoinsDetails) {
        this.goldCoinsDetails = goldCoinsDetails;
    }

    /**
     * Static nested and a different type from
     * GoldCoinsDetailStartThirtyDaysLoginBean.GoldCoinsDetails despite the same simple name; the
     * import decides which one a caller gets.
     */
    public static class GoldCoinsDetails implements MultiItemEntity {
        /**
         * Starts at 0, so rows whose type is never set all report item type 0.
         */
        private int type = 0;
        private String reason;
        private double currentGoldCoins;
        /**
         * A boxed Double, null when unset; any text formatting is left to the caller.
         */
        private Double amountStr;
        private String addTime;
        private boolean increase;
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
        public double getCurrentGoldCoins() {
            return currentGoldCoins;
        }

        public void setCurrentGoldCoins(double currentGoldCoins) {
            this.currentGoldCoins = currentGoldCoins;
        }

        public Double getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(Double amountStr) {
            this.amountStr = amountStr;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }


        /**
         * Returns the same field that setType writes, so after setType(1) this returns 1; there is
         * no separate item type field.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public boolean isIncrease() {
            return increase;
        }

        public void setIncrease(boolean increase) {
            this.increase = increase;
        }
    }
}
