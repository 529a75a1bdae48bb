package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sytenia.R;

/**
 * Shows the energy ("猫粮") reward just received and offers to double it by watching another
 * video. The confirm button closes the dialog before it notifies the listener.
 */
public class CoinVideoNlDialog extends Dialog {

    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private TextView tv;
    private String content;

    public CoinVideoNlDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin_video_nl);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        tv.setText(content);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_set).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.click();
            }
        });
    }

    /**
     * Stores the reward text, shown as given on the next show().
     */
    public CoinVideoNlDialog setTv(String content) {
        this.content = content;
        return this;
    }
}
