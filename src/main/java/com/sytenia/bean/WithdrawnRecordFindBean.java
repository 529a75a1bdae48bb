package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录 (withdrawnRecord_find)
 */
public class WithdrawnRecordFindBean extends BaseBean {

    private Double totalWithdrawal;
    private List<WithdrawnRecordsDTO> withdrawnRecords;

    public Double getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public List<WithdrawnRecordsDTO> getWithdrawnRecords() {
        return withdrawnRecords;
    }

    public static class WithdrawnRecordsDTO implements Serializable {

        private double amount;
        private String addTime;
        private int accountStatus;
        private String wechatErrorMessage;

        public double getAmount() {
            return amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getAccountStatus() {
            return accountStatus;
        }

        public String getWechatErrorMessage() {
            return wechatErrorMessage;
        }
    }
}
