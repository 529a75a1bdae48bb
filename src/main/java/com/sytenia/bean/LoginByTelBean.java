/*
 * Holds the result of a login by telephone: one Customer record plus a flag for whether the
 * account was already registered, on top of whatever BaseBean adds. Every getter and setter stores
 * and returns its value unchanged, with no validation, copying or derived state, so callers fill
 * the object field by field and read it back in any order. Customer is a non-static inner class,
 * so each Customer instance is tied to an enclosing LoginByTelBean instance.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class LoginByTelBean extends BaseBean {

    /**
     * Null until setCustomer is called. getCustomer returns the same reference that was stored, so
     * changes made through it are seen by every holder of this bean.
     */
    private Customer customer;
    /**
     * This is a primitive boolean, so a bean whose setHasRegistered is never called reads false
     * rather than an unknown state.
     */
    private boolean hasRegistered;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * The is prefix exposes this under the JavaBeans convention as the property hasRegistered.
     */
    public boolean isHasRegistered() {
        return hasRegistered;
    }

    public void setHasRegistered(boolean hasRegistered) {
        this.hasRegistered = hasRegistered;
    }

    /**
     * As an inner rather than static nested class, it can only be created through an existing
     * outer instance, for example bean.new Customer(), and it keeps a hidden reference to that
     * instance.
     */
    public class Customer {

        /**
         * Every field here is a String, including those whose names suggest counts, amounts or
         * times, such as energy, goldCoinsNumber and availableCashAmount. Callers must parse them
         * and handle null or non-numeric text themselves.
         */
        private String id;
        private String parentCustomerId;
        /**
         * The spelling agentCusotmerId carries into getAgentCusotmerId and setAgentCusotmerId, so
         * anything that maps by property name sees it under exactly that name.
         */
        private String agentCusotmerId;
        private String shopId;
        private String displayName;
        private String uniqueCode;
        private String defaultInviteCode;
        private String tel;
        private String wechatPublicPlatformOpid;
        private String taobaoRelationId;
        private String energy;
        private String goldCoinsNumber;
        private String availableCashAmount;
        private String agentType;
        private String addTime;
        private String updateTime;
        /**
         * This is held as text here, while LoginByWechatPublicPlatformOpid.CustomerDTO stores the
         * same-named field as an Integer.
         */
        private String hasRecordOnPinduoduo;
        private String vipLevelId;
        private String level1Vip;
        private String avatar;

        public String getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(String vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        public String getLevel1Vip() {
            return level1Vip;
        }

        public void setLevel1Vip(String level1Vip) {
            this.level1Vip = level1Vip;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentCustomerId() {
            return parentCustomerId;
        }

        public void setParentCustomerId(String parentCustomerId) {
            this.parentCustomerId = parentCustomerId;
        }

        public String getAgentCusotmerId() {
            return agentCusotmerId;
        }

        public void setAgentCusotmerId(String agentCusotmerId) {
            this.agentCusotmerId = agentCusotmerId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getDefaultInviteCode() {
            return defaultInviteCode;
        }

        public void setDefaultInviteCode(String defaultInviteCode) {
            this.defaultInviteCode = defaultInviteCode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getWechatPublicPlatformOpid() {
            return wechatPublicPlatformOpid;
        }

        public void setWechatPublicPlatformOpid(String wechatPublicPlatformOpid) {
            this.wechatPublicPlatformOpid = wechatPublicPlatformOpid;
        }

        public String getTaobaoRelationId() {
            return taobaoRelationId;
        }

        public void setTaobaoRelationId(String taobaoRelationId) {
            this.taobaoRelationId = taobaoRelationId;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getGoldCoinsNumber() {
            return goldCoinsNumber;
        }

        public void setGoldCoinsNumber(String goldCoinsNumber) {
            this.goldCoinsNumber = goldCoinsNumber;
        }

        public String getAvailableCashAmount() {
            return availableCashAmount;
        }

        public void setAvailableCashAmount(String availableCashAmount) {
            this.availableCashAmount = availableCashAmount;
        }

        public String getAgentType() {
            return agentType;
        }

        public void setAgentType(String agentType) {
            this.agentType = agentType;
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

        public String getHasRecordOnPinduoduo() {
            return hasRecordOnPinduoduo;
        }

        public void setHasRecordOnPinduoduo(String hasRecordOnPinduoduo) {
            this.hasRecordOnPinduoduo = hasRecordOnPinduoduo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
