/*
 * Wraps one FrontstageComponent that holds an operation type and a platform as Integers, plus a
 * schema URL, H5 URL, title and two mini program strings; all accessors store and return values
 * unchanged, with no checks.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class FrontstageComponentParseBean extends BaseBean {

    /**
     * Null until setFrontstageComponent runs, so a chained call such as
     * getFrontstageComponent().getTitle() needs a null check first.
     */
    private FrontstageComponent frontstageComponent;

    public FrontstageComponent getFrontstageComponent() {
        return frontstageComponent;
    }

    public void setFrontstageComponent(FrontstageComponent frontstageComponent) {
        this.frontstageComponent = frontstageComponent;
    }

    /**
     * Inner, non-static class: each instance holds a reference to an enclosing
     * FrontstageComponentParseBean and must be created through one.
     */
    public class FrontstageComponent {

        /**
         * Both Integer fields are null when unset, and a switch on getOperationType() or
         * getPlatform() throws NullPointerException in that case.
         */
        private Integer operationType;
        private String schemaUrl;
        private Integer platform;
        private String h5Url;
        private String title;
        private String wxMiniProgramOriginalId;
        private String wxNimiProgramPath;

        public Integer getOperationType() {
            return operationType;
        }

        public void setOperationType(Integer operationType) {
            this.operationType = operationType;
        }

        public String getSchemaUrl() {
            return schemaUrl;
        }

        public void setSchemaUrl(String schemaUrl) {
            this.schemaUrl = schemaUrl;
        }

        public Integer getPlatform() {
            return platform;
        }

        public void setPlatform(Integer platform) {
            this.platform = platform;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWxMiniProgramOriginalId() {
            return wxMiniProgramOriginalId;
        }

        public void setWxMiniProgramOriginalId(String wxMiniProgramOriginalId) {
            this.wxMiniProgramOriginalId = wxMiniProgramOriginalId;
        }

        public String getWxNimiProgramPath() {
            return wxNimiProgramPath;
        }

        public void setWxNimiProgramPath(String wxNimiProgramPath) {
            this.wxNimiProgramPath = wxNimiProgramPath;
        }
    }
}
