/*
 * Carries a list of goods records: the outer bean, which extends BaseBean, owns one list of
 * GoodsDTO, and each GoodsDTO is a flat set of private fields with one getter and one setter
 * apiece, plus two public boolean flags. No method computes, validates or converts anything. Every
 * accessor just reads or writes its field, so prices, coupon times and links arrive already formed
 * from whatever calls the setters. Nothing here requires calls in any order. Any field left unset
 * stays null, except couponAmount, which stays 0.0, and the two flags, which stay false.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 * The outer object adds only the goods list to what BaseBean carries, and it does no filtering or
 * sorting of the records it holds.
 */
public class GoodsGetCollectGoodsByCustomerIdBean extends BaseBean {

    /**
     * Stays null until setGoods is called, so callers must treat a missing list and an empty list
     * as separate cases.
     */
    private List<GoodsDTO> goods;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through
     * the result changes this bean's contents.
     */
    public List<GoodsDTO> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list as given, so later changes the caller makes to that list show up
     * here. Null is accepted.
     */
    public void setGoods(List<GoodsDTO> goods) {
        this.goods = goods;
    }

    /**
     * Declared static, so records can be created with new GoodsDTO() without an enclosing bean.
     * Every numeric field except couponAmount uses a boxed type, so those fields can be null when
     * no value was set.
     */
    public static class GoodsDTO {
        private String id;
        /**
         * Integer rather than int, so reading it into an int without a null check throws
         * NullPointerException when the value was never set.
         */
        private Integer dataType;
        private Integer dataSource;
        private String dataSourceId;
        private Integer platform;
        private String goodsId;
        private String uniqueId;
        private String title;
        /**
         * Prices are held as Double with no rounding, currency or range check here. Nothing in
         * this class ties price, priceAfterCoupon and couponAmount together, so each must be set
         * on its own.
         */
        private Double price;
        private Integer highCommissionGoods;
        private String image;
        /**
         * Sales counts appear in two forms: sales and sales2H are free text, while monthlySales is
         * an Integer. The text forms are never parsed by this class.
         */
        private String sales;
        private String sales2H;
        private Integer monthlySales;
        private String categoryId;
        private String shopName;
        private Integer shopType;
        private String shopTypeStr;
        /**
         * The only primitive numeric field, so it starts at 0.0 and can never be null, unlike the
         * Double price fields around it. A record with no coupon amount reads the same as one with
         * a zero amount.
         */
        private double couponAmount;
        private String goodsAddress;
        private Double priceAfterCoupon;
        private Double commissionAmount;
        private Double commissionRate;
        /**
         * Coupon and record times are kept as raw strings. No format is enforced, and no ordering
         * between start and end time is checked.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String addTime;
        private String updateTime;
        /**
         * Link fields are stored as given, with no URL checking or encoding.
         */
        private String goodsUrl;
        private String couponUrl;
        private String shortLink;
        private String schemeUrl;
        private Integer shopRate;
        private Double customerCommission;
        private Double customerEnergy;
        /**
         * The only List-typed field in this record; the banner and service data below stay single
         * strings.
         */
        private List<String> goodsVideos;
        /**
         * Boxed Integer, so an unset record gives null here rather than 0.
         */
        private Integer collectedByCustomer;
        private String pinduoduoSearchId;
        /**
         * banners and bannerList are both plain strings here, while
         * GoodsGetFromClipboardBean.Goods types bannerList and goodsService as List<String>.
         * Values for those fields cannot move between the two records without conversion.
         */
        private String banners;
        private String bannerList;
        private String description;
        private String goodsService;
        private String detailGoodsService;
        private String simpleGoodsService;
        private String similarSkuList;
        private String priceStr;
        private String couponQuota;
        /**
         * A Double here but an int in GoodsGetFromClipboardBean.Goods. Likewise, shopRate is an
         * Integer here but a double there.
         */
        private Double priceCompareGoods;
        private String priceCompareEndTime;
        private String taobaoBizSceneId;

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }

        public void setTaobaoBizSceneId(String taobaoBizSceneId) {
            this.taobaoBizSceneId = taobaoBizSceneId;
        }

        public String getPriceCompareEndTime() {
            return priceCompareEndTime;
        }

