package com.sytenia.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sytenia.R;

/**
 * The small menu shown over a long-pressed chat message: "copy the converted link" or "go to the
 * goods". It only reports the tap; the listener dismisses the window.
 */
public class WxGoShopPop extends PopupWindow {

    public interface OnPopMenuItemClickListener {
        void onPopCopyClick();

        void onPopShopClick();
    }

    private OnPopMenuItemClickListener onPopMenuItemClickListener;

    public WxGoShopPop(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets outside touches dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.pop_wx_go_shop, null, false);
        // The listener is set after the window is shown, so it is read at tap time.
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            if (onPopMenuItemClickListener != null) {
                onPopMenuItemClickListener.onPopCopyClick();
            }
        });
        view.findViewById(R.id.tv_shop).setOnClickListener(v -> {
            if (onPopMenuItemClickListener != null) {
                onPopMenuItemClickListener.onPopShopClick();
            }
        });
        setContentView(view);
    }

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }
}
