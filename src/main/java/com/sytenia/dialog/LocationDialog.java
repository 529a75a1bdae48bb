/*
 * Full-width dialog that shows a message with a cancel button and a settings button. setIv stores
 * the text, and show applies it after super.show has run onCreate; an empty or null string leaves
 * the layout's own text in place. Cancel only dismisses, while the settings button dismisses and
 * then calls OnClickListener.click.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytenia.R;

public class LocationDialog extends Dialog {

    private Activity context;
    private LocationDialog.OnClickListener onClickListener;
    private String string;
    private TextView tv;

    public LocationDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_location);
        setCanceledOnTouchOutside(false);
        // Set after setContentView so the window spans the full screen width and wraps its height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }


    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(string)) {
            tv.setText(string);
        }
    }


    public void setOnClickListener(LocationDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_set).setOnClickListener(view -> {
            dismiss();
            onClickListener.click();
        });
    }

    /**
     * Returns this so the call can be chained. The text is applied on the next show, so it must be
     * set before show to appear on that showing.
     */
    public LocationDialog setIv(String string) {
        this.string = string;
        return this;
    }

    public interface OnClickListener {
        void click();
        void click_cancel();
    }
}
