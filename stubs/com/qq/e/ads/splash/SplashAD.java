/*
 * Stand-in for the GDT ad SDK (Tencent's ad network service), which cannot be had here: a fetch
 * answers "no ad" (onNoAD, code 5004) on the main thread and puts nothing in the container.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /**
     * The code and message of a request that found no ad to fill it.
     */
    private static final int NO_AD_CODE = 5004;
    private static final String NO_AD_MSG = "没有广告";

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /**
     * Answers "no ad" through the listener, asynchronously on the main thread.
     */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD_CODE, NO_AD_MSG));
                }
            }
        });
    }
}
