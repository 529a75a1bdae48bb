/*
 * Shows each brand as a rounded logo loaded with Glide, falling back to the default drawable while
 * loading or on error. An overlay marks the item whose isSelector flag is set.
 */
package com.sytenia.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.bean.BrandPageInitBean;

public class BrandMenuAdapter extends BaseQuickAdapter<BrandPageInitBean.BaseBrandsBean, BaseViewHolder> {
    public BrandMenuAdapter() {
        super(R.layout.item_brand_adapter_menu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandPageInitBean.BaseBrandsBean item) {
        RoundedImageView iv_brand = helper.getView(R.id.iv_brand);
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.ic_default_z)
                .placeholder(R.drawable.ic_default_z)
                .into(iv_brand);

        // The selection overlay iv_q1 is visible only for the selected item. The library's setGone
        // flag means visible, so true shows the overlay.
        if (item.isSelector()) {
            helper.setGone(R.id.iv_q1, true);
        } else {
            helper.setGone(R.id.iv_q1, false);
        }
    }
}
