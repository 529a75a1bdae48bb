/*
 * Binds gold-coin detail entries into rows that show the time string as received and the amount
 * formatted as a price after a ¥ prefix.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoldCoinsDetailStartThirtyDaysLoginBean;
import com.sytenia.utils.PriceUtils;

public class XRHBAdapter extends BaseQuickAdapter<GoldCoinsDetailStartThirtyDaysLoginBean.GoldCoinsDetails, BaseViewHolder> {

    public XRHBAdapter() {
        super(R.layout.item_xrhb_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCoinsDetailStartThirtyDaysLoginBean.GoldCoinsDetails item) {
        helper.setText(R.id.tv, item.getAddTime());
        helper.setText(R.id.tv_money, "¥ " + PriceUtils.formatPrice(item.getAmount()));
    }
}
