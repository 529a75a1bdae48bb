package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品列表 (mall_goodsList)
 */
public class MallGoodsListBean extends BaseBean {

    private List<GoodsDTO> goods;

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public static class GoodsDTO implements Serializable {

        private Integer platform;
        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;
        private String title;
        private String image;
        private String shopName;
        private Integer shopType;
        private Double price;
        private Double priceAfterCoupon;
        private Double couponAmount;
        private Double customerCommission;
        private Double customerEnergy;
        private String sales;
        private String sales2H;
        private int waterfallFlowItemDataType;
        private int waterfallFlowItemAuthType;
        private int waterfallFlowItemOperationType;
        private String waterfallFlowItemImageUrl;
        private double waterfallFlowItemWidth;
        private double waterfallFlowItemHeight;
        private String waterfallFlowItemOperationText;
        private String waterfallFlowItemOperationSubText;
        private String waterfallFlowItemOperationParam;
        private String goodsDataInterfaceMaterialWaterfallFlowItemId;

        public Integer getPlatform() {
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

        public Double getCustomerEnergy() {
            return customerEnergy;
        }

        public String getSales() {
            return sales;
        }

        public String getSales2H() {
            return sales2H;
        }

        public int getWaterfallFlowItemDataType() {
            return waterfallFlowItemDataType;
        }

        public int getWaterfallFlowItemAuthType() {
            return waterfallFlowItemAuthType;
        }

        public int getWaterfallFlowItemOperationType() {
            return waterfallFlowItemOperationType;
        }

        public String getWaterfallFlowItemImageUrl() {
            return waterfallFlowItemImageUrl;
        }

        public double getWaterfallFlowItemWidth() {
            return waterfallFlowItemWidth;
        }

        public double getWaterfallFlowItemHeight() {
            return waterfallFlowItemHeight;
        }

        public String getWaterfallFlowItemOperationText() {
            return waterfallFlowItemOperationText;
        }

        public String getWaterfallFlowItemOperationSubText() {
            return waterfallFlowItemOperationSubText;
        }

        public String getWaterfallFlowItemOperationParam() {
            return waterfallFlowItemOperationParam;
        }

        public String getGoodsDataInterfaceMaterialWaterfallFlowItemId() {
            return goodsDataInterfaceMaterialWaterfallFlowItemId;
        }
    }
}
