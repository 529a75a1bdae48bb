package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 拉新首单奖励记录 (slaveFirstOrderCommissions)
 */
public class SlaveFirstOrderCommissionsBean extends BaseBean {

    private List<CommissionRecords> commissionRecords;

    public List<CommissionRecords> getCommissionRecords() {
        return commissionRecords;
    }

    public static class CommissionRecords implements Serializable {

        private String slaveAvatar;
        private String reason;
        private double amount;

        public String getSlaveAvatar() {
            return slaveAvatar;
        }

        public String getReason() {
            return reason;
        }

        public double getAmount() {
            return amount;
        }
    }
}
