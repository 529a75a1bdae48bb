/*
 * Binds first-level restaurant categories as a selectable list. Each row shows the category name,
 * and the item's isSelector flag decides the colours.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;

/**
 *    餐厅分类
 */
public class RestaurantClassifyAdapter extends BaseQuickAdapter<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories, BaseViewHolder> {
    public RestaurantClassifyAdapter() {
        super(R.layout.item_restaurant_classity_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories item) {
            helper.setText(R.id.tv_classity,item.getCategoryName());
        // Selected rows get fa990c text on white, and others get s3 text on sdc. Both branches set
        // text and background, so reused rows always match the item's current flag after a
        // refresh.
        if (item.isSelector()){
            helper.setTextColor(R.id.tv_classity,mContext.getResources().getColor(R.color.fa990c));
            helper.setBackgroundColor(R.id.tv_classity,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setTextColor(R.id.tv_classity,mContext.getResources().getColor(R.color.s3));
            helper.setBackgroundColor(R.id.tv_classity,mContext.getResources().getColor(R.color.sdc));
        }
    }
}
