/*
 * Dialog with a scale window animation that shows a stored text and a single image button. setIv
 * saves the text, and show writes it to tv_ after super.show, which runs onCreate and finds the
 * views on the first showing. The image dismisses and then calls OnClickListener.click; outside
 * taps also cancel, but with no callback.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.R;

public class ReceiveByDialog extends Dialog {

    private Activity context;
    private ReceiveByDialog.OnClickListener onClickListener;
    private ImageView iv_hb_nologin;
    private TextView tv_;
    private String tv, url;

    public ReceiveByDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive_by);
        // Set in onCreate, where the window already exists, so the dialog_scale animation applies
        // when the dialog appears and is dismissed.
        getWindow().setWindowAnimations(R.style.dialog_scale);
        setCanceledOnTouchOutside(true);
        initView();
    }


    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        // There is no empty check here, so a null or unset text leaves tv_ blank.
        tv_.setText(tv);
    }


    public void setOnClickListener(ReceiveByDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        iv_hb_nologin = findViewById(R.id.iv_hb_nologin);
        tv_ = findViewById(R.id.tv_);

        iv_hb_nologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onClickListener.click();
            }
        });

    }

    public ReceiveByDialog setIv(String tv) {
        this.tv = tv;
        return this;
    }

    public interface OnClickListener {
        void click();
    }
}
