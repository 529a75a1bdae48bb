/*
 * Binds one goods row inside By99Adapter3's nested list: image, a shop badge chosen by shop type,
 * title, an optional coupon tag, shop name, cashback, energy bonus, split price and sales count.
 * Rows are recycled, so each branch sets its view state in both directions and no row keeps the
 * previous item's badge or coupon tag.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.PriceUtils;

public class By99GoodsAdapter extends BaseQuickAdapter<MallGoodsListBean.GoodsDTO, BaseViewHolder> {


    public By99GoodsAdapter() {
        super(R.layout.item_by99_goods_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsListBean.GoodsDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));


        // Shop type codes choose the badge: 100 or 103, 101, 200 or 201, and 300. Any other code
        // clears the badge view.
        if (item.getShopType() == 100 || item.getShopType() == 103) {
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 101) {
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 300) {
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else {
            // Without this, a recycled row would keep the badge of the item it showed before.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_shop_logo));
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // A coupon of 1000 or more is shown without the 元 suffix. For example, 5 gets the suffix
        // and 1000 does not. The number text comes from PriceUtils.formatPrice0.
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl, true);
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl, false);
        }
        helper.setText(R.id.tv_shop, item.getShopName());
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        helper.setText(R.id.tv_nl, "赠" + PriceUtils.formatPrice0(item.getCustomerEnergy()) + "猫粮");
        String s = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        // The formatted price is split at its first dot into the whole part and the dot with the
        // fraction, so "12.50" becomes "12" and ".50". A formatted price without a dot makes
        // substring throw.
        helper.setText(R.id.tv_price1, s.substring(0, s.indexOf(".")));
        helper.setText(R.id.tv_price2, s.substring(s.indexOf(".")));
        helper.setText(R.id.tv_ys, "已售" + PriceUtils.setSales(item.getSales()));

    }
}
