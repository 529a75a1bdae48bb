package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (goods_goodsInfo)
 */
public class GoodsGoodsInfoBean extends BaseBean {

    private GoodsDTO goods;
    private String priceCompareTimeStr;
    private Double promotionReward;
    private Boolean browseMallEnergy;
    private Double browseMallEnergyAmount;

    public GoodsDTO getGoods() {
        return goods;
    }

    public String getPriceCompareTimeStr() {
        return priceCompareTimeStr;
    }

    public Double getPromotionReward() {
        return promotionReward;
    }

    public Boolean getBrowseMallEnergy() {
        return browseMallEnergy;
    }

    public Double getBrowseMallEnergyAmount() {
        return browseMallEnergyAmount;
    }

    public static class GoodsDTO implements Serializable {

        private String id;
        private String uniqueId;
        private Integer platform;
        private String goodsId;
        private String title;
        private String description;
        private String image;
        private List<String> bannerList;
        private String shopName;
        private Integer shopType;
        private Double price;
        private Double priceAfterCoupon;
        private Double couponAmount;
        private String couponEndTime;
        private String couponUrl;
        private String goodsUrl;
        private String sales;
        private Double customerCommission;
        private Double customerSubsidyCommission;
        private Double customerEnergy;
        private Double customerGoldCoins;
        private Integer collectedByCustomer;
        private Integer priceCompareGoods;
        private Integer jingxiGoods;
        private String pinduoduoSearchId;

        public String getId() {
            return id;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public Integer getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public List<String> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<String> bannerList) {
            this.bannerList = bannerList;
        }

        public String getShopName() {
            return shopName;
        }

        public Integer getShopType() {
            return shopType;
        }

        public Double getPrice() {
            return price;
        }

        public Double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public Double getCouponAmount() {
            return couponAmount;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getSales() {
            return sales;
        }

        public Double getCustomerCommission() {
            return customerCommission;
        }

        public Double getCustomerSubsidyCommission() {
            return customerSubsidyCommission;
        }

        public Double getCustomerEnergy() {
            return customerEnergy;
        }

        public Double getCustomerGoldCoins() {
            return customerGoldCoins;
        }

        public Integer getCollectedByCustomer() {
            return collectedByCustomer;
        }

        public Integer getPriceCompareGoods() {
            return priceCompareGoods;
        }

        public Integer getJingxiGoods() {
            return jingxiGoods;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
        }
    }
}
