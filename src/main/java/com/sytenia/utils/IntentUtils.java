/*
 * Starts activities through four toClass overloads (plain or with a Bundle, with or without a
 * request code) and puts actions behind a login check. isLogin reads the "is_login" flag from
 * SpUtils. When that flag is true it calls the listener. Otherwise it opens LoginActivity if the
 * stored key "0" holds "2", or first shows the agreement dialog built by show1. Accepting that
 * dialog with its checkbox ticked runs SDKInitUtil.initSdk; once that calls back, "2" is stored
 * under "0" and LoginActivity opens, so later calls skip the dialog.
 */
package com.sytenia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.base.BaseActivity;
import com.sytenia.view.CommonOutDialog;

public class IntentUtils {
    public static void toClass(Context context, Class<? extends BaseActivity> clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    public static void toClass(Context context, Class<? extends BaseActivity> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts for a result, so the answer comes back to the calling activity's onActivityResult
     * under the given code.
     */
    public static void toClass(Activity activity, Class<? extends BaseActivity> clz, int code) {
        Intent intent = new Intent(activity, clz);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Unlike the three-argument Bundle overload, this one skips putExtras when bundle is null.
     */
    public static void toClass(Activity activity, Class<? extends BaseActivity> clz, Bundle bundle, int code) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, code);
    }

    private OnLoginListener onLoginListener;

    /**
     * isLogin runs this callback only when the stored login flag is true.
     */
    public interface OnLoginListener {
        void login();
    }

    /**
     * Returns true after calling onLoginListener.login() when "is_login" is true; otherwise it
     * returns false without calling the listener. Example: on a first launch nothing is stored, so
     * "0" reads its default "0" rather than "2", and the agreement dialog appears.
     */
    public static boolean isLogin(Activity mContext, OnLoginListener onLoginListener) {
        if (!(boolean) SpUtils.get(mContext,"is_login", false)) {
            String is_first =  (String)SpUtils.get(mContext,"0", "0");
            if (is_first.equals("2")){
                toClass(mContext, LoginActivity.class);
            } else {
                show1(mContext);
            }
            return false;
        } else {
            onLoginListener.login();
            return true;
        }
    }

    /**
     * Builds the agreement dialog. Two ranges of the tv_xy text become links to WebViewActivity,
     * tv_bty only closes the dialog, and tv_ty goes on only when the checkbox cb is ticked.
     */
    public static void show1(Activity mContext) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yinsizhengce, null, false);
        CheckBox cb = view.findViewById(R.id.cb);
        TextView tvXy = view.findViewById(R.id.tv_xy);
        String string = tvXy.getText().toString();
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://privacy.example/index.html");
                toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws both links in the db7c09 colour resource and removes the default
                // underline.
                ds.setColor(mContext.getResources().getColor(R.color.db7c09));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私权政策");
                bundle.putString("url", "http://privacy.example/protocol.html");
                toClass(mContext, WebViewActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.db7c09));
                ds.setUnderlineText(false);
            }
        };
        // 协议文字中两段可点击的链接
        spannableString.setSpan(clickableSpan, 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 9 to 19 and 21 to 30 are fixed character indices, so the layout text must be at
        // least 30 characters long or setSpan throws; characters 19 and 20 between the links stay
        // plain.
        spannableString.setSpan(clickableSpan1, 21, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXy.setText(spannableString);
        // LinkMovementMethod routes taps on the spans to their onClick methods; without it the
        // links would only show their colour.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        CommonOutDialog dialog = new CommonOutDialog(mContext, view, false, false, CommonOutDialog.LocationView.CENTER);
        dialog.show();
        view.findViewById(R.id.tv_bty).setOnClickListener(v -> {
            dialog.dismiss();

        });
        view.findViewById(R.id.tv_ty).setOnClickListener(v -> {
            if (cb.isChecked()) {
                dialog.dismiss();
                // The dialog is dismissed before initialisation starts. Storing the flag and
                // opening LoginActivity wait for initComplete, which stores "2" whatever code and
                // subCode it receives.
                SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                    @Override
                    public void initComplete(int code, int subCode) {
                        SpUtils.put(mContext, "0", "2");
                        toClass(mContext, LoginActivity.class);
                    }
                });


            } else {
                ToastUtil.showLong(mContext, "请勾选用户协议和保护政策");
            }
        });
    }
}
