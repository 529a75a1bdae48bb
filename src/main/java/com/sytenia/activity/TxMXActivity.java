/*
 * Shows a paged list of withdrawal records with the total withdrawn amount above it. initView sets
 * up the list and its adapter and attaches pull-to-refresh and load-more listeners. Each listener
 * changes the shared currentPage counter and then calls withdrawnRecord_find, which initData also
 * calls once for the first page. The request sends the stored customer id, a fixed reasonType of
 * "0" and the page number. A response replaces the adapter's rows for page 1 and appends them for
 * later pages, and a failed later page rolls the counter back.
 */
package com.sytenia.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.adapter.TXMXAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.WithdrawnRecordFindBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxMXActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh, is raised by load-more and is
     * lowered again when that page's request fails.
     */
    private int currentPage=1;
    private TXMXAdapter txmxAdapter;

    @Override
    public void initView() {
        setTitle_back("提现明细");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        txmxAdapter = new TXMXAdapter();
        rlv.setAdapter(txmxAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the success handler replaces the rows instead
                // of appending them.
                currentPage=1;
                withdrawnRecord_find();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the new page number is the one sent.
                currentPage++;
                withdrawnRecord_find();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        withdrawnRecord_find();
    }

    public void withdrawnRecord_find(){
        Map<String,String> map=new HashMap<>();
        // The customer id is read under the key "consumerId", with "" passed as the fallback
        // value.
        map.put("customerId", (String) SpUtils.get(mContext,"consumerId",""));
        map.put("reasonType","0");
        map.put("currentPage",currentPage+"");
        // Snapshot of the page this request asked for, so the callbacks judge this request even if
        // currentPage changes while it is in flight.
        final int page = currentPage;
        HttpAction.getInstance().withdrawnRecord_find(map).subscribe(new BaseObserver<WithdrawnRecordFindBean>() {
            @Override
            public void onSuccess(WithdrawnRecordFindBean data) {
                // The total is refreshed from every response, first or later page, and shown with
                // a yen sign in front.
                tvMoney.setText("¥"+ PriceUtils.formatPrice(data.getTotalWithdrawal().doubleValue()));
                List<WithdrawnRecordFindBean.WithdrawnRecordsDTO> withdrawnRecords = data.getWithdrawnRecords();
                // Page 1 drops whatever was listed before, for example the rows loaded before a
                // refresh.
                if (page==1){
                    txmxAdapter.replaceData(withdrawnRecords);
                }else {
                    if (withdrawnRecords.size()>0){
                        txmxAdapter.addData(withdrawnRecords);
                    }else {
                        // An empty later page is taken as the end of the data, and the footer
                        // stops offering further load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(WithdrawnRecordFindBean data) {
                // Rollback example: load-more raises the counter to 3 and page 3 fails, so the
                // counter returns to 2 and the next load-more asks for 3 again. If a refresh has
                // meanwhile reset it to 1, it no longer equals 3 and is left alone.
                if (page>1 && currentPage==page){
                    currentPage--;
                }
                ToastUtil.showLong(mContext,data.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
                // Same rollback for transport errors, but without a toast.
                if (page>1 && currentPage==page){
                    currentPage--;
                }
            }
        });
    }
    @Override
    public int setLayout() {
        return R.layout.activity_txmx_layout;
    }
}
