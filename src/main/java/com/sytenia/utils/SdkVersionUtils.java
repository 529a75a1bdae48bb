package com.sytenia.utils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class SdkVersionUtils {

    /**
     * true on Android 10 (Q, API 29) and later, where scoped storage applies.
     */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
