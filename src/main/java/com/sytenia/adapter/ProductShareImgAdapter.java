/*
 * Binds the image choices on the product share screen. Each row's checkbox reflects the item's
 * isSelector flag, and the image comes from the in-memory btm when it is set, otherwise from url.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.ProductShareActivity;

public class ProductShareImgAdapter extends BaseQuickAdapter<ProductShareActivity.ImageBean, BaseViewHolder> {
    public ProductShareImgAdapter() {
        super(R.layout.item_product_img_share_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductShareActivity.ImageBean item) {
        if (item.isSelector){
            helper.setChecked(R.id.cb,true);
        }else{
            helper.setChecked(R.id.cb,false);
        }
        if (item.btm!=null){
            Glide.with(mContext).load(item.btm).into((ImageView) helper.getView(R.id.iv));
        }else {
            Glide.with(mContext).load(item.url).into((ImageView) helper.getView(R.id.iv));
        }
        // Registering cb as a child click sends checkbox taps to the adapter's item-child-click
        // listener, where the selection must be changed. On each bind the checkbox is reset from
        // isSelector.
        helper.addOnClickListener(R.id.cb);
    }
}
