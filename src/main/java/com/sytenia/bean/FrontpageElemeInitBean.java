/*
 * Holds data for a front page: a page session id, a list of categories and a list of waterfall
 * feed items, each exposed through getters and setters that store and return references unchanged.
 * Categories and WaterfallFlowDataList are inner, non-static classes, so every instance carries a
 * hidden reference to the FrontpageElemeInitBean it was created from. Field declarations are
 * scattered among the accessors; Java resolves field names in method bodies regardless of textual
 * order, so moving a declaration changes nothing.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class FrontpageElemeInitBean extends BaseBean {

    /**
     * Plain String with no generation or checking here; its value is whatever was set.
     */
    private String pageSessionId;
    private List<Categories> categories;

    public String getPageSessionId() {
        return pageSessionId;
    }

    public void setPageSessionId(String pageSessionId) {
        this.pageSessionId = pageSessionId;
    }

    public List<WaterfallFlowDataList> getWaterfallFlowDataList() {
        return waterfallFlowDataList;
    }

    public void setWaterfallFlowDataList(List<WaterfallFlowDataList> waterfallFlowDataList) {
        this.waterfallFlowDataList = waterfallFlowDataList;
    }

    /**
     * Declared after its accessors above, which is legal because field names used inside method
     * bodies are resolved across the whole class.
     */
    private List<WaterfallFlowDataList> waterfallFlowDataList;

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    /**
     * Being an inner class, a Categories instance can only be built from an existing outer object,
     * as in outer.new Categories(); there is no static factory.
     */
    public class Categories {

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String id;
        private String name;
    }

    /**
     * One entry of the waterfall list, carrying display text, images, size, operation and mini
     * program fields. It is also an inner class, so construction needs an enclosing
     * FrontpageElemeInitBean instance just as Categories does.
     */
    public class WaterfallFlowDataList {

        private String title;
        private String goodsDataInterfaceMaterialWaterfallFlowItemId;

        public Integer getWaterfallFlowItemAuthType() {
            return waterfallFlowItemAuthType;
        }

        public void setWaterfallFlowItemAuthType(Integer waterfallFlowItemAuthType) {
            this.waterfallFlowItemAuthType = waterfallFlowItemAuthType;
        }

        public Integer getWaterfallFlowItemOperationType() {
            return waterfallFlowItemOperationType;
        }

        public void setWaterfallFlowItemOperationType(Integer waterfallFlowItemOperationType) {
            this.waterfallFlowItemOperationType = waterfallFlowItemOperationType;
        }

        public Integer getWaterfallFlowItemDataType() {
            return waterfallFlowItemDataType;
        }

        public void setWaterfallFlowItemDataType(Integer waterfallFlowItemDataType) {
            this.waterfallFlowItemDataType = waterfallFlowItemDataType;
        }

        /**
         * This one declaration creates four separate Integer fields: auth type, width, height and
         * data type. Each starts as null, so unboxing any of them into an int before a value has
         * been set throws NullPointerException.
         */
        private Integer

            waterfallFlowItemAuthType,
                waterfallFlowItemWidth,
                waterfallFlowItemHeight,
            waterfallFlowItemDataType;

        public String getWaterfallFlowItemImageUrl() {
            return waterfallFlowItemImageUrl;
        }

        public void setWaterfallFlowItemImageUrl(String waterfallFlowItemImageUrl) {
            this.waterfallFlowItemImageUrl = waterfallFlowItemImageUrl;
        }

        public String getWaterfallFlowItemOperationParam() {
            return waterfallFlowItemOperationParam;
        }

        public void setWaterfallFlowItemOperationParam(String waterfallFlowItemOperationParam) {
            this.waterfallFlowItemOperationParam = waterfallFlowItemOperationParam;
        }

        private String waterfallFlowItemImageUrl, waterfallFlowItemOperationParam;
        /**
         * Declared apart from the four Integers above but behaves the same way: null until set.
         */
        private Integer waterfallFlowItemOperationType;
        /**
         * Two String fields in one statement; both stay null until their setters run.
         */
        private String wechatMiniProgramOriginalId, wechatMiniProgramPath;

        public Double getCustomerCommission() {
            return customerCommission;
        }

        public void setCustomerCommission(Double customerCommission) {
            this.customerCommission = customerCommission;
        }

        /**
         * A boxed Double, so it can be null when no commission was supplied, whereas sales below
         * is a String and carries no numeric type.
         */
        private Double customerCommission;

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        private String sales;

        public String getWaterfallFlowItemOperationSubText() {
            return waterfallFlowItemOperationSubText;
        }

        public void setWaterfallFlowItemOperationSubText(String waterfallFlowItemOperationSubText) {
            this.waterfallFlowItemOperationSubText = waterfallFlowItemOperationSubText;
        }

        private String waterfallFlowItemOperationSubText;

        public String getWaterfallFlowItemOperationText() {
            return waterfallFlowItemOperationText;
        }

        public void setWaterfallFlowItemOperationText(String waterfallFlowItemOperationText) {
            this.waterfallFlowItemOperationText = waterfallFlowItemOperationText;
        }

        private String waterfallFlowItemOperationText;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGoodsDataInterfaceMaterialWaterfallFlowItemId() {
            return goodsDataInterfaceMaterialWaterfallFlowItemId;
        }

        public void setGoodsDataInterfaceMaterialWaterfallFlowItemId(String goodsDataInterfaceMaterialWaterfallFlowItemId) {
            this.goodsDataInterfaceMaterialWaterfallFlowItemId = goodsDataInterfaceMaterialWaterfallFlowItemId;
        }

        public Integer getWaterfallFlowItemWidth() {
            return waterfallFlowItemWidth;
        }

        public void setWaterfallFlowItemWidth(Integer waterfallFlowItemWidth) {
            this.waterfallFlowItemWidth = waterfallFlowItemWidth;
        }

        public Integer getWaterfallFlowItemHeight() {
            return waterfallFlowItemHeight;
        }

        public void setWaterfallFlowItemHeight(Integer waterfallFlowItemHeight) {
            this.waterfallFlowItemHeight = waterfallFlowItemHeight;
        }

        public String getWechatMiniProgramOriginalId() {
            return wechatMiniProgramOriginalId;
        }

        public void setWechatMiniProgramOriginalId(String wechatMiniProgramOriginalId) {
            this.wechatMiniProgramOriginalId = wechatMiniProgramOriginalId;
        }

        public String getWechatMiniProgramPath() {
            return wechatMiniProgramPath;
        }

        public void setWechatMiniProgramPath(String wechatMiniProgramPath) {
            this.wechatMiniProgramPath = wechatMiniProgramPath;
        }

        /**
         * A separate field from waterfallFlowItemImageUrl; setting one does not fill the other.
         */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }


    }
}
