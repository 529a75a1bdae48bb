package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sytenia.R;

/**
 * Offers to add a price-compare item: it shows when the comparison runs and the expected rebate.
 * The confirm button only notifies the listener, which closes the dialog itself; the close
 * button just closes it.
 */
public class CompareDialog extends Dialog {

    public interface OnClickListener {
        void click();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private TextView tv_time;
    private TextView tv_money;
    private String time;
    private String money;

    public CompareDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compare);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        tv_time.setText(time);
        tv_money.setText(money);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        tv_time = findViewById(R.id.tv_time);
        tv_money = findViewById(R.id.tv_money);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_set).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.click();
            }
        });
    }

    /**
     * Stores the comparison time text and the rebate text (with its unit); both are shown on the
     * next show().
     */
    public CompareDialog setIv(String time, String money) {
        this.time = time;
        this.money = money;
        return this;
    }
}
