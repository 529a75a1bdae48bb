/*
 * Holds the details of one order on top of BaseBean: its goods, platform, price, commission,
 * status, times and related ids. Every accessor stores and returns values unchanged except
 * getOrderPrice, which unboxes the stored Float. Times stay as strings and codes such as platform
 * and orderStatus stay as Integer, with no parsing or range checks.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class OrderDetailBean extends BaseBean {
    private String goodsImage;
    private String orderTime;
    private String goodsTitle;
    private Integer platform;
    private Float orderPrice;
    private Float commission;
    private String platformOrderId;
    private Integer orderStatus;
    private String consumerHotline;
    private String settleTime;
    private String goodsId;
    private String iconUrl;

    private String taobaoBizSceneId;
    /**
     * Like platform and orderStatus, subOrder is a boxed Integer and reads null until set.
     */
    private Integer subOrder;

    public Integer getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(Integer subOrder) {
        this.subOrder = subOrder;
    }

    public String getTaobaoBizSceneId() {
        return taobaoBizSceneId;
    }

    public void setTaobaoBizSceneId(String taobaoBizSceneId) {
        this.taobaoBizSceneId = taobaoBizSceneId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getConsumerHotline() {
        return consumerHotline;
    }

    public void setConsumerHotline(String consumerHotline) {
        this.consumerHotline = consumerHotline;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * Returns primitive float while the field and setter use Float. A null orderPrice is
     * returned as 0, the primitive default.
     */
    public float getOrderPrice() {
        // Because of this, setOrderPrice(null) and setOrderPrice(0f) both read back as 0f, and
        // callers cannot tell the two apart through this getter.
        return orderPrice == null ? 0f : orderPrice;
    }

    public void setOrderPrice(Float orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Unlike getOrderPrice, this returns the boxed Float as stored, so it may be null. Unboxing it
     * without a check throws NullPointerException.
     */
    public Float getCommission() {
        return commission;
    }

    public void setCommission(Float commission) {
        this.commission = commission;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }


}
