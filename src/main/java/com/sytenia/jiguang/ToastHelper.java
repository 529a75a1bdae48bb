/*
 * Shows a centred toast with a custom icon: each method inflates the shared toast layout, sets its
 * icon drawable, hands the view to ToastUtils, sets centre gravity and shows the message. The two
 * methods differ only in the drawable, and every call sets view and gravity again instead of
 * relying on earlier ToastUtils settings.
 */
package com.sytenia.jiguang;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.sytenia.R;

/**
 * Toast 模块。
 *
 */
public class ToastHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ToastHelper() {

    }

    /**
     * 展示成功的 toast。
     *
     * @param context 上下文。
     * @param msg     需要显示的消息内容。
     */
    public static void showOk(final Context context, final String msg) {

        // Inflated fresh on every call with no parent, so layout attributes on the root element
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        // The layout must contain iv_icon; if it does not, findViewById returns null and the next
        // call throws.
        ImageView iv = view.findViewById(R.id.iv_icon);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok);
        iv.setImageDrawable(d);
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);

    }

    /**
     * 其它的 toast。
     *
     * @param context 上下文。
     * @param msg     需要显示的消息内容。
     */
    public static void showOther(final Context context, final String msg) {

        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ImageView iv = view.findViewById(R.id.iv_icon);
        // Only this drawable differs from showOk.
        Drawable d = ContextCompat.getDrawable(context, R.drawable.d_ic_toast_other);
        iv.setImageDrawable(d);
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);

    }
}
