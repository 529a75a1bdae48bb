/*
 * Holds a dataType value plus one each of two inner records, Goods and FriendsHelpInfo, on a bean
 * that extends BaseBean. Both inner classes are non-static, so an instance can only be created
 * through an existing GoodsGetFromClipboardBean. Every method is a plain getter or setter with no
 * checks or conversion. Any of the three outer fields may therefore be null if never set, and
 * callers must test before reaching into goods or friendsHelpInfo. Goods uses primitive numbers
 * everywhere except couponAmount, so its unset numbers read as 0 while its strings and lists read
 * as null.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 * The outer holder's own state is only the three fields below. It does not create its inner
 * records, so getGoods and getFriendsHelpInfo return null until the setters run.
 */
public class GoodsGetFromClipboardBean extends BaseBean {

    /**
     * Boxed Integer at the outer level, null until set. Goods itself has no dataType field, unlike
     * GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO, so this is the only place the value lives for
     * this bean.
     */
    private Integer dataType;
    /**
     * Null until setFriendsHelpInfo is called; nothing here fills it from goods or dataType.
     */
    private FriendsHelpInfo friendsHelpInfo;
    private Goods goods;
    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public FriendsHelpInfo getFriendsHelpInfo() {
        return friendsHelpInfo;
    }

    public void setFriendsHelpInfo(FriendsHelpInfo friendsHelpInfo) {
        this.friendsHelpInfo = friendsHelpInfo;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing bean, as in bean.new Goods(), and
     * every instance keeps a hidden reference to that bean. Unset primitive numbers read as 0 or
     * 0.0 and cannot be told apart from a real zero.
     */
    public class Goods {
        private String id;
        private int dataSource;
        private String dataSourceId;
        private int platform;
        private String goodsId;
        private String uniqueId;
        private String title;
        /**
         * price, priceAfterCoupon and the commission fields are plain doubles here, whereas
         * GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO holds the same names as Double.
         */
        private double price;
        private int highCommissionGoods;
        private String image;
        private String sales;
        private String sales2H;
        private int monthlySales;
        private String categoryId;
        private String shopName;
        private int shopType;
        private String shopTypeStr;
        /**
         * The one boxed number in Goods, the reverse of
         * GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO, where couponAmount is the one primitive.
         * Here it may be null, so unboxing it without a check throws NullPointerException.
         */
        private Double couponAmount;
        private String goodsAddress;
        private double priceAfterCoupon;
        private double commissionAmount;
        private double commissionRate;
        private String couponStartTime;
        private String couponEndTime;
        private String addTime;
        private String updateTime;
        private String goodsUrl;
        private String couponUrl;
        private String shortLink;
        private String schemeUrl;
        /**
         * A double here, though the record in GoodsGetCollectGoodsByCustomerIdBean types shopRate
         * as Integer.
         */
        private double shopRate;
        private double customerCommission;
        private double customerEnergy;
        /**
         * Three fields in Goods are lists: goodsVideos, bannerList and goodsService. The last two
         * are plain strings in GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO.
         */
        private List<String> goodsVideos;
        private int collectedByCustomer;
        private String pinduoduoSearchId;
        /**
         * banners stays a single string even though bannerList beside it is a list, and the class
         * keeps no link between the two.
         */
        private String banners;
        private List<String> bannerList;
        private String description;
        private List<String> goodsService;
        private String detailGoodsService;
        private String simpleGoodsService;
        private String similarSkuList;
        private String priceStr;
        private String couponQuota;
        /**
         * An int here but a Double in GoodsGetCollectGoodsByCustomerIdBean.GoodsDTO, so this field
         * cannot hold a fractional value.
         */
        private int priceCompareGoods;
        private int jingxiGoods;
        /**
         * Declared last among the fields, but its accessors come first below; the order of members
         * has no effect on behaviour.
         */
        private String taobaoBizSceneId;

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }

        public void setTaobaoBizSceneId(String taobaoBizSceneId) {
            this.taobaoBizSceneId = taobaoBizSceneId;
        }

        /**
         * Within Goods each setter comes before its getter, and every pair just writes or reads
         * one field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public int getDataSource() {
            return dataSource;
        }

        public void setDataSourceId(String dataSourceId) {
            this.dataSourceId = dataSourceId;
        }

        public String getDataSourceId() {
            return dataSourceId;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getPlatform() {
            return platform;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Takes a primitive double, so a null Double passed in unboxes and throws
         * NullPointerException. The same holds for the other primitive setters in Goods.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setHighCommissionGoods(int highCommissionGoods) {
            this.highCommissionGoods = highCommissionGoods;
        }

        public int getHighCommissionGoods() {
            return highCommissionGoods;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSales() {
            return sales;
        }

        public void setSales2H(String sales2H) {
            this.sales2H = sales2H;
        }

        public String getSales2H() {
            return sales2H;
        }

        public void setMonthlySales(int monthlySales) {
            this.monthlySales = monthlySales;
        }

        public int getMonthlySales() {
            return monthlySales;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopTypeStr(String shopTypeStr) {
            this.shopTypeStr = shopTypeStr;
        }

        public String getShopTypeStr() {
            return shopTypeStr;
        }

        /**
         * Unlike the other numeric setters in Goods, this one accepts null and stores it as is.
         */
        public void setCouponAmount(Double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public Double getCouponAmount() {
            return couponAmount;
        }

        public void setGoodsAddress(String goodsAddress) {
            this.goodsAddress = goodsAddress;
        }

        public String getGoodsAddress() {
            return goodsAddress;
        }

        public void setPriceAfterCoupon(double priceAfterCoupon) {
            this.priceAfterCoupon = priceAfterCoupon;
        }

        public double getPriceAfterCoupon() {
            return priceAfterCoupon;
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionRate(double commissionRate) {
            this.commissionRate = commissionRate;
        }

        public double getCommissionRate() {
            return commissionRate;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public void setShortLink(String shortLink) {
            this.shortLink = shortLink;
        }

        public String getShortLink() {
            return shortLink;
        }

        public void setSchemeUrl(String schemeUrl) {
            this.schemeUrl = schemeUrl;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        public void setShopRate(double shopRate) {
            this.shopRate = shopRate;
        }

        public double getShopRate() {
            return shopRate;
        }

        public void setCustomerCommission(double customerCommission) {
            this.customerCommission = customerCommission;
        }

        public double getCustomerCommission() {
            return customerCommission;
        }

        public void setCustomerEnergy(double customerEnergy) {
            this.customerEnergy = customerEnergy;
        }

        public double getCustomerEnergy() {
            return customerEnergy;
        }

        /**
         * List setters keep the caller's list reference rather than copying it, so later changes
         * to that list show through the getters.
         */
        public void setGoodsVideos(List<String> goodsVideos) {
            this.goodsVideos = goodsVideos;
        }

        public List<String> getGoodsVideos() {
            return goodsVideos;
        }

        public void setCollectedByCustomer(int collectedByCustomer) {
            this.collectedByCustomer = collectedByCustomer;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0.
         */
        public int getCollectedByCustomer() {
            return collectedByCustomer;
        }

        public void setPinduoduoSearchId(String pinduoduoSearchId) {
            this.pinduoduoSearchId = pinduoduoSearchId;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
        }

        public void setBanners(String banners) {
            this.banners = banners;
        }

        public String getBanners() {
            return banners;
        }

        public void setBannerList(List<String> bannerList) {
            this.bannerList = bannerList;
        }

        public List<String> getBannerList() {
            return bannerList;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setGoodsService(List<String> goodsService) {
            this.goodsService = goodsService;
        }

        public List<String> getGoodsService() {
            return goodsService;
        }

        public void setDetailGoodsService(String detailGoodsService) {
            this.detailGoodsService = detailGoodsService;
        }

        public String getDetailGoodsService() {
            return detailGoodsService;
        }

        public void setSimpleGoodsService(String simpleGoodsService) {
            this.simpleGoodsService = simpleGoodsService;
        }

        public String getSimpleGoodsService() {
            return simpleGoodsService;
        }

        public void setSimilarSkuList(String similarSkuList) {
            this.similarSkuList = similarSkuList;
        }

        public String getSimilarSkuList() {
            return similarSkuList;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setCouponQuota(String couponQuota) {
            this.couponQuota = couponQuota;
        }

        public String getCouponQuota() {
            return couponQuota;
        }

        public void setPriceCompareGoods(int priceCompareGoods) {
            this.priceCompareGoods = priceCompareGoods;
        }

        public int getPriceCompareGoods() {
            return priceCompareGoods;
        }

        public void setJingxiGoods(int jingxiGoods) {
            this.jingxiGoods = jingxiGoods;
        }

        public int getJingxiGoods() {
            return jingxiGoods;
        }

    }

    /**
     * Second non-static inner record, likewise created only through an enclosing bean. Its four
     * fields are strings that stay null until set.
     */
    public class FriendsHelpInfo {
        private String initiatingCustomerId;

        public String getInitiatingCustomerId() {
            return initiatingCustomerId;
        }

        public void setInitiatingCustomerId(String initiatingCustomerId) {
            this.initiatingCustomerId = initiatingCustomerId;
        }

        /**
         * Declared above the avatar field it reads. Java resolves fields regardless of where they
         * appear in the class, so the order is harmless.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * avatar, displayName and friendsHelpActivityId are declared after the first accessors but
         * behave like the field above them.
         */
        private String avatar;
        private String displayName;
        private String friendsHelpActivityId;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getFriendsHelpActivityId() {
            return friendsHelpActivityId;
        }

        public void setFriendsHelpActivityId(String friendsHelpActivityId) {
            this.friendsHelpActivityId = friendsHelpActivityId;
        }

    }
}
