package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页推荐商品 (goods_recommendGoods)
 */
public class GoodsRecommendGoodsBean extends BaseBean {

    private List<GoodsDTO> goods;

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public static class GoodsDTO implements Serializable {

        private Integer platform;
        private String goodsId;
        private String pinduoduoSearchId;
        private String title;
        private String image;
        private Integer shopType;
        private Double price;
        private Double priceAfterCoupon;
        private Double couponAmount;
        private Double customerCommission;
        private String sales;

        public Integer getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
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

        public Double getCustomerCommission() {
            return customerCommission;
        }

        public String getSales() {
            return sales;
        }
    }
}
