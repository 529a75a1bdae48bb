/*
 * Holds a customer's place in an up- and down-line structure as plain data with no logic of its
 * own. The outer bean wraps one CustomerDTO, which carries the customer's own account, balance and
 * counter fields. It also carries the display name, invite code and phone of the linked agent and
 * parent, and a list of SlavesDTO entries. Each SlavesDTO repeats nearly the same field set for
 * one lower-level customer, but its own slaves list is untyped, so only one level of nesting has
 * typed entries. Every getter returns exactly what the matching setter last stored, or null if
 * nothing was set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 * Description: <我的上下级><br>
 */

public class CustomerMySlavesBean extends BaseBean {

    /**
     * The outer bean's only state. It stays null until setCustomer is called, so callers must
     * check it before walking into nested fields such as getCustomer().getSlaves().
     */
    private CustomerDTO customer;

    /**
     * Returns the stored reference itself, not a copy, so edits made through the returned
     * CustomerDTO are seen by every other holder of this bean.
     */
    public CustomerDTO getCustomer() {
        return customer;
    }

    /**
     * Stores the given object as is; passing null clears the customer, and later reads then return
     * null.
     */
    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    /**
     * Describes the customer being viewed. Its fields are all boxed types, strings or lists, so
     * any of them can be null; unboxing a null Integer, Double or Boolean into a primitive throws
     * NullPointerException.
     */
    public static class CustomerDTO {

        /**
         * Kept as a String, while uniqueCode below is an Integer, so the two identifiers cannot be
         * compared or swapped without conversion.
         */
        private String id;
        /**
         * Stored as a bare Integer with no mapping to meanings defined in this class; null is
         * possible when the value was never set.
         */
        private Integer gender;
        /**
         * Holds only the parent's id. The parent's name, invite code and phone sit in separate
         * fields further down, and nothing here keeps them consistent with this id.
         */
        private String parentCustomerId;
        /**
         * Like parentCustomerId, only the id; the agent's details live in the agentCustomer*
         * fields, filled independently.
         */
        private String agentCustomerId;
        private String shopId;
        private String avatar;
        private String displayName;
        /**
         * An Integer, so values are limited to the int range and a null means unset rather than
         * zero.
         */
        private Integer uniqueCode;
        private String tel;
        private String iosAppOpenid;
        private String androidAppOpenid;
        private String wechatPublicAccountOpenid;
        private String wechatPublicPlatformUnionid;
        private String wechatCode;
        private String taobaoRelationId;
        private String taobaoOpenId;
        /**
         * Kept as an Integer rather than a Boolean; this class assigns no meaning to its values.
         */
        private Integer effectiveCustomer;
        /**
         * Also an Integer flag whose values this class does not interpret.
         */
        private Integer hasRecordOnPinduoduo;
        /**
         * The balance and income amounts are Doubles; nothing here rounds them or checks that they
         * add up to one another.
         */
        private Double goldCoinsNumber;
        private Double goldCoinsIncome;
        /**
         * Unlike the neighbouring amounts this total is an Integer, so it can hold only whole
         * numbers.
         */
        private Integer goldCoinsTotalWithdrawal;
        /**
         * Stored independently of totalIncome and commissionTotalWithdrawal; no relation between
         * them is computed or enforced here.
         */
        private Double availableCashAmount;
        private Double commissionTotalWithdrawal;
        private Double energy;
        private Double totalIncome;
        /**
         * A stored count, not derived from the slaves list, so it can differ from slaves.size();
         * read whichever the caller actually needs.
         */
        private Integer slaveCount;
        /**
         * No check here that slaveCount stays at or below this value.
         */
        private Integer maximumSlave;
        private Integer orderCount;
        private Integer agentType;
        private Integer takeoutVipAgent;
        private Integer takeoutVip;
        private String defaultInviteCode;
        private String qrcodeUrl;
        /**
         * All four time fields are plain Strings; this class neither parses them nor orders them,
         * so their format is whatever was set.
         */
        private String loginTime;
        private String firstLoginTime;
        private String addTime;
        private String updateTime;
        private String userName;
        private String password;
        /**
         * A counter with no date stored next to it; which day it refers to is not recorded in this
         * object.
         */
        private Integer newCustomerToday;
        /**
         * A list of codes alongside defaultInviteCode; nothing here checks that the default is one
         * of them.
         */
        private List<String> inviteCodes;
        /**
         * The typed list of lower-level customers; each element is a SlavesDTO whose own nested
         * list is untyped.
         */
        private List<SlavesDTO> slaves;
        /**
         * Held as its own value; it is not computed from goldCoinsNumber in this class.
         */
        private Double goldCoinsNumberConvertCommission;
        private Integer activeCustomerToday;
        /**
         * A Boolean wrapper, so it has three states: true, false and null for unset.
         */
        private Boolean hasRegistered;
        //代理的信息
        private String agentCustomerDisplayName;
        /**
         * The field and its accessor pair share this exact spelling, so any code that looks the
         * property up by name must use it as written.
         */
        private String agentCustomerInviceCode;
        private String agentCustomerTel;
        //上级的信息
        private String parentCustomerDisplayName;
        private String parentCustomerInviteCode;
        private String parentCustomerTel;

