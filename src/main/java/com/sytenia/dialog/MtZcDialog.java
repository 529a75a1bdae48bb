/*
 * Dialog that colors a fixed character range of tv_2's layout text and offers two image buttons,
 * both of which dismiss the dialog and notify the listener. Only iv_zdl also stores true under the
 * "mtZc" key through SpUtils before closing. Outside taps cancel the dialog without any callback.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.sytenia.R;
import com.sytenia.utils.SpUtils;

public class MtZcDialog extends Dialog {
    private Activity context;
    private MtZcDialog.OnClickListener onClickListener;
    private ImageView iv_close, iv_zdl;
    private TextView tv_2;

    public MtZcDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mt_zc);
        setCanceledOnTouchOutside(true);
        initView();
    }


    @Override
    public void show() {
        super.show();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private void initView() {
        tv_2 = findViewById(R.id.tv_2);

        iv_close = findViewById(R.id.iv_close);
        iv_zdl = findViewById(R.id.iv_zdl);
        // The span is applied to the text already set in the layout, which must be at least 18
        // characters long or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(tv_2.getText().toString());
        //从n到m设置颜色
        int n = 7, m = 18;
        // updateDrawState paints the range from n up to but not including m, eleven characters in
        // all, with the ff2627 color resource and no underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置字体颜色
                ds.setColor(RVKernelUtils.getResources().getColor(R.color.ff2627));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colored range.
        spannableString.setSpan(clickableSpan, n, m, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(spannableString);
        //给控件设置点击事件
        tv_2.setMovementMethod(LinkMovementMethod.getInstance());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onClickListener.click();
            }
        });

        iv_zdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persists the flag before dismissing; neither iv_close nor an outside tap writes
                // it.
                SpUtils.put(context, "mtZc", true);
                dismiss();
                onClickListener.click();
            }
        });


    }

    private void refreshView() {

    }


    public interface OnClickListener {
        void click();
    }
}