        public void setPriceCompareEndTime(String priceCompareEndTime) {
            this.priceCompareEndTime = priceCompareEndTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getDataType() {
            return dataType;
        }

        public void setDataType(Integer dataType) {
            this.dataType = dataType;
        }

        public Integer getDataSource() {
            return dataSource;
        }

        public void setDataSource(Integer dataSource) {
            this.dataSource = dataSource;
        }

        public String getDataSourceId() {
            return dataSourceId;
        }

        public void setDataSourceId(String dataSourceId) {
            this.dataSourceId = dataSourceId;
        }

        public Integer getPlatform() {
            return platform;
        }

        public void setPlatform(Integer platform) {
            this.platform = platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Integer getHighCommissionGoods() {
            return highCommissionGoods;
        }

        public void setHighCommissionGoods(Integer highCommissionGoods) {
            this.highCommissionGoods = highCommissionGoods;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSales2H() {
            return sales2H;
        }

        public void setSales2H(String sales2H) {
            this.sales2H = sales2H;
        }

        public Integer getMonthlySales() {
            return monthlySales;
        }

        public void setMonthlySales(Integer monthlySales) {
            this.monthlySales = monthlySales;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public Integer getShopType() {
            return shopType;
        }

        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }

        public String getShopTypeStr() {
            return shopTypeStr;
        }

        public void setShopTypeStr(String shopTypeStr) {
            this.shopTypeStr = shopTypeStr;
        }

        /**
         * Returns a primitive double, so callers get 0.0, never null, when no amount was set.
         */
        public double getCouponAmount() {
            return couponAmount;
        }

        /**
         * Takes a primitive double, so passing a Double that is null unboxes it and throws
         * NullPointerException before the field is touched.
         */
        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getGoodsAddress() {
            return goodsAddress;
        }

        public void setGoodsAddress(String goodsAddress) {
            this.goodsAddress = goodsAddress;
        }

        public Double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public void setPriceAfterCoupon(Double priceAfterCoupon) {
            this.priceAfterCoupon = priceAfterCoupon;
        }

        public Double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(Double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public Double getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(Double commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public String getShortLink() {
            return shortLink;
        }

        public void setShortLink(String shortLink) {
            this.shortLink = shortLink;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        public void setSchemeUrl(String schemeUrl) {
            this.schemeUrl = schemeUrl;
        }

        public Integer getShopRate() {
            return shopRate;
        }

        public void setShopRate(Integer shopRate) {
            this.shopRate = shopRate;
        }

        public Double getCustomerCommission() {
            return customerCommission;
        }

        public void setCustomerCommission(Double customerCommission) {
            this.customerCommission = customerCommission;
        }

        public Double getCustomerEnergy() {
            return customerEnergy;
        }

        public void setCustomerEnergy(Double customerEnergy) {
            this.customerEnergy = customerEnergy;
        }

        /**
         * Hands back the stored list itself, so edits by the caller change this record.
         */
        public List<String> getGoodsVideos() {
            return goodsVideos;
        }

        public void setGoodsVideos(List<String> goodsVideos) {
            this.goodsVideos = goodsVideos;
        }

        public Integer getCollectedByCustomer() {
            return collectedByCustomer;
        }

        public void setCollectedByCustomer(Integer collectedByCustomer) {
            this.collectedByCustomer = collectedByCustomer;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
        }

        public void setPinduoduoSearchId(String pinduoduoSearchId) {
            this.pinduoduoSearchId = pinduoduoSearchId;
        }

        public String getBanners() {
            return banners;
        }

        public void setBanners(String banners) {
            this.banners = banners;
        }

        public String getBannerList() {
            return bannerList;
        }

        public void setBannerList(String bannerList) {
            this.bannerList = bannerList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGoodsService() {
            return goodsService;
        }

        public void setGoodsService(String goodsService) {
            this.goodsService = goodsService;
        }

        public String getDetailGoodsService() {
            return detailGoodsService;
        }

        public void setDetailGoodsService(String detailGoodsService) {
            this.detailGoodsService = detailGoodsService;
        }

        public String getSimpleGoodsService() {
            return simpleGoodsService;
        }

        public void setSimpleGoodsService(String simpleGoodsService) {
            this.simpleGoodsService = simpleGoodsService;
        }

        public String getSimilarSkuList() {
            return similarSkuList;
        }

        public void setSimilarSkuList(String similarSkuList) {
            this.similarSkuList = similarSkuList;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getCouponQuota() {
            return couponQuota;
        }

        public void setCouponQuota(String couponQuota) {
            this.couponQuota = couponQuota;
        }

        public Double getPriceCompareGoods() {
            return priceCompareGoods;
        }

        public void setPriceCompareGoods(Double priceCompareGoods) {
            this.priceCompareGoods = priceCompareGoods;
        }

        /**
         * Declared after most accessors rather than with the other fields. Placement has no effect
         * on initialisation, so it behaves like any other boxed field and starts null.
         */
        private Integer jingxiGoods;

        public Integer getJingxiGoods() {
            return jingxiGoods;
        }

        public void setJingxiGoods(Integer jingxiGoods) {
            this.jingxiGoods = jingxiGoods;
        }


        /**
         * Extra data held as one unparsed string, starting null.
         */
        private String goodsExtend;

        public String getGoodsExtend() {
            return goodsExtend;
        }

        public void setGoodsExtend(String goodsExtend) {
            this.goodsExtend = goodsExtend;
        }

        /**
         * Public field with no accessors, read and written directly. As a primitive boolean it
         * starts false for every new record.
         */
        public boolean isSelector;

        /**
         * Same pattern as isSelector: a public primitive flag that starts false, separate from all
         * the private fields and their getters and setters.
         */
        public boolean isShow;



    }
}
