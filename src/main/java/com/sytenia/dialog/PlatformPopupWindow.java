/*
 * Full-width popup offering three entries, tb, jd and pdd, each with an indicator image and a
 * label; the entry at the given position starts highlighted. Tapping an entry shows only its
 * indicator, colors its label with the ff0000 resource and the other two with s3, dismisses the
 * window and reports 0, 1 or 2 to OnPopMenuItemClickListener. The same visibility-and-color block
 * is repeated in the constructor and in each handler, so a change to the highlight style has to be
 * made in all of them. The listener is called without a null check and must be set before any
 * entry is tapped.
 */
package com.sytenia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytenia.R;

public class PlatformPopupWindow extends PopupWindow {

    private OnPopMenuItemClickListener onPopMenuItemClickListener;

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }

    public PlatformPopupWindow(Context mContext, int position) {
        super(mContext);
        //设置弹出窗体的宽和高
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体外部可点击
        setOutsideTouchable(true);
        //设置弹出窗体可获取焦点
        setFocusable(true);
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated once. The handlers capture these view references, so every tap updates this
        // same tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gif, null, false);

        ImageView iv_tb = view.findViewById(R.id.iv_tb);
        TextView tv_tb = view.findViewById(R.id.tv_tb);
        ImageView iv_jd = view.findViewById(R.id.iv_jd);
        TextView tv_jd = view.findViewById(R.id.tv_jd);
        ImageView iv_pdd = view.findViewById(R.id.iv_pdd);
        TextView tv_pdd = view.findViewById(R.id.tv_pdd);

        // A position outside 0 to 2 matches no branch and leaves visibility and colors as the
        // layout defines them.
        if (position == 0) {
            iv_tb.setVisibility(View.VISIBLE);
            iv_jd.setVisibility(View.GONE);
            iv_pdd.setVisibility(View.GONE);
            tv_tb.setTextColor(mContext.getResources().getColor(R.color.ff0000));
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_pdd.setTextColor(mContext.getResources().getColor(R.color.s3));
        } else if (position == 1) {
            iv_tb.setVisibility(View.GONE);
            iv_jd.setVisibility(View.VISIBLE);
            iv_pdd.setVisibility(View.GONE);
            tv_tb.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
            tv_pdd.setTextColor(mContext.getResources().getColor(R.color.s3));
        } else if (position == 2) {
            iv_tb.setVisibility(View.GONE);
            iv_jd.setVisibility(View.GONE);
            iv_pdd.setVisibility(View.VISIBLE);
            tv_tb.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_pdd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
        }


        // The tb entry gets a listener object that is given this window and the six views; the jd
        // and pdd entries below use inline lambdas that do the same steps for indexes 1 and 2.
        view.findViewById(R.id.ll_tb).setOnClickListener(new PlatformPopupWindowClickListener(this, iv_tb, iv_jd, iv_pdd, tv_tb, mContext, tv_jd, tv_pdd));

        view.findViewById(R.id.ll_jd).setOnClickListener(v -> {
            iv_tb.setVisibility(View.GONE);
            iv_jd.setVisibility(View.VISIBLE);
            iv_pdd.setVisibility(View.GONE);
            tv_tb.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
            tv_pdd.setTextColor(mContext.getResources().getColor(R.color.s3));
            // Dismisses before notifying, so the listener runs with the popup already closed.
            dismiss();
            onPopMenuItemClickListener.onPopMenuClick(1);
        });

        view.findViewById(R.id.ll_pdd).setOnClickListener(v -> {
            iv_tb.setVisibility(View.GONE);
            iv_jd.setVisibility(View.GONE);
            iv_pdd.setVisibility(View.VISIBLE);
            tv_tb.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_jd.setTextColor(mContext.getResources().getColor(R.color.s3));
            tv_pdd.setTextColor(mContext.getResources().getColor(R.color.ff0000));
            dismiss();
            onPopMenuItemClickListener.onPopMenuClick(2);
        });


        setContentView(view);

    }

    /**
     * The ll_tb entry's click, handed on by PlatformPopupWindowClickListener.
     */
    void _lambda$new$0$PlatformPopupWindow(ImageView iv_tb, ImageView iv_jd, ImageView iv_pdd, TextView tv_tb, Context mContext, TextView tv_jd, TextView tv_pdd, View v) {
        // Highlights tb and clears the other two entries, the same state the constructor sets for
        // position 0, before dismissing and reporting index 0.
        iv_tb.setVisibility(View.VISIBLE);
        iv_jd.setVisibility(View.GONE);
        iv_pdd.setVisibility(View.GONE);
        tv_tb.setTextColor(mContext.getResources().getColor(R.color.ff0000));
        tv_jd.setTextColor(mContext.getResources().getColor(R.color.s3));
        tv_pdd.setTextColor(mContext.getResources().getColor(R.color.s3));
        dismiss();
        onPopMenuItemClickListener.onPopMenuClick(0);
    }

    /**
     * Receives 0 for tb, 1 for jd and 2 for pdd, matching the constructor's position argument.
     */
    public interface OnPopMenuItemClickListener {
        void onPopMenuClick(int position);
    }

}
