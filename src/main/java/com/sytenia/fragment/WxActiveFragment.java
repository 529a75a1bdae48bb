/*
 * Shows a horizontal row of four tabs above a ViewPager of four WxActiveListFragment pages and
 * keeps the highlighted tab in step with the page. Tapping a tab marks it selected and moves the
 * pager there. Scrolling the pager marks the tab at the scroll position. The selection lives in
 * each ItemTab.isSel, and the adapter redraws every tab from those flags. initData fills
 * tabAdapter, which is created in initView.
 */
package com.sytenia.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseFragment;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WxActiveFragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rlv_tab)
    RecyclerView tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabAdapter tabAdapter;
    /**
     * Holds one page per title, indexed like the tabs, so a tab's position is also its pager
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Returns a new instance with no arguments.
     */
    public static WxActiveFragment getInstance() {
        WxActiveFragment wxActiveFragment = new WxActiveFragment();
        return wxActiveFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_wx_active_layout;
    }

    @Override
    protected void initView() {
        tab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new TabAdapter();
        tab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重置选择
                List<ItemTab> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ItemTab itemTab = data.get(i);
                    itemTab.isSel = false;
                }
                ItemTab itemTab = data.get(position);
                itemTab.isSel = true;

                tabAdapter.notifyDataSetChanged();

                viewPager.setCurrentItem(position);
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onClick() {
    }

    /**
     * Each tab is a quarter of the screen width minus 20dp, so four tabs fill the row. For
     * example, a 1080 px screen with 20dp converting to 60 px gives (1080-60)/4 = 255 px.
     */
    public class TabAdapter extends BaseQuickAdapter<ItemTab, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.item_wx_tab_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemTab item) {
            LinearLayout linear = helper.getView(R.id.linear);
            ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
            int itemWidth = (App.windowWidth - DensityUtils.dp2px(mContext, 20)) / 4;
            layoutParams.width = itemWidth;
            linear.setLayoutParams(layoutParams);


            TextView tabText = helper.getView(R.id.tab_text);
            tabText.setText(item.title);
            // The selected tab shows black 18sp text with its underline visible. The other tabs
            // use s60_black 16sp text and hide the line.
            if (item.isSel) {
                tabText.setTextColor(mContext.getResources().getColor(R.color.black));
                tabText.setTextSize(18);
                helper.setVisible(R.id.v_line, true);
            } else {
                tabText.setTextColor(mContext.getResources().getColor(R.color.s60_black));
                tabText.setTextSize(16);
                helper.setVisible(R.id.v_line, false);
            }
        }
    }

    @Override
    protected void initData() {
        // These titles feed getPageTitle. The list built below feeds the tabs, so both must keep
        // the same length and order.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("京东");
        titles.add("淘宝");
        titles.add("拼多多");

        for (int i = 0; i < titles.size(); i++) {
            WxActiveListFragment wxActiveTabFragment = new WxActiveListFragment();
            fragments.add(wxActiveTabFragment);
        }

        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("京东");
        list.add("淘宝");
        list.add("拼多多");

        List<ItemTab> itemTabs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The first tab starts selected, which matches the pager opening on page 0.
            if (i == 0) {
                itemTabs.add(new ItemTab(true, list.get(i)));
            } else {
                itemTabs.add(new ItemTab(false, list.get(i)));
            }
        }
        tabAdapter.replaceData(itemTabs);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The child
        // fragment manager nests the pages inside this fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    LogUtils.e(titles.get(position));
                }
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                List<ItemTab> data = tabAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ItemTab itemTab = data.get(i);
                    itemTab.isSel = false;
                }
                ItemTab itemTab = data.get(position);
                itemTab.isSel = true;

                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * isSel is changed by both the tab click and the page scroll, and convert reads it to style
     * the tab.
     */
    public class ItemTab {
        public boolean isSel;
        public String title;

        public ItemTab(boolean isSel, String title) {
            this.isSel = isSel;
            this.title = title;
        }
    }
}
