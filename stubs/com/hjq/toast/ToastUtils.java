/*
 * Small replacement of the ToastUtils library (com.hjq.toast), which the Maven registries used
 * here do not serve. Own code written from the app's calls only: it shows an android.widget.Toast.
 */
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a short toast with the view and gravity set before. The text goes into the view's
 * TextView with the id android.R.id.message, or else its first TextView. Without a view set,
 * show does nothing (every caller sets one first).
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static View sView;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setView(View view) {
        sView = view;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(final CharSequence text) {
        final View view = sView;
        if (view == null) {
            return;
        }
        final int gravity = sGravity;
        final int xOffset = sXOffset;
        final int yOffset = sYOffset;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                TextView message = view.findViewById(android.R.id.message);
                if (message == null) {
                    message = firstTextView(view);
                }
                if (message != null) {
                    message.setText(text);
                }
                Toast toast = new Toast(view.getContext().getApplicationContext());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
