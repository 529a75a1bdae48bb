/*
 * Shows toasts from any thread while keeping at most one on screen. s and l choose a short or long
 * duration, then call showToast directly on the main thread or post it to the main-thread handler.
 * showToast cancels the previous toast before it shows a new one built on the application context.
 */
package com.sytenia.youlianghui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sytenia.App;

/**
 * Toast帮助类，线程安全。
 */
public class ToastUtil {
    private static final Looper sMainLooper = Looper.getMainLooper();
    private static final Handler sMainHandler = new Handler(sMainLooper);
    /**
     * s and l both route to showToast on the main thread, so this field is only read and written
     * there.
     */
    private static volatile Toast sToast = null;

    public static void s(String text) {
        if (Thread.currentThread() == sMainLooper.getThread()) {
            showToast(text, Toast.LENGTH_SHORT);
        } else {
            sMainHandler.post(() -> showToast(text, Toast.LENGTH_SHORT));
        }
    }

    public static void l(String text) {
        if (Thread.currentThread() == sMainLooper.getThread()) {
            showToast(text, Toast.LENGTH_LONG);
        } else {
            sMainHandler.post(() -> showToast(text, Toast.LENGTH_LONG));
        }
    }

    private static void showToast(String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        sToast = Toast.makeText(App.getApp(), text, duration);
        sToast.show();
    }
}
