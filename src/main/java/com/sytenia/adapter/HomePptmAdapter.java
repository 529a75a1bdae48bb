/*
 * Binds brand goods into a horizontal strip of fixed-width cards. Each card gets two-fifths of the
 * screen width after side insets, and the last card is widened and shows an extra "more" view.
 * Image, price and title come straight from the item, with a default drawable while loading or on
 * failure.
 */
package com.sytenia.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.PriceUtils;

public class HomePptmAdapter extends BaseQuickAdapter<FrontPageInitBean.BanrdGoodsList, BaseViewHolder> {
    public HomePptmAdapter() {
        super(R.layout.item_fragment1_adapter_pptm_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, FrontPageInitBean.BanrdGoodsList item) {
        LinearLayout ll = holder.getView(R.id.ll);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Integer math multiplies before dividing. With windowWidth 1080 and dp2px(62) = 186,
        // (1080 - 186) * 2 / 5 = 357 px, and the last card adds dp2px(40), for example 120, giving
        // 477 px.
        if (holder.getPosition() == getData().size() - 1) {
            layoutParams.width = (App.windowWidth - DensityUtils.dp2px(mContext, 2 * 31f)) * 2 / 5 + DensityUtils.dp2px(mContext, 2 * 20f);
        } else {
            layoutParams.width = ((App.windowWidth - DensityUtils.dp2px(mContext, 2 * 31f)) * 2 / 5);
        }
        ll.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getImage()).error(R.drawable.ic_default_z).placeholder(R.drawable.ic_default_z).into((ImageView) holder.getView(R.id.riv));
        holder.setText(R.id.tv_price_big, PriceUtils.formatPrice(item.getPrice().doubleValue()));
        holder.setText(R.id.tv_title, item.getTitle());


        Log.e("品牌数量",getData().size()+"、"+holder.getPosition()) ;
        // The same last-position test drives the width above and this "more" view, so only the
        // final card is widened and given that view.
        if (holder.getPosition() == getData().size() - 1) {
            holder.setGone(R.id.tv_more, true);
        } else {
            holder.setGone(R.id.tv_more, false);
        }
    }
}
