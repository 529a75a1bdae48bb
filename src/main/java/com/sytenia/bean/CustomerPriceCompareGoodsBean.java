package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 比价商品列表 (customerPriceCompareGoods)
 */
public class CustomerPriceCompareGoodsBean extends BaseBean {

    private List<CustomerPriceCompareGoods> customerPriceCompareGoods;

    public List<CustomerPriceCompareGoods> getCustomerPriceCompareGoods() {
        return customerPriceCompareGoods;
    }

    public static class CustomerPriceCompareGoods implements Serializable {

        private String goodsId;
        private String sourceGoodsId;
        private int platform;
        private String taobaoBizSceneId;
        private String image;
        private String title;
        private String shopName;
        private String priceCompareEndTime;
        private double couponAmount;
        private double customerCommission;
        private double customerEnergy;
        private double priceAfterCoupon;
        private String sales;
        public boolean isShow;
        public boolean isSelector;

        public String getGoodsId() {
            return goodsId;
        }

        public String getSourceGoodsId() {
            return sourceGoodsId;
        }

        public int getPlatform() {
            return platform;
        }

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPriceCompareEndTime() {
            return priceCompareEndTime;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getCustomerCommission() {
            return customerCommission;
        }

        public double getCustomerEnergy() {
            return customerEnergy;
        }

        public double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public String getSales() {
            return sales;
        }
    }
}
