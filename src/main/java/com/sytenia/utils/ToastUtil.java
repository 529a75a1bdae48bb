package com.sytenia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast帮助类，线程安全。Works like youlianghui.ToastUtil: a call from a worker thread is posted to
 * the main thread, and a new message replaces the one still showing.
 */
public class ToastUtil {
    private static final Looper sMainLooper = Looper.getMainLooper();
    private static final Handler sMainHandler = new Handler(sMainLooper);
    private static volatile Toast sToast = null;

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The "press again to exit" hint. It is a toast of its own, not the shared one, so a message
     * that follows does not cancel it.
     */
    public static void showShortExit(Context context, String text) {
        final Context appContext = context.getApplicationContext();
        if (Thread.currentThread() == sMainLooper.getThread()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    private static void show(Context context, String text, int duration) {
        final Context appContext = context.getApplicationContext();
        if (Thread.currentThread() == sMainLooper.getThread()) {
            showToast(appContext, text, duration);
        } else {
            sMainHandler.post(() -> showToast(appContext, text, duration));
        }
    }

    private static void showToast(Context context, String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        sToast = Toast.makeText(context, text, duration);
        sToast.show();
    }
}
