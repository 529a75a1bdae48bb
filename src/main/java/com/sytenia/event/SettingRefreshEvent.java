/*
 * Carries one public phone string, assigned in the constructor and mutable afterwards.
 */
package com.sytenia.event;

public class SettingRefreshEvent {
    public String phone;
    public SettingRefreshEvent(String phone) {
        this.phone=phone;
    }
}
