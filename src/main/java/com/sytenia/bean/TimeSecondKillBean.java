package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美团限时秒杀 (meituan_meituanSecondKill_initSecondKill)
 */
public class TimeSecondKillBean extends BaseBean {

    private List<PeriodsBean> periods;
    private List<DealsBean> deals;

    public List<PeriodsBean> getPeriods() {
        return periods;
    }

    public List<DealsBean> getDeals() {
        return deals;
    }

    public static class PeriodsBean implements Serializable {

        private String showId;
        private String startTime;
        private String endTime;
        private boolean selector;

        public String getShowId() {
            return showId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class DealsBean implements Serializable {

        private String title;
        private String imgUrl;
        private String shopName;
        private String address;
        private String bareaName;
        private int distance;
        private float avgScore;
        private double finalPrice;
        private double marketPrice;
        private double discountPrice;
        private double customerCommission;
        private double customerEnergy;
        private int soldPercent;
        private String miniProgramUrl;
        private String wxMiniprogramOriginalId;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public String getAddress() {
            return address;
        }

        public String getBareaName() {
            return bareaName;
        }

        public int getDistance() {
            return distance;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getCustomerCommission() {
            return customerCommission;
        }

        public double getCustomerEnergy() {
            return customerEnergy;
        }

        public int getSoldPercent() {
            return soldPercent;
        }

        public String getMiniProgramUrl() {
            return miniProgramUrl;
        }

        public String getWxMiniprogramOriginalId() {
            return wxMiniprogramOriginalId;
        }
    }
}
