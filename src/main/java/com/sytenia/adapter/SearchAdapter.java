/*
 * Binds each search-result goods item to one row of item_search_layout. Glide loads the product
 * image and a shop logo chosen by shop type code, and PriceUtils formats the title, shop, coupon,
 * rebate, bonus, split price and sales text. Each call of convert sets every view it touches, and
 * it hides the coupon frame or clears the logo when they don't apply, so a recycled row never
 * shows the previous item's values.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoodsSearchBean;
import com.sytenia.utils.PriceUtils;

public class SearchAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsDTO, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.item_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchBean.GoodsDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));
        // Shop type codes are grouped by logo. A code outside these groups clears the logo.
        if (item.getShopType() == 100 || item.getShopType() == 103) {//淘宝
             Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 101) {
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 300 || item.getShopType() == 302 || item.getShopType() == 303 || item.getShopType() == 304 || item.getShopType() == 305) {
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else {
            // Loading a null String makes Glide clear this view's request, so no logo left over
            // from a recycled row stays visible.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_shop_logo));
        }


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_shop, item.getShopName());
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl_fq, true);
            // The unit suffix is dropped from 1000 upward: an amount of 500 gives
            // formatPrice0(500) followed by 元, while 1000 gives the formatted number alone.
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl_fq, false);
        }
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        helper.setText(R.id.tv_nl, "赠" + PriceUtils.formatPrice0(item.getCustomerEnergy()) + "猫粮");
        String p = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        // The price is split at its first dot into integer and fraction views, e.g. 12.50 becomes
        // 12 and .50. This needs the formatted string to contain a dot, since indexOf returns -1
        // otherwise and substring then throws.
        helper.setText(R.id.tv_price1, p.substring(0, p.indexOf(".")));
        helper.setText(R.id.tv_price2, p.substring(p.indexOf(".")));
        helper.setText(R.id.tv_yq, "已抢" + PriceUtils.setSales(item.getSales()));

    }
}
