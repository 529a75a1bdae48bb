/*
 * Holds one list of message entries, each a WechatMessages instance of a non-static inner class
 * with only getters and setters. An entry pairs text content with a start_index and end_index pair
 * and several identifying Strings. Nothing in the class relates the indexes to the content, so a
 * caller using them to cut the string must check the range itself.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class WechatSearchSearchBean extends BaseBean {
    private List<WechatMessages> wechatMessages;

    public List<WechatMessages> getWechatMessages() {
        return wechatMessages;
    }

    public void setWechatMessages(List<WechatMessages> wechatMessages) {
        this.wechatMessages = wechatMessages;
    }

    public  class WechatMessages{
        private String id;
        /**
         * messageType is a primitive int and reads 0 when unset, while the index fields below are
         * Integer and read null.
         */
        private int messageType;
        private String content;
        private String wechatGroupId;
        /**
         * Kept as a String; no parsing or format check is done here.
         */
        private String createdAt;
        private String wechatGroupImageUrl;
        private String wechatGroupName;

        public Integer getStart_index() {
            return start_index;
        }

        public void setStart_index(Integer start_index) {
            this.start_index = start_index;
        }

        /**
         * Integer, so a caller passing it to String.substring must check for null and that
         * start_index <= end_index <= content.length(); otherwise unboxing or substring throws.
         */
        private Integer start_index;

        public Integer getEnd_index() {
            return end_index;
        }

        public void setEnd_index(Integer end_index) {
            this.end_index = end_index;
        }

        private Integer end_index;

        public String getWechatGroupImageUrl() {
            return wechatGroupImageUrl;
        }

        public void setWechatGroupImageUrl(String wechatGroupImageUrl) {
            this.wechatGroupImageUrl = wechatGroupImageUrl;
        }



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getWechatGroupId() {
            return wechatGroupId;
        }

        public void setWechatGroupId(String wechatGroupId) {
            this.wechatGroupId = wechatGroupId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getWechatGroupName() {
            return wechatGroupName;
        }

        public void setWechatGroupName(String wechatGroupName) {
            this.wechatGroupName = wechatGroupName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
