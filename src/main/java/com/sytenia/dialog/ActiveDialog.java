package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytenia.R;

/**
 * The home page's activity pop-up: one picture and a close button. Both close the dialog first
 * and then tell the listener, so close() may set the next picture and show the same dialog again.
 */
public class ActiveDialog extends Dialog {

    public interface OnClickListener {
        /**
         * The picture was tapped.
         */
        void click();

        /**
         * The close button was tapped.
         */
        void close();
    }

    private OnClickListener onClickListener;

    private Activity context;
    private ImageView iv;
    private String url;

    public ActiveDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_active);
        // Only the close button or the picture closes it, so the listener always hears of it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    @Override
    public void show() {
        // The views exist only after the first show() has run onCreate.
        super.show();
        refreshView();
    }

    private void refreshView() {
        Glide.with(context).load(url).into(iv);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        iv = findViewById(R.id.iv);
        iv.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.click();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.close();
            }
        });
    }

    /**
     * Stores the picture address; it is loaded on the next show().
     */
    public ActiveDialog setIv(String url) {
        this.url = url;
        return this;
    }
}
