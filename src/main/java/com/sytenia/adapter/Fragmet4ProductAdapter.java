/*
 * Binds a list of strings to the item_4_product_layout row but sets nothing from each string, so
 * every row shows the layout as inflated.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;

public class Fragmet4ProductAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Fragmet4ProductAdapter() {
        super(R.layout.item_4_product_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
