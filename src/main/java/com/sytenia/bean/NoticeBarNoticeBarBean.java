/*
 * Holds one notice-bar display string on top of BaseBean, stored and returned unchanged and null
 * until set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class NoticeBarNoticeBarBean extends BaseBean {


    /**
     * noticeBar : 千人团长邀你付款，获百元省钱券!
     */

    private String noticeBar;

    public String getNoticeBar() {
        return noticeBar;
    }

    public void setNoticeBar(String noticeBar) {
        this.noticeBar = noticeBar;
    }
}
