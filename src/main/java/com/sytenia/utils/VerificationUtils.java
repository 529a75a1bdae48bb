package com.sytenia.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class VerificationUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字。
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    public static boolean isChinaPhoneLegal(String str) {
        return !TextUtils.isEmpty(str) && CHINA_PHONE.matcher(str).matches();
    }

    /**
     * Whether copied text is one not to look up as goods: digits only (a phone number, an SMS
     * code, an order number). App's clipboard check skips such text.
     */
    public static boolean iscopy(String str) {
        return !TextUtils.isEmpty(str) && DIGITS.matcher(str).matches();
    }
}
