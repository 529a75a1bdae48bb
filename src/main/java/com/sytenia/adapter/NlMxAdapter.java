/*
 * Binds energy ledger entries, showing the reason, the time added, the amount and the expiry.
 * Status 0 colours the amount f31414, and any other status colours it s9.
 */
package com.sytenia.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.EnergyDetailListBean;
import com.sytenia.utils.PriceUtils;

public class NlMxAdapter extends BaseQuickAdapter<EnergyDetailListBean.EnergyDetails, BaseViewHolder> {
    public NlMxAdapter() {
        super(R.layout.item_nl_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyDetailListBean.EnergyDetails item) {
        helper.setText(R.id.tv_type,item.getReason());
        helper.setText(R.id.tv_date,item.getAddTime());
        if (item.getStatus() == 0){
            helper.setTextColor(R.id.tv_cion,mContext.getResources().getColor(R.color.f31414));
        }else{
            helper.setTextColor(R.id.tv_cion,mContext.getResources().getColor(R.color.s9));
        }
        helper.setText(R.id.tv_cion,"魔法猫粮+"+PriceUtils.formatPrice(item.getAmount()));
        // A null or empty expiredTime marks a permanent entry. It overwrites the amount text set
        // just above with the 永久 label, so the two setText calls must stay in this order.
        if (TextUtils.isEmpty(item.expiredTime)){
            helper.setText(R.id.tv_cion,"永久猫粮+"+PriceUtils.formatPrice(item.getAmount()));
            helper.setText(R.id.tv_dq,"永久");
        }else{
            helper.setText(R.id.tv_dq,item.expiredTime+"失效");
        }
    }
}
