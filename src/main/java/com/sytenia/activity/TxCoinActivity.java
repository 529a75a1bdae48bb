/*
 * Runs a withdrawal screen with two tabs: one shows the coin balance and a grid of withdrawal
 * options, the other a paged list of past withdrawal records. initData fills the first tab through
 * currency_goldCoinsWithdrawal_init, which stores the response in
 * currencyGoldCoinsWithdrawalInitBean. The submit button reads that stored response. When
 * getPlayAdBeforeSubmit() returns 1, the click only loads a reward video, and the withdrawal
 * request is then sent from the ad callbacks onADClose or onError. The record list shares
 * currentPage between the refresh, load-more and tab handlers and withdrawnRecord_find. The submit
 * button is disabled while an ad or request is pending and re-enabled from the ad and request
 * callbacks.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.CoinTxAdapter;
import com.sytenia.adapter.TXMXAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CurrencyGoldCoinsWithdrawalInitBean;
import com.sytenia.bean.WithdrawnRecordFindBean;
import com.sytenia.dialog.UnbindPhoneDialog;
import com.sytenia.event.EventsForCoinsEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.youlianghui.DemoBiddingC2SUtils;
import com.sytenia.youlianghui.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RewardVideoADListener itself, so the rewardVideoAD built in initView, and rebuilt in
 * onError, reports its load, show, close and error events to the methods below.
 */
