package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美团团购店铺列表 (meituanDealSearch_meituanDealListInit)
 */
public class MeituanDealSearchMeituanDealListInitBean extends BaseBean {

    private String lastShopId;
    private String limit;
    private List<FrontstageMeituanShopsBean> frontstageMeituanShops;

    public String getLastShopId() {
        return lastShopId;
    }

    public String getLimit() {
        return limit;
    }

    public List<FrontstageMeituanShopsBean> getFrontstageMeituanShops() {
        return frontstageMeituanShops;
    }

    public static class FrontstageMeituanShopsBean implements Serializable {

        private String shopId;
        private String searchIndex;
        private String shopName;
        private String shopImage;
        private String address;
        private int distance;
        private int shopRate;
        private double couponAmount;
        private double commission;
        private double energy;
        private List<DealsBean> deals;

        public String getShopId() {
            return shopId;
        }

        public String getSearchIndex() {
            return searchIndex;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImage() {
            return shopImage;
        }

        public String getAddress() {
            return address;
        }

        public int getDistance() {
            return distance;
        }

        public int getShopRate() {
            return shopRate;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getCommission() {
            return commission;
        }

        public double getEnergy() {
            return energy;
        }

        public List<DealsBean> getDeals() {
            return deals;
        }

        public static class DealsBean implements Serializable {

            private String dealTitle;
            private int dealType;
            private String discount;
            private Double finalPrice;

            public String getDealTitle() {
                return dealTitle;
            }

            public int getDealType() {
                return dealType;
            }

            public String getDiscount() {
                return discount;
            }

            public Double getFinalPrice() {
                return finalPrice;
            }
        }
    }
}
