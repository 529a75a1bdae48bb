/*
 * Binds an order message: image, title, description, order time and platform order number, the
 * amount when a price is present, and an unread marker for read status 0.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MessageGetListBean;
import com.sytenia.utils.PriceUtils;

public class MsgOrderAdapter extends BaseQuickAdapter<MessageGetListBean.MessagesBean, BaseViewHolder>{
    public MsgOrderAdapter() {
        super(R.layout.item_msg_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageGetListBean.MessagesBean bean) {
        Glide.with(mContext).load(bean.getImageUrl()).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_nickname, bean.getTitle());
        holder.setText(R.id.tv_zcsj, bean.getDescription());

        // The getters are concatenated directly, so a null time or order id shows as "null".
        holder.setText(R.id.tv_dlsj, "订单时间: " + bean.getOrderTime());

        holder.setText(R.id.tv_dlbh, "订单编号: " + bean.getPlatformOrderId());
        // This is skipped on a null price, since doubleValue() would throw. The amount field is then
        // cleared.
        if (bean.getOrderPrice() != null) {
            holder.setText(R.id.tv_dlje, "¥" + PriceUtils.formatPrice00(bean.getOrderPrice().doubleValue()));
        } else {
            holder.setText(R.id.tv_dlje, "");
        }
        // Status 0 passes true and any other status passes false, so the marker tracks the current
        // item on reused rows.
        holder.setGone(R.id.v1, bean.getReadStatus() == 0);
    }
}
