package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 微信群列表 (wechatGroup_list)
 */
public class WechatGroupListBean extends BaseBean {

    private List<WechatGroups> wechatGroups;

    public List<WechatGroups> getWechatGroups() {
        return wechatGroups;
    }

    public static class WechatGroups implements Serializable {

        private String id;
        private String name;
        private String imgUrl;
        private String lastMessage;
        private String updatedAt;
        private int pinned;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getPinned() {
            return pinned;
        }
    }
}
