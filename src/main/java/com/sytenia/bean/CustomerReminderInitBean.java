/*
 * Holds reminder settings as plain data: three lists of reminder entries and a VIP level id, each
 * reached through a getter and setter pair that stores or returns the reference unchanged. The
 * nested classes CustomerReminders and NormalReminders declare the same eight fields but are
 * separate types, so a list of one cannot be assigned where a list of the other is expected. No
 * method checks or derives anything; any ordering or meaning of the values comes from whoever
 * fills the bean.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 * 客户提醒
 *
 */

public class CustomerReminderInitBean extends BaseBean {

    /**
     * customReminders and customerReminders (below) are separate fields of the same element type;
     * setting one leaves the other untouched, so reading code must use the one that was filled.
     */
    private List<CustomerReminders> customReminders;
    private List<NormalReminders> normalReminders;
    private List<CustomerReminders> customerReminders;
    /**
     * Kept as a String, while each entry's vipLevelRequired is an Integer, so comparing the two
     * needs an explicit conversion by the caller.
     */
    private String customerVipLevelId;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by anyone
     * else holding this bean; it is null until a setter runs.
     */
    public List<CustomerReminders> getCustomReminders() {
        return customReminders;
    }

    public void setCustomReminders(List<CustomerReminders> customReminders) {
        this.customReminders = customReminders;
    }

    public List<NormalReminders> getNormalReminders() {
        return normalReminders;
    }

    public void setNormalReminders(List<NormalReminders> normalReminders) {
        this.normalReminders = normalReminders;
    }

    public List<CustomerReminders> getCustomerReminders() {
        return customerReminders;
    }

    public void setCustomerReminders(List<CustomerReminders> customerReminders) {
        this.customerReminders = customerReminders;
    }

    public String getCustomerVipLevelId() {
        return customerVipLevelId;
    }

    public void setCustomerVipLevelId(String customerVipLevelId) {
        this.customerVipLevelId = customerVipLevelId;
    }

    /**
     * Static nested, so instances can be created without an enclosing CustomerReminderInitBean.
     */
    public static class CustomerReminders {

        private String id;
        private String name;
        /**
         * The Integer fields stay null until set, so an expression such as getDisabled() == 1
         * unboxes the value and throws NullPointerException when it was never filled; check for
         * null before comparing.
         */
        private Integer disabled;
        private Integer vipLevelRequired;
        /**
         * Stored as text, with no parsing or format check here.
         */
        private String reminderTime;
        private Integer customReminder;
        private String customReminderTitle;
        private String customReminderDescription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getDisabled() {
            return disabled;
        }

        public void setDisabled(Integer disabled) {
            this.disabled = disabled;
        }

        public Integer getVipLevelRequired() {
            return vipLevelRequired;
        }

        public void setVipLevelRequired(Integer vipLevelRequired) {
            this.vipLevelRequired = vipLevelRequired;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public Integer getCustomReminder() {
            return customReminder;
        }

        public void setCustomReminder(Integer customReminder) {
            this.customReminder = customReminder;
        }

        public String getCustomReminderTitle() {
            return customReminderTitle;
        }

        public void setCustomReminderTitle(String customReminderTitle) {
            this.customReminderTitle = customReminderTitle;
        }

        public String getCustomReminderDescription() {
            return customReminderDescription;
        }

        public void setCustomReminderDescription(String customReminderDescription) {
            this.customReminderDescription = customReminderDescription;
        }
    }

    /**
     * Same field names and types as CustomerReminders but a distinct static type, so code handling
     * both must be written for each or copy values field by field.
     */
    public static class NormalReminders {
        private String id;
        private String name;
        private Integer disabled;
        private Integer vipLevelRequired;
        private String reminderTime;
        private Integer customReminder;
        private String customReminderTitle;
        private String customReminderDescription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getDisabled() {
            return disabled;
        }

        public void setDisabled(Integer disabled) {
            this.disabled = disabled;
        }

        public Integer getVipLevelRequired() {
            return vipLevelRequired;
        }

        public void setVipLevelRequired(Integer vipLevelRequired) {
            this.vipLevelRequired = vipLevelRequired;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public Integer getCustomReminder() {
            return customReminder;
        }

        public void setCustomReminder(Integer customReminder) {
            this.customReminder = customReminder;
        }

        public String getCustomReminderTitle() {
            return customReminderTitle;
        }

        public void setCustomReminderTitle(String customReminderTitle) {
            this.customReminderTitle = customReminderTitle;
        }

        public String getCustomReminderDescription() {
            return customReminderDescription;
        }

        public void setCustomReminderDescription(String customReminderDescription) {
            this.customReminderDescription = customReminderDescription;
        }
    }
}
