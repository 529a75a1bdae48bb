/*
 * Holds a nested snapshot of a customer center: a top-level wrapper with one data object, which in
 * turn carries display settings, income figures, one customer record and two banner lists. Every
 * type here is a plain holder: each getter returns its field as stored and each setter overwrites
 * it, with no validation, defaults or derived values. Data goes in through the setters and comes
 * out through the getters, and no method here calls another. All four classes implement
 * Serializable, so a filled instance can be written as one object graph with Java serialization,
 * provided the lists it references can be written too.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper whose only own state is the data reference. A caller chaining getData().getX()
 * needs a null check first, because nothing here creates a DataDTO by default. No serialVersionUID
 * is declared, so Java derives one from the class structure. Adding, removing or retyping a field
 * changes that value, and previously serialized copies then fail to read back.
 */
public class CustomerCustomerCenter extends BaseBean implements Serializable {

    /**
     * Null until setData runs. Replacing it swaps the whole nested snapshot in one step, because
     * this field is the wrapper's only link to it.
     */
    private DataDTO data;

    /**
     * Returns the stored instance itself, not a copy, so changes made through the returned object
     * are visible through this wrapper as well.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer CustomerCustomerCenter
     * instance. Its fields mix one primitive with boxed types. Only the primitive always has a
     * value; every boxed field and every list can be null, and null is kept apart from 0 or empty.
     */
    public static class DataDTO implements Serializable{
        private String noticeBar;
        /**
         * Primitive int, unlike the Integer flags below, so an unset value reads 0 and cannot be
         * told apart from an explicit 0.
         */
        private int showActivities;
        private String levelInfoFontColor;
        private String vipLevelBackgroundUrl;
        /**
         * Declared Float while the income fields are Double. A double value has to be narrowed
         * before it reaches the setter: setTakeOutVipCommissionIncrease(1.5) does not compile, but
         * 1.5f does. Float keeps only about seven significant digits.
         */
        private Float takeOutVipCommissionIncrease;
        /**
         * Time values are kept as raw strings. Nothing here parses or checks their format, so any
         * text the caller supplies is stored as given.
         */
        private String takeOutVipEndTime;
        private String levelInfoTitle;
        private String levelInfoTitleContent;
        private String consumerHotline;
        /**
         * Its element type differs from that of banners below: bannerList holds BannersListDTO and
         * banners holds BannersDTO. The compiler keeps the two apart, so code that moves entries
         * between them has to convert each field by hand.
         */
        private List<BannersListDTO> bannerList;
        /**
         * Boxed so that an absent value stays null rather than 0. Assigning the getter result to
         * an int unboxes it and throws NullPointerException when the field was never set.
         */
        private Integer dailySignInCompleted;
        private Integer showVipLevelUpgradeButtons;
        /**
         * Both HTML fields hold markup as plain text. This class neither escapes nor checks it.
         */
        private String level1VipUpgradeHtml;
        private String agentUpgradeHtml;
        /**
         * Income values are binary floating point, so sums can pick up tiny errors: 0.1 + 0.2
         * gives 0.30000000000000004. Adding, say, yesterdayIncome and todayIncome for display
         * needs explicit rounding. Each of the four income fields is set on its own, and none is
         * computed from the others.
         */
        private Double thisMonthIncome;
        private Double yesterdayIncome;
        /**
         * Boxed, so null and 0 differ. A badge check written as getUnreadMessageCount() > 0
         * unboxes the value and throws NullPointerException when the field is null.
         */
        private Integer unreadMessageCount;
        private Double todayIncome;
        private Double lastMonthIncome;
        /**
         * Nested customer record, null until set. DataDTO holds only the reference, so one
         * CustomerDTO shared between two DataDTO objects shows the same changes through both.
         */
        private CustomerDTO customer;
        private List<BannersDTO> banners;

        public String getNoticeBar() {
            return noticeBar;
        }

        public void setNoticeBar(String noticeBar) {
            this.noticeBar = noticeBar;
        }

        /**
         * Returns 0 when never set, because the field is a primitive int.
         */
        public int getShowActivities() {
            return showActivities;
        }

        public void setShowActivities(int showActivities) {
            this.showActivities = showActivities;
        }

        public String getLevelInfoFontColor() {
            return levelInfoFontColor;
        }

        public void setLevelInfoFontColor(String levelInfoFontColor) {
            this.levelInfoFontColor = levelInfoFontColor;
        }

        public String getVipLevelBackgroundUrl() {
            return vipLevelBackgroundUrl;
        }

