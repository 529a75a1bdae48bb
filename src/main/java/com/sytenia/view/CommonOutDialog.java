package com.sytenia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sytenia.R;

/**
 * The same kind of dialog as CommonDialog: it shows a view the caller has inflated, centred or
 * along the bottom edge. App opens it over whichever activity is in front (the clipboard
 * prompts), and callers test isShowing() before replacing one that is still open.
 */
public class CommonOutDialog extends Dialog {

    public enum LocationView {
        CENTER, BOTTOM
    }

    /**
     * @param cancelable               whether back closes the dialog
     * @param cancelableOnTouchOutside whether a touch outside the view closes it
     * @param location                 CENTER centres the view; BOTTOM puts it at the bottom, full width
     */
    public CommonOutDialog(Context context, View view, boolean cancelable, boolean cancelableOnTouchOutside, LocationView location) {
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
