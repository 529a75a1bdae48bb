/*
 * Binds mixed search results, where each GroupSearchBean's view type picks a layout. Type 0 shows
 * a rated shop with a collapsible list of its deals, and type 1 shows a shop with its commission
 * rate and sales volume. For type 0 the deals are drawn by a new HomeZkAdapter inside a nested
 * vertical RecyclerView created on every bind. The bind and the toggle's click handler both fill
 * the shared dealsBeans field before handing it to that inner adapter, so the list is cleared each
 * time it is rebuilt.
 */
package com.sytenia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.GroupSearchActivity;
import com.sytenia.bean.LocalLifeElemeShopsBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListInitBean;
import com.sytenia.utils.PriceUtils;
import com.sytenia.view.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsAdapter extends BaseMultiItemQuickAdapter<GroupSearchActivity.GroupSearchBean, BaseViewHolder> {
    public GroupGoodsAdapter(List<GroupSearchActivity.GroupSearchBean> data) {
        super(data);
        // The numbers given to addItemType must match the item types the beans report, since
        // convert switches on the same 0 and 1.
        addItemType(0, R.layout.item_home2_goods_adapter_layout);
        addItemType(1, R.layout.item_home_elm_goods_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSearchActivity.GroupSearchBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean frontstageMeituanShops = item.getFrontstageMeituanShops();

                Glide.with(mContext).load(frontstageMeituanShops.getShopImage()).into((ImageView) helper.getView(R.id.riv));
                helper.setText(R.id.tv_title, frontstageMeituanShops.getShopName());
                ((ScaleRatingBar) helper.getView(R.id.srb)).setRating(frontstageMeituanShops.getShopRate() / 10f);
                if (frontstageMeituanShops.getCouponAmount() > 0) {
                    helper.setVisible(R.id.fl_fq, true);
                    // The 元 suffix is dropped once the coupon amount reaches 1000. A zero amount
                    // hides the coupon frame but keeps its space.
                    helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(frontstageMeituanShops.getCouponAmount()) + (frontstageMeituanShops.getCouponAmount() >= 1000 ? "" : "元"));
                } else {
                    helper.setVisible(R.id.fl_fq, false);
                }
                // getShopRate() / 10f turns a stored rate of 47 into 4.7, the same value given to
                // the rating bar above.
                helper.setText(R.id.tv_pf, frontstageMeituanShops.getShopRate() / 10f + " 分");
                helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(frontstageMeituanShops.getCommission()));
                helper.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(frontstageMeituanShops.getEnergy()));
                helper.setText(R.id.tv_address, frontstageMeituanShops.getAddress() + "  >" + PriceUtils.setKm(frontstageMeituanShops.getDistance()));
                RecyclerView rlv = helper.getView(R.id.rlv);
                // A fresh layout manager and HomeZkAdapter are set on each bind, so the nested
                // list starts from this item's deals rather than from those of an earlier bind.
                rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                HomeZkAdapter homeZkAdapter = new HomeZkAdapter();
                rlv.setAdapter(homeZkAdapter);
                dealsBeans.clear();
                // With two or more deals, the toggle icon is shown in its collapsed form and only
                // the first deal is listed. With zero or one deal, the toggle is removed and the
                // deal list is passed as it is.
                if (frontstageMeituanShops.getDeals().size() > 1) {
                    helper.setGone(R.id.iv_top_down, true);
                    helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_top));
                    for (int i = 0; i < 1; i++) {
                        dealsBeans.add(frontstageMeituanShops.getDeals().get(i));
                    }
                    homeZkAdapter.replaceData(dealsBeans);
                } else {
                    helper.setGone(R.id.iv_top_down, false);
                    homeZkAdapter.replaceData(frontstageMeituanShops.getDeals());
                }

                // Toggle behaviour: expanding shows at most three deals, and collapsing returns to
                // the first deal only. The open or closed state is kept per row and starts
                // collapsed on each bind.
                final int[] rowTopDown = {0};
                helper.setOnClickListener(R.id.iv_top_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rowTopDown[0] == 0) { // 没展开
                            rowTopDown[0] = 1;
                            dealsBeans.clear();
                            helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_down));
                            // Expanding lists at most three deals: five deals give the first
                            // three, and two deals give both.
                            if (frontstageMeituanShops.getDeals().size() < 3) {
                                for (int i = 0; i < frontstageMeituanShops.getDeals().size(); i++) {
                                    dealsBeans.add(frontstageMeituanShops.getDeals().get(i));
                                }
                            } else {
                                for (int i = 0; i < 3; i++) {
                                    dealsBeans.add(frontstageMeituanShops.getDeals().get(i));
                                }
                            }
                            homeZkAdapter.replaceData(dealsBeans);

                        } else {
                            rowTopDown[0] = 0;
                            dealsBeans.clear();
                            helper.setImageDrawable(R.id.iv_top_down, mContext.getResources().getDrawable(R.drawable.ic_home_top));
                            // Collapsing lists only the first deal again and restores the
                            // collapsed icon.
                            for (int i = 0; i < 1; i++) {
                                dealsBeans.add(frontstageMeituanShops.getDeals().get(i));
                            }
                            homeZkAdapter.replaceData(dealsBeans);

                        }
                    }
                });
                break;
            case 1:
                LocalLifeElemeShopsBean.Shops shops = item.getShops();
                Glide.with(mContext).load(shops.getImage()).into((ImageView) helper.getView(R.id.riv));
                helper.setText(R.id.tv_title, shops.getName());

                // A positive rate is shown through PriceUtils.formatPrice1 with a % sign. Zero or
                // below hides ll_fx.
                if (shops.getCommissionRate() > 0) {
                    helper.setVisible(R.id.ll_fx, true);
                    helper.setText(R.id.tv_fx, PriceUtils.formatPrice1(shops.getCommissionRate()) + "%");
                } else {
                    helper.setVisible(R.id.ll_fx, false);
                }

                // 销量作为文本显示，而不是字符串资源 id
                helper.setText(R.id.tv_xl, String.valueOf(shops.getVolume().intValue()));
                break;
        }
    }

    /**
     * A scratch list shared by every row's bind and every toggle click of this adapter. Each user
     * clears it first, then fills it with the deals to show.
     */
    List<MeituanDealSearchMeituanDealListInitBean.FrontstageMeituanShopsBean.DealsBean> dealsBeans = new ArrayList<>();
}
