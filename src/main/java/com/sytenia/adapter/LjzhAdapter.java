/*
 * Binds converted-link goods into search-style rows: image, a platform logo, title, shop name,
 * coupon badge, rebate and energy amounts, the coupon price split at its decimal point, and a
 * grabbed count. The platform codes here (1, 2, 3) differ from the shop-type codes that the mall
 * goods adapter uses.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.GoodsLinkConvertBean;
import com.sytenia.utils.PriceUtils;

public class LjzhAdapter extends BaseQuickAdapter<GoodsLinkConvertBean.DataDTO.GoodsListDTO, BaseViewHolder> {
    public LjzhAdapter() {
        super(R.layout.item_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsLinkConvertBean.DataDTO.GoodsListDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) holder.getView(R.id.riv));
        // Platform values other than 1 to 3 clear the logo.
        if (item.getPlatform() == 1) {
            //京东
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));

        } else if (item.getPlatform() == 2) {
            //淘宝
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));

        } else if (item.getPlatform() == 3) {
            //拼多多
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));

        } else {
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.iv_shop_logo));
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_shop, item.getShopName());

        // Only a positive coupon shows the badge, and unlike the mall goods card, "元" is appended
        // whatever the amount.
        if (item.getCouponAmount() > 0) {
            holder.setVisible(R.id.fl_fq, true);
            holder.setText(R.id.tv_q_money, PriceUtils.formatPrice00(item.getCouponAmount().doubleValue()) + "元");
        } else {
            holder.setVisible(R.id.fl_fq, false);
        }
        // Commission and energy are unboxed with doubleValue(), so both must be non-null.
        holder.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission().doubleValue()));
        holder.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getCustomerEnergy().doubleValue()));


        String priceAfterCoupon = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        // Requires a "." in the formatted price, so "8.50" splits into "8" and ".50". Without a
        // dot, indexOf returns -1 and substring throws.
        holder.setText(R.id.tv_price1, priceAfterCoupon.substring(0, priceAfterCoupon.indexOf(".")));
        holder.setText(R.id.tv_price2, priceAfterCoupon.substring(priceAfterCoupon.indexOf(".")));


        holder.setText(R.id.tv_yq, "已抢" + PriceUtils.setSales(item.getSales()));
    }
}
