package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美团团购店铺详情 (meituanDealSearch_meituanDealDetail)
 */
public class MeituanDealSearchMeituanDealDetailBean extends BaseBean {

    private FrontstageMeituanShopBean frontstageMeituanShop;

    public FrontstageMeituanShopBean getFrontstageMeituanShop() {
        return frontstageMeituanShop;
    }

    public static class FrontstageMeituanShopBean implements Serializable {

        private String shopName;
        private String shopImage;
        private String categoryName;
        private String address;
        private int shopRate;
        private String wxMiniprogramPathOriginalId;
        private List<DealsBean> deals;

        public String getShopName() {
            return shopName;
        }

        public String getShopImage() {
            return shopImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getAddress() {
            return address;
        }

        public int getShopRate() {
            return shopRate;
        }

        public String getWxMiniprogramPathOriginalId() {
            return wxMiniprogramPathOriginalId;
        }

        public List<DealsBean> getDeals() {
            return deals;
        }

        public static class DealsBean implements Serializable {

            private String dealTitle;
            private String defaultPic;
            private double marketPrice;
            private double finalPrice;
            private double couponAmount;
            private double commission;
            private double energy;
            private String couponPageUrl;
            private String miniProgramUrl;

            public String getDealTitle() {
                return dealTitle;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public double getFinalPrice() {
                return finalPrice;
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

            public String getCouponPageUrl() {
                return couponPageUrl;
            }

            public String getMiniProgramUrl() {
                return miniProgramUrl;
            }
        }
    }
}
