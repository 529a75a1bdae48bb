/*
 * Shows message search hits in the same row layout as the group list, with the rank number hidden.
 * The group id passed at construction picks the icon source for every row. A null or empty id
 * loads each message's own group image; otherwise the fixed app logo is used. The message text
 * gets a red span over the matched index range when the item carries one.
 */
package com.sytenia.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.WechatSearchSearchBean;
import com.sytenia.utils.DateUtils;

public class WxActiveSearchAdapter extends BaseQuickAdapter<WechatSearchSearchBean.WechatMessages, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read only when choosing the row icon.
     */
    private String wechatGroupId;

    public WxActiveSearchAdapter(String wechatGroupId) {
        super(R.layout.item_wx_active_list_layout);
        this.wechatGroupId = wechatGroupId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatSearchSearchBean.WechatMessages item) {


        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(TextUtils.isEmpty(wechatGroupId) ? item.getWechatGroupImageUrl() : R.mipmap.logo)
                .placeholder(R.drawable.ic_default_z)
                .error(R.drawable.ic_default_z)
                .into(ivIcon);

        // The row layout is shared with the group list, so the rank view is hidden here.
        helper.setGone(R.id.tv_no, false);
        helper.setText(R.id.tv_wx_name, item.getWechatGroupName());
        helper.setText(R.id.tv_wx_content, item.getContent());
        helper.setText(R.id.tv_date, DateUtils.getTimeStr(DateUtils.getTime(item.getCreatedAt())));


        TextView tvWxContent = helper.getView(R.id.tv_wx_content);
        // highlight the matched range of the message text
        if (item.getStart_index() != null && item.getEnd_index() != null && item.getStart_index() > 0 && item.getEnd_index() > 0) {
            SpannableStringBuilder builder = null;
            builder = new SpannableStringBuilder(item.getContent());
            // The span covers characters from start up to, but not including, end; for example,
            // indices 6 and 11 on "hello world" color "world". setSpan throws if end exceeds the
            // text length or comes before start.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.ff0000)), item.getStart_index(), item.getEnd_index(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvWxContent.setText(builder);
        } else {
            tvWxContent.setText(item.getContent());
        }

    }
}
