package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品搜索 (goods_search)
 */
public class GoodsSearchBean extends BaseBean {

    private List<GoodsDTO> goods;

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public static class GoodsDTO implements Serializable {

        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;
        private String title;
        private String image;
        private String shopName;
        private Integer shopType;
        private Double priceAfterCoupon;
        private Double couponAmount;
        private Double customerCommission;
        private Double customerEnergy;
        private String sales;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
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

        public String getShopName() {
            return shopName;
        }

        public Integer getShopType() {
            return shopType;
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

        public Double getCustomerEnergy() {
            return customerEnergy;
        }

        public String getSales() {
            return sales;
        }
    }
}
