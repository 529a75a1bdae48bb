/*
 * Binds trading-area filter entries into a list of names and highlights each entry whose selector
 * flag is set.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;

public class TradingAreaAdapter extends BaseQuickAdapter<MeituanDealSearchMeituanDealListCategoryInitBean.Areas, BaseViewHolder> {


    public TradingAreaAdapter() {
        super(R.layout.item_restaurant_classity_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeituanDealSearchMeituanDealListCategoryInitBean.Areas item) {
        helper.setText(R.id.tv_classity,item.getName());
        // The adapter only reads the flag, so changing the highlight means updating the items and
        // rebinding. Both branches set the text and background colors, so recycled rows drop an
        // earlier selection's look.
        if(item.isSelector()){
            helper.setTextColor(R.id.tv_classity,mContext.getResources().getColor(R.color.fa990c));
            helper.setBackgroundColor(R.id.tv_classity,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setTextColor(R.id.tv_classity,mContext.getResources().getColor(R.color.s3));
            helper.setBackgroundColor(R.id.tv_classity,mContext.getResources().getColor(R.color.sdc));
        }
    }
}
