/*
 * Shows a paged list of super member card passwords under three tabs, each with a count taken from
 * the server response. Each tab setter resets paging, stores a filter in alreadyUsed and restyles
 * the tab labels, then calls vipLevelUpgradeOrder_cardList, which sends customer, filter and page
 * to the server. Pull to refresh and load more share the currentPage field with that request:
 * refresh sets it to 1, load more increments it, and a failed request steps it back. Every
 * response ends the refresh layout's animations through finishFreshLayout.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.MyCardPasswordAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.VipLevelUpgradeOrderCardListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//超级会员卡密
public class MyCardPasswordActivity extends BaseActivity {
    private MyCardPasswordAdapter myCardPasswordAdapter;
    /**
     * Filter sent as alreadyUsed; the three tab setters set it to "", "0" or "1".
     */
    private String alreadyUsed;
    /**
     * One-based page of the next request; page 1 replaces the list, higher pages append to it.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_not_use)
    TextView tvNotUse;
    @BindView(R.id.tv_not_use_num)
    TextView tvNotUseNum;
    @BindView(R.id.ll_not_use)
    LinearLayout llNotUse;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int setLayout() {
        return R.layout.activity_my_card_password_layout;
    }

    @Override
    public void initView() {
        setTitle_back("超级会员卡密");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(myCardPasswordAdapter = new MyCardPasswordAdapter());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                vipLevelUpgradeOrder_cardList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The incremented page is sent right away; if that request fails, the callbacks
                // step it back.
                currentPage++;
                vipLevelUpgradeOrder_cardList();
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the all tab, so the initial request uses page 1 and the all
        // filter.
        setLlAll();
    }

    @OnClick({R.id.iv_clear, R.id.iv_search, R.id.ll_all, R.id.ll_not_use, R.id.ll_use})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                setLlAll();
                break;
            case R.id.ll_not_use:
                setLlNotUse();
                break;
            case R.id.ll_use:
                setLlUse();
                break;
        }
    }

    //会员卡密列表
    public void vipLevelUpgradeOrder_cardList() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("alreadyUsed", alreadyUsed);
        // Example: after two load-more pulls from the first page, currentPage is 3, so "3" is sent
        // along with pageSize "20".
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().vipLevelUpgradeOrder_cardList(map).subscribe(new BaseObserver<VipLevelUpgradeOrderCardListBean>() {
            @Override
            public void onSuccess(VipLevelUpgradeOrderCardListBean baseBean) {
                List<VipLevelUpgradeOrderCardListBean.VipLevelUpgradeCards> vipLevelUpgradeCardsList = baseBean.getVipLevelUpgradeCards();
                // Stopping the animations first matters: finishFreshLayout resets the no-more-data
                // state, so calling it after finishLoadMoreWithNoMoreData below would undo that
                // flag.
                finishFreshLayout();
                // Counts are shown in brackets, e.g. a total of 12 reads "(12)".
                tvAllNum.setText(String.format("(%s)", baseBean.getTotal()));
                tvNotUseNum.setText(String.format("(%s)", baseBean.getNotUsedCount()));
                tvUseNum.setText(String.format("(%s)", baseBean.getUsedCount()));
                // This reads currentPage when the response arrives, so a tab switch made in the
                // meantime changes which branch runs.
                if (currentPage == 1) {
                    myCardPasswordAdapter.replaceData(vipLevelUpgradeCardsList);
                    // Posted so the scroll runs after this callback returns, once the replaced
                    // data has reached the list.
                    rlv.post(new Runnable() {
                        @Override
                        public void run() {
                            rlv.scrollToPosition(0);
                        }
                    });
                } else {
                    if (vipLevelUpgradeCardsList.size() > 0) {
                        myCardPasswordAdapter.addData(vipLevelUpgradeCardsList);
                    } else {
                        // An empty later page marks the end of the data, so further load-more
                        // pulls stop until the state is reset.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(VipLevelUpgradeOrderCardListBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
                // Stepping back keeps the page retryable: a failure on page 3 leaves currentPage
                // at 2, so the next pull asks for 3 again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                finishFreshLayout();
            }

            @Override
            public void onErrorMsg(Throwable throwable) {
                // Same rollback as onFail for thrown errors, but without a toast.
                if (currentPage > 1) {
                    currentPage--;
                }
                finishFreshLayout();
            }
        });
    }

    /**
     * Clears any no-more-data state, then ends both the refresh and the load-more animation,
     * whichever of them is running.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //恢复基本布局
    public void setLlNormal() {
        tvAll.setTextSize(13);
        tvAll.getPaint().setFakeBoldText(false);
        tvNotUse.setTextSize(13);
        tvNotUse.getPaint().setFakeBoldText(false);
        tvUse.setTextSize(13);
        tvUse.getPaint().setFakeBoldText(false);
    }

    public void setLlAll() {
        // Paging restarts at 1 on a tab change, so the new filter's list replaces the old one
        // instead of being appended to it.
        currentPage = 1;
        alreadyUsed = "";
        setLlNormal();
        tvAll.setTextSize(14);
        tvAll.getPaint().setFakeBoldText(true);
        vipLevelUpgradeOrder_cardList();
    }

    public void setLlNotUse() {
        currentPage = 1;
        alreadyUsed = "0";
        setLlNormal();
        tvNotUse.setTextSize(14);
        tvNotUse.getPaint().setFakeBoldText(true);
        vipLevelUpgradeOrder_cardList();
    }

    public void setLlUse() {
        currentPage = 1;
        alreadyUsed = "1";
        setLlNormal();
        tvUse.setTextSize(14);
        tvUse.getPaint().setFakeBoldText(true);
        vipLevelUpgradeOrder_cardList();
    }
}
