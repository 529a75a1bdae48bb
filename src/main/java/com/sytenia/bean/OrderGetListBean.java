/*
 * Carries a list of per-order earnings records, each a flat set of order, goods, amount, referral,
 * agent and time values with one getter and one setter per field. The outer bean holds only the
 * list, and the nested record type does all per-order storage. No method computes, checks or
 * converts anything: every setter stores its argument as given and every getter returns the stored
 * value. Any rate or display figure must therefore be set by whoever fills the record. All fields
 * are reference types that read null until set, except priceCompareOrder, a primitive int that
 * reads 0.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderGetListBean extends BaseBean {

    /**
     * No empty default is assigned, so the list is null until setCommissionOrders runs. Code that
     * iterates it needs a null check, or it throws NullPointerException.
     */
    private List<CommissionOrdersDTO> commissionOrders;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes what this bean holds.
     */
    public List<CommissionOrdersDTO> getCommissionOrders() {
        return commissionOrders;
    }

    /**
     * Keeps the caller's reference as is, so later edits to that list show through this bean.
     * Passing null clears it.
     */
    public void setCommissionOrders(List<CommissionOrdersDTO> commissionOrders) {
        this.commissionOrders = commissionOrders;
    }

    /**
     * Static nested, so a record is built without an outer instance. It implements Serializable,
     * and every field type it declares (String, Integer, Double and int) is serializable too, so a
     * record can go through Java serialization whole.
     */
    public static class CommissionOrdersDTO implements Serializable {

        /**
         * Record identifier as text, kept apart from platformOrderId and platformSubOrderId, which
         * hold the platform's own numbering. The three are set independently.
         */
        private String id;
        /**
         * Nullable Integer, so an unset status reads null, not 0. Unboxing it into an int, or
         * switching on it, without a null check throws NullPointerException.
         */
        private Integer orderStatus; // 订单状态
        private Integer platform; // 平台
        /**
         * Stored independently of platformOrderId, and nothing here checks that the pair is unique
         * or that the sub ID belongs to the order ID.
         */
        private String platformOrderId; // 平台订单编号
        private String platformSubOrderId; // 平台子订单编号
        private String platformOrderType; // 平台订单类型
        private String goodsId; // 商品ID
        private String goodsTitle; // 商品标题
        /**
         * Quantity is a nullable Integer, and nothing here relates it to goodsPrice or payPrice,
         * so no total is derived from it.
         */
        private Integer goodsNum; // 商品数量
        private String goodsImage; // 商品图片链接
        /**
         * Amounts typed Double follow binary floating point, so adding them can leave residue; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Round to the needed decimals before
         * display or equality checks.
         */
        private Double goodsPrice; // 商品价格
        private String sellerName; // 店铺名称
        private String categoryName; // 类目名称
        private Double payPrice; // 实付金额
        /**
         * Unlike payPrice, this amount is a String, so arithmetic needs a parse first.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String refundFee; // 退款金额
        /**
         * Also a String, so it follows refundFee's parsing rule rather than that of the Double
         * income fields.
         */
        private String refundIncome; // 退款收入

        /**
         * 笔单总收益
         */
        private Double actualIncome;

        /**
         * 退款前收益
         */
        private Double actualIncomeBeforeRefund;

        /**
         * 笔单总代收益
         */
        private Double commission;
        /**
         * 代收益率
         */
        private Double commissionRate;
        /**
         * 笔单总补贴
         */
        private Double subsidy;
        /**
         * 补贴率
         */
        private Double subsidyRate;
        /**
         * 实际收益率
         */
        private Double actualIncomeRate;

        /**
         * 笔单公司返佣
         */
        private Double companyCommission;

        /**
         * 笔单优惠
         */
        private Double companyCost;

        /**
         * Nullable Integer flag, as are expiredOrder and isCouponOrder. Test for null before
         * unboxing, or compare with equals against an Integer.
         */
        private Integer plusVipOrder;

        private Integer expiredOrder; // 是否过期订单

        /**
         * A missing extra amount stays null rather than 0.0, so default it before adding it to
         * other Double amounts.
         */
        private Double takeoutVipExtraCommission;//点金会员额外增加的分钱

        /**
         * Energy is stored apart from its converted amount in customerEnergyConvertToCommission.
         * Nothing links the two, so setting one leaves the other unchanged.
         */
        private Double customerEnergy; //笔单推客能量
        /**
         * 笔单推客领取的返佣数额
         */
        private Double customerCommission;

        /**
         * 笔单推客能量转化返佣金额
         */
        private Double customerEnergyConvertToCommission;

        /**
         * 笔单上级返佣
         */
        private Double parentCommission;

        /**
         * 上级能量转化返佣
         */
        private String parentEnergyConvertToCommission;

        /**
         * 上级能量
         */
        private Double parentEnergy;

        /**
         * The upline's name, avatar and phone sit in the parentCustomer fields further down and
         * are set one by one. They can disagree with this ID if only some of them are updated.
         */
        private String parentCustomerId; // 上级客户ID

        /**
         * Both settings fields hold raw text that is neither parsed nor checked here, so the
         * getters hand back exactly what was set, including null.
         */
        private String goldCoinsConvertSettings;

        private String commissionSettings;

        private String relationId;

        /**
         * All time fields are plain strings in whatever format the source supplies, and nothing
         * parses them. Comparing two of them as strings orders them by time only when the format
         * is fixed-width with the most significant part first, each part zero-padded.
         */
        private String orderTime; // 下单时间
        private String confirmTime; // 确认收货时间
        private String settleTime; // 已结算时间
        private String refundTime; // 退款时间
        /**
         * addTime and updateTime are set by callers like every other field; no setter here
         * refreshes updateTime when another value changes.
         */
        private String addTime; // 添加时间
        private String updateTime; // 修改时间
        private Integer searchType; // 搜索类型

        private String agentId; // 归属代理ID
        /**
         * Text, while commission, parentCommission and companyCommission are Double, so totaling
         * the agent's share with them needs a parse first.
         */
        private String agentCommission; // 归属代理分配的金额

        private String agentCustomerDisplayName; // 归属代理名称
        private String agentCustomerAvatar; // 归属代理头像
        private String agentCustomerTel; // 归属代理电话

        private String parentCustomerDisplayName; // 上级名称
        private String parentCustomerAvatar; // 上级头像
        private String parentCustomerTel; // 上级电话

        /**
         * The added-records and added-details fields, addedGoldCoinsDetails further down included,
         * each hold a single string, not a list. Any structure inside them is left to whoever
         * reads the value.
         */
        private String addedIncomeRecords; // 添加收益记录

        private String addedCommissionRecords; // 添加返佣记录

        private String addedEnergyDetails; // 添加能量记录

        /**
         * Nothing ties this flag to the two mini program fields below; each of the three is set on
         * its own.
         */
        private Integer isCouponOrder; //是否是优惠券订单

        private String couponUsageWechatMiniProgramPath; //优惠券拉起小程序的路径

        private String couponUsageWechatMiniProgramOriginalId; //优惠券拉起小程序的原始 id

        /**
         * The display values are stored fields, not computed from orderPrice, actualIncome or
         * customerEnergy. They keep whatever was set even after those other fields change.
         */
        private Double displayOrderPrice; // 显示的订单原价
        private Double displayCommission; // 显示的笔单总收益
        private Double displayEnergy; // 显示的笔单能量转化前金额

        /**
         * Primitive int, unlike the other flags, so it can never be null and reads 0 when never
         * set. An unset value and an explicit 0 cannot be told apart.
         */
        private int priceCompareOrder;


        /**
         * Named with a get prefix on an Integer, so bean introspection reports a property called
         * isCouponOrder, matching the field name.
         */
        public Integer getIsCouponOrder() {
            return isCouponOrder;
        }

        public void setIsCouponOrder(Integer isCouponOrder) {
            this.isCouponOrder = isCouponOrder;
        }

        public String getCouponUsageWechatMiniProgramPath() {
            return couponUsageWechatMiniProgramPath;
        }

        public void setCouponUsageWechatMiniProgramPath(String couponUsageWechatMiniProgramPath) {
            this.couponUsageWechatMiniProgramPath = couponUsageWechatMiniProgramPath;
        }

        public String getCouponUsageWechatMiniProgramOriginalId() {
            return couponUsageWechatMiniProgramOriginalId;
        }

        public void setCouponUsageWechatMiniProgramOriginalId(String couponUsageWechatMiniProgramOriginalId) {
            this.couponUsageWechatMiniProgramOriginalId = couponUsageWechatMiniProgramOriginalId;
        }

        public Double getTakeoutVipExtraCommission() {
            return takeoutVipExtraCommission;
        }

        public void setTakeoutVipExtraCommission(Double takeoutVipExtraCommission) {
            this.takeoutVipExtraCommission = takeoutVipExtraCommission;
        }

        public Integer getExpiredOrder() {
            return expiredOrder;
        }

        public void setExpiredOrder(Integer expiredOrder) {
            this.expiredOrder = expiredOrder;
        }

        public Double getDisplayOrderPrice() {
            return displayOrderPrice;
        }

        public void setDisplayOrderPrice(Double displayOrderPrice) {
            this.displayOrderPrice = displayOrderPrice;
        }

        public Double getDisplayCommission() {
            return displayCommission;
        }

        public void setDisplayCommission(Double displayCommission) {
            this.displayCommission = displayCommission;
        }

        public Double getDisplayEnergy() {
            return displayEnergy;
        }

        public void setDisplayEnergy(Double displayEnergy) {
            this.displayEnergy = displayEnergy;
        }

        /**
         * Reads orderPrice, which is declared further down among the accessors. Field order does
         * not matter to Java methods, so the declaration can move without changing behavior.
         */
        public Double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(Double orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * Held separately from displayOrderPrice, so setting one never updates the other.
         */
        private Double orderPrice; //订单原价

        public Integer getPlusVipOrder() {
            return plusVipOrder;
        }

        public void setPlusVipOrder(Integer plusVipOrder) {
            this.plusVipOrder = plusVipOrder;
        }


        private String iconUrl; // 图标链接

        /**
         * Customer information as one string, next to the split customerId, customerName,
         * customerAvatar and customerTel fields. Nothing keeps the combined string and the split
         * fields in step.
         */
        private String customer; //本单消费的顾客信息
        private String customerId; // 客户ID
        private String customerName;// 客户名称
        private String customerAvatar; // 客户头像
        private String customerTel; // 客户手机号

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPlatformOrderId() {
            return platformOrderId;
        }

        public void setPlatformOrderId(String platformOrderId) {
            this.platformOrderId = platformOrderId;
        }

        public String getPlatformSubOrderId() {
            return platformSubOrderId;
        }

        public void setPlatformSubOrderId(String platformSubOrderId) {
            this.platformSubOrderId = platformSubOrderId;
        }

        public String getPlatformOrderType() {
            return platformOrderType;
        }

        public void setPlatformOrderType(String platformOrderType) {
            this.platformOrderType = platformOrderType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public Double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public Double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(Double payPrice) {
            this.payPrice = payPrice;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerAvatar() {
            return customerAvatar;
        }

        public void setCustomerAvatar(String customerAvatar) {
            this.customerAvatar = customerAvatar;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public Double getCompanyCommission() {
            return companyCommission;
        }

        public void setCompanyCommission(Double companyCommission) {
            this.companyCommission = companyCommission;
        }

        public Double getCompanyCost() {
            return companyCost;
        }

        public void setCompanyCost(Double companyCost) {
            this.companyCost = companyCost;
        }

        public Double getCustomerCommission() {
            return customerCommission;
        }

        public void setCustomerCommission(Double customerCommission) {
            this.customerCommission = customerCommission;
        }

        public Double getCustomerEnergy() {
            return customerEnergy;
        }

        public void setCustomerEnergy(Double customerEnergy) {
            this.customerEnergy = customerEnergy;
        }

        public Double getCustomerEnergyConvertToCommission() {
            return customerEnergyConvertToCommission;
        }

        public void setCustomerEnergyConvertToCommission(Double customerEnergyConvertToCommission) {
            this.customerEnergyConvertToCommission = customerEnergyConvertToCommission;
        }

        public String getParentCustomerId() {
            return parentCustomerId;
        }

        public void setParentCustomerId(String parentCustomerId) {
            this.parentCustomerId = parentCustomerId;
        }

        public Double getParentCommission() {
            return parentCommission;
        }

        public void setParentCommission(Double parentCommission) {
            this.parentCommission = parentCommission;
        }

        public Double getParentEnergy() {
            return parentEnergy;
        }

        public void setParentEnergy(Double parentEnergy) {
            this.parentEnergy = parentEnergy;
        }

        /**
         * Returns text even though parentCommission and parentEnergy are Double, so parse it
         * before adding it to them.
         */
        public String getParentEnergyConvertToCommission() {
            return parentEnergyConvertToCommission;
        }

        public void setParentEnergyConvertToCommission(String parentEnergyConvertToCommission) {
            this.parentEnergyConvertToCommission = parentEnergyConvertToCommission;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentCommission() {
            return agentCommission;
        }

        public void setAgentCommission(String agentCommission) {
            this.agentCommission = agentCommission;
        }

        public Double getCommission() {
            return commission;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public Double getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(Double commissionRate) {
            this.commissionRate = commissionRate;
        }

        public Double getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(Double subsidy) {
            this.subsidy = subsidy;
        }

        public Double getSubsidyRate() {
            return subsidyRate;
        }

        public void setSubsidyRate(Double subsidyRate) {
            this.subsidyRate = subsidyRate;
        }

        public Double getActualIncomeRate() {
            return actualIncomeRate;
        }

        public void setActualIncomeRate(Double actualIncomeRate) {
            this.actualIncomeRate = actualIncomeRate;
        }

        public Double getActualIncome() {
            return actualIncome;
        }

        public void setActualIncome(Double actualIncome) {
            this.actualIncome = actualIncome;
        }

        public Double getActualIncomeBeforeRefund() {
            return actualIncomeBeforeRefund;
        }

        public void setActualIncomeBeforeRefund(Double actualIncomeBeforeRefund) {
            this.actualIncomeBeforeRefund = actualIncomeBeforeRefund;
        }

        public int getPriceCompareOrder() {
            return priceCompareOrder;
        }

        /**
         * Takes a primitive int, so passing an Integer that is null unboxes and throws
         * NullPointerException before the field is touched.
         */
        public void setPriceCompareOrder(int priceCompareOrder) {
            this.priceCompareOrder = priceCompareOrder;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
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

        public Integer getSearchType() {
            return searchType;
        }

        public void setSearchType(Integer searchType) {
            this.searchType = searchType;
        }

        public String getAgentCustomerDisplayName() {
            return agentCustomerDisplayName;
        }

        public void setAgentCustomerDisplayName(String agentCustomerDisplayName) {
            this.agentCustomerDisplayName = agentCustomerDisplayName;
        }

        public String getAgentCustomerAvatar() {
            return agentCustomerAvatar;
        }

        public void setAgentCustomerAvatar(String agentCustomerAvatar) {
            this.agentCustomerAvatar = agentCustomerAvatar;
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

        public String getParentCustomerAvatar() {
            return parentCustomerAvatar;
        }

        public void setParentCustomerAvatar(String parentCustomerAvatar) {
            this.parentCustomerAvatar = parentCustomerAvatar;
        }

        public String getParentCustomerTel() {
            return parentCustomerTel;
        }

        public void setParentCustomerTel(String parentCustomerTel) {
            this.parentCustomerTel = parentCustomerTel;
        }

        public String getRefundIncome() {
            return refundIncome;
        }

        public void setRefundIncome(String refundIncome) {
            this.refundIncome = refundIncome;
        }

        public String getAddedIncomeRecords() {
            return addedIncomeRecords;
        }

        public void setAddedIncomeRecords(String addedIncomeRecords) {
            this.addedIncomeRecords = addedIncomeRecords;
        }

        public String getAddedCommissionRecords() {
            return addedCommissionRecords;
        }

        public void setAddedCommissionRecords(String addedCommissionRecords) {
            this.addedCommissionRecords = addedCommissionRecords;
        }

        public String getAddedEnergyDetails() {
            return addedEnergyDetails;
        }

        public void setAddedEnergyDetails(String addedEnergyDetails) {
            this.addedEnergyDetails = addedEnergyDetails;
        }

        public String getAddedGoldCoinsDetails() {
            return addedGoldCoinsDetails;
        }

        public void setAddedGoldCoinsDetails(String addedGoldCoinsDetails) {
            this.addedGoldCoinsDetails = addedGoldCoinsDetails;
        }

        /**
         * Declared after its accessors, like orderPrice; its place among the methods has no effect
         * on behavior.
         */
        private String addedGoldCoinsDetails; // 添加金币记录


        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCommissionSettings() {
            return commissionSettings;
        }

        public void setCommissionSettings(String commissionSettings) {
            this.commissionSettings = commissionSettings;
        }

        public String getGoldCoinsConvertSettings() {
            return goldCoinsConvertSettings;
        }

        public void setGoldCoinsConvertSettings(String goldCoinsConvertSettings) {
            this.goldCoinsConvertSettings = goldCoinsConvertSettings;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }
    }

}
