/*
 * Binds each first-order referral reward record into a row, showing the referred user's avatar
 * from its URL, the reward reason as the title, and the amount after a fixed 奖励金额 label.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.SlaveFirstOrderCommissionsBean;
import com.sytenia.utils.PriceUtils;

public class MySyLaXinAdapter extends BaseQuickAdapter<SlaveFirstOrderCommissionsBean.CommissionRecords, BaseViewHolder> {
    public MySyLaXinAdapter() {
        super(R.layout.item_mysy_laxin_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlaveFirstOrderCommissionsBean.CommissionRecords item) {
        Glide.with(mContext).load(item.getSlaveAvatar()).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_title,item.getReason());
        // The amount uses the same PriceUtils.formatPrice formatter the other adapters use for
        // money.
        helper.setText(R.id.tv_money,"奖励金额："+PriceUtils.formatPrice(item.getAmount()));
    }
}
