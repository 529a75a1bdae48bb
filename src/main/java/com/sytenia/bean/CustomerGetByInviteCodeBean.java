package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;

/**
 * 按邀请码查询用户 (customer_getByInviteCode)
 */
public class CustomerGetByInviteCodeBean extends BaseBean {

    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public static class Customer implements Serializable {

        private String avatar;
        private String displayName;

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
