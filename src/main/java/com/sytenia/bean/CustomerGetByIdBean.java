/*
 * Holds the result of fetching one customer: an outer BaseBean subclass that carries a single
 * nested Customer record. Customer is a plain data holder, with a private field and a matching
 * getter and setter for each property and no logic between them, so a value that is set comes back
 * unchanged from the next get. Every scalar field uses a wrapper type (String, Integer, Double,
 * Boolean), so an absent value stays null rather than defaulting to zero or false. The outer
 * object and its Customer share nothing beyond the reference held in customer, and the accessors
 * need no particular order of calls.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer bean adds one property, customer, to whatever BaseBean supplies.
 */
public class CustomerGetByIdBean extends BaseBean {

    /**
     * Starts as null and stays null until setCustomer runs, so code that calls getCustomer must
     * handle null before reading any Customer field.
     */
    private Customer customer;

    /**
     * Returns the stored reference itself, so changes made through the returned object change the
     * record this bean holds.
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Accepts null and replaces any earlier record whole; no fields are merged from the previous
     * Customer.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Implementing Serializable lets a Customer be written with Java serialization. No
     * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
     * removing a field makes earlier serialized forms unreadable.
     */
    public static class Customer implements Serializable {

        /**
         * None of these fields has an initializer and no constructor fills them, so each one reads
         * null until its setter runs.
         */
        private String taobaoRelationId;
        private String taobaoOpenId;
        /**
         * Amounts are binary floating point, so arithmetic on them is inexact: for example, 0.1 +
         * 0.2 gives 0.30000000000000004. Round before comparing or displaying sums.
         */
        private Double availableCashAmount;
        private Double commissionTotalWithdrawal;
        /**
         * Counts are boxed Integers, so writing int n = getNewCustomerToday() while the field is
         * unset throws NullPointerException during unboxing.
         */
        private Integer newCustomerToday;
        private Integer activeCustomerToday;
        /**
         * The id is a String, so compare ids with equals rather than ==, which only checks whether
         * two references are the same object.
         */
        private String id;
        /**
         * A Boolean has three states here: null, TRUE and FALSE. Writing if (isHasRegistered())
         * throws NullPointerException when it is null, while
         * Boolean.TRUE.equals(isHasRegistered()) treats null as false.
         */
        private Boolean hasRegistered;
        /**
         * Comparing two boxed Integers with == compares references. It happens to work for values
         * from -128 to 127 because of the Integer cache, but two separately boxed 1000 values can
         * compare unequal, so use equals.
         */
        private Integer uniqueCode;
        private String tel;
        private Integer gender;
        private String avatar;
        private String displayName;
        private String parentCustomerId;
        private String agentCustomerId;
        private Integer agentType;
        /**
         * Held as an Integer rather than a Boolean, and nothing in this class restricts which
         * values it may take.
         */
        private Integer hasRecordOnPinduoduo;
        private Double goldCoinsNumber;
        private Integer goldCoinsNumberConvertCommission;
        private Double goldCoinsIncome;
        private Double goldCoinsTotalWithdrawal;
        private Double energy;
        private Double totalIncome;
        private Integer slaveCount;
        private Integer maximumSlave;
        private Integer orderCount;
        private Integer takeoutVipAgent;
        private Integer takeoutVip;
        private String defaultInviteCode;
        private String qrcodeUrl;
        /**
         * Times are kept as plain Strings: the setters neither parse nor check a format, so any
         * text is stored and returned as given.
         */
        private String loginTime;
        private String firstLoginTime;
        private String addTime;
        private String updateTime;
        private String userName;
        private String password;
        private String agentCustomerDisplayName;
        /**
         * The field, getter and setter all share this exact spelling; renaming one without the
         * others breaks their pairing.
         */
        private String agentCustomerInviceCode;
        private String agentCustomerTel;
        private String parentCustomerDisplayName;
        private String parentCustomerInviteCode;
        private String parentCustomerTel;
        private String shopId;
        private Integer effectiveCustomer;
        private String wechatCode;
        private String iosAppOpenid;
        private String androidAppOpenid;
        private String wechatPublicPlatformUnionid;
        private String wechatPublicAccountOpenid;
        /**
         * With List<?>, elements read back only as Object, and nothing but null can be added
         * through this type. Callers that know the element type must cast.
         */
        private List<?> slaves;
        /**
         * Holds any number of codes, including none. A null list (never set) differs from an empty
         * one, so check for both.
         */
        private List<String> inviteCodes;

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
         * Uses the is prefix but returns the wrapper Boolean, so the result can be null, not just
         * true or false.
         */
        public Boolean isHasRegistered() {
            return hasRegistered;
        }

        public void setHasRegistered(Boolean hasRegistered) {
            this.hasRegistered = hasRegistered;
        }

        public Integer getGoldCoinsNumberConvertCommission() {
            return goldCoinsNumberConvertCommission;
        }

        public void setGoldCoinsNumberConvertCommission(Integer goldCoinsNumberConvertCommission) {
            this.goldCoinsNumberConvertCommission = goldCoinsNumberConvertCommission;
        }

        public String getAgentCustomerDisplayName() {
            return agentCustomerDisplayName;
        }

        public void setAgentCustomerDisplayName(String agentCustomerDisplayName) {
            this.agentCustomerDisplayName = agentCustomerDisplayName;
        }

        /**
         * Returns the value stored by setAgentCustomerInviceCode, which has the same spelling.
         */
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

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * record.
         */
        public List<?> getSlaves() {
            return slaves;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getSlaves. For Java serialization of a Customer to succeed, the list and each
         * of its elements must be serializable.
         */
        public void setSlaves(List<?> slaves) {
            this.slaves = slaves;
        }

        public List<String> getInviteCodes() {
            return inviteCodes;
        }

        /**
         * Stores the reference as given, null included, so a caller that changes the list
         * afterwards also changes this record.
         */
        public void setInviteCodes(List<String> inviteCodes) {
            this.inviteCodes = inviteCodes;
        }
    }
}
