/*
 * Binds a discount deal row: the discount with a "折" suffix, an icon chosen by deal type, and one
 * line that joins the formatted final price and the deal title.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.utils.PriceUtils;

public class HomeZkAdapter extends BaseQuickAdapter<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean.DealsBean, BaseViewHolder> {
    public HomeZkAdapter() {
        super(R.layout.item_home2_goods_zk_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean.DealsBean item) {
        holder.setText(R.id.tv_zk, item.getDiscount() + "折");
        // Deal type 1 gets the tuan icon; every other value, including unknown ones, gets the quan
        // icon.
        if(item.getDealType()==1){
            holder.setImageDrawable(R.id.iv_t_q,mContext.getResources().getDrawable(R.drawable.ic_home_tuan));
        }else{
            holder.setImageDrawable(R.id.iv_t_q,mContext.getResources().getDrawable(R.drawable.ic_home_quan));
        }

        // For a final price formatted as "9.90" and a title "A", the text is "¥9.90,A".
        holder.setText(R.id.tv_tc_price,"¥"+PriceUtils.formatPrice(item.getFinalPrice().doubleValue())+","+item.getDealTitle());
    }
}
