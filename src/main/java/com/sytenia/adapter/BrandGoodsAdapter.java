/*
 * Binds a mixed list to two row layouts: goods cards and brand cards with a subscribe button. Each
 * GoodsOrBrandBean reports its view type, and only the matching inner bean is read: the goods bean
 * for type 0, the brand bean for type 1. Prices come from PriceUtils. The subscribe tap is only
 * registered here and is left to the adapter's item-child-click listener.
 */
package com.sytenia.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.BrandSaleActivity;
import com.sytenia.bean.BrandPageInitBean;
import com.sytenia.utils.PriceUtils;

import java.util.List;

public class BrandGoodsAdapter extends BaseMultiItemQuickAdapter<BrandSaleActivity.GoodsOrBrandBean, BaseViewHolder> {
    public BrandGoodsAdapter(List<BrandSaleActivity.GoodsOrBrandBean> data) {
        super(data);
        // The view type numbers must match what GoodsOrBrandBean returns. 0 maps to the goods
        // layout and 1 to the brand layout, the same numbers the switch in convert tests.
        addItemType(0, R.layout.item_brand_sales_goods_layout);
        addItemType(1, R.layout.item_brand_sales_star_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandSaleActivity.GoodsOrBrandBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                BrandPageInitBean.SearchGoodsListBean searchGoodsListBean = item.getSearchGoodsListBean();
                Glide.with(mContext)
                        .load(searchGoodsListBean.getImage())
                        .error(R.drawable.ic_default_z)
                        .placeholder(R.drawable.ic_default_z)
                        .into((ImageView) helper.getView(R.id.riv));

                helper.setText(R.id.tv_shop_name, searchGoodsListBean.getShopName());
                helper.setText(R.id.tv_title, searchGoodsListBean.getTitle());
                // The commission is shown after the "返" prefix in the two-decimal form produced by
                // formatPrice00.
                helper.setText(R.id.tv_fq, "返" + PriceUtils.formatPrice00(searchGoodsListBean.getCustomerCommission().doubleValue()));

                // The formatted price is split at its first '.', so "12.90" shows "12" in
                // tv_price1 and ".90" in the smaller tv_price2. This assumes formatPrice output
                // always contains a '.'.
                String formatPrice = PriceUtils.formatPrice(searchGoodsListBean.getPriceAfterCoupon());
                helper.setText(R.id.tv_price1, formatPrice.substring(0, formatPrice.indexOf(".")));
                helper.setText(R.id.tv_price2, formatPrice.substring(formatPrice.indexOf(".")));

                // The discount in tenths is priceAfterCoupon / price * 10. For example, 59 / 100 *
                // 10 = 5.9, which is passed to formatPriceInt and suffixed with "折".
                helper.setText(R.id.tv_zk, PriceUtils.formatPriceInt(searchGoodsListBean.getPriceAfterCoupon().doubleValue() / searchGoodsListBean.getPrice().doubleValue() * 10) + "折");

                // The int cast truncates the ratio. 5.9 becomes 5, which is not 10, so the
                // discount badge and struck original price are shown. A coupon price equal to the
                // price gives exactly 10, which hides them and shows tv_yx instead. In this
                // library the setGone flag means visible. A zero price makes the ratio NaN or
                // infinite, whose cast is not 10, so that case also takes the discount branch.
                if ((int) (searchGoodsListBean.getPriceAfterCoupon().doubleValue() / searchGoodsListBean.getPrice().doubleValue() * 10) != 10) {
                    helper.setGone(R.id.tv_zk, true);
                    helper.setGone(R.id.iv_zk, true);
                    helper.setGone(R.id.tv_price_yj, true);
                    helper.setGone(R.id.tv_yx, false);
                } else {
                    helper.setGone(R.id.tv_zk, false);
                    helper.setGone(R.id.iv_zk, false);
                    helper.setGone(R.id.tv_price_yj, false);
                    helper.setGone(R.id.tv_yx, true);
                }

                TextView tv_price_yj = helper.getView(R.id.tv_price_yj);
                // The strike-through flag is OR-ed into the existing paint flags so other flags
                // survive. Repeating it on every bind has no further effect.
                tv_price_yj.getPaint().setFlags(tv_price_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tv_price_yj.setText(String.format("¥%s", PriceUtils.formatPrice(searchGoodsListBean.getPrice().doubleValue())));


                break;

            case 1:
                BrandPageInitBean.BaseBrandsBean baseBrandsBean = item.getBaseBrandsBean();

                Glide.with(mContext)
                        .load(baseBrandsBean.getImage())
                        .error(R.drawable.ic_default_z)
                        .placeholder(R.drawable.ic_default_z)
                        .into((ImageView) helper.getView(R.id.civ));
                helper.setText(R.id.tv_title, baseBrandsBean.getName());
                helper.setText(R.id.tv_default, baseBrandsBean.getDescription());

                // Only 0 and 1 are handled. Any other value leaves the button text and background
                // as the recycled view last showed them.
                if (baseBrandsBean.getSubScribed() == 0) {
                    helper.setText(R.id.tv_add_star, "+订阅");
                    helper.setBackgroundRes(R.id.tv_add_star, R.drawable.shape_gradient_fc0a35_fc6748_16);
                } else if (baseBrandsBean.getSubScribed() == 1) {
                    helper.setText(R.id.tv_add_star, "取消订阅");
                    helper.setBackgroundRes(R.id.tv_add_star, R.drawable.shape_cccccc_22);
                }


                // Registering the child id lets the adapter's item-child-click listener receive
                // taps on the subscribe button.
                helper.addOnClickListener(R.id.tv_add_star);
                break;
        }
    }
}
