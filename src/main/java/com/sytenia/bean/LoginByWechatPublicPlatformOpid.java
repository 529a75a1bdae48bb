/*
 * Carries one CustomerDTO on top of BaseBean: a wide record of a customer's identity, linked
 * account ids, balances, counters, times, and parent and agent details. The outer accessor pair
 * and every CustomerDTO accessor store and return values unchanged, with no validation or derived
 * fields, so the record is filled field by field and read in any order. CustomerDTO is a static
 * nested class, so it can be created on its own without an outer instance, unlike
 * LoginByTelBean.Customer. Numeric and flag fields use boxed types, so each one is null until set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class LoginByWechatPublicPlatformOpid extends BaseBean {

    /**
     * Null until setCustomer is called. The getter returns the stored reference, not a copy.
     */
    private CustomerDTO customer;

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    /**
     * Because it is static, new LoginByWechatPublicPlatformOpid.CustomerDTO() works directly, and
     * the DTO keeps no link to any outer bean.
     */
    public static class CustomerDTO {

        private String id;
        /**
         * Boxed Integer fields such as this one start as null. Unboxing an unset one into an int,
         * for example int g = dto.getGender(), throws NullPointerException.
         */
        private Integer gender;
        private String parentCustomerId;
        /**
         * This is spelled agentCustomerId here but agentCusotmerId in LoginByTelBean.Customer.
         * Code that copies between the two types must pair getAgentCusotmerId with
         * setAgentCustomerId by hand.
         */
        private String agentCustomerId;
        private String shopId;
        private String avatar;
        private String displayName;
        /**
         * This is an Integer here but a String in LoginByTelBean.Customer. Converting between them
         * needs String.valueOf or Integer.parseInt, and parseInt throws NumberFormatException on
         * non-numeric text.
         */
        private Integer uniqueCode;
        private String tel;
        /**
         * The openid and identifier fields for separate channels sit side by side. Nothing in this
         * class links them or requires any of them to be set.
         */
        private String iosAppOpenid;
        private String androidAppOpenid;
        private String wechatPublicAccountOpenid;
        private String wechatPublicPlatformUnionid;
        private String wechatCode;
        private String taobaoRelationId;
        private String taobaoOpenId;
        private Integer effectiveCustomer;
        /**
         * This is an Integer rather than a Boolean, so callers decide how to read its values. It
         * comes back exactly as stored, including null.
         */
        private Integer hasRecordOnPinduoduo;
        /**
         * Balance and income figures are Double, a binary floating type, so a decimal such as 0.1
         * is held only approximately. Take this into account before comparing these values with ==
         * or adding them up.
         */
        private Double goldCoinsNumber;
        private Double goldCoinsIncome;
        private Double goldCoinsTotalWithdrawal;
        private Double availableCashAmount;
        private Double commissionTotalWithdrawal;
        private Double energy;
        private Double totalIncome;
        /**
         * slaveCount and maximumSlave are independent fields. No code here keeps slaveCount within
         * maximumSlave or in step with the size of slaves.
         */
        private Integer slaveCount;
        private Integer maximumSlave;
        private Integer orderCount;
        private Integer agentType;
        private Integer takeoutVipAgent;
        private Integer takeoutVip;
        /**
         * defaultInviteCode and inviteCodes are separate strings, and no code here derives one
         * from the other.
         */
        private String defaultInviteCode;
        private String qrcodeUrl;
        /**
         * Times are kept as text with no parsing, so their format is whatever the setter was
         * given.
         */
        private String loginTime;
        private String firstLoginTime;
        private String addTime;
        private String updateTime;
        private String inviteCodes;
        private String userName;
        private String vipLevelId;
        private String password;
        /**
         * The daily counters are plain Integer fields with no reset logic here; each holds
         * whatever value was last set.
         */
        private Integer newCustomerToday;
        private Integer activeCustomerToday;
        /**
         * A Boolean allows three states: true, false, and null when unset. This differs from the
         * primitive hasRegistered in LoginByTelBean, which defaults to false.
         */
        private Boolean hasRegistered;
        private Double goldCoinsNumberConvertCommission;
        private String level1Vip;
        private String agentCustomerDisplayName;
        /**
         * The name agentCustomerInviceCode is used as it stands by its getter and setter.
         */
        private String agentCustomerInviceCode;
        private String agentCustomerTel;
        /**
         * The parent's display name, invite code and tel are stored beside parentCustomerId as
         * separate values, and setting parentCustomerId does not update them. The agent fields
         * relate to agentCustomerId in the same way.
         */
        private String parentCustomerDisplayName;
        private String parentCustomerInviteCode;
        private String parentCustomerTel;
        /**
         * The wildcard List<?> accepts any list. Elements read back only as Object, and nothing
         * except null can be added through this reference.
         */
        private List<?> slaves;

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

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getParentCustomerId() {
            return parentCustomerId;
        }

        public void setParentCustomerId(String parentCustomerId) {
            this.parentCustomerId = parentCustomerId;
        }

        public String getAgentCustomerId() {
            return agentCustomerId;
        }

        public void setAgentCustomerId(String agentCustomerId) {
            this.agentCustomerId = agentCustomerId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIosAppOpenid() {
            return iosAppOpenid;
        }

        public void setIosAppOpenid(String iosAppOpenid) {
            this.iosAppOpenid = iosAppOpenid;
        }

        public String getAndroidAppOpenid() {
            return androidAppOpenid;
        }

        public void setAndroidAppOpenid(String androidAppOpenid) {
            this.androidAppOpenid = androidAppOpenid;
        }

        public String getWechatPublicAccountOpenid() {
            return wechatPublicAccountOpenid;
        }

        public void setWechatPublicAccountOpenid(String wechatPublicAccountOpenid) {
            this.wechatPublicAccountOpenid = wechatPublicAccountOpenid;
        }

        public String getWechatPublicPlatformUnionid() {
            return wechatPublicPlatformUnionid;
        }

        public void setWechatPublicPlatformUnionid(String wechatPublicPlatformUnionid) {
            this.wechatPublicPlatformUnionid = wechatPublicPlatformUnionid;
        }

        public String getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
        }

        public String getTaobaoRelationId() {
            return taobaoRelationId;
        }

        public void setTaobaoRelationId(String taobaoRelationId) {
            this.taobaoRelationId = taobaoRelationId;
        }

        public String getTaobaoOpenId() {
            return taobaoOpenId;
        }

        public void setTaobaoOpenId(String taobaoOpenId) {
            this.taobaoOpenId = taobaoOpenId;
        }

        public Integer getEffectiveCustomer() {
            return effectiveCustomer;
        }

        public void setEffectiveCustomer(Integer effectiveCustomer) {
            this.effectiveCustomer = effectiveCustomer;
        }

        public Integer getHasRecordOnPinduoduo() {
            return hasRecordOnPinduoduo;
        }

        public void setHasRecordOnPinduoduo(Integer hasRecordOnPinduoduo) {
            this.hasRecordOnPinduoduo = hasRecordOnPinduoduo;
        }

        public Double getGoldCoinsNumber() {
            return goldCoinsNumber;
        }

        public void setGoldCoinsNumber(Double goldCoinsNumber) {
            this.goldCoinsNumber = goldCoinsNumber;
        }

        public Double getGoldCoinsIncome() {
            return goldCoinsIncome;
        }

        public void setGoldCoinsIncome(Double goldCoinsIncome) {
            this.goldCoinsIncome = goldCoinsIncome;
        }

        public Double getGoldCoinsTotalWithdrawal() {
            return goldCoinsTotalWithdrawal;
        }

        public void setGoldCoinsTotalWithdrawal(Double goldCoinsTotalWithdrawal) {
            this.goldCoinsTotalWithdrawal = goldCoinsTotalWithdrawal;
        }

        public Double getAvailableCashAmount() {
            return availableCashAmount;
        }

        public void setAvailableCashAmount(Double availableCashAmount) {
            this.availableCashAmount = availableCashAmount;
        }

        public Double getCommissionTotalWithdrawal() {
            return commissionTotalWithdrawal;
        }

        public void setCommissionTotalWithdrawal(Double commissionTotalWithdrawal) {
            this.commissionTotalWithdrawal = commissionTotalWithdrawal;
        }

        public Double getEnergy() {
            return energy;
        }

        public void setEnergy(Double energy) {
            this.energy = energy;
        }

        public Double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(Double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public Integer getSlaveCount() {
            return slaveCount;
        }

        public void setSlaveCount(Integer slaveCount) {
            this.slaveCount = slaveCount;
        }

        public Integer getMaximumSlave() {
            return maximumSlave;
        }

        public void setMaximumSlave(Integer maximumSlave) {
            this.maximumSlave = maximumSlave;
        }

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public Integer getAgentType() {
            return agentType;
        }

        public void setAgentType(Integer agentType) {
            this.agentType = agentType;
        }

        public Integer getTakeoutVipAgent() {
            return takeoutVipAgent;
        }

        public void setTakeoutVipAgent(Integer takeoutVipAgent) {
            this.takeoutVipAgent = takeoutVipAgent;
        }

        public Integer getTakeoutVip() {
            return takeoutVip;
        }

        public void setTakeoutVip(Integer takeoutVip) {
            this.takeoutVip = takeoutVip;
        }

        public String getDefaultInviteCode() {
            return defaultInviteCode;
        }

        public void setDefaultInviteCode(String defaultInviteCode) {
            this.defaultInviteCode = defaultInviteCode;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public String getFirstLoginTime() {
            return firstLoginTime;
        }

        public void setFirstLoginTime(String firstLoginTime) {
            this.firstLoginTime = firstLoginTime;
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

        /**
         * Returns the stored list itself, so changes made through it alter this DTO's state.
         */
        public List<?> getSlaves() {
            return slaves;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getSlaves.
         */
        public void setSlaves(List<?> slaves) {
            this.slaves = slaves;
        }

        public String getInviteCodes() {
            return inviteCodes;
        }

        public void setInviteCodes(String inviteCodes) {
            this.inviteCodes = inviteCodes;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Integer getNewCustomerToday() {
            return newCustomerToday;
        }

        public void setNewCustomerToday(Integer newCustomerToday) {
            this.newCustomerToday = newCustomerToday;
        }

        public Integer getActiveCustomerToday() {
            return activeCustomerToday;
        }

        public void setActiveCustomerToday(Integer activeCustomerToday) {
            this.activeCustomerToday = activeCustomerToday;
        }

        /**
         * The get prefix is used rather than is because the field is the boxed Boolean.
         */
        public Boolean getHasRegistered() {
            return hasRegistered;
        }

        public void setHasRegistered(Boolean hasRegistered) {
            this.hasRegistered = hasRegistered;
        }

        /**
         * Like the other Double getters, this returns the stored boxed value, or null if it was
         * never set.
         */
        public Double getGoldCoinsNumberConvertCommission() {
            return goldCoinsNumberConvertCommission;
        }

        public void setGoldCoinsNumberConvertCommission(Double goldCoinsNumberConvertCommission) {
            this.goldCoinsNumberConvertCommission = goldCoinsNumberConvertCommission;
        }

        public String getAgentCustomerDisplayName() {
            return agentCustomerDisplayName;
        }

        public void setAgentCustomerDisplayName(String agentCustomerDisplayName) {
            this.agentCustomerDisplayName = agentCustomerDisplayName;
        }

        public String getAgentCustomerInviceCode() {
            return agentCustomerInviceCode;
        }

        public void setAgentCustomerInviceCode(String agentCustomerInviceCode) {
            this.agentCustomerInviceCode = agentCustomerInviceCode;
        }

        public String getAgentCustomerTel() {
            return agentCustomerTel;
        }

        public void setAgentCustomerTel(String agentCustomerTel) {
            this.agentCustomerTel = agentCustomerTel;
        }

        public String getParentCustomerDisplayName() {
            return parentCustomerDisplayName;
        }

        public void setParentCustomerDisplayName(String parentCustomerDisplayName) {
            this.parentCustomerDisplayName = parentCustomerDisplayName;
        }

        public String getParentCustomerInviteCode() {
            return parentCustomerInviteCode;
        }

        public void setParentCustomerInviteCode(String parentCustomerInviteCode) {
            this.parentCustomerInviteCode = parentCustomerInviteCode;
        }

        public String getParentCustomerTel() {
            return parentCustomerTel;
        }

        public void setParentCustomerTel(String parentCustomerTel) {
            this.parentCustomerTel = parentCustomerTel;
        }
    }
}
