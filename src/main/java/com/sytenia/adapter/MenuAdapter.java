/*
 * Binds home menu entries in a row. Every entry but the last gets an end margin taken from the
 * leftover screen width, and each entry shows its image, title and an optional tip.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.utils.DensityUtils;

public class MenuAdapter extends BaseQuickAdapter<FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO, BaseViewHolder> {

    public MenuAdapter() {
        super(R.layout.item_fragment1_adapter_menu_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FrontPageInitBean.FrontstageLayoutsDTO.FrontstageComponentsDTO dto) {
        Log.e("MenuAdapter打印数据","当前位置："+viewHolder.getAdapterPosition()+"，总数："+getData().size());
        LinearLayout ll = viewHolder.getView(R.id.ll);
        // The cast holds only while ll's parent in the item layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
        if (viewHolder.getPosition() == getData().size() - 1) {
            layoutParams.setMarginEnd(0);
        } else {
            // With windowWidth 1080 and dp2px(291) = 873, the margin is (1080 - 873) / 4 = 51 px;
            // the last entry gets 0, so no gap trails the row.
            layoutParams.setMarginEnd((App.windowWidth - DensityUtils.dp2px(mContext, 291f)) / 4);
        }
        ll.setLayoutParams(layoutParams);

        ImageView civ = viewHolder.getView(R.id.civ);
        Glide.with(mContext).load(dto.getImageUrl()).placeholder(R.drawable.ic_default_z).error(R.drawable.ic_default_z).into(civ);
        // The tip is hidden for a null or empty description, and its text is set only when one is
        // present.
        viewHolder.setVisible(R.id.tv_tips, !TextUtils.isEmpty(dto.getDescription()));
        if (!TextUtils.isEmpty(dto.getDescription())) {
            viewHolder.setText(R.id.tv_tips, dto.getDescription());
        }
        viewHolder.setText(R.id.tv_title, dto.getTitle());
    }
}
