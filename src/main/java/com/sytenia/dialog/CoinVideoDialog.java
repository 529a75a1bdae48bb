package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sytenia.R;

/**
 * Tells how many gold coins were received and offers to double them by watching a video. The
 * confirm button closes the dialog before it notifies the listener.
 */
public class CoinVideoDialog extends Dialog {

    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private TextView tv;
    private String coins;

    public CoinVideoDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin_video);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        tv.setText("+" + coins + "金币");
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
     * Stores the number of coins received (already formatted); it is shown on the next show().
     */
    public CoinVideoDialog setIv(String coins) {
        this.coins = coins;
        return this;
    }
}
