/*
 * Shows a row of category tabs on a vlayout page and reports tab selections to a listener by
 * category id. The tabs are built once on the first bind from the category list, and that bind
 * hides the frame when the list is null or empty. setTabBg toggles a background strip and calls
 * notifyDataSetChanged, so the strip's visibility is reapplied on every bind while the tabs are
 * not rebuilt.
 */
package com.sytenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.bean.FrontstageLayoutInitByPositionTypeBean;

import java.util.List;

public class JdShopAdapter2 extends DelegateAdapter.Adapter<JdShopAdapter2.MainViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private boolean isRefresh, isTabBg = false;
    private List<FrontstageLayoutInitByPositionTypeBean.Categories> categories;
    /**
     * Must be set through setTabOnClick before the user selects a tab, because the tab handler
     * calls it without a null check.
     */
    private OnTabItemClickListener onTabItemClickListener;

    public interface OnTabItemClickListener {
        void onTabClick(String categoryId);
    }

    public JdShopAdapter2(Context context, LayoutHelper layoutHelper, int count, List<FrontstageLayoutInitByPositionTypeBean.Categories> categories, boolean isRefresh) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.categories = categories;
        this.isRefresh = isRefresh;
    }

    public void setTabOnClick(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    public void setTabBg(boolean isTabBg) {
        this.isTabBg = isTabBg;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_shop2_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Same once-only guard as the tab build: tabs are added with addTab, so each rebind
        // without it would append duplicate tabs and register another listener.
        if (!isRefresh) {
            isRefresh = true;
            if (categories != null && categories.size() > 0) {
                holder.fl.setVisibility(View.VISIBLE);
                for (int i = 0; i < categories.size(); i++) {
                    holder.tab.addTab(holder.tab.newTab().setText(categories.get(i).getName()));
                }
            } else {
                holder.fl.setVisibility(View.GONE);
            }

            //添加tab的监听
            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes directly into categories, which works because the
                    // tabs were added in list order.
                    onTabItemClickListener.onTabClick(categories.get(tab.getPosition()).getId());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // Kept outside the guard so that a setTabBg change takes effect on every rebind.
        if (isTabBg) {
            holder.ll_tab_bg.setVisibility(View.VISIBLE);
        } else {
            holder.ll_tab_bg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout fl;
        public TabLayout tab;
        public LinearLayout ll_tab_bg;

        public MainViewHolder(View itemView) {
            super(itemView);
            fl = itemView.findViewById(R.id.fl);
            ll_tab_bg = itemView.findViewById(R.id.ll_tab_bg);
            tab = itemView.findViewById(R.id.tab);
        }
    }
}
