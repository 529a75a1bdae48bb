/*
 * Holds three unread counters on top of BaseBean as primitive ints, so any counter that is never
 * set reads 0.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class MessageGetUnreadMessageCountBean extends BaseBean {


    /**
     * orderMessageUnreadCount : 0
     * noticeUnreadCount : 0
     * total : 0
     */

    private int orderMessageUnreadCount;
    private int noticeUnreadCount;
    /**
     * total is set on its own and is not computed from the other two counters. For example,
     * setting 2 order messages and 3 notices leaves total at 0 until setTotal(5) is called.
     */
    private int total;

    public int getOrderMessageUnreadCount() {
        return orderMessageUnreadCount;
    }

    public void setOrderMessageUnreadCount(int orderMessageUnreadCount) {
        this.orderMessageUnreadCount = orderMessageUnreadCount;
    }

    public int getNoticeUnreadCount() {
        return noticeUnreadCount;
    }

    public void setNoticeUnreadCount(int noticeUnreadCount) {
        this.noticeUnreadCount = noticeUnreadCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
