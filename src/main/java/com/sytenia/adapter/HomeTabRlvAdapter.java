/*
 * Binds platform tabs, each sized to a quarter of the screen width less side insets, with title
 * and description text. The item's selector flag switches the tab between a highlighted and a
 * plain look.
 */
package com.sytenia.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.utils.DensityUtils;

public class HomeTabRlvAdapter extends BaseQuickAdapter<FrontPageInitBean.FrontpagePlatforms, BaseViewHolder> {
    public HomeTabRlvAdapter() {
        super(R.layout.item_home_tab_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, FrontPageInitBean.FrontpagePlatforms item) {
        LinearLayout linear = holder.getView(R.id.linear);
        ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
        // For example, windowWidth 1080 and dp2px(26) = 78 gives (1080 - 78) / 4 = 250 px per tab,
        // so four tabs fill the row.
        layoutParams.width = (App.windowWidth - DensityUtils.dp2px(mContext, 13f * 2)) / 4;
        linear.setLayoutParams(layoutParams);

        TextView tv_tab1 = holder.getView(R.id.tv_tab1);
        TextView tv_tab2 = holder.getView(R.id.tv_tab2);
        tv_tab1.setText(item.getTitle());
        tv_tab2.setText(item.getDescription());
        if (item.isSelector()) {
            //选定
            tv_tab1.getPaint().setFakeBoldText(true);
            tv_tab2.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_tab2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_ff3f6f_ff0037_10));
        } else {
            tv_tab1.getPaint().setFakeBoldText(false);
            tv_tab2.setTextColor(mContext.getResources().getColor(R.color.s6));
            tv_tab2.setBackground(null);
        }

    }
}
