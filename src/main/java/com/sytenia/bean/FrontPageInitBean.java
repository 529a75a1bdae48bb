package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页初始化 (frontPage_init)
 */
public class FrontPageInitBean extends BaseBean {

    private List<FrontpagePlatforms> frontpagePlatforms;
    private List<FrontpagePlatforms> frontpagePlatformList;
    private List<BanrdGoodsList> banrdGoodsList;
    private String brandListSubTitle;
    private List<FrontpageFloatingButtons> frontpageFloatingButtons;
    private List<FrontstageLayoutsDTO> frontstageLayouts;
    private String noticeBar;
    private int unreadMessageCount;

    public List<FrontpagePlatforms> getFrontpagePlatforms() {
        return frontpagePlatforms;
    }

    public List<FrontpagePlatforms> getFrontpagePlatformList() {
        return frontpagePlatformList;
    }

    public List<BanrdGoodsList> getBanrdGoodsList() {
        return banrdGoodsList;
    }

    public String getBrandListSubTitle() {
        return brandListSubTitle;
    }

    public List<FrontpageFloatingButtons> getFrontpageFloatingButtons() {
        return frontpageFloatingButtons;
    }

    public List<FrontstageLayoutsDTO> getFrontstageLayouts() {
        return frontstageLayouts;
    }

    public String getNoticeBar() {
        return noticeBar;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public static class FrontpagePlatforms implements Serializable {

        private String title;
        private String description;
        private String goodsDataSourceId;
        private int platform;
        private boolean selector;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getGoodsDataSourceId() {
            return goodsDataSourceId;
        }

        public int getPlatform() {
            return platform;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class BanrdGoodsList implements Serializable {

        private int platform;
        private String goodsId;
        private String taobaoBizSceneId;
        private String pinduoduoSearchId;
        private String image;
        private String title;
        private Double price;

        public int getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }

        public String getPinduoduoSearchId() {
            return pinduoduoSearchId;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public Double getPrice() {
            return price;
        }
    }

    public static class FrontpageFloatingButtons implements Serializable {

        private String title;
        private String imageUrl;
        private String backgroundImageUrl;
        private int operationType;
        private String redirectUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public int getOperationType() {
            return operationType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    public static class FrontstageLayoutsDTO implements Serializable {

        private int dataType;
        private String basePictureUrl;
        private String activityEndTime;
        private List<FrontstageComponentsDTO> frontstageComponents;

        public int getDataType() {
            return dataType;
        }

        public String getBasePictureUrl() {
            return basePictureUrl;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public List<FrontstageComponentsDTO> getFrontstageComponents() {
            return frontstageComponents;
        }

        public static class FrontstageComponentsDTO implements Serializable {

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
