/*
 * Binds a plain message row with its title and description, plus an unread marker for read status
 * 0. It also shows a tv_dlsj view only for type 2 messages, and taps on that view go to the
 * adapter's child-click listener.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MessageGetListBean;

public class MsgNormalAdapter extends BaseQuickAdapter<MessageGetListBean.MessagesBean, BaseViewHolder> {
    public MsgNormalAdapter() {
        super(R.layout.item_msg_normal_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageGetListBean.MessagesBean bean) {
        holder.setText(R.id.tv_nickname, bean.getTitle());
        holder.setText(R.id.tv_zcsj, bean.getDescription());
        holder.setGone(R.id.v1, bean.getReadStatus() == 0);
        if (bean.getMessageType() == 2) {
            holder.setGone(R.id.tv_dlsj, true);
        } else {
            holder.setGone(R.id.tv_dlsj, false);
        }
        holder.addOnClickListener(R.id.tv_dlsj);
    }
}
