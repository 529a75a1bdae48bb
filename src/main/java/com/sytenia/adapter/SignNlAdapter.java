/*
 * Renders the daily sign-in reward strip, where each cell of item_nl_sign_layout shows a day label
 * and a reward icon. The cell flagged as the current sign gets a highlight color and reads 今天;
 * every other cell shows its threshold followed by 天 in the normal color. The icon comes from a
 * pair of drawables per reward amount, one for signInStatus 0 and one for any other status.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.CurrencyGoldCoinsReceiveInitBean;

public class SignNlAdapter extends BaseQuickAdapter<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean, BaseViewHolder> {
    public SignNlAdapter() {
        super(R.layout.item_nl_sign_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean item) {
        // Both branches set color and text, so a recycled cell never keeps the current-day
        // highlight.
        if (item.isCurrentSign()) {
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.ff2020));
            holder.setText(R.id.tv_day, "今天");
        } else {
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.s955e1e));
            holder.setText(R.id.tv_day, item.getThreshold() + "天");
        }

        // Only amounts 1, 2, 3, 5, 7, 15 and 88 have drawables. Any other amount sets no image, so
        // the view keeps whatever drawable it already had. Within each amount, status 0 picks the
        // _sgin drawable and every other value the _unsgin one, e.g. amount 5 with status 1 shows
        // ic_nl_5_unsgin.
        if (item.getAmount() == 1) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_1_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_1_unsgin));
            }
        } else if (item.getAmount() == 2) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_2_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_2_unsgin));
            }
        } else if (item.getAmount() == 3) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_3_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_3_unsgin));
            }
        } else if (item.getAmount() == 5) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_5_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_5_unsgin));
            }
        } else if (item.getAmount() == 7) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_7_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_7_unsgin));
            }
        } else if (item.getAmount() == 15) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_15_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_15_unsgin));
            }
        } else if (item.getAmount() == 88) {
            if (item.getSignInStatus() == 0) {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_88_sgin));
            } else {
                holder.setImageDrawable(R.id.iv_nl, mContext.getResources().getDrawable(R.drawable.ic_nl_88_unsgin));
            }
        }


    }

    public void setNLSign(BaseViewHolder holder, CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean item, int signInStatus) {


    }
}
