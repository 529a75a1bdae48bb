/*
 * Binds rated shop rows with shop details and a collapsible list of deals drawn by a nested
 * RecyclerView. A new HomeZkAdapter is built on every bind. The toggle's click handler reads that
 * adapter's current size to decide whether to expand or collapse. Both the bind and the handler
 * fill the shared dealsBeans field before passing it to the inner adapter.
 */
package com.sytenia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.utils.PriceUtils;
import com.sytenia.view.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 * 美团列表
 */
public class HomeMtGoodsAdapter extends BaseQuickAdapter<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean, BaseViewHolder> {
    public HomeMtGoodsAdapter() {
        super(R.layout.item_home2_goods_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean item) {
        Glide.with(mContext).load(item.getShopImage()).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_title, item.getShopName());
        ((ScaleRatingBar) helper.getView(R.id.srb)).setRating(item.getShopRate() / 10f);
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl_fq, true);
            // The 元 suffix is dropped once the coupon amount reaches 1000. A zero amount hides the
            // coupon frame but keeps its space.
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl_fq, false);
        }
        // A stored rate of 47 becomes 4.7 here and on the rating bar above.
        helper.setText(R.id.tv_pf, item.getShopRate() / 10f + " 分");
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCommission()));
        helper.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getEnergy()));
        helper.setText(R.id.tv_address, item.getAddress() + "  >" + PriceUtils.setKm(item.getDistance()));
        RecyclerView rlv = helper.getView(R.id.rlv);
        // A fresh layout manager and HomeZkAdapter are set on each bind, so the nested list starts
        // from this item's deals rather than from those of an earlier bind.
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        HomeZkAdapter homeZkAdapter = new HomeZkAdapter();
        rlv.setAdapter(homeZkAdapter);
        dealsBeans.clear();
        // With two or more deals, the toggle icon is shown in its collapsed form and only the
        // first deal is listed. With zero or one deal, the toggle is removed and the deal list is
        // passed as it is.
        if (item.getDeals().size() > 1) {
            helper.setGone(R.id.iv_top_down, true);
            helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_top));
            for (int i = 0; i < 1; i++) {
                dealsBeans.add(item.getDeals().get(i));
            }
            homeZkAdapter.replaceData(dealsBeans);
        } else {
            helper.setGone(R.id.iv_top_down, false);
            homeZkAdapter.replaceData(item.getDeals());
        }

        // Expanding shows at most three deals, and collapsing returns to the first deal only. The
        // open or closed state is read from the row's own inner adapter.
        helper.setOnClickListener(R.id.iv_top_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A size of one or less means collapsed. The toggle is only shown for two or more
                // deals, so an expanded list holds at least two.
                if (homeZkAdapter.getData().size() <= 1) { // 没展开
                    dealsBeans.clear();
                    helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_down));
                    // With four deals, a click lists the first three, and a second click returns
                    // to the first one.
                    if (item.getDeals().size() < 3) {
                        for (int i = 0; i < item.getDeals().size(); i++) {
                            dealsBeans.add(item.getDeals().get(i));
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            dealsBeans.add(item.getDeals().get(i));
                        }
                    }
                    homeZkAdapter.replaceData(dealsBeans);

                } else {
                    dealsBeans.clear();
                    helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_top));
                    for (int i = 0; i < 1; i++) {
                        dealsBeans.add(item.getDeals().get(i));
                    }
                    homeZkAdapter.replaceData(dealsBeans);

                }
            }
        });
    }

    /**
     * A scratch list shared by every row's bind and every toggle click of this adapter. Each user
     * clears it first, then fills it with the deals to show.
     */
    List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean.DealsBean> dealsBeans = new ArrayList<>();
}
