/*
 * Stand-in for the Baichuan auth extension (Taobao's open-platform authorisation), which cannot be
 * had here: no dialog is shown and nobody is signed in to Taobao, so every authorisation answers
 * onError on the main thread.
 */
package com.randy.alibcextend.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TopAuth {
    private static final String CODE_NOT_SIGNED_IN = "10003";
    private static final String MSG_NOT_SIGNED_IN = "未登录淘宝账号";

    private TopAuth() {
    }

    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey,
                                      final AuthCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE_NOT_SIGNED_IN, MSG_NOT_SIGNED_IN);
            }
        });
    }
}
