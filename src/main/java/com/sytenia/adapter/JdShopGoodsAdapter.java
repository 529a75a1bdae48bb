/*
 * Binds mall goods cards: image, a shop logo chosen by shop type, a coupon badge, rebate and
 * energy lines, the coupon price split into integer and decimal parts, and a struck-through
 * original price. The sold count is written first and may then be blanked by the shop-type branch,
 * so those two steps must stay in that order.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.PriceUtils;

public class JdShopGoodsAdapter extends BaseQuickAdapter<MallGoodsListBean.GoodsDTO, BaseViewHolder> {
    public JdShopGoodsAdapter() {
        super(R.layout.item_jd_shop_goods_layout);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallGoodsListBean.GoodsDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) holder.getView(R.id.riv));
        holder.setText(R.id.tv_ys, "已售" + PriceUtils.setSales(item.getSales()));

        // Types 100 and 103 share the ic_tb_logo_0 drawable, and 200 and 201 also blank the sold
        // count set above. Unmatched types load null, so a reused view drops its previous logo.
        if (item.getShopType() == 100 || item.getShopType() == 103) {
            //淘宝
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 101) {
            //天猫
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));
            holder.setText(R.id.tv_ys, "");
        } else if (item.getShopType() == 300) {
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) holder.getView(R.id.iv_shop_logo));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.iv_shop_logo));
        }
        holder.setText(R.id.tv_title, "     " + item.getTitle());


        // The badge is shown only for a positive coupon amount; amounts of 1000 or more drop the
        // "元" suffix.
        if (item.getCouponAmount() > 0) {
            holder.setVisible(R.id.fl, true);
            holder.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount().doubleValue()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            holder.setVisible(R.id.fl, false);
        }
        holder.setText(R.id.tv_fq, "返¥" + PriceUtils.formatPrice(item.getCustomerCommission().doubleValue()));
        holder.setText(R.id.tv_nl, "猫粮:" + PriceUtils.formatPrice(item.getCustomerEnergy().doubleValue()));

        String priceAfterCoupon = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        // The formatted price must contain a "."; for "12.90", tv_price1 gets "12" and tv_price2
        // gets ".90".
        holder.setText(R.id.tv_price1, priceAfterCoupon.substring(0, priceAfterCoupon.indexOf(".")));
        holder.setText(R.id.tv_price2, priceAfterCoupon.substring(priceAfterCoupon.indexOf(".")));

        TextView tv_yj = holder.getView(R.id.tv_yj);
        tv_yj.setText("¥" + PriceUtils.formatPrice1(item.getPrice().doubleValue()));
        // setFlags replaces all paint flags, which removes anti-aliasing, so it is turned back on
        // right after.
        tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_yj.getPaint().setAntiAlias(true);
    }
}
