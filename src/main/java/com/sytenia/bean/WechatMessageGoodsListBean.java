package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 微信群消息商品列表 (wechatMessage_goods_goodsListByMessageId, wechatMessage_goods_goodsList)
 */
public class WechatMessageGoodsListBean extends BaseBean {

    private List<Goods> goods;

    public List<Goods> getGoods() {
        return goods;
    }

    public static class Goods implements Serializable {

        private int platform;
        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;
        private String image;
        private String title;
        private String shopName;
        private int shopType;
        private double price;
        private double priceAfterCoupon;
        private double couponQuota;
        private double customerCommission;

        public int getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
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

        public int getShopType() {
            return shopType;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public double getCouponQuota() {
            return couponQuota;
        }

        public double getCustomerCommission() {
            return customerCommission;
        }
    }
}
