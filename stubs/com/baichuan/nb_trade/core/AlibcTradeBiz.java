/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * the trade module's debug switch; the stand-in has no debug output, so it does nothing.
 */
package com.baichuan.nb_trade.core;

public class AlibcTradeBiz {

    private AlibcTradeBiz() {
    }

    public static void turnOffDebug() {
    }
}
