/*
 * Stand-in for the GDT ad SDK (Tencent's ad network service), which cannot be had here: init is
 * accepted and does nothing; no ad is ever served.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private GDTAdSdk() {
    }

    /**
     * Accepts the app id as given; nothing is checked and nothing is contacted.
     */
    public static void init(Context context, String appId) {
    }
}
