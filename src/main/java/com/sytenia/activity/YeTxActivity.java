/*
 * Withdraws cash from the user's balance. On start it loads the available amount, the allowed
 * withdrawal amounts and whether an ad must be watched, then shows the amounts in a grid with the
 * first one selected. Pressing the withdraw button reads the selected amount. If the balance
 * exceeds it, the withdrawal is either posted straight away or sent from onReward after a reward
 * video is loaded and shown. The button is disabled for each attempt and re-enabled by whichever
 * branch or callback ends it, and a successful withdrawal posts an EventBus event before closing
 * the screen.
 */
package com.sytenia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.YeTxAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.WithdrawnRecordInitPageBean;
import com.sytenia.dialog.UnbindPhoneDialog;
import com.sytenia.event.EventForSyYeEntiy;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YeTxActivity extends BaseActivity implements RewardVideoADListener {
    private String TAG="YeTxActivity";
    private RewardVideoAD rewardVideoAD;//广点通
    private int adsRequired;//（是否需要看播放广告（0-不需要；1-需要）
    /**
     * Available balance from the last initPage response; it stays 0 until that arrives, so a click
     * before then fails the balance check.
     */
    private double ye;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * Withdrawal options; replaced by a new list on each successful initPage, and the adapter is
     * rebuilt on that same instance, so the grid and the click handlers read the same objects.
     */
    private List<YeBean> list = new ArrayList<>();

    /**
     * tv_right opens TxMXActivity; tv_tx starts a withdrawal for the selected option.
     */
    @OnClick({R.id.tv_right, R.id.tv_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                IntentUtils.toClass(mContext, TxMXActivity.class);
                break;
            case R.id.tv_tx:
                // Disabled to block repeated taps; each branch below either re-enables it or
                // leaves that to the ad or network callbacks.
                tvTx.setEnabled(false);
                float num=0;
                // Takes the amount of the last option marked selected; in the initial state only
                // the first is, so options 1, 5, 10 give num = 1. An empty list leaves num at 0.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).isSelect){
                        num=list.get(i).num;
                    }
                }
                // Strictly greater: with ye = 5.0 and option 5 selected, the request is refused
                // with the insufficient-balance toast.
                if(ye>num) {
                    if (adsRequired == 1) {
                        // The withdrawal is then sent from onReward, only once the ad grants its
                        // reward.
                        rewardVideoAD.loadAD();
                    } else {
                        // num + "" turns the float into text such as "5.0" for the amount field.
                        withdrawnRecord_withdrawn(num + "");
                    }
                }else{
                    tvTx.setEnabled(true);
                    ToastUtil.showLong(mContext,"余额不足");
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_yetx_layout;
    }

    @Override
    public void initView() {
        setTitle_back("提现");
        // Created once with this activity as listener; it is replaced only after error code 2003
        // in onError.
        rewardVideoAD = new RewardVideoAD(mContext, "YOUR_GDT_POS_ID", this);
    }

    @Override
    public void initData() {
        withdrawnRecord_initPage();
    }

    /**
     * Sends the stored consumerId (empty string if none) as customerId and fills the ad flag,
     * balance and options from the response.
     */
    public void withdrawnRecord_initPage(){
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String)SpUtils.get(mContext,"consumerId",""));
        HttpAction.getInstance().withdrawnRecord_initPage(map).subscribe(new BaseObserver<WithdrawnRecordInitPageBean>() {
            @Override
            public void onSuccess(WithdrawnRecordInitPageBean bean) {
                adsRequired = bean.getAdsRequired();//是否需要看播放广告（0-不需要；1-需要）
                ye = bean.getAvailableCashAmount();
                tvYe.setText(PriceUtils.formatPrice(ye));
                // New options with only the first selected, wrapped in a fresh adapter so the grid
                // shows the reset selection.
                list = new ArrayList<>();
                for (int i = 0; i < bean.getAvailableCashAmountOptions().size(); i++) {
                    if (i == 0) {
                        list.add(new YeBean(true, bean.getAvailableCashAmountOptions().get(i)));
                    } else {
                        list.add(new YeBean(false, bean.getAvailableCashAmountOptions().get(i)));
                    }
                }
                YeTxAdapter adapter = new YeTxAdapter(mContext, list);
                gv.setAdapter(adapter);
            }

            @Override
            public void onFail(WithdrawnRecordInitPageBean bean) {
            }

            /**
             * 错误信息
             * @param e
             */
            @Override
            public void onErrorMsg(Throwable e) {
                // A request error closes the screen rather than leaving it without a balance.
                finish();
            }
        });
    }

    /**
     * Posts one withdrawal for the given amount text with reasonType fixed at "0"; on success it
     * posts EventForSyYeEntiy for subscribers elsewhere, shows the server message and closes.
     */
    public void withdrawnRecord_withdrawn(String num) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String)SpUtils.get(mContext,"consumerId",""));
        map.put("reasonType", "0");
        map.put("amount", num);
        HttpAction.getInstance().withdrawnRecord_withdrawn(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                tvTx.setEnabled(true);
                EventBus.getDefault().post(new EventForSyYeEntiy());
                ToastUtil.showLong(mContext, bean.getMsg());
                finish();
            }

            @Override
            public void onFail(BaseBean bean) {
                // The button is re-enabled and the server message shown before deciding whether to
                // close.
                tvTx.setEnabled(true);
                ToastUtil.showLong(mContext, bean.getMsg());
                // For error code 50101 (no phone bound) the screen stays open under the dialog,
                // whose click handler opens BindPhoneActivity with bindPhone = 0.
                if(bean.getErrorCode()==50101){
                    UnbindPhoneDialog dialog = new UnbindPhoneDialog(YeTxActivity.this);
                    dialog.setOnClickListener(new UnbindPhoneDialog.OnClickListener() {
                        @Override
                        public void click() {
                            Bundle bundle=new Bundle();
                            bundle.putInt("bindPhone",0);
                            IntentUtils.toClass(mContext,BindPhoneActivity.class,bundle);
                        }
                    });
                    dialog.show();
                    return;
                }
                // The screen closes after any other failed withdrawal.
                finish();
            }

            /**
             * 错误信息
             *
             * @param e
             */
            @Override
            public void onErrorMsg(Throwable e) {
                // A request error closes the screen without re-enabling the button.
                finish();
            }
        });
    }


    @Override
    public void onADLoad() {
        Log.e(TAG, "onADLoad");
        if (rewardVideoAD.getRewardAdType() == 0) { // video reward ad
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() + " ,video duration = " + rewardVideoAD.getVideoDuration() + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp")+", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        } else if (rewardVideoAD.getRewardAdType() == 1) { // page reward ad
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp")+", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        }
        // Set before showAD, so a download started from the ad goes through
        // DownloadConfirmHelper's confirmation listener.
        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        reportBiddingResult(rewardVideoAD);
        if (!rewardVideoAD.hasShown()) {
            if (rewardVideoAD.isValid()) {
                rewardVideoAD.showAD();
            } else {
                tvTx.setEnabled(true);
                Toast.makeText(mContext, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
            tvTx.setEnabled(true);
            Toast.makeText(mContext, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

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

    /**
     * Recomputes the selected amount the same way onClick does, so the amount sent is the option
     * selected when the reward arrives, not when the button was pressed.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        Log.e(TAG, "onReward " + map.get("transId"));
       float num=0;
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelect){
                num=list.get(i).num;
            }
        }
        withdrawnRecord_withdrawn(num+"");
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
       // Re-enables the button whether or not a reward was granted; any withdrawal runs from
       // onReward.
       tvTx.setEnabled(true);
    }

    /**
     * Re-enables the button first, then maps known error codes to fixed toasts and falls back to
     * the SDK's formatted code and message for the rest.
     */
    @Override
    public void onError(AdError adError) {
        tvTx.setEnabled(true);
        String errorMsg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        Log.e(TAG, "onError, adError=" + errorMsg);
        // For this code the SDK is initialised again and a fresh ad object is built after a 500 ms
        // delay on a Handler for the calling thread's looper; the user must tap again to retry.
        if (adError.getErrorCode() == 2003) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");
                    rewardVideoAD = new RewardVideoAD(mContext, "YOUR_GDT_POS_ID", YeTxActivity.this);
                }
            }, 500);
        } else if (adError.getErrorCode() == 4014) {
            com.sytenia.youlianghui.ToastUtil.s("请拉取到广告后再调用展示接口");
        } else if (adError.getErrorCode() == 4016) {
            com.sytenia.youlianghui.ToastUtil.s("应用方向与广告位支持方向不一致");
        } else if (adError.getErrorCode() == 5012) {
            com.sytenia.youlianghui.ToastUtil.s("广告已过期");
        } else if (adError.getErrorCode() == 4015) {
            com.sytenia.youlianghui.ToastUtil.s("广告已经播放过，请重新拉取");
        } else if (adError.getErrorCode() == 5002) {
            com.sytenia.youlianghui.ToastUtil.s("视频下载失败");
        } else if (adError.getErrorCode() == 5003) {
            com.sytenia.youlianghui.ToastUtil.s("视频播放失败");
        } else if (adError.getErrorCode() == 5004) {
            com.sytenia.youlianghui.ToastUtil.s("没有合适的广告");
        } else if (adError.getErrorCode() == 5013) {
            com.sytenia.youlianghui.ToastUtil.s("请求太频繁，请稍后再试");
        } else if (adError.getErrorCode() == 3002) {
            com.sytenia.youlianghui.ToastUtil.s("网络连接超时");
        } else if (adError.getErrorCode() == 5027) {
            com.sytenia.youlianghui.ToastUtil.s("页面加载失败");
        } else {
            com.sytenia.youlianghui.ToastUtil.s(errorMsg);
        }
    }


    /**
     * 上报竞价结果
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        // Sets the win/loss mode to 2, reports through the helper, then sets the bid eCPM to 100
        // on the ad; both values are fixed here.
        DemoBiddingC2SUtils.setReportBiddingWinLoss(2);
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        rewardVideoAD.setBidECPM(100);
    }

    /**
     * 提现金额选项
     */
    public class YeBean {
        public boolean isSelect;
        public float num;

        public YeBean(boolean isSelect, float num) {
            this.isSelect = isSelect;
            this.num = num;
        }
    }
}
