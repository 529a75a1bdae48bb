/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * opening a URL always fails as it does without Taobao's app (onFailure with a code and message,
 * on the main thread), and nothing is opened.
 */
package com.baichuan.nb_trade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;

import java.util.Map;

public class AlibcTrade {
    /**
     * The failure for a page that needs Taobao's app when it is not installed (and no degrade to
     * a web page is allowed).
     */
    private static final int CODE_TAOBAO_NOT_INSTALLED = 1002;
    private static final String MSG_TAOBAO_NOT_INSTALLED = "尚未安装淘宝App";

    private AlibcTrade() {
    }

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, Object taokeParams,
                                 Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_TAOBAO_NOT_INSTALLED, MSG_TAOBAO_NOT_INSTALLED);
            }
        });
    }
}
