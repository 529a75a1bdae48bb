package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 链接转换 (goods_linkConvert)
 */
public class GoodsLinkConvertBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private int missingPinduoduoAuthorization;
        private String processedLink;
        private List<GoodsListDTO> goodsList;

        public int getMissingPinduoduoAuthorization() {
            return missingPinduoduoAuthorization;
        }

        public String getProcessedLink() {
            return processedLink;
        }

        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListDTO implements Serializable {

            private int platform;
            private String title;
            private String image;
            private String shopName;
            private Double priceAfterCoupon;
            private Double couponAmount;
            private Double customerCommission;
            private Double customerEnergy;
            private String sales;

            public int getPlatform() {
                return platform;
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
}
