/*
 * Lists map search results by POI title in the same row layout as the location history list, so
 * both lists look alike.
 */
package com.sytenia.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;

public class LocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public LocationAdapter() {
        super(R.layout.item_loaction_histiry);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.tv_address, item.getTitle());
    }
}
