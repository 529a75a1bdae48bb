package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 微信群消息列表 (wechatMessage_list, wechatMessage_searchResult)
 */
public class WechatMessageListBean extends BaseBean {

    private String wechatGroupName;
    private int pinned;
    private List<WechatMessages> wechatMessages;

    public String getWechatGroupName() {
        return wechatGroupName;
    }

    public int getPinned() {
        return pinned;
    }

    public List<WechatMessages> getWechatMessages() {
        return wechatMessages;
    }

    public static class WechatMessages implements Serializable {

        private String id;
        private int messageType;
        private String content;
        private String imgUrl;
        private int imgWidth;
        private int imgHeight;
        private Integer platform;
        private String goodsId;
        private String updatedAt;
        private Integer start_index;
        private Integer end_index;

        public String getId() {
            return id;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }

        public Integer getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Integer getStart_index() {
            return start_index;
        }

        public void setStart_index(Integer start_index) {
            this.start_index = start_index;
        }

        public Integer getEnd_index() {
            return end_index;
        }

        public void setEnd_index(Integer end_index) {
            this.end_index = end_index;
        }
    }
}
