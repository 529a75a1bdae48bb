package com.sytenia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sytenia.R;

/**
 * Shows a view the caller has inflated, either centred or along the bottom edge. The caller keeps
 * the view and wires its buttons itself, dismissing the dialog from them.
 */
public class CommonDialog extends Dialog {

    public enum LocationView {
        CENTER, BOTTOM
    }

    /**
     * @param cancelable               whether back closes the dialog
     * @param cancelableOnTouchOutside whether a touch outside the view closes it
     * @param location                 CENTER centres the view; BOTTOM puts it at the bottom, full width
     */
    public CommonDialog(Context context, View view, boolean cancelable, boolean cancelableOnTouchOutside, LocationView location) {
        super(context, R.style.CustomDialog);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            if (location == LocationView.BOTTOM) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                // A floating window wraps its content: give the centred view most of the width.
                window.setGravity(Gravity.CENTER);
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
