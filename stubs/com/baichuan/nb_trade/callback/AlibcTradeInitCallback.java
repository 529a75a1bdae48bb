/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * the answer to the SDK init.
 */
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
