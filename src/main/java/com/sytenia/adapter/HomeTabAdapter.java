/*
 * Supplies a single vlayout section that shows a horizontal strip of platforms above a TabLayout
 * of categories. The constructor and setUpdate store the platform list, both category lists and
 * the ismt flag; onBindViewHolder builds the strip and tabs from them only while isRefresh is
 * false, then sets it true so later binds leave the views alone. Platform taps and tab selections
 * are passed out through the two listener interfaces, which must both be set before the user can
 * tap.
 */
package com.sytenia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.bean.FrontPageInitBean;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;

import java.util.List;

public class HomeTabAdapter extends DelegateAdapter.Adapter<HomeTabAdapter.MainViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity context;
    private int count = 0;
    /**
     * True once the views have been built; while it stays true, binding does nothing.
     */
    private boolean isRefresh;
    /**
     * Chooses the category source: true fills the tabs from level1Categories, false from
     * categoriesDTOS.
     */
    private boolean ismt;
    private List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms;
    private List<MallCategoriesBean.CategoriesDTO> categoriesDTOS;
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories;
    private OnTabItemClickListener onTabItemClickListener;
    private OnTabClickListener onTabClickListener;

    public HomeTabAdapter(Activity context, LayoutHelper layoutHelper, int count, boolean isRefresh, boolean ismt, List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms, List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories, List<MallCategoriesBean.CategoriesDTO> categoriesDTOS) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.isRefresh = isRefresh;
        this.ismt = ismt;
        this.frontpagePlatforms = frontpagePlatforms;
        this.categoriesDTOS = categoriesDTOS;
        this.level1Categories = level1Categories;
    }

    /**
     * Clears isRefresh so the next bind rebuilds everything from these lists; it does not notify,
     * so the caller must trigger a rebind.
     */
    public void setUpdate(boolean ismt, List<FrontPageInitBean.FrontpagePlatforms> frontpagePlatforms, List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> level1Categories, List<MallCategoriesBean.CategoriesDTO> categoriesDTOS) {
        isRefresh = false;
        this.ismt = ismt;
        this.frontpagePlatforms = frontpagePlatforms;
        this.categoriesDTOS = categoriesDTOS;
        this.level1Categories = level1Categories;
    }

    public void setTabItemOnClick(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    public void setTabOnClick(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment1_tab_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Guard so the strip and tabs are rebuilt only after construction with isRefresh false or
        // after setUpdate.
        if (!isRefresh) {
            isRefresh = true;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rlv.setLayoutManager(layoutManager);
            HomeTabRlvAdapter homeTabRlvAdapter = new HomeTabRlvAdapter();
            holder.rlv.setAdapter(homeTabRlvAdapter);
            homeTabRlvAdapter.replaceData(frontpagePlatforms);
            homeTabRlvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The loop clears the selector flag on every platform, and the tapped one is
                    // then flagged, so at most one is highlighted.
                    FrontPageInitBean.FrontpagePlatforms frontpagePlatforms1 = (FrontPageInitBean.FrontpagePlatforms) adapter.getData().get(position);
                    for (int i = 0; i < frontpagePlatforms.size(); i++) {
                        frontpagePlatforms.get(i).setSelector(false);
                    }
                    frontpagePlatforms.get(position).setSelector(true);
                    homeTabRlvAdapter.notifyDataSetChanged();
                    // Platform 41 sets ismt true and any other sets it false; the tabs are not
                    // rebuilt here, so the listener gets the flag and the data source id and
                    // decides what to reload.
                    ismt = frontpagePlatforms1.getPlatform() == 41;
                    onTabItemClickListener.onTabClick(ismt, frontpagePlatforms1.getGoodsDataSourceId(), position);
                }
            });
            // Listeners and tabs left from an earlier build are removed first so they do not pile
            // up.
            holder.tab.clearOnTabSelectedListeners();
            holder.tab.removeAllTabs();
            // Keeps the flag used to build these tabs, so a later platform tap that changes ismt
            // cannot make the tab listener read the other list.
            final boolean tabsMt = ismt;
            if (ismt) {
                // A null or empty list hides the TabLayout and adds no tabs.
                if (level1Categories != null && level1Categories.size() > 0) {
                    holder.tab.setVisibility(View.VISIBLE);
                    for (int i = 0; i < level1Categories.size(); i++) {
                        TabLayout.Tab tab = holder.tab.newTab();
                        tab.setText(level1Categories.get(i).getCategoryName());
                        holder.tab.addTab(tab);
                    }
                } else {
                    holder.tab.setVisibility(View.GONE);
                }
            } else {
                if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                    holder.tab.setVisibility(View.VISIBLE);
                    for (int i = 0; i < categoriesDTOS.size(); i++) {
                        TabLayout.Tab tab = holder.tab.newTab();
                        tab.setText(categoriesDTOS.get(i).getName());
                        holder.tab.addTab(tab);
                    }
                } else {
                    holder.tab.setVisibility(View.GONE);
                }
            }
            // Posted so the scroll to the first tab runs after the new tabs have been laid out.
            holder.tab.post(new Runnable() {
                @Override
                public void run() {
                    holder.tab.setScrollPosition(0,0f,true);
                }
            });
            // Added after the tabs, so the automatic selection of the first added tab does not
            // reach onTabClickListener.
            holder.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tabsMt) {
                        // The tab position indexes the list the tabs were built from, e.g. the
                        // third tab sends level1Categories.get(2).getCode(), or
                        // categoriesDTOS.get(2).getId() when the flag is false.
                        onTabClickListener.onClick(tabsMt, level1Categories.get(tab.getPosition()).getCode());
                    } else {
                        onTabClickListener.onClick(tabsMt, categoriesDTOS.get(tab.getPosition()).getId());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row containing both the strip and the tabs.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rlv;
        public TabLayout tab;

        public MainViewHolder(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.rlv);
            tab = itemView.findViewById(R.id.tab);
        }
    }

    public interface OnTabItemClickListener {
        /**
         * Gets the new ismt flag, the tapped platform's goods data source id and its index in the
         * strip.
         */
        void onTabClick(boolean ismt, String id, int position);
    }

    public interface OnTabClickListener {
        /**
         * The id is a level-one category code when ismt is true, otherwise a mall category id.
         */
        void onClick(boolean ismt, String id);
    }
}
