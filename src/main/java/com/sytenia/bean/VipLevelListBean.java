/*
 * Carries one CustomerInfo object and a list of VipLevels entries. Both are non-static inner
 * classes whose only behaviour is getting and setting private fields. No method computes,
 * validates or copies anything, so a getter hands back exactly the reference or value last passed
 * to the matching setter, or the field default if none was. Because the inner classes are not
 * static, every instance of either one is bound to an enclosing VipLevelListBean and is created
 * through it, as in outer.new CustomerInfo(). Numeric fields mix wrapper and primitive types,
 * which decides whether an unset value reads as null or as zero.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class VipLevelListBean extends BaseBean {
    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Returns the list reference itself rather than a copy, so adding or removing entries through
     * it changes what this bean holds; the result is null if nothing was set.
     */
    public List<VipLevels> getVipLevels() {
        return vipLevels;
    }

    /**
     * Stores the given list as is; null or an empty list is accepted, and later reads return
     * exactly that.
     */
    public void setVipLevels(List<VipLevels> vipLevels) {
        this.vipLevels = vipLevels;
    }

    private CustomerInfo customerInfo;
    private List<VipLevels> vipLevels;

    /**
     * Inner, not nested: each instance keeps a hidden reference to the VipLevelListBean that
     * created it, so code building one by hand or by reflection needs that outer instance.
     */
    public class CustomerInfo{
        /**
         * Kept as a String, so no date parsing or format check happens in this class.
         */
        private String agentExpireDate;
        private String level1VipExpireDate;

        /**
         * Wrapper Double, so an absent price stays null; unboxing it into a double, for example in
         * arithmetic, throws a NullPointerException.
         */
        private Double agentUpgradePrice;
        private Double superVipUpgradePrice;

        public String getAgentExpireDate() {
            return agentExpireDate;
        }

        public void setAgentExpireDate(String agentExpireDate) {
            this.agentExpireDate = agentExpireDate;
        }

        public String getLevel1VipExpireDate() {
            return level1VipExpireDate;
        }

        public void setLevel1VipExpireDate(String level1VipExpireDate) {
            this.level1VipExpireDate = level1VipExpireDate;
        }

        public Double getSuperVipUpgradePrice() {
            return superVipUpgradePrice;
        }

        public void setSuperVipUpgradePrice(Double superVipUpgradePrice) {
            this.superVipUpgradePrice = superVipUpgradePrice;
        }

        public Double getAgentUpgradePrice() {
            return agentUpgradePrice;
        }

        public void setAgentUpgradePrice(Double agentUpgradePrice) {
            this.agentUpgradePrice = agentUpgradePrice;
        }

        public Integer getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(Integer vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        /**
         * Integer rather than int, so callers comparing it must handle null and should use equals,
         * since == on Integer compares references outside the small cached range.
         */
        private Integer vipLevelId;


        private Integer orderCount;
        private Integer slaveCount;

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public Integer getSlaveCount() {
            return slaveCount;
        }

        public void setSlaveCount(Integer slaveCount) {
            this.slaveCount = slaveCount;
        }
    }


    /**
     * Inner class like CustomerInfo, one instance per entry in the outer list. It repeats the
     * superVipUpgradePrice and agentUpgradePrice names of CustomerInfo, but the two sets of fields
     * are separate and nothing here keeps them in step.
     */
    public class VipLevels{
        private String id;
        private String title;
        private Integer level;
        private String name;
        /**
         * Primitive double, so an unset value reads as 0.0 rather than null, and a caller cannot
         * tell a missing value from a real zero.
         */
        private double estimatedAdditionalIncomeMonthly;
        private Integer upgradeSlavesRequired;
        private Integer upgradeOrdersRequired;
        /**
         * float with the same zero default; widening it to double exposes the binary value, so
         * 0.1f becomes about 0.10000000149011612.
         */
        private float commissionRateIncrease;
        private Integer takeoutVipDurationDays;
        private Double superVipUpgradePrice;
        private Double agentUpgradePrice;

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        private String fontColor;

        public String getUpgradeTips() {
            return upgradeTips;
        }

        public void setUpgradeTips(String upgradeTips) {
            this.upgradeTips = upgradeTips;
        }

        private String upgradeTips;

        public Integer getLevel1Vip() {
            return level1Vip;
        }

        public void setLevel1Vip(Integer level1Vip) {
            this.level1Vip = level1Vip;
        }

        public Integer getAgent() {
            return agent;
        }

        public void setAgent(Integer agent) {
            this.agent = agent;
        }

        /**
         * level1Vip and agent are Integer values, null when unset; nothing here restricts them to
         * particular numbers.
         */
        private Integer level1Vip;
        private Integer agent;

        public Double getSuperVipUpgradeCardDiscount() {
            return superVipUpgradeCardDiscount;
        }

        public void setSuperVipUpgradeCardDiscount(Double superVipUpgradeCardDiscount) {
            this.superVipUpgradeCardDiscount = superVipUpgradeCardDiscount;
        }

        public Double getAgentUpgradeCardDiscount() {
            return agentUpgradeCardDiscount;
        }

        public void setAgentUpgradeCardDiscount(Double agentUpgradeCardDiscount) {
            this.agentUpgradeCardDiscount = agentUpgradeCardDiscount;
        }

        /**
         * The discounts are Double wrappers and may be null independently of the prices they sit
         * beside.
         */
        private Double superVipUpgradeCardDiscount;
        private Double agentUpgradeCardDiscount;

        public String getDetailBackgroundImage() {
            return detailBackgroundImage;
        }

        public void setDetailBackgroundImage(String detailBackgroundImage) {
            this.detailBackgroundImage = detailBackgroundImage;
        }

        private String detailBackgroundImage;

        public String getGeneralAgentUpgradePrice() {
            return generalAgentUpgradePrice;
        }

        public void setGeneralAgentUpgradePrice(String generalAgentUpgradePrice) {
            this.generalAgentUpgradePrice = generalAgentUpgradePrice;
        }

        /**
         * Unlike the other upgrade prices in this class, this one is a String, so any numeric use
         * needs parsing, and a null or non-numeric value makes Double.parseDouble throw.
         */
        private String generalAgentUpgradePrice;

        public Integer getGrowthScore() {
            return growthScore;
        }

        public void setGrowthScore(Integer growthScore) {
            this.growthScore = growthScore;
        }

        public Integer getTotalGrowthScore() {
            return totalGrowthScore;
        }

        public void setTotalGrowthScore(Integer totalGrowthScore) {
            this.totalGrowthScore = totalGrowthScore;
        }

        /**
         * growthScore and totalGrowthScore are independent Integers; no method relates the two.
         */
        private Integer growthScore;
        private Integer totalGrowthScore;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getEstimatedAdditionalIncomeMonthly() {
            return estimatedAdditionalIncomeMonthly;
        }

        public void setEstimatedAdditionalIncomeMonthly(double estimatedAdditionalIncomeMonthly) {
            this.estimatedAdditionalIncomeMonthly = estimatedAdditionalIncomeMonthly;
        }

        public Integer getUpgradeSlavesRequired() {
            return upgradeSlavesRequired;
        }

        public void setUpgradeSlavesRequired(Integer upgradeSlavesRequired) {
            this.upgradeSlavesRequired = upgradeSlavesRequired;
        }

        public Integer getUpgradeOrdersRequired() {
            return upgradeOrdersRequired;
        }

        public void setUpgradeOrdersRequired(Integer upgradeOrdersRequired) {
            this.upgradeOrdersRequired = upgradeOrdersRequired;
        }

        public float getCommissionRateIncrease() {
            return commissionRateIncrease;
        }

        public void setCommissionRateIncrease(float commissionRateIncrease) {
            this.commissionRateIncrease = commissionRateIncrease;
        }

        public Integer getTakeoutVipDurationDays() {
            return takeoutVipDurationDays;
        }

        public void setTakeoutVipDurationDays(Integer takeoutVipDurationDays) {
            this.takeoutVipDurationDays = takeoutVipDurationDays;
        }

        public Double getSuperVipUpgradePrice() {
            return superVipUpgradePrice;
        }

        public void setSuperVipUpgradePrice(Double superVipUpgradePrice) {
            this.superVipUpgradePrice = superVipUpgradePrice;
        }

        public Double getAgentUpgradePrice() {
            return agentUpgradePrice;
        }

        public void setAgentUpgradePrice(Double agentUpgradePrice) {
            this.agentUpgradePrice = agentUpgradePrice;
        }
    }
}
