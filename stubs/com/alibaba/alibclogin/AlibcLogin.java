/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * nobody is ever signed in to Taobao; showLogin answers onFailure on the main thread.
 */
package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {
    /**
     * The failure for a sign-in that did not happen.
     */
    private static final int CODE_NOT_SIGNED_IN = 10003;
    private static final String MSG_NOT_SIGNED_IN = "未登录淘宝账号";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_SIGNED_IN, MSG_NOT_SIGNED_IN);
            }
        });
    }
}
