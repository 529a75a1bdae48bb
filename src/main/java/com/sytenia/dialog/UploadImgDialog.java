/*
 * Shows a full-width, scale-animated dialog that cannot be closed by an outside tap, with a back
 * button and a submit button. Back only closes it, while submit closes it and then runs the
 * callback set through setOnClickListener. In initView, three fixed character ranges of the
 * layout's text are recoloured with clickable spans that draw no underline.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.sytenia.R;

public class UploadImgDialog extends Dialog {
    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private TextView tv;

    public UploadImgDialog(Activity activity){
        super(activity, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_img);
        // Sets the window's enter and exit animation from the dialog_scale style resource.
        getWindow().setWindowAnimations(R.style.dialog_scale);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(UploadImgDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_submit).setOnClickListener(v -> {
            dismiss();
            // The callback has no null check, so it must be set before the dialog is shown.
            onClickListener.click();
        });
        // The span offsets below are read against this layout string, so editing the text resource
        // can shift or break the highlighted ranges.
        String content=tv.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            //重写该方法可以点击后不出现下划线链接
            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is looked up again each time the span is drawn, using the resources
                // returned by RVKernelUtils.
                ds.setColor(RVKernelUtils.getResources().getColor(R.color.ff0433));
                ds.setUnderlineText(false);
            }

            //点击拦截事件
            @Override
            public void onClick(View widget) {
            }
        };
        // The end index is exclusive, so characters 19 through 30 are styled, which is 12
        // characters.
        spannableString.setSpan(clickableSpan1, 19, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            //重写该方法可以点击后不出现下划线链接
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(RVKernelUtils.getResources().getColor(R.color.ff0433));
                ds.setUnderlineText(false);
            }

            //点击拦截事件
            @Override
            public void onClick(View widget) {
         }
        };
        // This styles characters 35 through 43, which is 9 characters.
        spannableString.setSpan(clickableSpan2, 35, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            //重写该方法可以点击后不出现下划线链接
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(RVKernelUtils.getResources().getColor(R.color.ff0433));
                ds.setUnderlineText(false);
            }

            //点击拦截事件
            @Override
            public void onClick(View widget) {
            }
        };
        // This runs to the end of the text, so the text must be at least 47 characters long, or
        // setSpan throws an IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan3, 47, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // ClickableSpan only receives touches when LinkMovementMethod is installed, although each
        // onClick here does nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void refreshView() {
    }
}