public class TxCoinActivity extends BaseActivity implements RewardVideoADListener {
    /**
     * Created in initView and replaced after ad error 2003; loadAD on it is called only from the
     * submit click.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Holds the last successful init response and stays null until one arrives. While it is null,
     * the submit click and the ad callbacks send nothing; the isSelect flags on its option list
     * decide which option is submitted.
     */
    private CurrencyGoldCoinsWithdrawalInitBean currencyGoldCoinsWithdrawalInitBean;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_ye_money)
    TextView tvYeMoney;
    @BindView(R.id.tv_ye_coin)
    TextView tvYeCoin;
    @BindView(R.id.ll_xr_hb)
    LinearLayout llXrHb;
    @BindView(R.id.tv_rz_money)
    TextView tvRzMoney;
    @BindView(R.id.tv_jb_tx)
    TextView tvJbTx;
    @BindView(R.id.tv_jb_tx_line)
    ImageView tvJbTxLine;
    @BindView(R.id.ll_jb_tx)
    LinearLayout llJbTx;
    @BindView(R.id.tv_jl_tx)
    TextView tvJlTx;
    @BindView(R.id.tv_jl_tx_line)
    ImageView tvJlTxLine;
    @BindView(R.id.ll_jl_tx)
    LinearLayout llJlTx;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.iv_wx_tx)
    ImageView ivWxTx;
    @BindView(R.id.tv_cion)
    TextView tvCion;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.ll_mx)
    LinearLayout llMx;

    // 当前页索引
    private int currentPage = 1;
    /**
     * Filled by withdrawnRecord_find: page 1 replaces its data and later pages append.
     */
    private TXMXAdapter txmxAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_tx_coin_layout;
    }

    @Override
    public void initView() {
        setTitle_back("提现");
        // This activity is passed as the listener, so onADLoad, onADClose and onError below
        // receive this ad's events.
        rewardVideoAD = new RewardVideoAD(mContext, "YOUR_REWARD_VIDEO_POS_ID", this);
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(txmxAdapter = new TXMXAdapter());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so that the response replaces the list
                // instead of appending.
                currentPage = 1;
                withdrawnRecord_find();
                // Called right after the request is issued rather than from its callbacks, so the
                // refresh indicator does not track the network result.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage advances before the request; withdrawnRecord_find rolls it back if
                // that page fails, so the next load-more asks for the same page again.
                currentPage++;
                withdrawnRecord_find();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Starts on the coin tab, with the same view state as the ll_jb_tx click branch, and requests
     * balance and options; records load only when the records tab is chosen or refreshed.
     */
    @Override
    public void initData() {
        tvJbTx.setTextColor(getResources().getColor(R.color.black));
        tvJlTx.setTextColor(getResources().getColor(R.color.s34));
        tvJbTxLine.setVisibility(View.VISIBLE);
        tvJlTxLine.setVisibility(View.GONE);
        llTx.setVisibility(View.VISIBLE);
        llMx.setVisibility(View.GONE);
        currency_goldCoinsWithdrawal_init();
    }

    /**
     * The two tab branches swap text colours, underline images and which panel, llTx or llMx, is
     * visible.
     */
    @OnClick({R.id.ll_xr_hb, R.id.ll_jb_tx, R.id.ll_jl_tx, R.id.iv_wx_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xr_hb:
                IntentUtils.toClass(mContext, XRHBActivity.class);
                break;
            case R.id.ll_jb_tx:
                tvJbTx.setTextColor(getResources().getColor(R.color.black));
                tvJlTx.setTextColor(getResources().getColor(R.color.s34));
                tvJbTxLine.setVisibility(View.VISIBLE);
                tvJlTxLine.setVisibility(View.GONE);
                llTx.setVisibility(View.VISIBLE);
                llMx.setVisibility(View.GONE);
                break;
            case R.id.ll_jl_tx:
                tvJbTx.setTextColor(getResources().getColor(R.color.s34));
                tvJlTx.setTextColor(getResources().getColor(R.color.black));
                tvJbTxLine.setVisibility(View.GONE);
                tvJlTxLine.setVisibility(View.VISIBLE);
                llTx.setVisibility(View.GONE);
                llMx.setVisibility(View.VISIBLE);
                // Records are fetched from page 1 each time this tab is chosen, so the
                // response replaces the list.
                currentPage = 1;
                withdrawnRecord_find();
                break;
            case R.id.iv_wx_tx:
                // Before the init response arrives the tap is ignored.
                if (currencyGoldCoinsWithdrawalInitBean != null) {
                    if (currencyGoldCoinsWithdrawalInitBean.isHasWithdrawal()) {
                        ToastUtil.showLong(mContext, "今日已提现");
                    } else {
                        // Scans for the option flagged isSelect; the break at the end of the
                        // selected branch stops after the first selected option, whatever its
                        // outcome.
                        for (int i = 0; i < currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().size(); i++) {
                            CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits goldCoinsWithdrawalLimits = currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().get(i);
                            if (goldCoinsWithdrawalLimits.isSelect) {
                                if (goldCoinsWithdrawalLimits.isEnable()) {
                                    // Disabled here and re-enabled by the ad or request callbacks,
                                    // so a second tap cannot start another ad or request
                                    // meanwhile.
                                    ivWxTx.setEnabled(false);
                                    // With value 1 only the ad is loaded here; the withdrawal is
                                    // sent later from onADClose or onError, which look up the
                                    // isSelect option again.
                                    if (currencyGoldCoinsWithdrawalInitBean.getPlayAdBeforeSubmit() == 1) {
                                        rewardVideoAD.loadAD();
                                        break;
                                    } else {
                                        withdrawnRecord_withdrawn(goldCoinsWithdrawalLimits.getId() + "");
                                    }
                                } else {
                                    // The button was never disabled on this path, so it stays
                                    // tappable.
                                    ToastUtil.showLong(mContext, "不满足提现条件");
                                }
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Loads balance, withdrawal options and display figures for the customer id read from SpUtils
     * under "consumerId", with "" as the default.
     */
    public void currency_goldCoinsWithdrawal_init() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", ((String) SpUtils.get(mContext, "consumerId", "")));
        HttpAction.getInstance().currency_goldCoinsWithdrawal_init(map)
                .subscribe(new BaseObserver<CurrencyGoldCoinsWithdrawalInitBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsWithdrawalInitBean goldCoinsWithdrawalInitBean) {
                        // Stored first because the submit click and the ad callbacks read the
                        // options and their isSelect flags from this object.
                        currencyGoldCoinsWithdrawalInitBean = goldCoinsWithdrawalInitBean;
                        List<CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits> data = goldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits();
                        // With an empty option list no adapter is set and nothing is selected, so
                        // a later submit tap sends no request.
                        if (data.size() > 0) {
                            // 默认选中第一个
                            data.get(0).isSelect = true;
                            CoinTxAdapter coinTxAdapter = new CoinTxAdapter(mContext, data);
                            gv.setAdapter(coinTxAdapter);
                        }

                        tvYeMoney.setText("¥" + PriceUtils.formatPrice(goldCoinsWithdrawalInitBean.getGoldCoinsNumberConvertCommission().doubleValue()));
                        // The coin figure multiplies yuan by coins-per-yuan: 2.5 yuan at 10000
                        // coins per yuan passes 25000 to formatCoins.
                        tvYeCoin.setText("(≈" + PriceUtils.formatCoins(goldCoinsWithdrawalInitBean.getGoldCoinsNumberConvertCommission().doubleValue() * goldCoinsWithdrawalInitBean.getNumberOfGoldCoinsExchangePerYuan().doubleValue()) + "金币)");
                        // Coins are divided by coins-per-yuan: 30000 coins at 10000 per yuan gives
                        // 3 yuan; a rate of 0 gives Infinity or NaN as a double rather than an
                        // exception.
                        tvCion.setText(PriceUtils.formatCoins(goldCoinsWithdrawalInitBean.getGoldCoinsNumber().doubleValue()) + "≈" + PriceUtils.formatPrice(goldCoinsWithdrawalInitBean.getGoldCoinsNumber().doubleValue() / goldCoinsWithdrawalInitBean.getNumberOfGoldCoinsExchangePerYuan().doubleValue()) + "元");
                        // The decay value is formatted and given a % suffix without scaling.
                        tvSj.setText("48小时未登录衰减金币 总量" + PriceUtils.formatPrice00(goldCoinsWithdrawalInitBean.getDecay().doubleValue()) + "%");
                    }

                    // Neither failure path changes currencyGoldCoinsWithdrawalInitBean, so after a
                    // failed first load it stays null and submit stays inert.
                    @Override
                    public void onFail(CurrencyGoldCoinsWithdrawalInitBean goldCoinsWithdrawalInitBean) {
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {

                    }
                });
    }


    /**
     * Fetches one page of records with reasonType 1. The page sent in the request decides, when
     * the response arrives, whether it replaces or appends.
     */
    public void withdrawnRecord_find() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", ((String) SpUtils.get(mContext, "consumerId", "")));//用户id
        map.put("reasonType", "1");
        map.put("currentPage", currentPage + "");
        // The requested page is captured because currentPage can change before the response
        // arrives (another load-more, a refresh or a tab switch); the callbacks decide by this
        // value, not by the field.
        final int page = currentPage;
        HttpAction.getInstance().withdrawnRecord_find(map)
                .subscribe(new BaseObserver<WithdrawnRecordFindBean>() {
                    @Override
                    public void onSuccess(WithdrawnRecordFindBean goldCoinsWithdrawalInitBean) {
                        List<WithdrawnRecordFindBean.WithdrawnRecordsDTO> data = goldCoinsWithdrawalInitBean.getWithdrawnRecords();
                        // A page-1 response always replaces the list, whatever its size.
                        if (page == 1) {
                            txmxAdapter.replaceData(data);
                        } else {
                            if (data.size() > 0) {
                                txmxAdapter.addData(data);
                            } else {
                                // An empty later page is taken as the end of the records, and the
                                // layout stops offering load-more.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFail(WithdrawnRecordFindBean goldCoinsWithdrawalInitBean) {
                        // Rolls back only if nothing moved currentPage meanwhile: if page 3 fails
                        // while currentPage is still 3, it returns to 2 and the next load-more
                        // asks for 3 again; if a refresh already reset it to 1, it is left alone.
                        if (page > 1 && currentPage == page) {
                            currentPage--;
                        }
                        ToastUtil.showLong(mContext, goldCoinsWithdrawalInitBean.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {
                        // Transport errors roll back the same way but show no message.
                        if (page > 1 && currentPage == page) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Submits a withdrawal of the given option id with reasonType 1; called from the submit click
     * directly or from the ad callbacks.
     */
    public void withdrawnRecord_withdrawn(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", ((String) SpUtils.get(mContext, "consumerId", "")));//用户id
        map.put("reasonType", "1");
        map.put("goldCoinsWithdrawalLimitId", id);
        HttpAction.getInstance().withdrawnRecord_withdrawn(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean goldCoinsWithdrawalInitBean) {
                        // On success the button is re-enabled, the init data is requested again
                        // and the activity finishes; an EventsForCoinsEntiy is then posted on the
                        // default EventBus for subscribers elsewhere.
                        ivWxTx.setEnabled(true);
                        ToastUtil.showLong(mContext, goldCoinsWithdrawalInitBean.getMsg());
                        currency_goldCoinsWithdrawal_init();
                        finish();
                        EventBus.getDefault().post(new EventsForCoinsEntiy());
                    }

                    @Override
                    public void onFail(BaseBean goldCoinsWithdrawalInitBean) {
                        ivWxTx.setEnabled(true);
                        ToastUtil.showLong(mContext, goldCoinsWithdrawalInitBean.getMsg());
                        // Error code 50101 keeps the activity open and builds an UnbindPhoneDialog
                        // whose click opens BindPhoneActivity with bindPhone set to 0; any other
                        // failure closes the activity.
                        if (goldCoinsWithdrawalInitBean.getErrorCode() == 50101)
                            new UnbindPhoneDialog(TxCoinActivity.this)
                                    .setOnClickListener(new UnbindPhoneDialog.OnClickListener() {
                                        @Override
                                        public void click() {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("bindPhone", 0);
                                            IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                                        }
                                    });
                        else finish();
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {
                        // Transport errors close the activity without a message and without
                        // re-enabling the button.
                        finish();
                    }
                });
    }

    private String TAG = "TxCoinActivity";

    @Override
    public void onADLoad() {
        Log.e(TAG, "onADLoad");
        if (rewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM()
                    + " ,video duration = " + rewardVideoAD.getVideoDuration() + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp")
                    + ", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        } else if (rewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM()
                    + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp")
                    + ", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        }

        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

        // The bidding result is reported before the ad is shown; see reportBiddingResult.
        reportBiddingResult(rewardVideoAD);

        // The ad is shown only if it has not been shown yet and is still valid; otherwise a toast
        // appears, the button is re-enabled and no withdrawal request is made here.
        if (!rewardVideoAD.hasShown()) {
            if (rewardVideoAD.isValid()) {  //判断广告是否有效
                rewardVideoAD.showAD();
            } else {
                Toast.makeText(mContext, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                ivWxTx.setEnabled(true);
            }
        } else {
            Toast.makeText(mContext, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            ivWxTx.setEnabled(true);
        }
    }

    /**
     * This and the following callbacks up to onADClose only log. The withdrawal is tied to
     * onADClose, not to onReward or onVideoComplete.
     */
    @Override
    public void onVideoCached() {
        Log.e(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.e(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.e(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        Log.e(TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onADClick() {
        Log.e(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.e(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.e(TAG, "onADClose");
        ivWxTx.setEnabled(true);
        if (currencyGoldCoinsWithdrawalInitBean != null) {
            for (int i = 0; i < currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().size(); i++) {
                CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits goldCoinsWithdrawalLimits = currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().get(i);
                if (goldCoinsWithdrawalLimits.isSelect) {
                    withdrawnRecord_withdrawn(goldCoinsWithdrawalLimits.getId() + "");
                }
            }
        }


    }

    @Override
    public void onError(AdError adError) {
        // Formats the SDK's error code and message into one line for the log.
        String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.e(TAG, "onError, adError=" + error);
        // For error 2003 the button is re-enabled and no withdrawal is sent. 500 ms later, through
        // a Handler on the calling thread's looper, GDTAdSdk is initialised again and
        // rewardVideoAD is replaced, so the next tap loads from the new instance.
        if (adError.getErrorCode() == 2003) {
            ivWxTx.setEnabled(true);
            // 重新初始化 SDK 并重建激励视频广告
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GDTAdSdk.init(TxCoinActivity.this.getApplicationContext(), "YOUR_GDT_APP_ID");
                    rewardVideoAD = new RewardVideoAD(mContext, "YOUR_REWARD_VIDEO_POS_ID", TxCoinActivity.this);
                }
            }, 500);
        }
        else {
            // Any other ad error still submits the selected option without an ad; the button stays
            // disabled until that request's onSuccess or onFail.
            if (currencyGoldCoinsWithdrawalInitBean != null) {
                for (int i = 0; i < currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().size(); i++) {
                    CurrencyGoldCoinsWithdrawalInitBean.GoldCoinsWithdrawalLimits goldCoinsWithdrawalLimits = currencyGoldCoinsWithdrawalInitBean.getGoldCoinsWithdrawalLimits().get(i);
                    if (goldCoinsWithdrawalLimits.isSelect) {
                        withdrawnRecord_withdrawn(goldCoinsWithdrawalLimits.getId() + "");
                    }
                }
            }
        }
    }



    /**
     * Called from onADLoad before the show: passes 2 and the ad to DemoBiddingC2SUtils, then sets
     * the ad's bid eCPM to 100.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        DemoBiddingC2SUtils.setReportBiddingWinLoss(2);
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);

        rewardVideoAD.setBidECPM(100);
    }
}
