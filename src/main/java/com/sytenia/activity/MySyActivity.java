/*
 * Shows the earnings screen for the customer id kept in preferences. One RecyclerView stacks a
 * summary row, a sticky two-item tab header and a paged order list through a vlayout
 * DelegateAdapter. initData calls commissionRecord_customerIncome, whose success rebuilds the
 * summary and header adapters and then calls order_getList for page 1. Tab clicks, pull-to-refresh
 * and load-more reuse these two requests. The fields currentPage, searchType and platform form the
 * list query shared by every request, and one WaitUI dialog spans the chained calls.
 */
package com.sytenia.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.sytenia.R;
import com.sytenia.adapter.MySyAdapter;
import com.sytenia.adapter.MySyAdapter2;
import com.sytenia.adapter.MySyAdapter3;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CommissionRecordCustomerIncomeBean;
import com.sytenia.bean.OrderGetListBean;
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

public class MySyActivity extends BaseActivity {

    /**
     * Read from the "consumerId" preference in initView and sent with both requests.
     */
    private String customerId;
    /**
     * Platform filter set by MySyAdapter2's type tabs; emptied on each summary load, so a refresh
     * drops it.
     */
    private String platform = "";
    /**
     * 1-based page of the order list; load-more raises it before the request and a failed later
     * page lowers it back.
     */
    private int currentPage = 1;
    /**
     * Order-list filter sent to the server; it starts at, and refresh puts it back to, the tab of
     * the "searchType" extra.
     */
    private String searchType = "0";
    /**
     * Read from the "searchType" extra: MySyAdapter2's initial tab and the searchType it starts
     * with.
     */
    private int type = 0;

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the summary, header and list adapters in that order; each is removed before its
     * replacement is added, so reloads never stack duplicates.
     */
    private DelegateAdapter delegateAdapter;
    private MySyAdapter mySyAdapter;
    private MySyAdapter2 mySyAdapter2;
    private MySyAdapter3 mySyAdapter3;

    @Override
    public int setLayout() {
        return R.layout.activity_my_sy_layout;
    }

    @Override
    public void initView() {
        setTitle_back("我的收益");

        // For example, an extra of 2 gives type 2 and searchType "2"; a missing extra gives tab 0.
        type = getIntent().getIntExtra("searchType", 0);
        searchType = String.valueOf(type);

        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rlv.setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to ten recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rlv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // The load-more footer takes no height, so paging shows no footer row.
        refreshLayout.setFooterHeight(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the summary and then page 1 of the initial tab, which the rebuilt
                // header selects; platform is cleared once the summary arrives.
                currentPage = 1;
                searchType = String.valueOf(type);
                commissionRecord_customerIncome();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so order_getList sends the next page; its onError
                // undoes this so a retry asks for the same page.
                currentPage++;
                // With currentPage above 1 the flag is ignored and the result is appended; it only
                // matters on page 1.
                order_getList("", "", searchType,true);
            }
        });
    }

    @Override
    public void initData() {
        commissionRecord_customerIncome();
    }

    //收益
    public void commissionRecord_customerIncome() {
        // On success the wait dialog is closed by order_getList, which this path always calls.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);

        HttpAction.getInstance().commissionRecord_customerIncome(map).subscribe(new BaseObserver<CommissionRecordCustomerIncomeBean>() {
            @Override
            public void onSuccess(CommissionRecordCustomerIncomeBean commissionRecordCustomerIncomeBean) {

                // Refresh runs this again, so the old summary row must go before the new one is
                // added.
                if (mySyAdapter != null) {
                    delegateAdapter.removeAdapter(mySyAdapter);
                }
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setItemCount(1);
                mySyAdapter = new MySyAdapter(mContext, linearLayoutHelper, 1,commissionRecordCustomerIncomeBean);
                delegateAdapter.addAdapter(mySyAdapter);

                if (mySyAdapter2 != null) {
                    delegateAdapter.removeAdapter(mySyAdapter2);
                }
                StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
                // Two header items pinned to the top while the list scrolls beneath them.
                stickyLayoutHelper.setItemCount(2);
                stickyLayoutHelper.setStickyStart(true);
                mySyAdapter2 = new MySyAdapter2(mContext, stickyLayoutHelper, type,false);
                delegateAdapter.addAdapter(mySyAdapter2);

                if (mySyAdapter2 != null) {
                    mySyAdapter2.setTabOnClick(new MySyAdapter2.OnTabItemClickListener() {
                        @Override
                        public void onTabClick(String type) {
                            // The parameter shadows the field type; a tab switch changes the
                            // filter and restarts at page 1 while keeping the platform.
                            searchType = type;
                            currentPage = 1;
                            order_getList("", "", searchType,true);
                        }
                    });

                    mySyAdapter2.setTabTypeOnClick(new MySyAdapter2.OnTabTypeItemClickListener() {
                        @Override
                        public void onTabTypeClick(String type) {
                            // A platform switch keeps the current searchType and restarts at page
                            // 1.
                            platform = type;
                            currentPage = 1;
                            order_getList("", "", searchType,true);
                        }
                    });
                }
                platform = "";
                // false makes order_getList build a new list adapter instead of reusing the old
                // one.
                order_getList("", "", searchType,false);
            }

            @Override
            public void onError(String message) {
                // order_getList is not called on failure, so the dialog and the refresh spinner
                // are closed here.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, message);
                refreshLayout.finishRefresh();
            }
        });
    }

    //订单
    public void order_getList(String serach, String orderStatus, String searchType,boolean isLoadMore) {

        // Already showing when chained from the summary request, so it is shown only when absent.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("platform", platform);
        map.put("titleOrOrderCode", serach);
        map.put("orderStatus", orderStatus);
        map.put("currentPage", currentPage + "");
        map.put("searchType", searchType);

        HttpAction.getInstance().order_getList(map).subscribe(new BaseObserver<OrderGetListBean>() {
            @Override
            public void onSuccess(OrderGetListBean orderGetListBean) {

                WaitUI.cancel();
                List<OrderGetListBean.CommissionOrdersDTO> commissionOrders = orderGetListBean.getCommissionOrders();

                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    // Clears an earlier end-of-data state so load-more works again for the new
                    // query.
                    refreshLayout.resetNoMoreData();
                    if (isLoadMore) {
                        // Reuses the list adapter from the first load and scrolls to position 1,
                        // the first header item just below the summary row.
                        rlv.scrollToPosition(1);
                        mySyAdapter3.ResetData(commissionOrders);
                    } else {

                        if (mySyAdapter3 != null) {
                            delegateAdapter.removeAdapter(mySyAdapter3);
                        }
                        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                        linearLayoutHelper.setItemCount(3);
                        mySyAdapter3 = new MySyAdapter3(mContext, linearLayoutHelper, commissionOrders,searchType);
                        delegateAdapter.addAdapter(mySyAdapter3);
                        // Attaches the DelegateAdapter once the list adapter exists, so the screen
                        // fills in only after page 1 arrives.
                        rlv.setAdapter(delegateAdapter);
                    }

                } else {
                    // An empty later page ends paging; the footer reports no more data until a
                    // page-1 reload resets it.
                    if (commissionOrders.size() > 0) {
                        mySyAdapter3.setData(commissionOrders);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both finishers run whichever gesture started the request, so neither spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String message) {
                // Undoes the load-more increment; page 1 stays at 1.
                if (currentPage > 1) currentPage--;
                WaitUI.cancel();
                ToastUtil.showShort(mContext, message);
                // Clears the no-more-data state so the user can retry loading.
                refreshLayout.resetNoMoreData();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
