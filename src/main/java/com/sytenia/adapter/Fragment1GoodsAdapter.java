/*
 * Renders a ranked goods list. Each row shows the product image, a shop-type logo, a rank badge,
 * an optional coupon tag, cash-back, a price split into whole and fractional parts, and a sales
 * line. The sales line depends on both the item's platform and goodsDataSourceId.
 * setGoodsDataSourceId must be called before any row is bound, because convert calls equals on
 * that field and would fail while it is still null.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.PriceUtils;

public class Fragment1GoodsAdapter extends BaseQuickAdapter<MallGoodsListBean.GoodsDTO, BaseViewHolder> {
    /**
     * Source id that convert compares against "1" to "6" to pick the sales wording; it is null
     * until the setter runs.
     */
    private String goodsDataSourceId;


    public Fragment1GoodsAdapter() {
        super(R.layout.item_fragment1_goods_layout);
    }

    /**
     * Only rows bound after this call use the new id; rows already on screen keep their text until
     * they are bound again.
     */
    public void setGoodsDataSourceId(String goodsDataSourceId) {
        this.goodsDataSourceId = goodsDataSourceId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsListBean.GoodsDTO item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.riv));

        // Codes 100 and 103 share one logo, as do 200 and 201; any other code clears the logo.
        if (item.getShopType() == 100 || item.getShopType() == 103) {//淘宝
            Glide.with(mContext).load(R.drawable.ic_tb_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 101) {//天猫
            Glide.with(mContext).load(R.drawable.ic_tm_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 200 || item.getShopType() == 201) {//京东
            Glide.with(mContext).load(R.drawable.ic_jd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else if (item.getShopType() == 300) {//拼多多
            Glide.with(mContext).load(R.drawable.ic_pdd_logo_0).into((ImageView) helper.getView(R.id.iv_shop_logo));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_shop_logo));
        }

        // Adapter positions 0 to 2 show the medal images ic_top1 to ic_top3 and hide the numeric
        // label; every later row hides the image and shows a number instead.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_tops, true);
            helper.setVisible(R.id.tv_tops, false);
            helper.setImageDrawable(R.id.iv_tops, mContext.getResources().getDrawable(R.drawable.ic_top1));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.iv_tops, true);
            helper.setVisible(R.id.tv_tops, false);
            helper.setImageDrawable(R.id.iv_tops, mContext.getResources().getDrawable(R.drawable.ic_top2));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setVisible(R.id.iv_tops, true);
            helper.setVisible(R.id.tv_tops, false);
            helper.setImageDrawable(R.id.iv_tops, mContext.getResources().getDrawable(R.drawable.ic_top3));
        } else {
            helper.setVisible(R.id.iv_tops, false);
            helper.setVisible(R.id.tv_tops, true);
            // Shows a 1-based rank, so the row at position 3 reads "4".
            helper.setText(R.id.tv_tops, helper.getPosition() + 1 + "");
        }

        // The leading spaces indent the title's first line inside the text view.
        helper.setText(R.id.tv_title, "     " + item.getTitle());

        // The coupon frame shows only for a positive amount. Amounts of 1000 or more drop the
        // trailing unit character after the formatted number.
        if (item.getCouponAmount() > 0) {
            helper.setVisible(R.id.fl, true);
            helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
        } else {
            helper.setVisible(R.id.fl, false);
        }

        helper.setText(R.id.tv_fq, "返现¥" + PriceUtils.formatPrice(item.getCustomerCommission()));

        // The formatted price is split at its first dot. If formatPrice returns "19.90", the large
        // field gets "19" and the small one ".90". A string with no dot makes indexOf return -1,
        // and substring throws.
        String s = PriceUtils.formatPrice(item.getPriceAfterCoupon());
        helper.setText(R.id.tv_price1, s.substring(0, s.indexOf(".")));
        helper.setText(R.id.tv_price2, s.substring(s.indexOf(".")));
        // First pass, by platform. Platform 1 further depends on the source id and sets nothing
        // for ids outside 1 to 6. Platform 2 reads only the two-hour sales, and platform 3 reads
        // only the total sales.
        if (item.getPlatform() == 1) {
            if (goodsDataSourceId.equals("1") || goodsDataSourceId.equals("2") || goodsDataSourceId.equals("3")) {
                // When two-hour sales are empty, the total sales are used, and "0" is used when
                // both are empty.
                if (TextUtils.isEmpty(item.getSales2H())) {
                    helper.setText(R.id.tv_rx, "近两小时热销" + (TextUtils.isEmpty(item.getSales()) ? "0" : item.getSales()) + "件");
                } else {
                    helper.setText(R.id.tv_rx, "近两小时热销" + item.getSales2H() + "件");
                }
            } else if (goodsDataSourceId.equals("4") || goodsDataSourceId.equals("5") || goodsDataSourceId.equals("6")) {
                helper.setText(R.id.tv_rx, "近两小时爆卖商品");
            }
        } else if (item.getPlatform() == 2) {
            helper.setText(R.id.tv_rx, "近两小时热销" + (TextUtils.isEmpty(item.getSales2H())?"0":item.getSales2H()) + "件");
        } else if (item.getPlatform() == 3) {
            helper.setText(R.id.tv_rx, "近两小时热销" + (TextUtils.isEmpty(item.getSales())?"0":item.getSales()) + "件");
        }
        // Second pass, by source id. Every id from 1 to 6 sets tv_rx here, so for those ids this
        // text replaces whatever the platform pass wrote. The platform pass decides the final text
        // only for other ids. For example, a platform 2 item with source "2" ends up with the
        // fixed best-seller text.
        if (goodsDataSourceId.equals("1") || goodsDataSourceId.equals("3")) {
            if (TextUtils.isEmpty(item.getSales2H())) {
                helper.setText(R.id.tv_rx, "近两小时热销" + (TextUtils.isEmpty(item.getSales())?"0":item.getSales()) + "件");
            } else {
                helper.setText(R.id.tv_rx, "近两小时热销" + item.getSales2H() + "件");
            }
        } else if (goodsDataSourceId.equals("4") || goodsDataSourceId.equals("6")) {
            // Sources 4, 5 and 6 use the quality-hit wording with the same fallback from two-hour
            // sales to total sales to "0".
            if (TextUtils.isEmpty(item.getSales2H())) {
                helper.setText(R.id.tv_rx, "品质爆款热销" + (TextUtils.isEmpty(item.getSales())?"0":item.getSales()) + "件");
            } else {
                helper.setText(R.id.tv_rx, "品质爆款热销" + item.getSales2H() + "件");
            }
        } else if (goodsDataSourceId.equals("2")) {
            helper.setText(R.id.tv_rx, "近两小时爆卖商品");
        } else if (goodsDataSourceId.equals("5")) {
            if (TextUtils.isEmpty(item.getSales2H())) {
                helper.setText(R.id.tv_rx, "品质爆款热销" + (TextUtils.isEmpty(item.getSales())?"0":item.getSales()) + "件");
            } else {
                helper.setText(R.id.tv_rx, "品质爆款热销" + item.getSales2H() + "件");
            }
        }
    }
}
