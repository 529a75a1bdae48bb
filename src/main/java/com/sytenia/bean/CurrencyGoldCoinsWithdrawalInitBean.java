/*
 * Carries the data for initializing the gold-coin withdrawal page: the user's converted coin and
 * commission amounts, a withdrawal flag, rate and decay values, the ad mode to play before
 * submitting, and a list of withdrawal limit options. The bean and its GoldCoinsWithdrawalLimits
 * entries implement Serializable. Because the entries are a non-static inner type, serializing one
 * entry also writes the enclosing bean through its hidden outer reference. The class only stores
 * values and computes nothing.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 代币-代币可提现记录-提现页面初始化
 */
public class CurrencyGoldCoinsWithdrawalInitBean extends BaseBean implements Serializable {

    private Double goldCoinsNumber;//用户用能量值兑换的金币数量
    private Double goldCoinsNumberConvertCommission;//用户用能量值兑换的佣金数量
    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean hasWithdrawal;
    private Double startThirtyDaysLoginReceive;
    /**
     * Nothing here converts coins to yuan. A caller dividing a coin count by this rate gets yuan;
     * for example, 25000 coins at 10000 per yuan gives 2.5. A null rate throws on unboxing, and a
     * 0.0 rate yields Infinity rather than an exception.
     */
    private Double numberOfGoldCoinsExchangePerYuan;//每1元所需兑换的金币数
    private Double decay;
    /**
     * Being an Integer, this can be null, and a switch on it or unboxing then throws
     * NullPointerException. Values outside 0 to 2 are not rejected.
     */
    private Integer playAdBeforeSubmit;//0：直接提现 1：激励广告 2：视频广告

    /**
     * May be null or empty, so callers must check it before iterating the limit options.
     */
    private List<GoldCoinsWithdrawalLimits> goldCoinsWithdrawalLimits;

    public Integer getPlayAdBeforeSubmit() {
        return playAdBeforeSubmit;
    }

    public void setPlayAdBeforeSubmit(Integer playAdBeforeSubmit) {
        this.playAdBeforeSubmit = playAdBeforeSubmit;
    }

    public Double getGoldCoinsNumberConvertCommission() {
        return goldCoinsNumberConvertCommission;
    }

    public void setGoldCoinsNumberConvertCommission(Double goldCoinsNumberConvertCommission) {
        this.goldCoinsNumberConvertCommission = goldCoinsNumberConvertCommission;
    }

    public Double getGoldCoinsNumber() {
        return goldCoinsNumber;
    }

    public void setGoldCoinsNumber(Double goldCoinsNumber) {
        this.goldCoinsNumber = goldCoinsNumber;
    }

    public boolean isHasWithdrawal() {
        return hasWithdrawal;
    }

    public void setHasWithdrawal(boolean hasWithdrawal) {
        this.hasWithdrawal = hasWithdrawal;
    }

    public Double getStartThirtyDaysLoginReceive() {
        return startThirtyDaysLoginReceive;
    }

    public void setStartThirtyDaysLoginReceive(Double startThirtyDaysLoginReceive) {
        this.startThirtyDaysLoginReceive = startThirtyDaysLoginReceive;
    }

    public Double getNumberOfGoldCoinsExchangePerYuan() {
        return numberOfGoldCoinsExchangePerYuan;
    }

    public void setNumberOfGoldCoinsExchangePerYuan(Double numberOfGoldCoinsExchangePerYuan) {
        this.numberOfGoldCoinsExchangePerYuan = numberOfGoldCoinsExchangePerYuan;
    }

    public Double getDecay() {
        return decay;
    }

    public void setDecay(Double decay) {
        this.decay = decay;
    }

    public List<GoldCoinsWithdrawalLimits> getGoldCoinsWithdrawalLimits() {
        return goldCoinsWithdrawalLimits;
    }

    public void setGoldCoinsWithdrawalLimits(List<GoldCoinsWithdrawalLimits> goldCoinsWithdrawalLimits) {
        this.goldCoinsWithdrawalLimits = goldCoinsWithdrawalLimits;
    }

    /**
     * Non-static inner class. Each instance holds a reference to the enclosing bean, and new
     * requires one. It implements Serializable, as does the enclosing bean.
     */
    public class GoldCoinsWithdrawalLimits implements Serializable {
        private String id;
        private Double amountLimit;
        /**
         * Defaults to false when unset, unlike the Integer fields below, which default to null.
         */
        private boolean enable;
        /**
         * threshold and checkType are boxed Integers, so they can be null and must be checked
         * before numeric comparison.
         */
        private Integer threshold;
        private Integer checkType;
        /**
         * The only public field, so code can write it directly without the setter. Java keeps
         * fields and methods in separate namespaces, so the field isSelect and the method
         * isSelect() coexist, and JavaBeans rules name the property select.
         */
        public boolean isSelect;
        public boolean isSelect() {
            return isSelect;
        }
        public void setSelect(boolean select) {
            isSelect = select;
        }
        public Integer getCheckType() {
            return checkType;
        }
        public void setCheckType(Integer  checkType) {
            this.checkType = checkType;
        }
        public Integer getThreshold() {
            return threshold;
        }
        public void setThreshold(Integer  threshold) {
            this.threshold = threshold;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public Double getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(Double amountLimit) {
            this.amountLimit = amountLimit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


}
