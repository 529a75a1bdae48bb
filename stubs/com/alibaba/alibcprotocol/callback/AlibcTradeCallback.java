/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * the answer to opening a Taobao page; the stand-in only ever calls onFailure.
 */
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int tradeResult, Object data);

    void onFailure(int code, String msg);
}
