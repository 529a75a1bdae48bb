/*
 * Shows a dismissible dialog with a title and a message in which four fixed character ranges are
 * drawn bold. setIv stores the text, and show fills the views after the dialog has been created.
 */
package com.sytenia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.sytenia.R;

public class SyWhBoldDialog extends Dialog {

    private Context context;
    private TextView tv_title;
    private String title;
    private String msg;
    private TextView tv_msg;

    public SyWhBoldDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Views are looked up here, which Dialog runs during the first show, and a tap outside closes
     * the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sy_wh);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        // refreshView runs after super.show so that onCreate has already found the views.
        super.show();
        refreshView();
    }

    /**
     * Bolds characters 0–1, 31–32, 85–86 and 103–104, since end offsets are exclusive; msg must be
     * non-null and at least 105 characters long, or setSpan throws IndexOutOfBoundsException.
     */
    private void refreshView() {
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 31, 33, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 85, 87, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 103, 105, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_title.setText(title);
        tv_msg.setText(spannableString);
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        findViewById(R.id.tv_set).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Call before show; returns this for chaining, e.g. new SyWhBoldDialog(ctx).setIv(t,
     * m).show().
     */
    public SyWhBoldDialog setIv(String title, String msg) {
        this.title = title;
        this.msg = msg;
        return this;
    }
}
