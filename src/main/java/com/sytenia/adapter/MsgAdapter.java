/*
 * Binds one summary row per message category. The type picks the icon and category title, an
 * unread badge shows the count capped at 99, and the latest title and time fall back to
 * placeholder text when missing.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MessageOverviewBean;
import com.sytenia.utils.DateUtils;

public class MsgAdapter extends BaseQuickAdapter<MessageOverviewBean.MallMessage, BaseViewHolder> {
    public MsgAdapter() {
        super(R.layout.item_msg_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageOverviewBean.MallMessage bean) {
        ImageView iv_preferential = holder.getView(R.id.iv_preferential);
        // Types other than 1 to 4 match no case, so a reused row keeps the icon and title of its
        // previous category.
        switch (bean.getMessageType()) {
            case 1:
                //优惠爆料
                iv_preferential.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_msg_preferential));
                holder.setText(R.id.tv_title, "优惠爆料");
                break;
            case 2:
                //精选活动
                iv_preferential.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_msg_selected));
                holder.setText(R.id.tv_title, "精选活动");
                break;
            case 3:
                //订单消息
                iv_preferential.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_msg_order));
                holder.setText(R.id.tv_title, "订单消息");
                break;
            case 4:
                //资产消息
                iv_preferential.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_msg_assets));
                holder.setText(R.id.tv_title, "账户资产");
                break;
        }

        // A zero or negative count hides the badge; 5 shows "5", while 99 and 150 both show "99".
        if (bean.getUnreadCount() > 0) {
            holder.setGone(R.id.tv_preferential_msgs, true);
            if (bean.getUnreadCount() < 99) {
                holder.setText(R.id.tv_preferential_msgs, "" + bean.getUnreadCount());
            } else {
                holder.setText(R.id.tv_preferential_msgs, "99");
            }
        } else {
            holder.setGone(R.id.tv_preferential_msgs, false);
        }

        // TextUtils.isEmpty treats null and "" alike, so both get the fallback text.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_preferential, bean.getTitle());
        } else {
            holder.setText(R.id.tv_preferential, "暂无数据");
        }

        // addTime is parsed to a time and formatted back by DateUtils; an empty value writes a
        // single space, so a reused row loses its old date.
        if (!TextUtils.isEmpty(bean.getAddTime())) {
            holder.setText(R.id.tv_preferential_date, DateUtils.getTimeStr(DateUtils.getTime(bean.getAddTime())));
        } else {
            holder.setText(R.id.tv_preferential_date, " ");
        }
    }
}
