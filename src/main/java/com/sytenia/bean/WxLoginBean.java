/*
 * Holds a single boolean flag, exposed through isCustomer and setCustomer, and also declares a
 * non-static inner class Customer with many fields and plain accessors. The outer class has no
 * field of type Customer, so the flag and a Customer instance are separate things; a Customer can
 * still be created through an outer instance, as in bean.new Customer(). Most Customer fields are
 * wrappers that read null when unset, while id is a primitive int that reads 0.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class WxLoginBean extends BaseBean {
    /**
     * Uses the is prefix, the JavaBeans form for a primitive boolean property called customer; it
     * returns false until set.
     */
    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    private boolean customer;
    public class Customer{
        /**
         * Primitive int, the only non-String field in Customer that cannot be null, so 0 is what
         * an unset id looks like.
         */
        private int id;
        private Integer parentCustomerId;
        private Integer agentCusotmerId;
        private Integer wechatPublicPlatformOpid;
        private Integer taobaoRelationId;
        /**
         * tel, displayName, defaultInviteCode and the time fields are Strings held without
         * validation or formatting.
         */
        private String tel;
        private Integer goldCoinsNumber;
        /**
         * Whole-number Integer here, unlike the float availableCashAmount in
         * WithdrawnRecordInitPageBean; nothing in this class converts between them.
         */
        private Integer availableCashAmount;
        private Integer shopId;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public Integer getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(Integer uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getDefaultInviteCode() {
            return defaultInviteCode;
        }

        public void setDefaultInviteCode(String defaultInviteCode) {
            this.defaultInviteCode = defaultInviteCode;
        }

        private String defaultInviteCode;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * energy, agentType and the other Integer fields read null until set, so arithmetic or a
         * switch on them must guard against null unboxing, which throws a NullPointerException.
         */
        private Integer energy;
        private String displayName;
        private Integer uniqueCode;
        private Integer agentType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getParentCustomerId() {
            return parentCustomerId;
        }

        public void setParentCustomerId(Integer parentCustomerId) {
            this.parentCustomerId = parentCustomerId;
        }

        public Integer getAgentCusotmerId() {
            return agentCusotmerId;
        }

        public void setAgentCusotmerId(Integer agentCusotmerId) {
            this.agentCusotmerId = agentCusotmerId;
        }

        public Integer getShopId() {
            return shopId;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public Integer getWechatPublicPlatformOpid() {
            return wechatPublicPlatformOpid;
        }

        public void setWechatPublicPlatformOpid(Integer wechatPublicPlatformOpid) {
            this.wechatPublicPlatformOpid = wechatPublicPlatformOpid;
        }

        public Integer getTaobaoRelationId() {
            return taobaoRelationId;
        }

        public void setTaobaoRelationId(Integer taobaoRelationId) {
            this.taobaoRelationId = taobaoRelationId;
        }

        public Integer getEnergy() {
            return energy;
        }

        public void setEnergy(Integer energy) {
            this.energy = energy;
        }

        public Integer getGoldCoinsNumber() {
            return goldCoinsNumber;
        }

        public void setGoldCoinsNumber(Integer goldCoinsNumber) {
            this.goldCoinsNumber = goldCoinsNumber;
        }

        public Integer getAvailableCashAmount() {
            return availableCashAmount;
        }

        public void setAvailableCashAmount(Integer availableCashAmount) {
            this.availableCashAmount = availableCashAmount;
        }

        public Integer getAgentType() {
            return agentType;
        }

        public void setAgentType(Integer agentType) {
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Declared after the accessors that use them; field order has no effect on behaviour in
         * Java.
         */
        private String addTime;
        private String updateTime;
        private String avatar;
    }
}
