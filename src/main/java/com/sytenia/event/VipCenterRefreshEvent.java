package com.sytenia.event;

/**
 * describe vip 页面刷新
 */

public class VipCenterRefreshEvent {
    /**
     * It has no fields; only the type itself signals the refresh.
     */
    public VipCenterRefreshEvent() {
    }

}
