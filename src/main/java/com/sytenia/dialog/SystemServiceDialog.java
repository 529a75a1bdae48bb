/*
 * Shows a full-width dialog with cancel and confirm buttons that a tap outside cannot dismiss.
 * setIv supplies the message, and the confirm button dismisses the dialog and then notifies
 * OnClickListener.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.R;

public class SystemServiceDialog extends Dialog {

    private Activity context;
    private String string;
    private TextView tv;

    public SystemServiceDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind_phone);
        setCanceledOnTouchOutside(false);
        // Makes the window as wide as the screen and as tall as its content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Empty or null text leaves the layout's own text in place.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(string)) {
            tv.setText(string);
        }
    }

    private SystemServiceDialog.OnClickListener onClickListener;

    public void setOnClickListener(SystemServiceDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        // The listener is called without a null check, so setOnClickListener must be called before
        // the user can confirm.
        findViewById(R.id.tv_set).setOnClickListener(view -> {
            dismiss();
            onClickListener.click();
        });
    }

    /**
     * Call before show; the text is applied in show through refreshView.
     */
    public SystemServiceDialog setIv(String string) {
        this.string = string;
        return this;
    }

    public interface OnClickListener {
        void click();
    }
}
