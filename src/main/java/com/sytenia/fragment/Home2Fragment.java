/*
 * Builds a goods screen on one RecyclerView whose vlayout DelegateAdapter stacks up to three
 * sections: a one-item header (fragment2Adapter), a sticky tab bar (fragment21Adapter) and a paged
 * goods list (fragment22Adapter). initData calls mall_categories, whose result rebuilds the tab
 * bar and then calls mall_goodsList for the first category. Clicks in the tab bar rewrite
 * goodsDataSourceId_, categoryId or xbType and restart that chain. While isxb is true, refresh,
 * load-more and tab clicks go to mall_goodsNews, which pages by currentPage plus the minId cursor
 * from the previous response. Refresh resets currentPage to 1 and load-more increments it.
 */
package com.sytenia.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.sytenia.R;
import com.sytenia.activity.SearchActivity;
import com.sytenia.adapter.Fragment21Adapter;
import com.sytenia.adapter.Fragment22Adapter;
import com.sytenia.adapter.Fragment2Adapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.bean.MallGoodsNewsBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Home2Fragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the section adapters in display order; the tab bar is re-inserted here each time
     * categories arrive.
     */
    private DelegateAdapter delegateAdapter;
    private Fragment2Adapter fragment2Adapter;
    private StickyLayoutHelper stickyLayoutHelper;
    private Fragment21Adapter fragment21Adapter;
    private Fragment22Adapter fragment22Adapter;
    private String consumerId;
    /**
     * 1-based page index shared by both list requests; set to 1 on refresh and on every tab or
     * selector change, incremented on load-more and decremented again when that page fails.
     */
    private int currentPage = 1;
    private String categoryId;
    /**
     * Set by tab-bar position 2; cleared by positions 0 and 1 and by a gif click.
     */
    private boolean isxb;//是否是新变
    /**
     * Replaced by the clicked tab id while isxb is true.
     */
    private String xbType = "0";//新变选择器类型
    /**
     * Last gif position clicked; together with the selector, values 0 to 2 choose
     * goodsDataSourceId_.
     */
    private int gifType;
    /**
     * Cleared to empty before every page-1 news request so the request omits it.
     */
    private String minId;
    /**
     * Must stay an integer string because the refresh handler parses it; selector 0 with gifType
     * 0, 1 or 2 gives "1", "2" or "3", and selector 1 gives "4", "5" or "6".
     */
    private String goodsDataSourceId_ = "1";

    public static Home2Fragment getInstance() {
        return new Home2Fragment();
    }

    /**
     * Only the header section exists after this method; the tab bar and goods sections are added
     * later by the network callbacks.
     */
    @Override
    protected void initView() {
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rlv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The header section always shows exactly one item.
        linearLayoutHelper.setItemCount(1);
        fragment2Adapter = new Fragment2Adapter(mContext, linearLayoutHelper, 1, null);
        delegateAdapter.addAdapter(fragment2Adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                if (isxb) {
                    minId = "";
                    mall_goodsNews(xbType);
                } else {
                    // The selector is derived from the source id: ids above 3 mean selector 1, so
                    // "5" refreshes with selector 1 while "2" uses 0.
                    mall_categories(goodsDataSourceId_, Integer.parseInt(goodsDataSourceId_) > 3 ? 1 : 0, false);
                }
            }
        });
        refreshLayout.setFooterHeight(0);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                if (isxb) {
                    mall_goodsNews(xbType);
                } else {
                    // currentPage is above 1 here, so mall_goodsList appends to the existing list
                    // instead of rebuilding it.
                    mall_goodsList(goodsDataSourceId_, categoryId, false);
                }
            }
        });
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the offset reported by the layout manager
                // exceeds 1000.
                if (virtualLayoutManager.getOffsetToStart() > 1000) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlv.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Stored once and sent as customerId on every goods-list request; empty when nothing is
        // saved.
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        // The first load uses source "1", selector 0 and isClick false, so mall_goodsList creates
        // the goods section rather than resetting it.
        mall_categories(goodsDataSourceId_, 0, false);
    }

    @OnClick({R.id.ll_search})
    public void onClick() {
        IntentUtils.toClass(mContext, SearchActivity.class);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_2_layout;
    }

    /**
     * Replaces the tab-bar section with a new adapter for the given categories and selector and
     * wires its three click listeners, which capture this call's selector. Called from
     * mall_categories on every category result, and with null categories and selector 2 when
     * entering isxb mode.
     */
    public void setFragment21Adapter(List<MallCategoriesBean.CategoriesDTO> categoriesDTOS, int selector) {
        if (fragment21Adapter != null) {
            delegateAdapter.removeAdapter(fragment21Adapter);
        }
        stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setItemCount(1);
        fragment21Adapter = new Fragment21Adapter(mContext, stickyLayoutHelper, 1, categoriesDTOS, false, selector, isxb, gifType);
        // With an item count of 2 the tab bar is inserted at index 1, between the header and the
        // goods section; otherwise it is appended. On the first load the goods section does not
        // exist yet, so the tab bar lands after the header.
        if (delegateAdapter.getItemCount() == 2) {//原本加了2个布局，一个fragment2Adapter，一个fragment22Adapter
            delegateAdapter.addAdapter(1, fragment21Adapter);
        } else {
            delegateAdapter.addAdapter(fragment21Adapter);
        }

        if (fragment21Adapter != null) {
            // A gif click leaves isxb mode and picks the source from the gif and this bar's
            // selector; for example gif 1 under selector 1 gives "5". Other values keep the
            // previous source. Categories are then reloaded with isClick true, so the goods
            // section created by the first load is reset in place.
            fragment21Adapter.setOnGifClick(new Fragment21Adapter.OnGifItemClickListener() {
                @Override
                public void onGifClick(int position) {
                    gifType = position;
                    currentPage = 1;
                    isxb = false;
                    currentPage = 1;
                    if (gifType == 0) {
                        if (selector == 0) {
                            goodsDataSourceId_ = "1";
                        } else if (selector == 1) {
                            goodsDataSourceId_ = "4";
                        }
                    } else if (gifType == 1) {
                        if (selector == 0) {
                            goodsDataSourceId_ = "2";
                        } else if (selector == 1) {
                            goodsDataSourceId_ = "5";
                        }
                    } else if (gifType == 2) {
                        if (selector == 0) {
                            goodsDataSourceId_ = "3";
                        } else if (selector == 1) {
                            goodsDataSourceId_ = "6";
                        }
                    }
                    fragment22Adapter.setIsXb(false);
                    mall_categories(goodsDataSourceId_, selector, true);
                }
            });
            // In isxb mode the tab id becomes the news type and paging restarts with an empty
            // minId; otherwise it becomes the category and page 1 of the goods list is reloaded in
            // place.
            fragment21Adapter.setTabOnClick(new Fragment21Adapter.OnTabItemClickListener() {
                @Override
                public void onTabClick(String tabId) {
                    if (!WaitUI.isShow()) {
                        WaitUI.show(mContext);
                    }
                    currentPage = 1;
                    if (isxb) {
                        xbType = tabId;
                        minId = "";
                        mall_goodsNews(xbType);
                    } else {
                        categoryId = tabId;
                        fragment22Adapter.setCurrentPage(currentPage);
                        mall_goodsList(goodsDataSourceId_, categoryId, true);
                    }
                }
            });
            // Position 2 enters isxb mode and rebuilds the tab bar with selector 2 before loading
            // news. Positions 0 and 1 leave that mode, map gifType to sources 1 to 3 or 4 to 6,
            // and reload categories with that selector.
            fragment21Adapter.setOnClick(new Fragment21Adapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (!WaitUI.isShow()) {
                        WaitUI.show(mContext);
                    }
                    if (position == 2) {
                        isxb = true;
                        currentPage = 1;
                        minId = "";
                        setFragment21Adapter(null, 2);
                        fragment22Adapter.setIsXb(true);
                        mall_goodsNews(xbType);
                    }
                    if (position == 1) {
                        isxb = false;
                        currentPage = 1;
                        if (gifType == 0) {
                            goodsDataSourceId_ = "4";
                        } else if (gifType == 1) {
                            goodsDataSourceId_ = "5";
                        } else if (gifType == 2) {
                            goodsDataSourceId_ = "6";
                        }
                        fragment22Adapter.setIsXb(false);
                        mall_categories(goodsDataSourceId_, 1, true);
                    }
                    if (position == 0) {
                        isxb = false;
                        currentPage = 1;
                        if (gifType == 0) {
                            goodsDataSourceId_ = "1";
                        } else if (gifType == 1) {
                            goodsDataSourceId_ = "2";
                        } else if (gifType == 2) {
                            goodsDataSourceId_ = "3";
                        }
                        fragment22Adapter.setIsXb(false);
                        mall_categories(goodsDataSourceId_, 0, true);
                    }
                }
            });
        }
    }

    /**
     * Fetches the categories for a source, rebuilds the tab bar, then loads goods for the first
     * category, or with an empty category id when the list is empty. The spinner stays up across
     * both requests; only this error path or the goods request closes it.
     */
    public void mall_categories(String goodsDataSourceId, int selector, boolean isClick) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsDataSourceId", goodsDataSourceId);
        HttpAction.getInstance().mall_categories(map).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean mallCategoriesBean) {
                List<MallCategoriesBean.CategoriesDTO> categoriesDTOS = mallCategoriesBean.getCategories();
                setFragment21Adapter(categoriesDTOS, selector);
                if (categoriesDTOS.size() > 0) {
                    categoryId = categoriesDTOS.get(0).getId();
                    // The field goodsDataSourceId_ is passed on rather than the parameter; every
                    // caller passes that field, so both hold the same value.
                    mall_goodsList(goodsDataSourceId_, categoryId, isClick);
                } else {
                    mall_goodsList(goodsDataSourceId_, "", isClick);
                }
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests one page of goods with sortType 1. On page 1 with isClick true the goods section is
     * reset; with isClick false it is removed and rebuilt, and the DelegateAdapter is set on the
     * RecyclerView again. Later pages append, or mark no more data when the page is empty.
     */
    public void mall_goodsList(String goodsDataSourceId, String categoryId, boolean isClick) {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("goodsDataSourceId", goodsDataSourceId);
        map.put("categoryId", categoryId);
        map.put("currentPage", currentPage + "");
        map.put("sortType", 1 + "");
        HttpAction.getInstance().mall_goodsList(map).subscribe(new BaseObserver<MallGoodsListBean>() {
            @Override
            public void onSuccess(MallGoodsListBean mallGoodsListBean) {
                WaitUI.cancel();
                List<MallGoodsListBean.GoodsDTO> goodsDTOS = mallGoodsListBean.getGoods();
                if (currentPage == 1) {
                    if (isClick) {
                        // Position 1 is the first item after the one-item header.
                        rlv.scrollToPosition(1);
                        fragment22Adapter.setCurrentPage(1);
                        fragment22Adapter.resetData(goodsDTOS);
                    } else {
                        if (fragment22Adapter != null) {
                            delegateAdapter.removeAdapter(fragment22Adapter);
                        }
                        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
                        linearLayoutHelper1.setItemCount(9);
                        fragment22Adapter = new Fragment22Adapter(mContext, linearLayoutHelper1, 1, goodsDTOS);
                        delegateAdapter.addAdapter(fragment22Adapter);
                        rlv.setAdapter(delegateAdapter);
                    }
                    // Page 1 clears any earlier no-more-data state so load-more works again after
                    // a refresh or tab change.
                    refreshLayout.resetNoMoreData();
                } else {
                    if (goodsDTOS.size() > 0) {
                        fragment22Adapter.setCurrentPage(currentPage);
                        fragment22Adapter.addData(goodsDTOS);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more rolls the page back so the next attempt requests the same
                // page; page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * Sends minId only when it is non-empty and stores the minId from each response as the cursor
     * for the next page. Page 1 resets the news data and scrolls to position 1; later pages append
     * or mark no more data. It never creates the goods section, so that section must already
     * exist.
     */
    public void mall_goodsNews(String type) {//新变
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (!TextUtils.isEmpty(minId)) {
            map.put("minId", minId + "");
        }
        map.put("currentPage", currentPage + "");
        HttpAction.getInstance().mall_goodsNews(map).subscribe(new BaseObserver<MallGoodsNewsBean>() {
            @Override
            public void onSuccess(MallGoodsNewsBean mallGoodsNewsBean) {
                WaitUI.cancel();
                List<MallGoodsNewsBean.GoodsNewsList> goodsNewsLists = mallGoodsNewsBean.getGoodsNewsList();
                // The cursor is overwritten before the page check, so even an empty last page
                // updates it.
                minId = mallGoodsNewsBean.getMinId();
                if (currentPage == 1) {
                    rlv.scrollToPosition(1);
                    fragment22Adapter.setCurrentPage(1);
                    fragment22Adapter.resetXbData(goodsNewsLists);
                } else {
                    if (goodsNewsLists.size() > 0) {
                        fragment22Adapter.setCurrentPage(currentPage);
                        fragment22Adapter.addXbData(goodsNewsLists);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same rollback as the goods list: a failed later page is requested again on the
                // next load-more.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }
}
