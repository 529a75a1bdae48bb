/*
 * Binds goods entries in a two-column waterfall list, choosing one of two looks per row from
 * getWaterfallFlowItemDataType. Type 0 is a product card: a fixed-height image with rounded top
 * corners, a platform label, a split price, cashback, an optional coupon and the original price.
 * Any other type is an image-only tile whose height follows the item's own width and height, with
 * the goods detail block hidden. Both paths load through Glide with the same placeholder and error
 * image.
 */
package com.sytenia.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PriceUtils;

public class GoodsAdapter extends BaseQuickAdapter<MallGoodsListBean.GoodsDTO, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsListBean.GoodsDTO item) {
        RoundedImageView riv = (RoundedImageView) helper.getView(R.id.riv);
        // 计算图片宽度，除去两边间距跟中间间距
        double i = (App.windowWidth - DensityUtils.dp2px(mContext, 26)) / 2;

        // The column width i is read only in the else branch. For example, a 1080 px screen where
        // 26 dp converts to 78 px gives (1080 - 78) / 2 = 501.
        if (item.getWaterfallFlowItemDataType() == 0) {
            // setGone with true makes the detail block visible, and the other branch passes false
            // to remove it, so each bind sets it for its own type.
            helper.setGone(R.id.ll_goods_detail, true);
            Glide.with(mContext)
                    .load(item.getImage())
                    .error(R.drawable.ic_default_z)
                    .placeholder(R.drawable.ic_default_z)
                    .into((riv));
            // 左上角，右上角，左下角，右下角
            riv.setCornerRadius(DensityUtils.dp2px(mContext, 5),
                    DensityUtils.dp2px(mContext, 5),
                    0,
                    0);
            ViewGroup.LayoutParams layoutParams = riv.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(mContext, 175);
            riv.setLayoutParams(layoutParams);

            // 根据平台显示不同颜色,和平台标识
            if (item.getShopType() == 100 || item.getShopType() == 103) {
                // Types 100 and 103 share one label. The title gets nine leading spaces for the
                // two-character labels and twelve for the three-character one, and a shop type not
                // listed sets neither tv_pp nor tv_title.
                helper.setText(R.id.tv_pp, "淘宝");
                helper.setBackgroundRes(R.id.tv_pp, R.drawable.ic_goods_tb_bg);
                helper.setText(R.id.tv_title, "         " + item.getTitle());
            } else if (item.getShopType() == 101) {
                helper.setText(R.id.tv_pp, "天猫");
                helper.setBackgroundRes(R.id.tv_pp, R.drawable.ic_goods_tb_bg);
                helper.setText(R.id.tv_title, "         " + item.getTitle());
            } else if (item.getShopType() == 200 || item.getShopType() == 201) {
                helper.setText(R.id.tv_pp, "京东");
                helper.setBackgroundRes(R.id.tv_pp, R.drawable.ic_goods_tb_bg);
                helper.setText(R.id.tv_title, "         " + item.getTitle());
            } else if (item.getShopType() == 300 || item.getShopType() == 302 || item.getShopType() == 303 || item.getShopType() == 304 || item.getShopType() == 305) {
                helper.setText(R.id.tv_pp, "拼多多");
                helper.setBackgroundRes(R.id.tv_pp, R.drawable.ic_goods_pdd_bg);
                helper.setText(R.id.tv_title, "            " + item.getTitle());
            }

            String s = PriceUtils.formatPrice(item.getPriceAfterCoupon());
            // The formatted price must contain a '.'. The text before it goes to tv_price1, and
            // the point with the decimals goes to tv_price2, so a formatted 19.90 shows as 19 and
            // .90.
            helper.setText(R.id.tv_price1, s.substring(0, s.indexOf(".")));
            helper.setText(R.id.tv_price2, s.substring(s.indexOf(".")));
            helper.setText(R.id.tv_price, String.format("返现¥%s", PriceUtils.formatPrice(item.getCustomerCommission())));

            if (item.getCouponAmount() > 0) {
                helper.setVisible(R.id.ll_fq, true);
                // The 元 suffix is dropped once the coupon amount reaches 1000. Zero or negative
                // amounts hide the coupon block with setVisible, which keeps its space.
                helper.setText(R.id.tv_q_money, PriceUtils.formatPrice0(item.getCouponAmount()) + (item.getCouponAmount() >= 1000 ? "" : "元"));
            } else {
                helper.setVisible(R.id.ll_fq, false);
            }

            TextView tvPriceYj = helper.getView(R.id.tv_price_yj);
            tvPriceYj.setText(String.format("¥%s", PriceUtils.formatPrice(item.getPrice())));

        } else {
            helper.setGone(R.id.ll_goods_detail, false);
            Glide.with(mContext)
                    .load(item.getWaterfallFlowItemImageUrl())
                    .error(R.drawable.ic_default_z)
                    .placeholder(R.drawable.ic_default_z)
                    .into(riv);
            riv.setCornerRadius(DensityUtils.dp2px(mContext, 5));
            ViewGroup.LayoutParams layoutParams = riv.getLayoutParams();
            // The height scales the column width by the item's height-to-width ratio: with i = 501
            // and an item 500 wide and 750 high, 501 / 500 * 750 = 751.5, truncated to 751 px.
            layoutParams.height = (int) (i / item.getWaterfallFlowItemWidth() * item.getWaterfallFlowItemHeight());
            Log.e("条目" + helper.getPosition(), i + "/" + item.getWaterfallFlowItemHeight() + "/" + item.getWaterfallFlowItemWidth() + "/" + (i / item.getWaterfallFlowItemWidth() * item.getWaterfallFlowItemHeight()) + "/" + item.getWaterfallFlowItemImageUrl());
            riv.setLayoutParams(layoutParams);
        }
    }
}
