/*
 * Binds one tab per FrontpagePlatforms entry. The title is drawn in fake bold, and the indicator
 * image iv_tab2 is shown, only for an entry whose isSelector() is true.
 */
package com.sytenia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.bean.FrontPageInitBean;

public class HomeEleTabRlvAdapter extends BaseQuickAdapter<FrontPageInitBean.FrontpagePlatforms, BaseViewHolder> {

    public HomeEleTabRlvAdapter() {
        super(R.layout.item_home_ele_tab_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrontPageInitBean.FrontpagePlatforms item) {
        TextView tvTab1 = (TextView) helper.getView(R.id.tv_tab1);
        ImageView ivTab2 = (ImageView) helper.getView(R.id.iv_tab2);
        tvTab1.setText(item.getTitle());
        // Both branches set the bold flag and the visibility, so a reused row shows only the
        // current entry's selection.
        if (item.isSelector()) {
            tvTab1.getPaint().setFakeBoldText(true);
            ivTab2.setVisibility(View.VISIBLE);
        } else {
            tvTab1.getPaint().setFakeBoldText(false);
            ivTab2.setVisibility(View.GONE);
        }
    }
}
