/*
 * Holds a reminder switch and six activity ID strings, each with a getter and setter that store
 * and return values unchanged. The IDs are independent fields, none derived from another, and any
 * of them reads null until set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class TakeoutActivityGuideBean extends BaseBean {

    /**
     * Integer rather than boolean, so it reads null when unset and otherwise holds whatever number
     * the source sends. Test for null before unboxing.
     */
    private Integer customerReminderEnabled; //customerReminderEnabled：是否开启提醒推客的功能
    /**
     * Each activity ID is kept as a String, so a numeric-looking ID keeps any leading zeros and
     * must be compared with equals, not ==.
     */
    private String elemeTakeoutActivityId; //elemeTakeoutActivityId：外卖饿了么的活动ID
    private String meituanTakeoutActivityId; //meituanTakeoutActivityId：外卖美团的活动ID
    private String elemeFreshActivityId; //elemeFreshActivityId：买菜饿了么的活动ID
    private String meituanCouponActivityId; //meituanCouponActivityId：外卖优惠券活动ID
    private String meituanMarketActivityId; //meituanMarketActivityId：买菜美团活动ID
    private String meituanHotelActivityId; //meituanHotelActivityId：外卖酒店活动ID

    /**
     * Uses a get prefix, not is, because the type is Integer; bean introspection still finds the
     * property customerReminderEnabled.
     */
    public Integer getCustomerReminderEnabled() {
        return customerReminderEnabled;
    }

    public void setCustomerReminderEnabled(Integer customerReminderEnabled) {
        this.customerReminderEnabled = customerReminderEnabled;
    }

    public String getElemeTakeoutActivityId() {
        return elemeTakeoutActivityId;
    }

    public void setElemeTakeoutActivityId(String elemeTakeoutActivityId) {
        this.elemeTakeoutActivityId = elemeTakeoutActivityId;
    }

    public String getMeituanTakeoutActivityId() {
        return meituanTakeoutActivityId;
    }

    public void setMeituanTakeoutActivityId(String meituanTakeoutActivityId) {
        this.meituanTakeoutActivityId = meituanTakeoutActivityId;
    }

    public String getElemeFreshActivityId() {
        return elemeFreshActivityId;
    }

    public void setElemeFreshActivityId(String elemeFreshActivityId) {
        this.elemeFreshActivityId = elemeFreshActivityId;
    }

    public String getMeituanCouponActivityId() {
        return meituanCouponActivityId;
    }

    public void setMeituanCouponActivityId(String meituanCouponActivityId) {
        this.meituanCouponActivityId = meituanCouponActivityId;
    }

    public String getMeituanMarketActivityId() {
        return meituanMarketActivityId;
    }

    public void setMeituanMarketActivityId(String meituanMarketActivityId) {
        this.meituanMarketActivityId = meituanMarketActivityId;
    }

    public String getMeituanHotelActivityId() {
        return meituanHotelActivityId;
    }

    public void setMeituanHotelActivityId(String meituanHotelActivityId) {
        this.meituanHotelActivityId = meituanHotelActivityId;
    }
}
