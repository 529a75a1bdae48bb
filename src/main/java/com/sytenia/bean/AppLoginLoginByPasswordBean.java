/*
 * Wraps the password-login response: the outer bean holds one CustomerBean carrying the signed-in
 * customer's profile, the ids and contact details of the parent and agent customers, third-party
 * account ids, coin and cash balances, counters, VIP values and timestamps. CustomerBean is a
 * static nested Serializable class, so it can be created and passed around by itself without an
 * outer instance. Each field has a plain getter and setter, and no value is computed from another,
 * so every figure stays exactly as it was set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录注册-用户登录
 */
public class AppLoginLoginByPasswordBean extends BaseBean {

    /**
     * The outer bean's only field; it is null until set, so callers should check it before reading
     * any customer value.
     */
    private CustomerBean customer;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Static, so no enclosing instance is needed and no hidden outer reference is written when a
     * CustomerBean is serialized on its own.
     */
    public static class CustomerBean implements Serializable {

        /**
         * The customer id and its parent and agent ids are stored as independent strings, and no
         * check here ties them to each other or to real customers.
         */
        private String id;
        private String parentCustomerId;
        private String agentCustomerId;
        /**
         * The int fields in this class read as 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int gender;
        private String shopId;
        private String avatar;
        private String displayName;
        /**
         * Unlike the invite codes, uniqueCode is an int, so leading zeros are not preserved. For
         * example, the text "007" parsed into it becomes 7.
         */
        private int uniqueCode;
        private String tel;
        private String wechatCode;
        /**
         * The third-party account and relation ids are kept as raw strings, with no format or
         * presence checks.
         */
        private String  taobaoOpenId;
        private String  taobaoRelationId;
        private String defaultInviteCode;
        /**
         * This value and the next are ints rather than booleans, so callers compare them with
         * numbers, and an unset value reads as 0.
         */
        private int  effectiveCustomer;
        private int  hasRecordOnPinduoduo;
        /**
         * Balance and income amounts use boxed Double, so unlike the int fields they can be null.
         * Unboxing a null one, in arithmetic or by assigning it to a double, throws
         * NullPointerException. Binary doubles also round, for example 0.1 + 0.2 gives
         * 0.30000000000000004, so display code should format these values.
         */
        private Double  goldCoinsNumber;
        private Double  goldCoinsIncome;
        private Double  goldCoinsTotalWithdrawal;
        private Double  availableCashAmount;
        private Double  commissionTotalWithdrawal;
        private Double  energy;
        private Double  totalIncome;
        private String qrcodeUrl;
        /**
         * Times are plain strings, not dates, so nothing here parses them or enforces an order
         * such as firstLoginTime coming before loginTime.
         */
        private String  loginTime;
        /**
         * level1Vip is a String while the takeout VIP values below are ints, so the VIP markers
         * must be read with different comparisons.
         */
        private String  level1Vip;
        private int  disableMessageReception;

        /**
         * Both takeout VIP values are ints that default to 0 when absent.
         */
        private int  takeoutVipAgent;
        private int  takeoutVip;
        private String addTime;
        private String updateTime;
        /**
         * inviteCodes is one String kept alongside defaultInviteCode, and this class does not
         * split it or check that it contains the default code.
         */
        private String  inviteCodes;
        private String  userName;
        /**
         * A plain String field; it is not transient, so Java serialization of a CustomerBean
         * writes it out along with the other fields.
         */
        private String  password;
        /**
         * Daily counters are ints with no upper bound check; a value past Integer.MAX_VALUE cannot
         * be held.
         */
        private int  newCustomerToday;
        private int  activeCustomerToday;
        /**
         * A primitive boolean that defaults to false; its getter is named isHasRegistered, so
         * JavaBeans introspection reports the property as hasRegistered.
         */
        private boolean hasRegistered;
        private String wechatPublicAccountOpenid;
        private String wechatPublicPlatformUnionid;
        private String iosAppOpenid;
        private String androidAppOpenid;
        private  String firstLoginTime;
        /**
         * slaveCount and maximumSlave are independent ints, and no check keeps slaveCount at or
         * below maximumSlave.
         */
        private int  slaveCount;
        private int  maximumSlave;
        private int  orderCount;
        private int  agentType;
        private String vipLevelId;

        /**
         * These display-name, invite-code and phone fields for the agent and parent are filled
         * separately from agentCustomerId and parentCustomerId, so they can be set while the ids
         * are null, or the reverse.
         */
        private String agentCustomerDisplayName;//商家名称
        /**
         * Its getter and setter use the same spelling as this field, so the bean property is
         * agentCustomerInviceCode, not the spelling used by the parent invite-code field.
         */
        private String agentCustomerInviceCode;//商家邀请码
        private String agentCustomerTel;//商家电话
        private String parentCustomerDisplayName;//上级名称
        private String parentCustomerInviteCode;//上级邀请码
        private String parentCustomerTel;//上级电话

        /**
         * A boxed Double like the other amounts, so it can be null and must be checked before
         * unboxing.
         */
        private Double  goldCoinsNumberConvertCommission;


        /**
         * The wildcard element type means callers can read elements only as Object and can add
         * nothing but null. The list is separate from slaveCount, so the two can disagree, for
         * example slaveCount 3 with a null list.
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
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

        public int getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(int uniqueCode) {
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

        public int getEffectiveCustomer() {
            return effectiveCustomer;
        }

        public void setEffectiveCustomer(int effectiveCustomer) {
            this.effectiveCustomer = effectiveCustomer;
        }

        public int getHasRecordOnPinduoduo() {
            return hasRecordOnPinduoduo;
        }

        public void setHasRecordOnPinduoduo(int hasRecordOnPinduoduo) {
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

        public int getSlaveCount() {
            return slaveCount;
        }

        public void setSlaveCount(int slaveCount) {
            this.slaveCount = slaveCount;
        }

        public int getMaximumSlave() {
            return maximumSlave;
        }

        public void setMaximumSlave(int maximumSlave) {
            this.maximumSlave = maximumSlave;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getAgentType() {
            return agentType;
        }

        public void setAgentType(int agentType) {
            this.agentType = agentType;
        }

        public int getTakeoutVipAgent() {
            return takeoutVipAgent;
        }

        public void setTakeoutVipAgent(int takeoutVipAgent) {
            this.takeoutVipAgent = takeoutVipAgent;
        }

        public int getTakeoutVip() {
            return takeoutVip;
        }

        public void setTakeoutVip(int takeoutVip) {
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

        public int getDisableMessageReception() {
            return disableMessageReception;
        }

        public void setDisableMessageReception(int disableMessageReception) {
            this.disableMessageReception = disableMessageReception;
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

        public int getNewCustomerToday() {
            return newCustomerToday;
        }

        public void setNewCustomerToday(int newCustomerToday) {
            this.newCustomerToday = newCustomerToday;
        }

        public int getActiveCustomerToday() {
            return activeCustomerToday;
        }

        public void setActiveCustomerToday(int activeCustomerToday) {
            this.activeCustomerToday = activeCustomerToday;
        }

        /**
         * The is prefix plus the Has in the name yield the property hasRegistered under JavaBeans
         * rules.
         */
        public boolean isHasRegistered() {
            return hasRegistered;
        }

        public void setHasRegistered(boolean hasRegistered) {
            this.hasRegistered = hasRegistered;
        }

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

        /**
         * Returns the stored list reference itself, so changes made through it are visible in this
         * bean.
         */
        public List<?> getSlaves() {
            return slaves;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here.
         */
        public void setSlaves(List<?> slaves) {
            this.slaves = slaves;
        }
    }

}
