package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;

/**
 * The goods detail images of ProductDetailActivity: one full-width image per URL.
 */
public class ProductDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductDetailImgAdapter() {
        super(R.layout.item_product_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
