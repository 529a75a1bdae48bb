/*
 * Binds recommended goods into product card rows. Each card shows the image, a shop logo chosen by
 * shop type code, the title, a coupon badge, the customer commission, the after-coupon price split
 * into whole and fractional parts, a struck-through original price and the sales count.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoodsRecommendGoodsBean;
import com.sytenia.utils.PriceUtils;

public class ProductDetailAdapter extends BaseQuickAdapter<GoodsRecommendGoodsBean.GoodsDTO, BaseViewHolder> {
    public ProductDetailAdapter() {
        super(R.layout.item_jd_shop_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendGoodsBean.GoodsDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));
        // Shop type codes map to logos: 100 and 103 Taobao, 101 Tmall, 200 and 201 JD, 300 and 302
        // Pinduoduo. Other codes clear the logo.
        if (item.getShopType() == 100 || item.getShopType() == 103) {
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 101) {
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 300 || item.getShopType() == 302) {
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_shop_logo));
        }
        helper.setText(R.id.tv_title, "     " + item.getTitle());
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl, true);
            // A coupon of 1000 or more leaves off the 元 suffix, and smaller amounts append it. A
            // coupon of 0 or less hides the whole badge.
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl, false);
        }
        helper.setText(R.id.tv_price, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission()));
        // The price is split at its first dot. If formatPrice returns "12.90", tv_price1 shows
        // "12" and tv_price2 shows ".90". The formatted string must contain a dot for these
        // substring calls to work.
        String price = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        helper.setText(R.id.tv_price1, price.substring(0, price.indexOf(".")));
        helper.setText(R.id.tv_price2, price.substring(price.indexOf(".")));

        TextView tv_yj = helper.getView(R.id.tv_yj);
        tv_yj.setText(String.format("¥%s", PriceUtils.formatPrice00(item.getPrice())));
        // setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
        // is turned on again on the next line.
        tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        tv_yj.getPaint().setAntiAlias(true); //防锯齿

        // PriceUtils.setSales formats the raw sales count after the 已售 label.
        helper.setText(R.id.tv_ys, "已售" + PriceUtils.setSales(item.getSales()));
    }
}
