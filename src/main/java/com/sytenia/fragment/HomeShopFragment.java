/*
 * Builds the shop tab screen: a tab strip over a pager of list fragments, filled either from a
 * category request or from seven fixed categories. setSelectorPd and setSelectorXb switch between
 * these modes by setting isxb and selector, restyling the two header labels and rebuilding every
 * page. The ivGif popup picks gifType, which with selector chooses the goodsDataSourceId sent to
 * mall_categories. Pull-to-refresh rebuilds the pages, while load-more passes the shared
 * currentPage to the fragment under the selected tab. Page fragments report success, no-more or
 * failure back here to close the refresh layout and toggle the error view.
 */
package com.sytenia.fragment;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sytenia.R;
import com.sytenia.activity.SearchActivity;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.dialog.PlatformPopupWindow;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.LogUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.ConsecutiveScrollerLayout;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * tab商城
 */
public class HomeShopFragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_xlpd)
    TextView tvXlpd;
    @BindView(R.id.tv_ssxb)
    TextView tvSsxb;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ConsecutiveViewPager viewPager;
    /**
     * Shared page counter for whichever tab is selected. It is reset to 1 on refresh and
     * incremented on load-more. A page fragment's getCurrentPage callback overwrites it, so it
     * follows that fragment's own count.
     */
    private int currentPage = 1;
    /**
     * Data source id passed to the category request and to each SalesListFragment. It is derived
     * from selector and gifType, e.g. selector 1 with gifType 2 gives "6".
     */
    private String goodsDataSourceId_ = "1";
    private String categoryId;
    private String consumerId;
    /**
     * True while the fixed-category pages built by ssxb are shown. It routes refresh and
     * load-more, and it makes a late category response be dropped.
     */
    private boolean isxb;
    /**
     * Index of the last popup choice, from 0 to 2. It is passed to PlatformPopupWindow and read by
     * setSelectorPd to pick the id "1", "2" or "3".
     */
    private int gifType = 0;
    /**
     * Header mode: setSelectorPd sets 0 and setSelectorXb sets 2. The ivGif popup opens only for 0
     * or 1, and that value chooses which id range the popup maps to.
     */
    private int selector;
    /**
     * Page fragments in tab order. The adapters index straight into this list, so it is cleared
     * and refilled each time the tabs are rebuilt.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.csll)
    ConsecutiveScrollerLayout csll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.fl_top)
    FrameLayout flTop;

    public static HomeShopFragment getInstance() {
        return new HomeShopFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shop_layout;
    }

    @Override
    protected void initView() {
        // Read from preferences, with "" as the default when nothing is stored.
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from the first page and rebuilds all tabs and fragments
                // for the current mode, rather than reloading only the visible page.
                currentPage = 1;
                if (isxb) {
                    ssxb();
                } else {
                    mall_categories(goodsDataSourceId_);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The incremented page goes to the fragment at the selected tab position. The cast
                // matches the type the current mode built: InformerFragment when isxb is set,
                // SalesListFragment otherwise.
                currentPage++;
                if (isxb) {
                    ((InformerFragment) fragments.get(tab.getSelectedTabPosition())).setData(currentPage);
                } else {
                    ((SalesListFragment) fragments.get(tab.getSelectedTabPosition())).setData(currentPage);
                }
            }
        });
        csll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // The back-to-top button appears only after scrolling past 1000 pixels of the
                // consecutive layout; a scrollY of exactly 1000 still hides it.
                if (scrollY > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Moves the sticky offset along with the footer while it is dragged, so sticky
                // content shifts by the same amount as the footer.
                csll.setStickyOffset(offset);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the animated drawable into ivGif, then opens in the sales mode, which issues the
        // first category request.
        Glide.with(mContext).asGif().load(R.drawable.ic_gif).into(ivGif);
        setSelectorPd();
    }

    @OnClick({R.id.ll_search, R.id.iv_gif, R.id.tv_xlpd, R.id.tv_ssxb, R.id.iv_top, R.id.tv_relax})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
                IntentUtils.toClass(mContext, SearchActivity.class);
                break;
            case R.id.iv_gif:
                // With selector at 2 (the fixed-category mode) the tap does nothing.
                if (selector == 0 || selector == 1) {
                    PlatformPopupWindow window = new PlatformPopupWindow(mContext, gifType);
                    window.showAsDropDown(ivGif, 0, DensityUtils.dp2px(mContext, 22), Gravity.BOTTOM);
                    window.setOnPopMenuItemClickListener(new PlatformPopupWindow.OnPopMenuItemClickListener() {
                        @Override
                        public void onPopMenuClick(int position) {
                            // Each popup row maps to an id by selector: row 0 gives "1" or "4",
                            // row 1 gives "2" or "5", and row 2 gives "3" or "6". Choosing any row
                            // also clears isxb and reloads the categories.
                            if (position == 0) {
                                gifType = 0;
                                isxb = false;
                                if (selector == 0) {
                                    goodsDataSourceId_ = "1";
                                } else if (selector == 1) {
                                    goodsDataSourceId_ = "4";
                                }
                                mall_categories(goodsDataSourceId_);
                            } else if (position == 1) {
                                gifType = 1;
                                isxb = false;
                                if (selector == 0) {
                                    goodsDataSourceId_ = "2";
                                } else if (selector == 1) {
                                    goodsDataSourceId_ = "5";
                                }
                                mall_categories(goodsDataSourceId_);
                            } else if (position == 2) {
                                gifType = 2;
                                isxb = false;
                                if (selector == 0) {
                                    goodsDataSourceId_ = "3";
                                } else if (selector == 1) {
                                    goodsDataSourceId_ = "6";
                                }
                                mall_categories(goodsDataSourceId_);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_xlpd:
                setSelectorPd();
                break;
            case R.id.tv_ssxb:
                setSelectorXb();
                break;
            case R.id.iv_top:
                // Hides the button at once and asks the current page fragment to scroll itself
                // back. The instanceof checks let this work in either mode.
                ivTop.setVisibility(View.GONE);
                if (fragments.get(viewPager.getCurrentItem()) instanceof SalesListFragment) {
                    ((SalesListFragment) fragments.get(viewPager.getCurrentItem())).toTop();
                } else if (fragments.get(viewPager.getCurrentItem()) instanceof InformerFragment) {
                    ((InformerFragment) fragments.get(viewPager.getCurrentItem())).toTop();
                }
                break;
            case R.id.tv_relax:
                // Starts the refresh animation, which runs the refresh listener from initView and
                // so retries the request for the current mode.
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 销量排序
     */
    public void setSelectorPd() {
        // Restyles the two labels with bold text, colour and a left icon. Each icon's bounds are
        // set to its own minimum size, because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        isxb = false;
        selector = 0;
        tvXlpd.getPaint().setFakeBoldText(true);
        tvSsxb.getPaint().setFakeBoldText(false);
        tvXlpd.setTextColor(getResources().getColor(R.color.ff0c0c));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_shop_sale_pressed);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvXlpd.setCompoundDrawablePadding(5);
        tvXlpd.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_shop_xb_normal);
        tvSsxb.setTextColor(getResources().getColor(R.color.s3));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvSsxb.setCompoundDrawablePadding(5);
        tvSsxb.setCompoundDrawables(drawable1, null, null, null);
        // Resets the source id from gifType using only the selector 0 range, e.g. gifType 1 gives
        // "2".
        if (gifType == 0) {
            goodsDataSourceId_ = "1";
        } else if (gifType == 1) {
            goodsDataSourceId_ = "2";
        } else if (gifType == 2) {
            goodsDataSourceId_ = "3";
        }
        mall_categories(goodsDataSourceId_);
    }

    /**
     * 实时播报数据请求
     */
    public void setSelectorXb() {
        // Same restyling as setSelectorPd with the bold and pressed states swapped. isxb is set
        // before ssxb runs, so later callbacks see the new mode.
        isxb = true;
        selector = 2;
        tvXlpd.getPaint().setFakeBoldText(false);
        tvSsxb.getPaint().setFakeBoldText(true);
        tvXlpd.setTextColor(getResources().getColor(R.color.s3));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_shop_sale_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvXlpd.setCompoundDrawablePadding(5);
        tvXlpd.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_shop_xb_pressed);
        tvSsxb.setTextColor(getResources().getColor(R.color.ff0c0c));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvSsxb.setCompoundDrawablePadding(5);
        tvSsxb.setCompoundDrawables(drawable1, null, null, null);
        ssxb();
    }

    /**
     * Rebuilds the pages from seven fixed categories without any request. Tabs, views and
     * fragments are removed first so the list stays in step with the adapter's indexes.
     */
    public void ssxb() {
        tab.removeAllTabs();
        tab.setVisibility(View.VISIBLE);
        viewPager.removeAllViews();
        fragments.clear();
        List<CategoriesXbBean> categoriesXb = new ArrayList<>();
        categoriesXb.add(new CategoriesXbBean("全部", "0"));
        categoriesXb.add(new CategoriesXbBean("淘宝线报", "1"));
        categoriesXb.add(new CategoriesXbBean("京东线报", "2"));
        categoriesXb.add(new CategoriesXbBean("券优惠", "3"));
        categoriesXb.add(new CategoriesXbBean("天猫凑单", "4"));
        categoriesXb.add(new CategoriesXbBean("天猫超市", "5"));
        categoriesXb.add(new CategoriesXbBean("整点抢购", "6"));
        // Each category gets its own InformerFragment with that category's id. Its callbacks sync
        // currentPage, close the refresh layout and toggle the error view.
        for (int i = 0; i < categoriesXb.size(); i++) {
            final InformerFragment fragment = new InformerFragment();
            fragment.setData(categoriesXb.get(i).id);
            fragments.add(fragment);
            fragment.setOnLoadMoreListener(new InformerFragment.OnLoadMoreListener() {
                @Override
                public void getCurrentPage(int count) {
                    currentPage = count;
                }
            });
            fragment.setOnLoadingDataListener(new InformerFragment.OnLoadingDataListener() {
                @Override
                public void onSuccess() {
                    hideError();
                    finishFreshLayout();
                }

                @Override
                public void onNoMore() {
                    // Marks the footer as having no more data; finishFreshLayout clears this flag
                    // again on the next success or failure.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                @Override
                public void onFail() {
                    showError();
                    finishFreshLayout();
                }
            });
        }
        // Only the shown page reaches the resumed state, and the others are held below it. getItem
        // hands back the prebuilt instances from fragments rather than creating new ones.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    // Logs the first tab's title whenever the tab layout asks for it.
                    LogUtils.e(categoriesXb.get(position).name);
                }
                return categoriesXb.get(position).name;
            }

            @Override
            public int getCount() {
                return categoriesXb.size();
            }
        });
        // The limit is one less than the page count, so every page stays loaded; seven pages give
        // a limit of 6.
        viewPager.setOffscreenPageLimit(categoriesXb.size() - 1);
        tab.setupWithViewPager(viewPager);
        // Posted so the indicator moves to the first tab after the tab layout has been laid out.
        tab.post(new Runnable() {
            @Override
            public void run() {
                tab.setScrollPosition(0, 0, true);
            }
        });
    }

    /**
     * 按数据源请求商城分类，并为每个分类生成列表页
     */
    public void mall_categories(String goodsDataSourceId) {
        // Skips showing the waiting view when one is already up, e.g. when a refresh follows
        // quickly.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsDataSourceId", goodsDataSourceId);
        HttpAction.getInstance().mall_categories(map).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean mallCategoriesBean) {
                WaitUI.cancel();
                // If the fixed-category mode was entered while this request was in flight, the
                // response is dropped so it does not replace those pages.
                if (isxb) {
                    return;
                }
                List<MallCategoriesBean.CategoriesDTO> categoriesDTOS = mallCategoriesBean.getCategories() != null
                        ? mallCategoriesBean.getCategories() : new ArrayList<>();
                tab.removeAllTabs();
                viewPager.removeAllViews();
                fragments.clear();
                // Tabs are shown only when at least one category came back.
                if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                    tab.setVisibility(View.VISIBLE);
                } else {
                    tab.setVisibility(View.GONE);
                }
                // With no categories, a placeholder with an empty name and id is added so the
                // adapter still has one page. That page is a single SalesListFragment with an
                // empty category id under a hidden tab strip.
                if (categoriesDTOS == null || categoriesDTOS.size() <= 0) {
                    tab.setVisibility(View.GONE);
                    //做个假数据
                    categoryId = "";
                    MallCategoriesBean.CategoriesDTO categoriesDTO = new MallCategoriesBean.CategoriesDTO();
                    categoriesDTO.setName("");
                    categoriesDTO.setId("");
                    categoriesDTOS.add(categoriesDTO);
                    final SalesListFragment fragment = new SalesListFragment();
                    // Reads the field rather than the parameter. Every shown caller passes the
                    // field itself, so both hold the same id.
                    fragment.setData("", goodsDataSourceId_);
                    fragments.add(fragment);
                    fragment.setOnLoadMoreListener(new SalesListFragment.OnLoadMoreListener() {
                        @Override
                        public void getCurrentPage(int count) {
                            currentPage = count;
                        }
                    });
                    fragment.setOnLoadingDataListener(new SalesListFragment.OnLoadingDataListener() {
                        @Override
                        public void onSuccess() {
                            hideError();
                            finishFreshLayout();
                        }

                        @Override
                        public void onNoMore() {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        @Override
                        public void onFail() {
                            showError();
                            finishFreshLayout();
                        }
                    });
                } else {
                    tab.setVisibility(View.VISIBLE);
                    //默认取第一条数据的id
                    categoryId = categoriesDTOS.get(0).getId();
                    // Creates one SalesListFragment per category, in server order, each given its
                    // category id and the current source id.
                    for (int i = 0; i < categoriesDTOS.size(); i++) {
                        final SalesListFragment fragment = new SalesListFragment();
                        fragment.setData(categoriesDTOS.get(i).getId(), goodsDataSourceId_);
                        fragments.add(fragment);
                        fragment.setOnLoadMoreListener(new SalesListFragment.OnLoadMoreListener() {
                            @Override
                            public void getCurrentPage(int count) {
                                currentPage = count;
                            }
                        });
                        fragment.setOnLoadingDataListener(new SalesListFragment.OnLoadingDataListener() {
                            @Override
                            public void onSuccess() {
                                hideError();
                                finishFreshLayout();
                            }

                            @Override
                            public void onNoMore() {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            @Override
                            public void onFail() {
                                showError();
                                finishFreshLayout();
                            }
                        });
                    }
                }
                viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        if (position == 0) {
                            LogUtils.e(categoriesDTOS.get(position).getName());
                        }
                        return categoriesDTOS.get(position).getName();
                    }

                    @Override
                    public int getCount() {
                        return categoriesDTOS.size();
                    }
                });
                // In the placeholder case the count is 1, so the requested limit is 0.
                viewPager.setOffscreenPageLimit(categoriesDTOS.size() - 1);
                tab.setupWithViewPager(viewPager);
                tab.post(new Runnable() {
                    @Override
                    public void run() {
                        tab.setScrollPosition(0, 0, true);
                    }
                });
            }

            @Override
            public void onFail(MallCategoriesBean mallCategoriesBean) {
                WaitUI.cancel();
                // Shows the message from the failed response as a long toast, then closes the
                // refresh layout and shows the error view.
                ToastUtil.showLong(mContext, mallCategoriesBean.getMsg());
                finishFreshLayout();
                showError();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Network or parsing errors take the same path without a toast.
                WaitUI.cancel();
                finishFreshLayout();
                showError();
            }
        });
    }

    public void finishFreshLayout() {
        // Clears any earlier no-more-data flag first so the footer can load again, then ends both
        // the refresh and the load-more animations.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Name and id pair for the fixed categories. As a non-static inner class, each instance holds
     * a reference to the fragment.
     */
    public class CategoriesXbBean {
        public String name;
        public String id;

        public CategoriesXbBean(String name, String id) {
            this.name = name;
            this.id = id;
        }
    }

}
