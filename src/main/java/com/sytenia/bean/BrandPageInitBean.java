package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌特卖页初始化 (brandPage_init)
 */
public class BrandPageInitBean extends BaseBean {

    private List<BrandGoodsMaterialListBean> brandGoodsMaterialList;
    private List<BrandGoodsListBean> bannerGoodsList;
    private List<BaseBrandsBean> customerBrands;
    private List<BaseBrandsBean> defaultMaterial;
    private List<BaseBrandsBean> baseBrands;
    private List<SearchGoodsListBean> goodsList;
    private int watchCustomerBrand;

    public List<BrandGoodsMaterialListBean> getBrandGoodsMaterialList() {
        return brandGoodsMaterialList;
    }

    public List<BrandGoodsListBean> getBannerGoodsList() {
        return bannerGoodsList;
    }

    public List<BaseBrandsBean> getCustomerBrands() {
        return customerBrands;
    }

    public List<BaseBrandsBean> getDefaultMaterial() {
        return defaultMaterial;
    }

    public List<BaseBrandsBean> getBaseBrands() {
        return baseBrands;
    }

    public List<SearchGoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getWatchCustomerBrand() {
        return watchCustomerBrand;
    }

    public static class BrandGoodsMaterialListBean implements Serializable {

        private String id;
        private String name;
        private String image;
        private boolean selector;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class BrandGoodsListBean implements Serializable {

        private String image;
        private int platform;
        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;

        public String getImage() {
            return image;
        }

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
    }

    public static class BaseBrandsBean implements Serializable {

        private String id;
        private String baseBrandId;
        private String name;
        private String image;
        private String description;
        private String keyword;
        private int subScribed;
        private boolean selector;

        public String getId() {
            return id;
        }

        public String getBaseBrandId() {
            return baseBrandId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getSubScribed() {
            return subScribed;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class SearchGoodsListBean implements Serializable {

        private int platform;
        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;
        private String image;
        private String shopName;
        private String title;
        private Double price;
        private Double priceAfterCoupon;
        private Double customerCommission;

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

        public String getShopName() {
            return shopName;
        }

        public String getTitle() {
            return title;
        }

        public Double getPrice() {
            return price;
        }

        public Double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public Double getCustomerCommission() {
            return customerCommission;
        }
    }
}
