/*
 * Renders Fragment21Adapter.Tab items from view_tab_layout. A tab with isSelector set shows its
 * underline and a red name; the others hide the line and use color s3.
 */
package com.sytenia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;

public class TabAdapter extends BaseQuickAdapter<Fragment21Adapter.Tab, BaseViewHolder> {
    public TabAdapter() {
        super(R.layout.view_tab_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, Fragment21Adapter.Tab item) {
        // Both branches set visibility and color, so a reused holder never keeps the previous
        // tab's selected look.
        if (item.isSelector) {
            helper.setVisible(R.id.v_line, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.ff0000));
        } else {
            helper.setVisible(R.id.v_line, false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.s3));
        }
        helper.setText(R.id.tv_name, item.tabName);

    }
}
