/*
 * Shows a paged, category-filtered goods list built from three vlayout adapters stacked in one
 * RecyclerView: a one-row header adapter given the intent's image URL, a sticky category and sort
 * bar, and the goods list. initData requests the categories, and their success rebuilds the sticky
 * bar and chains into the goods request for the first category, or an empty id when there are
 * none. Pull-to-refresh repeats that chain from page 1. Load-more increments currentPage and
 * fetches the next page. Tab or sort clicks reset to page 1 and reload goods into the existing
 * list adapter. currentPage, categoryId and sortType are shared fields read by every goods
 * request, so they must be set before mall_goodsList is called.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.sytenia.R;
import com.sytenia.adapter.By99Adapter;
import com.sytenia.adapter.By99Adapter2;
import com.sytenia.adapter.By99Adapter3;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.MallCategoriesBean;
import com.sytenia.bean.MallGoodsListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BY99Activity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    /**
     * Holds the three adapters in insertion order; the header is added once in initView, while the
     * bar and goods adapters are removed and re-added on full reloads.
     */
    private DelegateAdapter delegateAdapter;
    private By99Adapter by99Adapter;
    private By99Adapter2 by99Adapter2;
    private By99Adapter3 by99Adapter3;
    /**
     * Source id taken from the intent and sent with both the category and the goods requests;
     * nothing here changes it afterwards.
     */
    private String goodsDataSourceId;
    /**
     * Selected category: set to the first tab's id, or "" when there are no tabs, once categories
     * load, and replaced by tab clicks.
     */
    private String categoryId;
    /**
     * 1-based page of the goods list; load-more increments it before requesting, and a failed
     * request on a page above 1 rolls it back.
     */
    private int currentPage = 1;
    /**
     * Sort key sent with every goods request; starts at "1" and takes whatever value the sticky
     * bar's sort click passes.
     */
    private String sortType="1";
    private String consumerId;
    /**
     * Running sum of vertical scroll deltas in pixels, used only to show or hide the back-to-top
     * button.
     */
    private int scrollHeight = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_by_99_layout;
    }

    @Override
    public void initView() {
        // Stored id with an empty-string default; goods requests send it under the customerId
        // parameter.
        consumerId= (String) SpUtils.get(mContext,"consumerId","");
        String title = getIntent().getStringExtra("title");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        goodsDataSourceId = getIntent().getStringExtra("goodsDataSourceId");
        setTitle_back(title);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rlv.setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rlv.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 10);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setItemCount(1);
        by99Adapter = new By99Adapter(mContext, linearLayoutHelper, 1, imageUrl);
        delegateAdapter.addAdapter(by99Adapter);
        refreshLayout.setFooterHeight(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh also reloads the categories, so the sticky bar is rebuilt and goods are
                // fetched for the first category again rather than the tab that was selected.
                currentPage = 1;
                mall_categories(goodsDataSourceId,false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request because mall_goodsList reads the field;
                // the first load-more asks for page 2.
                currentPage++;
                mall_goodsList(goodsDataSourceId,categoryId,false);
            }
        });
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // show the back-to-top button once scrolled far enough
                scrollHeight = scrollHeight + dy;
                if (scrollHeight > 1000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset together with the jump to position 0, so later deltas count from the top
                // again.
                scrollHeight = 0;
                ivTop.setVisibility(View.GONE);
                rlv.scrollToPosition(0);
            }
        });
    }

    @Override
    public void initData() {
        // Starts the categories-then-goods chain; isInit false makes the goods success path build
        // a fresh goods adapter.
        mall_categories(goodsDataSourceId,false);
    }

    /**
     * isInit is only forwarded to the goods request. On success the wait dialog stays open,
     * because the chained goods request closes it.
     */
    public void mall_categories(String goodsDataSourceId,boolean isInit) {
        // Shown only if it is not already up, so chained requests share one dialog.
        if(!WaitUI.isShow()){
            WaitUI.show(mContext);
        }
        Map<String, String> createParams = new HashMap();
        createParams.put("goodsDataSourceId", goodsDataSourceId);
        HttpAction.getInstance().mall_categories(createParams).subscribe(new BaseObserver<MallCategoriesBean>() {
            @Override
            public void onSuccess(MallCategoriesBean mallCategoriesBean) {
                List<MallCategoriesBean.CategoriesDTO> tabList = mallCategoriesBean.getCategories();
                // Drops the old bar so refreshes do not stack bars. The new bar is appended at the
                // end, so the goods adapter must be removed and re-added (the isInit false path)
                // to come after it again.
                if (by99Adapter2 != null) {
                    delegateAdapter.removeAdapter(by99Adapter2);
                }
                StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
                // One sticky item keeps the bar pinned at the top while the goods scroll beneath
                // it.
                stickyLayoutHelper.setItemCount(1);
                by99Adapter2 = new By99Adapter2(mContext, stickyLayoutHelper, 1, tabList,false,mallCategoriesBean.getHideSort(),mallCategoriesBean.getHideCategories());
                delegateAdapter.addAdapter(by99Adapter2);
                by99Adapter2.setTabOnClick(new By99Adapter2.OnTabItemClickListener() {
                    @Override
                    public void onTabClick(String id) {
                        // Tab clicks restart from page 1 with isInit true, which reuses the
                        // existing goods adapter instead of rebuilding the adapters.
                        categoryId=id;
                        currentPage = 1;
                        by99Adapter3.setCurrentPage(currentPage);
                        mall_goodsList(goodsDataSourceId,categoryId,true);
                    }
                });
                by99Adapter2.setSortOnClick(new By99Adapter2.OnSortItemClickListener() {
                    @Override
                    public void onSortClick(String type) {
                        // A sort change keeps the current category and restarts from page 1 the
                        // same way.
                        sortType=type;
                        currentPage = 1;
                        by99Adapter3.setCurrentPage(currentPage);
                        mall_goodsList(goodsDataSourceId,categoryId,true);
                    }
                });
                // The goods request runs even with no categories, sending an empty category id.
                if (tabList.size() > 0) {
                    categoryId=tabList.get(0).getId();
                    mall_goodsList(goodsDataSourceId,categoryId,isInit);
                } else {
                    categoryId="";
                    mall_goodsList(goodsDataSourceId,categoryId,isInit);
                }
            }
            @Override
            public void onFail(MallCategoriesBean mallCategoriesBean) {
                // The dialog and refresh animation are closed here because no goods request
                // follows a failure.
                ToastUtil.showLong(mContext,mallCategoriesBean.getMsg());
                WaitUI.cancel();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                refreshLayout.finishRefresh();
            }
        });
    }
    /**
     * Requests page currentPage for the category, using the shared sortType and consumerId. On
     * page 1 it reloads the existing goods adapter (isInit true) or replaces it (isInit false);
     * later pages either append or end load-more.
     */
    public void mall_goodsList(String goodsDataSourceId, String categoryId,boolean isInit) {
        if(!WaitUI.isShow()){
            WaitUI.show(mContext);
        }
        Map<String, String> createParams = new HashMap();
        createParams.put("customerId", consumerId);
        createParams.put("goodsDataSourceId", goodsDataSourceId);
        createParams.put("categoryId", categoryId);
        // Sent as a string, e.g. "3" for the third page.
        createParams.put("currentPage", "" + currentPage);
        createParams.put("sortType", sortType);
        HttpAction.getInstance().mall_goodsList(createParams).subscribe(new BaseObserver<MallGoodsListBean>() {
            @Override
            public void onSuccess(MallGoodsListBean mallGoodsListBean) {
                WaitUI.cancel();
                List<MallGoodsListBean.GoodsDTO> goodsList = mallGoodsListBean.getGoods();
                if (currentPage == 1) {
                    // A first page re-enables load-more after an earlier no-more-data state.
                    refreshLayout.resetNoMoreData();
                    if(isInit){
                        // Position 1 is the row after the one-row header, here the sticky bar, so
                        // the list jumps to the top of the filtered goods.
                        rlv.scrollToPosition(1);
                        by99Adapter3.setCurrentPage(1);
                        by99Adapter3.resetData(goodsList);
                    }else {
                        // Null only before the first load; the old adapter is removed so the new
                        // one is appended after the sticky bar added just before.
                        if (by99Adapter3 != null) {
                            delegateAdapter.removeAdapter(by99Adapter3);
                        }
                        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                        linearLayoutHelper.setItemCount(9);
                        by99Adapter3 = new By99Adapter3(mContext, linearLayoutHelper, 1, goodsList);
                        delegateAdapter.addAdapter(by99Adapter3);
                        // Setting the delegate adapter again makes the RecyclerView pick up the
                        // changed adapter list; on the first load, this is where it is attached at
                        // all.
                        rlv.setAdapter(delegateAdapter);
                    }
                } else {
                    // An empty later page ends paging: load-more is closed with no-more-data, and
                    // currentPage is not rolled back.
                    if (goodsList.size() > 0) {
                        by99Adapter3.setCurrentPage(currentPage);
                        by99Adapter3.addData(goodsList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both finish calls run on every outcome, so whichever gesture started the request
                // stops its animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onFail(MallGoodsListBean mallGoodsListBean) {
                ToastUtil.showLong(mContext,mallGoodsListBean.getMsg());
                WaitUI.cancel();
                // Undoes the load-more increment: if page 3 fails, currentPage returns to 2 and
                // the next load-more asks for 3 again. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorMsg(Throwable e) {
                WaitUI.cancel();
                // The same rollback for errors reported through onErrorMsg, which show no message.
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
