/*
 * Draws a horizontal row of level markers, each an icon and label flanked by connector lines.
 * Selected items switch to the pressed icon and a brighter text color. Each connector is sized
 * from the screen width divided into twelve. The first and last items drop their outer connector
 * and align their label toward the row edge.
 */
package com.sytenia.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.activity.VipCenterActivity;
import com.sytenia.utils.DensityUtils;

public class VipSelAdapter extends BaseQuickAdapter<VipCenterActivity.VipSelBean, BaseViewHolder> {


    public VipSelAdapter() {
        super(R.layout.item_vip_sel_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCenterActivity.VipSelBean item) {

        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.vipLv);

        if (item.isSelector) {
            helper.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.drawable.ic_vip_pressed));
            tv.setTextColor(mContext.getResources().getColor(R.color.f9decb));
        } else {
            helper.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.drawable.ic_vip_lv_normal));
            tv.setTextColor(mContext.getResources().getColor(R.color.s30f9decb));
        }

        // Example: a 1080px window minus 114dp = 342px at 3x gives (1080 - 342) / 12 = 61px per
        // line. The integer division drops the remainder.
        int itemWidth = (App.windowWidth - DensityUtils.dp2px(mContext, 114)) / 12;

        View vLineLeft = helper.getView(R.id.v_line_left);
        View vLineRight = helper.getView(R.id.v_line_right);


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, DensityUtils.dp2px(mContext, 1));

        vLineLeft.setLayoutParams(lp);
        vLineRight.setLayoutParams(lp);

        // Items in the middle of the row keep both lines and a centered label.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.v_line_left, false);
            tv.setGravity(Gravity.LEFT);
        } else {
            helper.setGone(R.id.v_line_left, true);
            tv.setGravity(Gravity.CENTER);
        }

        // Checked after the first-item test, so a one-item list hides both lines and ends up
        // right-aligned.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line_right, false);
            tv.setGravity(Gravity.RIGHT);
        } else {
            helper.setGone(R.id.v_line_right, true);
        }

    }
}