        /**
         * All accessors below only read or assign one field; none validates, copies or derives
         * anything.
         */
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

        public Integer getGoldCoinsTotalWithdrawal() {
            return goldCoinsTotalWithdrawal;
        }

        public void setGoldCoinsTotalWithdrawal(Integer goldCoinsTotalWithdrawal) {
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
         * Returns the live list, so adding or removing elements through it changes this object's
         * contents.
         */
        public List<SlavesDTO> getSlaves() {
            return slaves;
        }

        /**
         * Keeps the caller's list reference without copying; later changes the caller makes to
         * that list are visible here.
         */
        public void setSlaves(List<SlavesDTO> slaves) {
            this.slaves = slaves;
        }

        /**
         * Returns the stored list itself, or null when never set, which callers must handle before
         * iterating.
         */
        public List<String> getInviteCodes() {
            return inviteCodes;
        }

        /**
         * Stores the reference as given; an empty list and null stay distinct.
         */
        public void setInviteCodes(List<String> inviteCodes) {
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

        /**
         * Returns the boxed counter; comparing it with == against another Integer compares
         * references, so use equals or unbox after a null check.
         */
        public Integer getNewCustomerToday() {
            return newCustomerToday;
        }

        public void setNewCustomerToday(Integer newCustomerToday) {
            this.newCustomerToday = newCustomerToday;
        }

        /**
         * Same null caveat as the other counters: null here means not set, not zero.
         */
        public Integer getActiveCustomerToday() {
            return activeCustomerToday;
        }

        public void setActiveCustomerToday(Integer activeCustomerToday) {
            this.activeCustomerToday = activeCustomerToday;
        }

        /**
         * Returns the Boolean wrapper; writing if (getHasRegistered()) throws NullPointerException
         * when the value was never set, so test for null or use Boolean.TRUE.equals.
         */
        public Boolean getHasRegistered() {
            return hasRegistered;
        }

        public void setHasRegistered(Boolean hasRegistered) {
            this.hasRegistered = hasRegistered;
        }

        /**
         * Returns the stored value unchanged; no conversion from gold coins happens here.
         */
        public Double getGoldCoinsNumberConvertCommission() {
            return goldCoinsNumberConvertCommission;
        }

        public void setGoldCoinsNumberConvertCommission(Double goldCoinsNumberConvertCommission) {
            this.goldCoinsNumberConvertCommission = goldCoinsNumberConvertCommission;
        }

        /**
         * The three agentCustomer* getters return fields set independently of agentCustomerId.
         */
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

        /**
         * Parent details, like the agent ones, are stored separately from parentCustomerId and can
         * be absent even when the id is present.
         */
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
         * Describes one lower-level customer inside CustomerDTO.slaves. It mirrors most
         * CustomerDTO fields, with two differences in type: inviteCodes is a single String here,
         * and slaves is a List of unknown element type.
         */
        public static class SlavesDTO {

            private String id;
            private Integer gender;
            private String parentCustomerId;
            private String agentCustomerId;
            private String shopId;
            private String avatar;
            private String displayName;
            private Integer uniqueCode;
            private String tel;
            private String iosAppOpenid;
            private String androidAppOpenid;
            private String wechatPublicAccountOpenid;
            private String wechatPublicPlatformUnionid;
            private String wechatCode;
            private String taobaoRelationId;
            private String taobaoOpenId;
            private Integer effectiveCustomer;
            private Integer hasRecordOnPinduoduo;
            private Double goldCoinsNumber;
            private Double goldCoinsIncome;
            private Integer goldCoinsTotalWithdrawal;
            private Double availableCashAmount;
            private Double commissionTotalWithdrawal;
            private Double energy;
            private Double totalIncome;
            private Integer slaveCount;
            private Integer maximumSlave;
            private Integer orderCount;
            private Integer agentType;
            private Integer takeoutVipAgent;
            private Integer takeoutVip;
            private String defaultInviteCode;
            private String qrcodeUrl;
            private String loginTime;
            private String firstLoginTime;
            private String addTime;
            private String updateTime;
            /**
             * A single String here, whereas CustomerDTO holds a List<String> under the same name,
             * so code handling both levels must treat this field differently.
             */
            private String inviteCodes;
            private String userName;
            private String password;
            private Integer newCustomerToday;
            private Double goldCoinsNumberConvertCommission;
            private String agentCustomerDisplayName;
            private String agentCustomerInviceCode;
            private String agentCustomerTel;
            private Integer activeCustomerToday;
            private Boolean hasRegistered;
            private String parentCustomerDisplayName;
            private String parentCustomerInviteCode;
            private String parentCustomerTel;
            /**
             * Declared with a wildcard, so elements read from it come back as Object and must be
             * cast; this class does not say what they are.
             */
            private List<?> slaves;

            /**
             * Returns the stored list; with List<?> the caller cannot add elements other than null
             * without an unchecked cast.
             */
            public List<?> getSlaves() {
                return slaves;
            }

            /**
             * Accepts a list of any element type, so nothing here stops a list of unrelated
             * objects being stored.
             */
            public void setSlaves(List<?> slaves) {
                this.slaves = slaves;
            }

            public Integer getActiveCustomerToday() {
                return activeCustomerToday;
            }

            public void setActiveCustomerToday(Integer activeCustomerToday) {
                this.activeCustomerToday = activeCustomerToday;
            }

            /**
             * Boolean wrapper, three states; guard against null before using it as a condition.
             */
            public Boolean getHasRegistered() {
                return hasRegistered;
            }

            public void setHasRegistered(Boolean hasRegistered) {
                this.hasRegistered = hasRegistered;
            }

            /**
             * Returns the raw String; nothing here splits it into separate codes.
             */
            public String getInviteCodes() {
                return inviteCodes;
            }

            /**
             * Assigns the String as given; no parsing or trimming.
             */
            public void setInviteCodes(String inviteCodes) {
                this.inviteCodes = inviteCodes;
            }

            /**
             * The id is a String while uniqueCode is an Integer, the same split as in CustomerDTO.
             */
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

            /**
             * Links this entry to its parent by id only; nothing checks it matches the enclosing
             * CustomerDTO's id.
             */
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

            /**
             * Boxed Integer; null means unset.
             */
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

            /**
             * An Integer total, so whole numbers only, like the matching field in CustomerDTO.
             */
            public Integer getGoldCoinsTotalWithdrawal() {
                return goldCoinsTotalWithdrawal;
            }

            public void setGoldCoinsTotalWithdrawal(Integer goldCoinsTotalWithdrawal) {
                this.goldCoinsTotalWithdrawal = goldCoinsTotalWithdrawal;
            }

            /**
             * Double amount stored as given; no rounding or range check.
             */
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

            /**
             * A stored count that this class never compares with the size of slaves.
             */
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

            /**
             * The time fields are returned as the same Strings that were set, with no parsing.
             */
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

            /**
             * Boxed counter; unboxing a null value throws NullPointerException.
             */
            public Integer getNewCustomerToday() {
                return newCustomerToday;
            }

            public void setNewCustomerToday(Integer newCustomerToday) {
                this.newCustomerToday = newCustomerToday;
            }

            /**
             * Stored as given, not derived from goldCoinsNumber here.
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

            /**
             * Accessor spelling matches the field exactly, as in CustomerDTO.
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

            /**
             * The parent detail getters return values set independently of parentCustomerId.
             */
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

            /**
             * Returns the stored String or null; no formatting is applied.
             */
            public String getParentCustomerTel() {
                return parentCustomerTel;
            }

            public void setParentCustomerTel(String parentCustomerTel) {
                this.parentCustomerTel = parentCustomerTel;
            }

        }
    }
}
