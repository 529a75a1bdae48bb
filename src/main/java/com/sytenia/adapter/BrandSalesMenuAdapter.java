/*
 * Renders brand material entries as equal-width menu cells, each holding a round image and a
 * title. The selected entry's title is drawn larger, black and bold.
 */
package com.sytenia.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.BrandPageInitBean;
import com.sytenia.utils.DensityUtils;

public class BrandSalesMenuAdapter extends BaseQuickAdapter<BrandPageInitBean.BrandGoodsMaterialListBean, BaseViewHolder> {
    public BrandSalesMenuAdapter() {
        super(R.layout.item_brank_sales_adapter_menu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandPageInitBean.BrandGoodsMaterialListBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Five cells share the screen width left after a 180dp reserve. With a 1080px screen at
        // density 3, 180dp is 540px, and (1080 - 540) / 5 gives 108px per cell, using integer
        // division.
        layoutParams.width = (App.windowWidth - DensityUtils.dp2px(mContext, 180)) / 5;
        ll.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.ic_default_z)
                .placeholder(R.drawable.ic_default_z)
                .into((ImageView) helper.getView(R.id.civ));
        TextView textView = helper.getView(R.id.tv_title);
        // Both branches set colour, size and boldness, so a recycled cell never keeps the other
        // state's style. Sizes are in sp: 12 when selected, 10 otherwise.
        if (item.isSelector()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setTextSize(12);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.s9));
            textView.setTextSize(10);
            textView.getPaint().setFakeBoldText(false);
        }
        helper.setText(R.id.tv_title, item.getName());
    }
}
