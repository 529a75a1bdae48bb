/*
 * Binds message entries into rows whose layout the caller supplies. Every row gets a reformatted
 * date and an image with a default drawable for loading and failure. The message type then decides
 * which text views receive the title and the description.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MessageGetListNewBean;
import com.sytenia.utils.DateUtils;

/**
 *    优惠资讯
 */
public class PreferentialAdapter extends BaseQuickAdapter<MessageGetListNewBean.MessagesBean, BaseViewHolder> {
    /**
     * The caller chooses the layout, but the ids bound in convert must exist in it, including tv_3
     * and iv_plaform when type 3 messages appear.
     */
    public PreferentialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageGetListNewBean.MessagesBean item) {
        // The stored addTime is first converted with DateUtils.getTime and then formatted back to
        // display text with DateUtils.getTimeStr.
        helper.setText(R.id.tv_date, DateUtils.getTimeStr(DateUtils.getTime(item.getAddTime())));
        Glide.with(mContext).load(item.getImageUrl()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into((ImageView) helper.getView(R.id.iv_1));

        // Types 1, 2 and 4 bind the same way. Any other type gets only the date and the image.
        switch (item.getMessageType()) {
            case 1:
                helper.setText(R.id.tv_1, item.getTitle());
                helper.setText(R.id.tv_2, item.getDescription());
                break;
            case 2:
                helper.setText(R.id.tv_1, item.getTitle());
                helper.setText(R.id.tv_2, item.getDescription());
                break;
            // Order messages shift the title to tv_2 and the description to tv_3, and load a
            // platform icon. tv_1 gets a fixed heading chosen by subtype 6, 7 or 8, and other
            // subtypes leave tv_1 unset.
            case 3:
                Glide.with(mContext).load(item.getIconUrl()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into((ImageView) helper.getView(R.id.iv_plaform));
                helper.setText(R.id.tv_2, item.getTitle());
                helper.setText(R.id.tv_3, item.getDescription());
                switch (item.getMessageSubType()) {
                    case 8:
                        helper.setText(R.id.tv_1, "团队订单消息");
                        break;
                    case 7:
                        helper.setText(R.id.tv_1, "团员订单消息");
                        break;
                    case 6:
                        helper.setText(R.id.tv_1, "自购订单消息");
                        break;
                }
                break;
            case 4:
                helper.setText(R.id.tv_1, item.getTitle());
                helper.setText(R.id.tv_2, item.getDescription());
                break;
        }
    }
}
