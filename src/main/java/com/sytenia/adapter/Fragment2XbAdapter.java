/*
 * Renders the parts of one post: item type 1 as text and type 2 as an image loaded from the
 * content string, with each type mapped to its own layout in the constructor. Image views are
 * registered as child-click targets, so the owner's OnItemChildClickListener receives taps on
 * them.
 */
package com.sytenia.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.MallGoodsNewsBean;

import java.util.List;

public class Fragment2XbAdapter extends BaseMultiItemQuickAdapter<MallGoodsNewsBean.GoodsNewsItemList, BaseViewHolder> {

    public Fragment2XbAdapter(List<MallGoodsNewsBean.GoodsNewsItemList> data) {
        super(data);
        addItemType(1, R.layout.view_text_layout);
        addItemType(2, R.layout.item_img_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsNewsBean.GoodsNewsItemList item) {
        // The view type comes from each item's type; types other than 1 and 2 get no data bound.
        switch (helper.getItemViewType()) {
            case 1://文本
                helper.setText(R.id.tv, item.getContent());
                break;
            case 2://图片
                Glide.with(mContext).load(item.getContent()).into((ImageView) helper.getView(R.id.iv));
                // Routes taps on the image to the child-click listener set by the owning adapter.
                helper.addOnClickListener(R.id.iv);
                break;
        }
    }
}
