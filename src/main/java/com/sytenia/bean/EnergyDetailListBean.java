package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 猫粮明细 (energyDetail_list)
 */
public class EnergyDetailListBean extends BaseBean {

    private Double energyNumber;
    private List<EnergyDetails> energyDetails;

    public Double getEnergyNumber() {
        return energyNumber;
    }

    public List<EnergyDetails> getEnergyDetails() {
        return energyDetails;
    }

    public static class EnergyDetails implements Serializable {

        private String reason;
        private String addTime;
        private int status;
        private double amount;
        public String expiredTime;

        public String getReason() {
            return reason;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }
    }
}
