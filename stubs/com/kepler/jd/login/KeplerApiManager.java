/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: init
 * completes with success on the main thread; opening a page always answers, through the
 * OpenAppAction, the status for JD's app not installed (3), and nothing is opened. Nobody is
 * ever signed in to JD.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.IOaidCallBck;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {
    /**
     * OpenAppAction status: JD's app (or Jingxi's) is not installed.
     */
    private static final int STATUS_APP_NOT_INSTALLED = 3;

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    private KeplerApiManager() {
    }

    /**
     * Accepts the keys as given and answers onSuccess asynchronously on the main thread.
     */
    public static void asyncInitSdk(Application application, String appKey, String appSecret, String channel,
                                    IOaidCallBck oaidCallBck, final AsyncInitListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /**
     * Opens pages in JD's app; with no JD app here, every request ends as "not installed".
     */
    public static class WebViewService {

        public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                             OpenAppAction action, int mode, OpenSchemeCallback schemeCallback)
                throws JSONException {
            return notInstalled(url, action);
        }

        public KelperTask openAppWebViewPageJX(Context context, String url, KeplerAttachParameter parameter,
                                               OpenAppAction action, OpenSchemeCallback schemeCallback) {
            return notInstalled(url, action);
        }

        private KelperTask notInstalled(final String url, final OpenAppAction action) {
            if (action != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        action.onStatus(STATUS_APP_NOT_INSTALLED, url);
                    }
                });
            }
            return new KelperTask();
        }
    }
}
