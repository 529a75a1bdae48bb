/*
 * Describes how to handle a notification: a data id, a message type, a page to redirect to and a
 * search type. Unlike the other beans here, it does not extend BaseBean. Its int fields read 0
 * when never set, so 0 cannot be told apart from an unset value.
 */
package com.sytenia.bean;

public class NotificationBean {

    private String dataId;
    private int messageType;
    private String redirectPage;
    private int searchType;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getRedirectPage() {
        return redirectPage;
    }

    public void setRedirectPage(String redirectPage) {
        this.redirectPage = redirectPage;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
