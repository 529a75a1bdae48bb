/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * the SDK's common switches; accepted and kept, with nothing to act on.
 */
package com.alibaba.baichuan.trade.common;

public class AlibcTradeCommon {
    private static String isvVersion;

    private AlibcTradeCommon() {
    }

    public static void setIsvVersion(String version) {
        isvVersion = version;
    }

    public static void turnOffDebug() {
    }

    public static void closeErrorLog() {
    }
}
