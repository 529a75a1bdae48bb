/*
 * Binds each deal of a shop detail to a row of item_shop_detail_layout: image, title,
 * struck-through market price, optional coupon frame, post-coupon price, rebate, bonus and a
 * coupon-savings text. tv_yq is registered as a child click, so taps on it reach the adapter's
 * item-child click listener with the row position and are not handled here.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MeituanDealSearchMeituanDealDetailBean;
import com.sytenia.utils.PriceUtils;

public class ShopDetailAdapter extends BaseQuickAdapter<MeituanDealSearchMeituanDealDetailBean.FrontstageMeituanShopBean.DealsBean, BaseViewHolder> {
    public ShopDetailAdapter() {
        super(R.layout.item_shop_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeituanDealSearchMeituanDealDetailBean.FrontstageMeituanShopBean.DealsBean item) {
        Glide.with(mContext).load(item.getDefaultPic()).into((ImageView) helper.getView(R.id.riv));
        helper.setText(R.id.tv_title, item.getDealTitle());
        TextView tv_mark_price = helper.getView(R.id.tv_mark_price);
        tv_mark_price.setText("市场价 " + PriceUtils.formatPrice(item.getMarketPrice()));
        // setFlags adds strike-through to the paint's existing flags.
        tv_mark_price.getPaint().setFlags(tv_mark_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getCouponAmount() > 0) {
            // As in the search list, the suffix is left off at 1000 or more, and the frame is
            // hidden when the amount is 0 or less.
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
            helper.setVisible(R.id.fl_fq, true);
        } else {
            helper.setVisible(R.id.fl_fq, false);
        }
        helper.setText(R.id.tv_qh, "券后价:¥" + PriceUtils.formatPrice00(item.getFinalPrice()));
        helper.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCommission()));
        helper.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getEnergy()));
        // Unlike the frame above, this text is set for every row, so a deal with no coupon still
        // shows a savings value built from formatPrice1 of its amount.
        helper.setText(R.id.tv_yq, "领券省" + PriceUtils.formatPrice1(item.getCouponAmount()) + "元");
        helper.addOnClickListener(R.id.tv_yq);


    }
}
