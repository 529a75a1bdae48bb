/*
 * Wraps a list of MallMessage entries on top of BaseBean. Each entry pairs a messageType with an
 * unread count, time and title that may be null. The setters store values unchanged. MallMessage
 * is a non-static inner class, so each entry is created through an existing MessageOverviewBean,
 * for example bean.new MallMessage(), and keeps a hidden reference to it.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class MessageOverviewBean extends BaseBean {

    /**
     * Null until setMessages is called. The setter keeps the caller's list rather than a copy, so
     * later changes to that list appear through getMessages.
     */
    private List<MallMessage> messages;

    public List<MallMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<MallMessage> messages) {
        this.messages = messages;
    }

    public class MallMessage {
        /**
         * messageType : 1
         * unreadCount : null
         * addTime : null
         * title : null
         */

        private Integer messageType;
        /**
         * This is a boxed Integer, so it can stay null as in the sample above. Unboxing it to an
         * int without a check throws NullPointerException.
         */
        private Integer unreadCount;
        private String addTime;
        private String title;

        public Integer getMessageType() {
            return messageType;
        }

        public void setMessageType(Integer messageType) {
            this.messageType = messageType;
        }

        public Integer getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(Integer unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
