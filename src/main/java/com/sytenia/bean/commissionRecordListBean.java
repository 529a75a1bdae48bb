package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 余额明细 (commissionRecord_list)
 */
public class commissionRecordListBean extends BaseBean {

    private List<CustomerAccountDetails> customerAccountDetails;

    public List<CustomerAccountDetails> getCustomerAccountDetails() {
        return customerAccountDetails;
    }

    public static class CustomerAccountDetails implements Serializable {

        private int dataType;
        private int platform;
        private String reason;
        private String addTime;
        private String sourcePlatformOrderId;
        private double amount;
        private double currentCustomerAvailableCashAmount;

        public int getDataType() {
            return dataType;
        }

        public int getPlatform() {
            return platform;
        }

        public String getReason() {
            return reason;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSourcePlatformOrderId() {
            return sourcePlatformOrderId;
        }

        public double getAmount() {
            return amount;
        }

        public double getCurrentCustomerAvailableCashAmount() {
            return currentCustomerAvailableCashAmount;
        }
    }
}
