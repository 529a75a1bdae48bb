package com.sytenia.bean;

import com.sytenia.base.BaseBean;

/**
 * 领取外卖会员 (takeoutVip_receive, takeoutVip_receiveByAlert)
 */
public class TakeoutVipReceiveBean extends BaseBean {

    private String takeoutVipDurationDays;

    public String getTakeoutVipDurationDays() {
        return takeoutVipDurationDays;
    }
}
