/*
 * Shows a full-width confirmation dialog that cannot be closed by tapping outside it. The caller
 * sets optional message text with setIv and a confirm callback with setOnClickListener, then calls
 * show. The layout and its views are bound in onCreate, and the stored text is copied into them
 * after show returns. Cancel only closes the dialog, while confirm closes it and then runs the
 * callback.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytenia.R;

public class UnbindPhoneDialog extends Dialog {

    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private TextView tv;
    private String content;

    public UnbindPhoneDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind_phone);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }


    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on first display, so tv is bound by this point; refreshing
        // earlier would hit a null view.
        refreshView();
    }

    private void refreshView() {
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_set).setOnClickListener(v -> {
            dismiss();
            // The callback runs after dismiss and has no null check, so setOnClickListener must be
            // called before the user can tap confirm.
            onClickListener.click();
        });
    }

    public UnbindPhoneDialog setIv(String content) {
        this.content=content;
        return this;
    }
}
