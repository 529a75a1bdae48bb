/*
 * Carries a customer's commission income summary. The outer bean wraps one static, Serializable
 * DataDTO holding five Double totals: withdrawn, total income, available cash, unsettled and
 * settled. No figure is derived from another, so each value stays as set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

/**
 * 佣金记录-查询顾客收益
 */
public class CommissionRecordCustomerIncomeBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any total.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so a DataDTO can be created and serialized without an outer instance.
     */
    public static class DataDTO implements Serializable {
        /**
         * Boxed Doubles can be null, and unboxing a null one throws NullPointerException. No
         * relation between the totals is enforced; for example, settledAmount plus unsettledAmount
         * need not equal totalIncome.
         */
        private Double totalWithdrawn;
        private Double totalIncome;
        private Double availableCashAmount;
        private Double unsettledAmount;
        private Double settledAmount;

        public Double getTotalWithdrawn() {
            return totalWithdrawn;
        }

        public void setTotalWithdrawn(Double totalWithdrawn) {
            this.totalWithdrawn = totalWithdrawn;
        }

        public Double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(Double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public Double getAvailableCashAmount() {
            return availableCashAmount;
        }

        public void setAvailableCashAmount(Double availableCashAmount) {
            this.availableCashAmount = availableCashAmount;
        }

        public Double getUnsettledAmount() {
            return unsettledAmount;
        }

        public void setUnsettledAmount(Double unsettledAmount) {
            this.unsettledAmount = unsettledAmount;
        }

        public Double getSettledAmount() {
            return settledAmount;
        }

        public void setSettledAmount(Double settledAmount) {
            this.settledAmount = settledAmount;
        }
    }
}