        public void setVipLevelBackgroundUrl(String vipLevelBackgroundUrl) {
            this.vipLevelBackgroundUrl = vipLevelBackgroundUrl;
        }

        /**
         * Returns the boxed value, which may be null. Writing float f =
         * getTakeOutVipCommissionIncrease() throws NullPointerException in that case.
         */
        public Float getTakeOutVipCommissionIncrease() {
            return takeOutVipCommissionIncrease;
        }

        public void setTakeOutVipCommissionIncrease(Float takeOutVipCommissionIncrease) {
            this.takeOutVipCommissionIncrease = takeOutVipCommissionIncrease;
        }

        public String getTakeOutVipEndTime() {
            return takeOutVipEndTime;
        }

        public void setTakeOutVipEndTime(String takeOutVipEndTime) {
            this.takeOutVipEndTime = takeOutVipEndTime;
        }

        public String getLevelInfoTitle() {
            return levelInfoTitle;
        }

        public void setLevelInfoTitle(String levelInfoTitle) {
            this.levelInfoTitle = levelInfoTitle;
        }

        public String getLevelInfoTitleContent() {
            return levelInfoTitleContent;
        }

        public void setLevelInfoTitleContent(String levelInfoTitleContent) {
            this.levelInfoTitleContent = levelInfoTitleContent;
        }

        public String getConsumerHotline() {
            return consumerHotline;
        }

        public void setConsumerHotline(String consumerHotline) {
            this.consumerHotline = consumerHotline;
        }

        /**
         * Returns the stored list itself. Adding or removing entries through it changes this
         * object's contents directly. An unset list comes back as null, not as an empty list.
         */
        public List<BannersListDTO> getBannerList() {
            return bannerList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list also show here.
         */
        public void setBannerList(List<BannersListDTO> bannerList) {
            this.bannerList = bannerList;
        }

        public Integer getDailySignInCompleted() {
            return dailySignInCompleted;
        }

        public void setDailySignInCompleted(Integer dailySignInCompleted) {
            this.dailySignInCompleted = dailySignInCompleted;
        }

        public Integer getShowVipLevelUpgradeButtons() {
            return showVipLevelUpgradeButtons;
        }

        public void setShowVipLevelUpgradeButtons(Integer showVipLevelUpgradeButtons) {
            this.showVipLevelUpgradeButtons = showVipLevelUpgradeButtons;
        }

        public String getLevel1VipUpgradeHtml() {
            return level1VipUpgradeHtml;
        }

        public void setLevel1VipUpgradeHtml(String level1VipUpgradeHtml) {
            this.level1VipUpgradeHtml = level1VipUpgradeHtml;
        }

        public String getAgentUpgradeHtml() {
            return agentUpgradeHtml;
        }

        public void setAgentUpgradeHtml(String agentUpgradeHtml) {
            this.agentUpgradeHtml = agentUpgradeHtml;
        }

        /**
         * Like every Double getter here, this may return null. Unboxing into a double, for example
         * in arithmetic, throws NullPointerException when the field was never set.
         */
        public Double getThisMonthIncome() {
            return thisMonthIncome;
        }

        public void setThisMonthIncome(Double thisMonthIncome) {
            this.thisMonthIncome = thisMonthIncome;
        }

        public Double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public void setYesterdayIncome(Double yesterdayIncome) {
            this.yesterdayIncome = yesterdayIncome;
        }

        public Integer getUnreadMessageCount() {
            return unreadMessageCount;
        }

        public void setUnreadMessageCount(Integer unreadMessageCount) {
            this.unreadMessageCount = unreadMessageCount;
        }

        public Double getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(Double todayIncome) {
            this.todayIncome = todayIncome;
        }

        public Double getLastMonthIncome() {
            return lastMonthIncome;
        }

        public void setLastMonthIncome(Double lastMonthIncome) {
            this.lastMonthIncome = lastMonthIncome;
        }

        public CustomerDTO getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerDTO customer) {
            this.customer = customer;
        }

        /**
         * Returns the stored BannersDTO list reference. Null is possible and means the list was
         * never set, which is different from an empty list.
         */
        public List<BannersDTO> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersDTO> banners) {
            this.banners = banners;
        }

        /**
         * Entry type for bannerList. It carries several link targets side by side: a schema URL,
         * an H5 URL, a query type and URL, and a mini-program id and path, together with
         * operationType and authType codes. No method here chooses which target applies; every
         * field is simply stored.
         */
        public static class BannersListDTO implements Serializable{

