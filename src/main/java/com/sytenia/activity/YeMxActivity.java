/*
 * Balance detail screen with three filter tabs over a paged, pull-to-refresh list. The first load
 * and each tab tap set dataType and reset currentPage to 1; refresh resets the page and load-more
 * advances it. Every path ends in commissionRecord_list, which snapshots the page and type.
 * Responses for a superseded tab or page are dropped, and failures roll the page back only while
 * still current. finishFreshLayout stops both indicators after each response that is handled.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.YeMxAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.commissionRecordListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:余额明细
 */
public class YeMxActivity extends BaseActivity {

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.fl_js)
    FrameLayout fl_js;
    @BindView(R.id.tv_js)
    TextView tv_js;
    @BindView(R.id.v_js)
    View v_js;
    @BindView(R.id.fl_tx)
    FrameLayout fl_tx;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.v_tx)
    View v_tx;

    @BindView(R.id.rlv)
    RecyclerView rlv;
    private YeMxAdapter yeMxAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page to request next, starting at 1; it is reset by refresh and tab changes, incremented by
     * load-more and decremented when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Filter sent to the server: "0", "1" or "2" from the all, js and tx tabs; it is empty only
     * until initData selects the first tab.
     */
    private String dataType = "";

    @Override
    public int setLayout() {
        return R.layout.activity_yemx_layout;
    }

    @Override
    public void initView() {
        setTitle_back("余额明细");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(mLinearLayoutManager);
        yeMxAdapter = new YeMxAdapter();
        rlv.setAdapter(yeMxAdapter);

        // Pull-down restarts at page 1 with the current filter, and the response then replaces the
        // list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                commissionRecord_list();
            }
        });
        // The page is advanced before the request; if the request fails, the callbacks step it
        // back so the same page is tried again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                commissionRecord_list();

            }
        });

    }

    @Override
    public void initData() {
        // Opens on the all tab, which also triggers the first load.
        all();
    }


    @OnClick({R.id.fl_all, R.id.fl_js, R.id.fl_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_all:
                all();

                break;

            case R.id.fl_js:
                js();

                break;
            case R.id.fl_tx:
                tx();
                break;


        }
    }

    /**
     * Highlights the selected tab (colour s3, visible indicator, fake bold) and dims the others.
     * INVISIBLE keeps each indicator's space, so the tab row does not shift. Paging then restarts
     * with filter "0".
     */
    private void all() {
        tv_all.setTextColor(mContext.getResources().getColor(R.color.s3));
        tv_js.setTextColor(mContext.getResources().getColor(R.color.s69));
        tv_tx.setTextColor(mContext.getResources().getColor(R.color.s69));
        v_all.setVisibility(View.VISIBLE);
        v_js.setVisibility(View.INVISIBLE);
        v_tx.setVisibility(View.INVISIBLE);
        tv_all.getPaint().setFakeBoldText(true);
        tv_js.getPaint().setFakeBoldText(false);
        tv_tx.getPaint().setFakeBoldText(false);
        currentPage = 1;
        dataType = "0";
        commissionRecord_list();
    }

    /**
     * Same pattern as all(), but it selects the js tab and filter "1".
     */
    private void js() {
        tv_all.setTextColor(mContext.getResources().getColor(R.color.s69));
        tv_js.setTextColor(mContext.getResources().getColor(R.color.s3));
        tv_tx.setTextColor(mContext.getResources().getColor(R.color.s69));
        v_all.setVisibility(View.INVISIBLE);
        v_js.setVisibility(View.VISIBLE);
        v_tx.setVisibility(View.INVISIBLE);
        tv_all.getPaint().setFakeBoldText(false);
        tv_js.getPaint().setFakeBoldText(true);
        tv_tx.getPaint().setFakeBoldText(false);
        currentPage = 1;
        dataType = "1";
        commissionRecord_list();
    }

    /**
     * Same pattern for the tx tab and filter "2".
     */
    private void tx() {
        tv_all.setTextColor(mContext.getResources().getColor(R.color.s69));
        tv_js.setTextColor(mContext.getResources().getColor(R.color.s69));
        tv_tx.setTextColor(mContext.getResources().getColor(R.color.s3));
        v_all.setVisibility(View.INVISIBLE);
        v_js.setVisibility(View.INVISIBLE);
        v_tx.setVisibility(View.VISIBLE);
        tv_all.getPaint().setFakeBoldText(false);
        tv_js.getPaint().setFakeBoldText(false);
        tv_tx.getPaint().setFakeBoldText(true);
        currentPage = 1;
        dataType = "2";
        commissionRecord_list();
    }

    public void commissionRecord_list() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        loginMap.put("dataType", dataType);
        // The page number is sent as a string, and pageSize is fixed at 20.
        loginMap.put("currentPage", "" + currentPage);
        loginMap.put("pageSize", "20");
        // Snapshot of this request's page and filter, so the callbacks can tell whether the user
        // moved on; for example, switching tabs while page 3 loads makes requestType differ, and
        // the old result is ignored.
        final int requestPage = currentPage;
        final String requestType = dataType;

        HttpAction.getInstance().commissionRecord_list(loginMap).
                subscribe(new BaseObserver<commissionRecordListBean>() {
                    @Override
                    public void onSuccess(commissionRecordListBean commissionRecordListBean) {
                        // Stale responses return early without touching the adapter or the refresh
                        // indicators.
                        if (requestPage != currentPage || !requestType.equals(dataType)) {
                            return;
                        }
                        // finishFreshLayout clears the no-more-data flag first, so the
                        // finishLoadMoreWithNoMoreData call below sets it again for this response.
                        finishFreshLayout();
                        List<commissionRecordListBean.CustomerAccountDetails> customerAccountDetails = commissionRecordListBean.getCustomerAccountDetails();
                        // Page 1 replaces the list, using an empty list when nothing came back, so
                        // rows from a previous filter disappear.
                        if (currentPage == 1) {
                            if (customerAccountDetails.size() > 0) {
                                yeMxAdapter.replaceData(customerAccountDetails);
                            } else {
                                yeMxAdapter.replaceData(new ArrayList<>());
                            }
                        } else {
                            // Later pages append; an empty later page marks the end, so load-more
                            // stops offering more.
                            if (customerAccountDetails.size() > 0) {
                                yeMxAdapter.addData(customerAccountDetails);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        finishFreshLayout();
                        // The page is rolled back only for page 2 or later and only if nothing
                        // changed since the request, so page 1 never drops below 1 and a
                        // superseded request leaves the new count alone. For example, if page 3
                        // fails, currentPage becomes 2 and the next load-more asks for 3 again.
                        if (requestPage > 1 && requestPage == currentPage && requestType.equals(dataType)) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onFail(commissionRecordListBean baseBean) {
                        finishFreshLayout();
                        if (requestPage > 1 && requestPage == currentPage && requestType.equals(dataType)) {
                            currentPage--;
                        }
                        // The server's failure message is shown after the rollback.
                        ToastUtil.showLong(mContext, baseBean.getMsg());

                    }
                });
    }

    /**
     * 关闭上拉加载和下拉刷新
     */
    public void finishFreshLayout() {
        // Called on every handled response, whether it succeeded or not, so neither indicator
        // keeps spinning.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


}
