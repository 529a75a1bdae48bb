/*
 * Forwards a click to the PlatformPopupWindow it was built with, passing along three image views,
 * three text views and a context captured at construction. It keeps no other state and adds no
 * logic, so whatever the click does happens in PlatformPopupWindow.
 */
package com.sytenia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlatformPopupWindowClickListener implements View.OnClickListener {
    public final PlatformPopupWindow platformPopupWindow;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView;
    public final Context context;
    public final TextView textView2;
    public final TextView textView3;

    public PlatformPopupWindowClickListener(PlatformPopupWindow platformPopupWindow, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, Context context, TextView textView2, TextView textView3) {
        this.platformPopupWindow = platformPopupWindow;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
        this.context = context;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Arguments go out in the constructor's order, with the clicked view last, so any change to
     * that method's parameter list must be matched here.
     */
    public final void onClick(View view) {
        this.platformPopupWindow._lambda$new$0$PlatformPopupWindow(this.imageView, this.imageView2, this.imageView3, this.textView, this.context, this.textView2, this.textView3, view);
    }
}
