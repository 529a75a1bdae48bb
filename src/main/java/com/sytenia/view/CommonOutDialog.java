package com.sytenia.view;

import android.content.Context;
import android.view.View;

/**
 * The same kind of dialog as CommonDialog (its LocationView included): it shows a view the caller
 * has inflated, centred or along the bottom edge. App opens it over whichever activity is in
 * front (the clipboard prompts), and callers test isShowing() before replacing one that is still
 * open.
 */
public class CommonOutDialog extends CommonDialog {

    public CommonOutDialog(Context context, View view, boolean cancelable, boolean cancelableOnTouchOutside, LocationView location) {
        super(context, view, cancelable, cancelableOnTouchOutside, location);
    }
}
