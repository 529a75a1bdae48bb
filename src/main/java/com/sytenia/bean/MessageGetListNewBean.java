package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表，新版 (message_getList1)
 */
public class MessageGetListNewBean extends BaseBean {

    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean implements Serializable {

        private String title;
        private String description;
        private String imageUrl;
        private String iconUrl;
        private String addTime;
        private int messageType;
        private int messageSubType;
        private int operationType;
        private int platform;
        private String dataId;
        private String taobaoBizSceneId;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getMessageType() {
            return messageType;
        }

        public int getMessageSubType() {
            return messageSubType;
        }

        public int getOperationType() {
            return operationType;
        }

        public int getPlatform() {
            return platform;
        }

        public String getDataId() {
            return dataId;
        }

        public String getTaobaoBizSceneId() {
            return taobaoBizSceneId;
        }
    }
}
