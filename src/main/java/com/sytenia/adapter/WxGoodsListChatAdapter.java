/*
 * Binds goods cards shared in a chat: image, title, shop name and a platform logo chosen from the
 * shop type code. Each card also shows the price after coupon, the original price, an optional
 * coupon badge and the cashback amount. The product image uses the default drawable as both
 * placeholder and error image.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.WechatMessageGoodsListBean;
import com.sytenia.utils.PriceUtils;

public class WxGoodsListChatAdapter extends BaseQuickAdapter<WechatMessageGoodsListBean.Goods, BaseViewHolder> {


    public WxGoodsListChatAdapter() {
        super(R.layout.item_wx_chat_goods_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatMessageGoodsListBean.Goods item) {
        ImageView ivImg = helper.getView(R.id.riv);

        Glide.with(mContext).load(item.getImage()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into(ivImg);
        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_shop_name, item.getShopName());
        // platform logo by shop type
        if (item.getShopType() == 100 || item.getShopType() == 103) {
            // The code groups are 100 and 103, then 101, then 200 and 201, then 300 and 302 to
            // 305, each mapped to its own logo drawable. 301 falls through to the last branch.
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_plaform));
        } else if (item.getShopType() == 101) {
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.iv_plaform));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_plaform));
        } else if (item.getShopType() == 300 || item.getShopType() == 302 || item.getShopType() == 303 || item.getShopType() == 304 || item.getShopType() == 305) {
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_plaform));
        } else {
            // Codes outside the listed groups load null, which clears any logo a recycled row was
            // still showing.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_plaform));
        }

        helper.setText(R.id.tv_price, PriceUtils.formatPrice1(item.getPriceAfterCoupon()));
        helper.setText(R.id.tv_price_yj, "原价" + PriceUtils.formatPrice1(item.getPrice()));
        // The coupon badge shows only for a positive quota and is hidden otherwise, so recycled
        // rows don't keep an old badge.
        if (item.getCouponQuota() > 0) {
            helper.setGone(R.id.ll_fq, true);
            helper.setText(R.id.tv_q_money, "¥" + PriceUtils.formatPrice0(item.getCouponQuota()));
        } else {
            helper.setGone(R.id.ll_fq, false);
        }
        // The cashback line is written on every bind, whatever the amount.
        helper.setText(R.id.tv_fq, "返现¥" + PriceUtils.formatPrice(item.getCustomerCommission()));

    }
}
