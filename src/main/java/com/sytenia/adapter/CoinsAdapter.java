/*
 * Lays out digit cells for GlodCoinsActivity, using view_jb_layout for type 0 items and
 * view_jb_piront_layout for type 1. Both types bind the item's getNum text to R.id.tv, so the type
 * changes only the layout.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.GlodCoinsActivity;

import java.util.List;

public class CoinsAdapter extends BaseMultiItemQuickAdapter<GlodCoinsActivity.DigitItem, BaseViewHolder> {


    public CoinsAdapter( List<GlodCoinsActivity.DigitItem> data) {
        super(data);
        addItemType(0, R.layout.view_jb_layout);
        addItemType(1, R.layout.view_jb_piront_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, GlodCoinsActivity.DigitItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv, item.getNum());
                break;
            case 1:
                helper.setText(R.id.tv, item.getNum());
                break;
        }
    }
}
