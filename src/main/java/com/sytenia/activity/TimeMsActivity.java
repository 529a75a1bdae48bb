/*
 * Shows a flash-sale screen with a horizontal row of sale periods, a paged vertical list of deals
 * and an hour/minute/second countdown. First load, pull-to-refresh, load-more and a period tap all
 * go through one list request. That request sends the location, page and optional period id kept
 * in fields, and writes its results back into the two adapters. A full refresh or a period tap
 * decides which period is running by comparing its start and end times with the clock, and that
 * choice sets both the countdown target and whether the deals' buy button works. One shared timer
 * field drives the countdown and is cancelled when the screen is destroyed.
 */
package com.sytenia.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.TimeMsProductAdapter;
import com.sytenia.adapter.TimeMsTimeAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.TimeSecondKillBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeMsActivity extends BaseActivity {

    @BindView(R.id.rlv_time)
    RecyclerView rlvTime;
    @BindView(R.id.tv_ms_hour)
    TextView tvMsHour;
    @BindView(R.id.tv_ms_minus)
    TextView tvMsMinus;
    @BindView(R.id.tv_ms_second)
    TextView tvMsSecond;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_jl)
    TextView tv_jl;


    private TimeMsTimeAdapter timeMsTimeAdapter;
    private TimeMsProductAdapter timeMsProductAdapter;
    /**
     * Page number sent with every request: it starts at 1, goes back to 1 on refresh or period
     * tap, rises on load-more and drops again when a later page fails.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Period id filter: it is emptied on refresh so the request leaves it out, and set when a
     * period is tapped.
     */
    private String showId;
    private String customerId;
    private String lat, lng, cityName;

    @Override
    public int setLayout() {
        return R.layout.activity_time_ms_layout;
    }

    @Override
    public void initView() {
        setTitle_back("限时秒杀");
        // Customer id read through SpUtils with an empty-string default and sent with every
        // request.
        customerId = (String) SpUtils.get(mContext, "consumerId", "");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        cityName = getIntent().getStringExtra("cityName");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 without a period filter and with isRefresh true, so the
                // period row is rebuilt and the running period is selected again.
                currentPage = 1;
                showId = "";
                if (timeMsProductAdapter != null) {
                    timeMsProductAdapter.setQG(true);
                }
                // The old timer is stopped before the current period's countdown starts.
                meituan_meituanSecondKill_initSecondKill(true, true, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page with both flags false and an empty endTime, so
                // the period row and the countdown stay as they are.
                currentPage += 1;
                meituan_meituanSecondKill_initSecondKill(false, false, "");
            }
        });
        rlvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvProduct.setAdapter(timeMsProductAdapter = new TimeMsProductAdapter());
        rlvTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvTime.setAdapter(timeMsTimeAdapter = new TimeMsTimeAdapter());
        timeMsTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TimeSecondKillBean.PeriodsBean> data = adapter.getData();
                TimeSecondKillBean.PeriodsBean periodsBean = (TimeSecondKillBean.PeriodsBean) adapter.getData().get(position);
                showId = periodsBean.getShowId();
                currentPage = 1;
                // A period counts as running only when now lies strictly between its start and
                // end. In that case buying is enabled and the countdown targets the end; otherwise
                // buying is disabled and the countdown targets the start.
                if (timeMsProductAdapter != null && (DateUtils.getTime(periodsBean.getStartTime())) < System.currentTimeMillis() && (System.currentTimeMillis() < (DateUtils.getTime(periodsBean.getEndTime())))) {
                    timeMsProductAdapter.setQG(true);
                    tv_jl.setText("距离结束");
                    meituan_meituanSecondKill_initSecondKill(false, false, periodsBean.getEndTime());
                } else {
                    timeMsProductAdapter.setQG(false);
                    tv_jl.setText("距离开始");
                    meituan_meituanSecondKill_initSecondKill(false, false, periodsBean.getStartTime());
                }
                // Exactly one period stays highlighted: every flag is cleared, the tapped one is
                // set, then the whole row is redrawn.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelector(false);
                }
                periodsBean.setSelector(true);
                timeMsTimeAdapter.notifyDataSetChanged();
            }
        });
        timeMsProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TimeSecondKillBean.DealsBean dealsBeanDTO = (TimeSecondKillBean.DealsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_ljqg:
                        // A tap on the buy button does nothing unless the adapter's flag says the
                        // shown period is running.
                        if (timeMsProductAdapter != null && timeMsProductAdapter.isQG()) {
                            WxLaunchMiniProgramUtils.wxMini(dealsBeanDTO.getWxMiniprogramOriginalId(), dealsBeanDTO.getMiniProgramUrl());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load assumes a period is running, and isRefresh true lets the response find
        // and highlight it.
        if (timeMsProductAdapter != null) {
            timeMsProductAdapter.setQG(true);
        }
        meituan_meituanSecondKill_initSecondKill(true, false, "");
    }

    /**
     * The single countdown timer. downTime replaces it, and onDestroy cancels it so ticks stop
     * writing to the views.
     */
    private CountDownTimer timer;

    //获取秒杀时段列表，商品限时秒杀
    public void meituan_meituanSecondKill_initSecondKill(boolean isRefresh, boolean isTimeRefresh, String endTime) {
        // Guarded so that a second request made while the dialog is up does not show it again.
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        // The period filter is sent only when set. Page and page size go as decimal strings.
        if (!TextUtils.isEmpty(showId)) {
            map.put("showId", showId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("cityName", cityName);
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().meituan_meituanSecondKill_initSecondKill(map)
                .subscribe(new BaseObserver<TimeSecondKillBean>() {
                    @Override
                    public void onSuccess(TimeSecondKillBean responeBean) {
                        WaitUI.cancel();
                        finishFreshLayout();
                        List<TimeSecondKillBean.PeriodsBean> periods = responeBean.getPeriods();
                        List<TimeSecondKillBean.DealsBean> deals = responeBean.getDeals();
                        // Page 1 replaces the deal list, a later page appends, and an empty later
                        // page marks load-more as finished. This runs after finishFreshLayout, so
                        // that method's no-more-data reset does not undo the mark.
                        if (currentPage == 1)
                            timeMsProductAdapter.replaceData(deals);
                        else {
                            if (deals.size() > 0)
                                timeMsProductAdapter.addData(deals);
                            else
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // On a full refresh, each period's highlight is recomputed from the clock
                        // before the row is replaced.
                        if (isRefresh) {
                            for (int i = 0; i < periods.size(); i++) {
                                if (DateUtils.getTime(periods.get(i).getStartTime()) < System.currentTimeMillis() && System.currentTimeMillis() < DateUtils.getTime(periods.get(i).getEndTime())) {
                                    periods.get(i).setSelector(true);
                                } else {
                                    periods.get(i).setSelector(false);
                                }
                            }
                            timeMsTimeAdapter.replaceData(periods);
                            if (!periods.isEmpty()) {
                                Log.e("现在时间", System.currentTimeMillis() + "/" + (DateUtils.getTime(periods.get(0).getEndTime())));
                            }
                            // Only the first running period found gets a countdown to its end, and
                            // the callback returns there. If no period is running, no new
                            // countdown starts.
                            for (int i = 0; i < periods.size(); i++) {
                                if (DateUtils.getTime(periods.get(i).getStartTime()) < System.currentTimeMillis() && System.currentTimeMillis() < DateUtils.getTime(periods.get(i).getEndTime())) {
                                    if (timer != null) {
                                        timer.onFinish();
                                        timer.cancel();
                                    }
                                    downTime(periods.get(i).getEndTime());
                                    return;
                                }
                            }
                        } else if (!TextUtils.isEmpty(endTime)) {
                            if (timer != null) {
                                timer.onFinish();
                                timer.cancel();
                            }
                            downTime(endTime);
                        }
                    }

                    @Override
                    public void onFail(TimeSecondKillBean response) {
                        WaitUI.cancel();
                        finishFreshLayout();
                        // A failed later page is undone so the next load-more asks for the same
                        // page again; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        WaitUI.cancel();
                        finishFreshLayout();
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                    }
                });
    }

    /**
     * Counts down from now to the given time, which DateUtils.getTime turns into epoch
     * milliseconds, and ticks every second. A time that has already passed just shows 00 in all
     * three fields.
     */
    public void downTime(String time) {
        long s = new Date().getTime();
        long e = (DateUtils.getTime(time)) - s;   //算时间差
        Log.e("现在时间", s + "/" + (DateUtils.getTime(time)) + "/" + e);

        if (e > 0) {
            timer = new CountDownTimer(e, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Hours are total hours and do not wrap at a day, so 26 hours left shows 26.
                    // Example: 3,725,000 ms gives 3725 s, 0 days and 1 hour, leaving 125 s past
                    // the hour, which is 2 minutes and 5 seconds, shown as 01, 02 and 05.
                    long time1 = millisUntilFinished / 1000;
                    long time2 = time1 / 24 / 3600;     //获取天数
                    long time3 = time1 / 3600;    //获取小时数
                    long time4 = time1 - (time2 * 24 * 60 * 60);    //去掉整天后剩余的秒数
                    long time5 = time4 - ((time4 / 3600) * 60 * 60);   //去掉整小时后剩余的秒数
                    long n_min = (time5) / 60;
                    long n_sencond = time5 - (n_min * 60);    //算出还剩多少秒
                    // Values under 10 get a leading zero, and larger hour counts print in full.
                    tvMsHour.setText("" + (time3 >= 10 ? time3 : "0" + time3) + "");
                    tvMsMinus.setText("" + (n_min >= 10 ? n_min : "0" + n_min) + "");
                    tvMsSecond.setText("" + (n_sencond >= 10 ? n_sencond : "0" + n_sencond) + "");
                }

                public void onFinish() {
                }
            };
            timer.start();
        } else {
            tvMsHour.setText("00");
            tvMsMinus.setText("00");
            tvMsSecond.setText("00");
        }
    }


    /**
     * Ends both the refresh and load-more animations and clears any no-more-data state. Every
     * response calls it before the list is updated.
     */
    public void finishFreshLayout() {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
