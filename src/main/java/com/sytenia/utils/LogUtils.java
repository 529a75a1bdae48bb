package com.sytenia.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
