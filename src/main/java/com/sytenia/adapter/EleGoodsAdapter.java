/*
 * Binds waterfall-feed entries to one card layout and picks a product card or an ad card from the
 * item's data type. Product cards get a fixed 185dp image height, rounded top corners only, and a
 * shown detail block with title, sales and commission. Ad cards hide the detail block, round all
 * four corners and scale the image height to the item's own aspect ratio within one column. Items
 * of any other type are not bound, so a recycled card keeps what it showed before.
 */
package com.sytenia.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.FrontpageElemeInitBean;
import com.sytenia.utils.DensityUtils;

public class EleGoodsAdapter extends BaseQuickAdapter<FrontpageElemeInitBean.WaterfallFlowDataList, BaseViewHolder> {

    public EleGoodsAdapter() {
        super(R.layout.item_ele_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrontpageElemeInitBean.WaterfallFlowDataList item) {
        RoundedImageView riv = helper.getView(R.id.riv);

        // Width of one of two columns: window width minus 26dp, halved. For example, a 1080px
        // window with 26dp at 78px gives (1080 - 78) / 2 = 501.
        double w = (App.windowWidth - DensityUtils.dp2px(mContext, 26)) / 2;

        if (item.getWaterfallFlowItemDataType() == 2) {//商品
            Glide.with(mContext).load(item.getWaterfallFlowItemImageUrl()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into(riv);
            riv.setCornerRadius(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5), 0, 0);

            ViewGroup.LayoutParams lp = riv.getLayoutParams();
            lp.height = DensityUtils.dp2px(mContext, 185);
            riv.setLayoutParams(lp);
            // setGone takes a visibility flag: true shows the detail block, and false (used for
            // ads) removes it from layout.
            helper.setGone(R.id.ll_goods_detail, true);
            helper.setText(R.id.tv_shop_name, item.getTitle());
            helper.setText(R.id.tv_xl, item.getSales());

            if (item.getCustomerCommission() > 0) {
                // Commission is a fraction that is scaled to a whole percent and truncated, so
                // 0.125 shows "12%". Zero or negative values show an empty field.
                helper.setText(R.id.tv_fx, (int) (item.getCustomerCommission() * 100) + "%");
            } else {
                helper.setText(R.id.tv_fx, "");
            }
        } else if (item.getWaterfallFlowItemDataType() == 1) {//广告
            helper.setGone(R.id.ll_goods_detail, false);

            Glide.with(mContext).load(item.getWaterfallFlowItemImageUrl()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into(riv);
            riv.setCornerRadius(DensityUtils.dp2px(mContext, 5));

            ViewGroup.LayoutParams lp = riv.getLayoutParams();
            // Keeps the ad's aspect ratio at column width. A 300x450 ad with w = 501 gets 501 /
            // 300 * 450 = 751.5, which is truncated to 751px.
            lp.height = (int) (w / item.getWaterfallFlowItemWidth() * item.getWaterfallFlowItemHeight());
            riv.setLayoutParams(lp);
        }
    }
}
