package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表 (message_getList)
 */
public class MessageGetListBean extends BaseBean {

    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean implements Serializable {

        private String id;
        private int messageType;
        private String title;
        private String description;
        private String imageUrl;
        private String orderTime;
        private String platformOrderId;
        private Double orderPrice;
        private int readStatus;

        public String getId() {
            return id;
        }

        public int getMessageType() {
            return messageType;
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

        public String getOrderTime() {
            return orderTime;
        }

        public String getPlatformOrderId() {
            return platformOrderId;
        }

        public Double getOrderPrice() {
            return orderPrice;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
