/*
 * Lists brands with a Glide-loaded logo and a cancel-subscription button per row. The button's
 * taps are left to the adapter's item-child-click listener.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.BrandPageInitBean;

public class BrandMenuWantAdapter extends BaseQuickAdapter<BrandPageInitBean.BaseBrandsBean, BaseViewHolder> {
    public BrandMenuWantAdapter() {
        super(R.layout.item_brand_adapter_menu_want_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandPageInitBean.BaseBrandsBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.ic_default_z)
                .placeholder(R.drawable.ic_default_z)
                .into((ImageView) helper.getView(R.id.iv_brand));
        // Registering tv_cancel_star makes taps on it reach the item-child-click listener rather
        // than the row click listener.
        helper.addOnClickListener(R.id.tv_cancel_star);
    }
}
