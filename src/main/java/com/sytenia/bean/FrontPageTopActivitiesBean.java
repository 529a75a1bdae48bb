package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页弹窗活动 (frontPage_topActivities)
 */
public class FrontPageTopActivitiesBean extends BaseBean {

    private List<Data> topActivities;
    /**
     * The callers read topActivities at the top level and only touch data without using it, so
     * its shape is left open.
     */
    private Object data;

    public List<Data> getTopActivities() {
        return topActivities;
    }

    public Object getData() {
        return data;
    }

    public static class Data implements Serializable {

        private Integer activityType;
        private int authType;
        private String imageUrl;
        private String redirectUrl;
        private String redirectUrlTitle;

        public Integer getActivityType() {
            return activityType;
        }

        public int getAuthType() {
            return authType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getRedirectUrlTitle() {
            return redirectUrlTitle;
        }
    }
}