            private String id;
            private String dataId;
            private String title;
            private String description;
            private Integer authType;
            private Integer operationType;
            private String activityId;
            private String schemaUrl;
            private String h5Url;
            private String queryType;
            private String queryUrl;
            private String wxMiniProgramOriginalId;
            /**
             * The field name is used exactly as spelled, and its getter and setter share that
             * spelling. Renaming any one of the three means renaming all three together.
             */
            private String wxNimiProgramPath;
            private String linkDisplayContent;
            private String imageUrl;
            private String contentImageUrl;
            /**
             * Boxed flag, so null is possible and means something other than 0. Nothing here
             * filters out hidden entries.
             */
            private Integer hide;
            /**
             * Nothing here sorts by seq. The list keeps whatever order it was built in, so a
             * caller that needs ordering has to sort by this value itself, and must also handle
             * null seq entries.
             */
            private Integer seq;
            private String addTime;
            private String updateTime;
            private Integer platform;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Integer getAuthType() {
                return authType;
            }

            public void setAuthType(Integer authType) {
                this.authType = authType;
            }

            public Integer getOperationType() {
                return operationType;
            }

            public void setOperationType(Integer operationType) {
                this.operationType = operationType;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getSchemaUrl() {
                return schemaUrl;
            }

            public void setSchemaUrl(String schemaUrl) {
                this.schemaUrl = schemaUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getQueryType() {
                return queryType;
            }

            public void setQueryType(String queryType) {
                this.queryType = queryType;
            }

            public String getQueryUrl() {
                return queryUrl;
            }

            public void setQueryUrl(String queryUrl) {
                this.queryUrl = queryUrl;
            }

            public String getWxMiniProgramOriginalId() {
                return wxMiniProgramOriginalId;
            }

            public void setWxMiniProgramOriginalId(String wxMiniProgramOriginalId) {
                this.wxMiniProgramOriginalId = wxMiniProgramOriginalId;
            }

            /**
             * Spelling matches the field it reads. Callers must use this exact name.
             */
            public String getWxNimiProgramPath() {
                return wxNimiProgramPath;
            }

            public void setWxNimiProgramPath(String wxNimiProgramPath) {
                this.wxNimiProgramPath = wxNimiProgramPath;
            }

            public String getLinkDisplayContent() {
                return linkDisplayContent;
            }

            public void setLinkDisplayContent(String linkDisplayContent) {
                this.linkDisplayContent = linkDisplayContent;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getContentImageUrl() {
                return contentImageUrl;
            }

            public void setContentImageUrl(String contentImageUrl) {
                this.contentImageUrl = contentImageUrl;
            }

            public Integer getHide() {
                return hide;
            }

            public void setHide(Integer hide) {
                this.hide = hide;
            }

            public Integer getSeq() {
                return seq;
            }

            public void setSeq(Integer seq) {
                this.seq = seq;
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

            public Integer getPlatform() {
                return platform;
            }

            public void setPlatform(Integer platform) {
                this.platform = platform;
            }
        }

        /**
         * Customer record holding identity ids, external account ids, balance and counter figures,
         * and the display details of the parent and agent customers. Every field is independent.
         * No value is derived from another, and no value is checked against another.
         */
        public static class CustomerDTO implements Serializable{
            private String id;
            private Integer gender;
            /**
             * Parent and agent are kept both as ids here and as separate display name, invite code
             * and tel fields further down. Nothing here resolves one from the other, so the two
             * can disagree if only one side is updated.
             */
            private String parentCustomerId;
            private String agentCustomerId;
            private String shopId;
            private String avatar;
            private String displayName;
            /**
             * Unlike the other ids, which are strings, this is a boxed Integer, so it may be null.
             */
            private Integer uniqueCode;
            private String tel;
            private String iosAppOpenid;
            private String androidAppOpenid;
            private String wechatPublicAccountOpenid;
            private String wechatPublicPlatformUnionid;
            private String wechatCode;
            /**
             * Same type as relationId in CustomerBindTaobaoRelationIdBean. Nothing here copies a
             * value between the two, so they stay in step only if a caller sets both.
             */
            private String taobaoRelationId;
            private String taobaoOpenId;
            private Integer effectiveCustomer;
            /**
             * Integer here, while CustomerAuthPinduoduoBean keeps hasRecord as a boolean. Going
             * from this field to that one needs an explicit mapping, such as
             * Integer.valueOf(1).equals(value), that also decides what null becomes.
             */
            private Integer hasRecordOnPinduoduo;
            private Double goldCoinsNumber;
            private Double goldCoinsIncome;
            private Double goldCoinsTotalWithdrawal;
            /**
             * Balances and totals are not tied together. With totalIncome 100.0 and
             * commissionTotalWithdrawal 30.0, availableCashAmount is still whatever was last set,
             * not 70.0, because nothing computes it.
             */
            private Double availableCashAmount;
            private Double commissionTotalWithdrawal;
            private Double energy;
            private Double totalIncome;
            /**
             * Not kept in step with the slaves list. Setting slaves to a three-element list leaves
             * slaveCount unchanged, and nothing here enforces maximumSlave as an upper bound.
             */
            private Integer slaveCount;
            private Integer maximumSlave;
            private Integer orderCount;
            /**
             * Agent and VIP status fields are raw boxed codes. No constants or checks here
             * restrict their values.
             */
            private Integer agentType;
            private Integer takeoutVipAgent;
            private Integer takeoutVip;
            private String defaultInviteCode;
            private String qrcodeUrl;
            /**
             * Login times are strings, so comparing them with compareTo orders them character by
             * character. That matches time order only when both strings use the same fixed-width
             * format.
             */
            private String loginTime;
            private String firstLoginTime;
            private String addTime;
            private String updateTime;
            private String userName;
            private String password;
            private Integer newCustomerToday;
            private Integer activeCustomerToday;
            private Boolean hasRegistered;
            /**
             * Integer, while the gold coin amounts above are Double. Mixing them in arithmetic
             * unboxes both, and either side can be null.
             */
            private Integer goldCoinsNumberConvertCommission;
            private String agentCustomerDisplayName;
            /**
             * Spelled as it stands, matching its getter and setter.
             */
            private String agentCustomerInviceCode;
            private String agentCustomerTel;
            private String parentCustomerDisplayName;
            private String parentCustomerInviteCode;
            private String parentCustomerTel;
            private String vipLevelId;
            private String vipLevelName;
            /**
             * Wildcard list whose element type is unknown. The setter accepts any list, and the
             * getter yields elements only as Object. Java serialization of this object throws
             * NotSerializableException if the list or any of its elements cannot be serialized.
             */
            private List<?> slaves;
            /**
             * Held apart from defaultInviteCode. Nothing checks that the default appears in this
             * list, and the list may be null.
             */
            private List<String> inviteCodes;

            public String getVipLevelId() {
                return vipLevelId;
            }

            public void setVipLevelId(String vipLevelId) {
                this.vipLevelId = vipLevelId;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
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
             * Returns a boxed Boolean under an is-prefixed name. Writing if (c.isHasRegistered())
             * unboxes the value and throws NullPointerException when the field is null, so compare
             * with Boolean.TRUE.equals(...) when unset is possible.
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
             * Callers must cast each element themselves, since the wildcard type gives them only
             * Object.
             */
            public List<?> getSlaves() {
                return slaves;
            }

            public void setSlaves(List<?> slaves) {
                this.slaves = slaves;
            }

            /**
             * Returns the stored list reference, not a copy. Modifying it changes this customer's
             * invite codes.
             */
            public List<String> getInviteCodes() {
                return inviteCodes;
            }

            public void setInviteCodes(List<String> inviteCodes) {
                this.inviteCodes = inviteCodes;
            }
        }

        /**
         * Entry type for the banners list. It is a simpler shape than BannersListDTO: a single
         * link string plus dataType and urlType codes replaces that class's separate URL fields.
         * No method here interprets those codes.
         */
        public static class BannersDTO implements Serializable{

            private String id;
            private Integer dataType;
            private Integer urlType;
            private String dataId;
            private Integer authType;
            private String name;
            private String link;
            private String imgUrl;
            /**
             * As with BannersListDTO, nothing here sorts by seq or filters by hide. Both are
             * stored as boxed values that may be null.
             */
            private Integer seq;
            private Integer hide;
            private String addTime;
            private String updateTime;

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

            public Integer getUrlType() {
                return urlType;
            }

            public void setUrlType(Integer urlType) {
                this.urlType = urlType;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public Integer getAuthType() {
                return authType;
            }

            public void setAuthType(Integer authType) {
                this.authType = authType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Integer getSeq() {
                return seq;
            }

            public void setSeq(Integer seq) {
                this.seq = seq;
            }

            public Integer getHide() {
                return hide;
            }

            public void setHide(Integer hide) {
                this.hide = hide;
            }

            /**
             * These timestamps are plain strings too. Ordering banners by addTime or updateTime
             * with String.compareTo is correct only when all entries share one fixed-width format.
             */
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
        }
    }
}
