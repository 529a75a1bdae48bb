/*
 * Lists saved locations by their aoiName field, in the same row layout that the POI search results
 * use, so history entries and search results share one row design.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.activity.LocationActivity;

public class LocationHistoryAdapter extends BaseQuickAdapter<LocationActivity.LocationBean, BaseViewHolder> {
    public LocationHistoryAdapter() {
        super(R.layout.item_loaction_histiry);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocationActivity.LocationBean item) {
        holder.setText(R.id.tv_address, item.aoiName);
    }
}
