/*
 * Holds a single primitive int, used, on top of BaseBean; it reads 0 until setUsed assigns it.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class CustomerInviteCodeCheckInviteCodeBean extends BaseBean {

    private int used;

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
