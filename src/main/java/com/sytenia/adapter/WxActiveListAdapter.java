/*
 * Binds chat groups into ranked list rows that show the icon, a 1-based rank, the name, the latest
 * message, the update time and a pin marker.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.WechatGroupListBean;
import com.sytenia.utils.DateUtils;

public class WxActiveListAdapter extends BaseQuickAdapter<WechatGroupListBean.WechatGroups, BaseViewHolder> {

    public WxActiveListAdapter() {
        super(R.layout.item_wx_active_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatGroupListBean.WechatGroups item) {


        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImgUrl()).into(ivIcon);

        // The rank comes from the adapter position plus one, so it follows list order rather than
        // any field on the item.
        helper.setText(R.id.tv_no, "" + (helper.getPosition() + 1));
        helper.setText(R.id.tv_wx_name, item.getName());
        helper.setText(R.id.tv_wx_content, item.getLastMessage());
        helper.setText(R.id.tv_date, DateUtils.getTimeStr(DateUtils.getTime(item.getUpdatedAt())));

        // Only the pinned values 0 and 1 change the pin icon; any other value leaves the
        // visibility the recycled row already had.
        if (item.getPinned() == 0) {
            helper.setGone(R.id.iv_top, false);
        } else if (item.getPinned() == 1) {
            helper.setGone(R.id.iv_top, true);
        }

    }
}
