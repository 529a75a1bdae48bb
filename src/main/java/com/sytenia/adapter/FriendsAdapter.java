/*
 * Binds each team-member entry to one row of item_friends_layout: Glide loads the avatar into
 * civ_head, and four labels get the display name, registration time, last login time and member
 * count, each with a fixed Chinese prefix.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.CustomerMySlavesBean;

public class FriendsAdapter extends BaseQuickAdapter<CustomerMySlavesBean.CustomerDTO.SlavesDTO, BaseViewHolder> {

    public FriendsAdapter() {
        super(R.layout.item_friends_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerMySlavesBean.CustomerDTO.SlavesDTO item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_nickname, item.getDisplayName());
        helper.setText(R.id.tv_zcsj, "注册时间：" + item.getAddTime());
        // An empty or null login time shows the fixed text 未登录 instead of a blank value.
        helper.setText(R.id.tv_dlsj, "最近登录：" + (TextUtils.isEmpty(item.getLoginTime()) ? "未登录" : item.getLoginTime()));
        helper.setText(R.id.tv_friends, "团员人数: " + item.getSlaveCount() + "人");
    }
}
