package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

/**
 * 消息详情 (message_getById)
 */
public class MessageGetByIdBean extends BaseBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean implements Serializable {

        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
