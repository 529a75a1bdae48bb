package com.sytenia.view;

import android.app.Activity;
import android.content.Context;

/**
 * One shared progress dialog for the whole app. show() replaces any dialog still showing, so at
 * most one is on screen; cancel() closes it. All calls must run on the main thread.
 */
public class WaitUI {

    private static LoadingDialog dialog;

    private WaitUI() {
    }

    /**
     * Shows a new progress dialog on the given context. Nothing is shown when the context is an
     * activity that is already finishing, because its window can no longer take a dialog.
     */
    public static void show(Context context) {
        cancel();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    /**
     * Closes the dialog if one is showing. Calling it with nothing shown does nothing.
     */
    public static void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
