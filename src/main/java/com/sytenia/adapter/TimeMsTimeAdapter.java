/*
 * Binds each period of a flash-sale schedule to a tab cell that shows its start time and a status
 * label. The label depends on whether the current clock falls inside the period. The selected flag
 * on each period switches the cell between an enlarged, highlighted style and a plain one.
 */
package com.sytenia.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.TimeSecondKillBean;
import com.sytenia.utils.DateUtils;

public class TimeMsTimeAdapter extends BaseQuickAdapter<TimeSecondKillBean.PeriodsBean, BaseViewHolder> {


    public TimeMsTimeAdapter() {
        super(R.layout.item_time_ms_time_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSecondKillBean.PeriodsBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTips = helper.getView(R.id.tv_tips);


        // The window is strict at both ends, so at exactly the start millisecond the period still
        // gets the "starting soon" label. The clock is read separately for each comparison.
        if (DateUtils.getTime(item.getStartTime()) < System.currentTimeMillis() && System.currentTimeMillis() < DateUtils.getTime(item.getEndTime())) {
            tvTime.setText(DateUtils.formatTime(item.getStartTime()));
            tvTips.setText("抢购中");

        } else {
            tvTime.setText(DateUtils.formatTime(item.getStartTime()));
            tvTips.setText("即将开抢");
        }

        // Both branches set size, colors and background, so a recycled cell never keeps a selected
        // look. Sizes are in sp.
        if (item.isSelector()) {
            tvTime.setTextSize(20);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.ff2f2f));
            tvTips.setTextColor(mContext.getResources().getColor(R.color.ff2f2f));
            ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_10));
        } else {
            tvTime.setTextSize(18);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTips.setTextColor(mContext.getResources().getColor(R.color.white));
            ll.setBackground(null);
        }

    }
}
