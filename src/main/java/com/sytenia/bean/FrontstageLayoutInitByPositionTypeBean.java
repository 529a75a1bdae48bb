package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 按位置类型取前台布局 (frontstageLayout_initByPositionType)
 */
public class FrontstageLayoutInitByPositionTypeBean extends BaseBean {

    private List<FrontstageLayoutsDTO> frontstageLayouts;
    private List<Categories> categories;
    private String goodsDataSourceId;

    public List<FrontstageLayoutsDTO> getFrontstageLayouts() {
        return frontstageLayouts;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public String getGoodsDataSourceId() {
        return goodsDataSourceId;
    }

    public static class Categories implements Serializable {

        private String id;
        private String name;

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
    }

    public static class FrontstageLayoutsDTO implements Serializable {

        private int dataType;
        private List<FrontstageComponentsDTO> frontstageComponents;

        public int getDataType() {
            return dataType;
        }

        public List<FrontstageComponentsDTO> getFrontstageComponents() {
            return frontstageComponents;
        }

        public static class FrontstageComponentsDTO implements Serializable {

            private String id;
            private String title;
            private String imageUrl;
            private String contentImageUrl;
            private String h5Url;
            private String activityId;
            private int operationType;
            private int authType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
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
        }
    }
}
