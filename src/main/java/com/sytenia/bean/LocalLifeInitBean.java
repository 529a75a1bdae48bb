package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地生活页初始化 (localLife_init)
 */
public class LocalLifeInitBean extends BaseBean {

    private List<FrontstageLayoutsBean> frontstageLayouts;

    public List<FrontstageLayoutsBean> getFrontstageLayouts() {
        return frontstageLayouts;
    }

    public static class FrontstageLayoutsBean implements Serializable {

        private int dataType;
        private List<FrontstageComponentsBean> frontstageComponents;

        public int getDataType() {
            return dataType;
        }

        public List<FrontstageComponentsBean> getFrontstageComponents() {
            return frontstageComponents;
        }

        public static class FrontstageComponentsBean implements Serializable {

            private String id;
            private String title;
            private String description;
            private String imageUrl;
            private String contentImageUrl;
            private String h5Url;
            private String activityId;
            private int operationType;
            private int authType;
            private int requireGps;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getContentImageUrl() {
                return contentImageUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getActivityId() {
                return activityId;
            }

            public int getOperationType() {
                return operationType;
            }

            public int getAuthType() {
                return authType;
            }

            public int getRequireGps() {
                return requireGps;
            }
        }
    }
}
