/*
 * Binds goods rows from waterfall data: Glide loads the waterfall image, and the title, cashback
 * percentage and sales text are filled from each WaterfallFlowDataList entry.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 饿了么列表
 */
public class HomeElmGoodsAdapter extends BaseQuickAdapter<FrontpageElemeInitBean.WaterfallFlowDataList, BaseViewHolder> {
    public HomeElmGoodsAdapter() {
        super(R.layout.item_home_elm_goods_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrontpageElemeInitBean.WaterfallFlowDataList item) {
        Glide.with(mContext).load(item.getWaterfallFlowItemImageUrl()).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_title, item.getTitle());
        if (item.getCustomerCommission() > 0) {
            helper.setVisible(R.id.ll_fx, true);
            // The commission is a fraction, turned into a whole percent by multiplying by 100 and
            // truncating, so 0.25 shows as 25%. Zero or below hides ll_fx and keeps its space.
            helper.setText(R.id.tv_fx, (int) (item.getCustomerCommission() * 100) + "%");
        } else {
            helper.setVisible(R.id.ll_fx, false);
        }
        helper.setText(R.id.tv_xl, item.getSales());
    }

    List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean.DealsBean> dealsBeans = new ArrayList<>();
}
