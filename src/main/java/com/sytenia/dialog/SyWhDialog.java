package com.sytenia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sytenia.R;

/**
 * Dialog showing a title and a plain message; the same layout as SyWhBoldDialog without the bold
 * ranges, so any message length works.
 */
public class SyWhDialog extends Dialog {

    private Context context;
    private TextView tv_title;
    private String title;
    private String msg;
    private TextView tv_msg;

    public SyWhDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sy_wh);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        tv_title.setText(title);
        tv_msg.setText(msg);
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        findViewById(R.id.tv_set).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Stores the title and the message; call it before show().
     */
    public SyWhDialog setIv(String title, String msg) {
        this.title = title;
        this.msg = msg;
        return this;
    }
}
