/*
 * Drives a rewards screen where the user collects coin heaps, claims fixed-time and daily-task
 * coins, signs in for cat-food energy, and watches rewarded video ads for energy or doubled
 * rewards. onResume calls currency_goldCoinsReceive_init. Its response fills the shared fields
 * (heap list and activity beans) and redraws the counters, buttons and countdowns. Each claim
 * method posts to the server through HttpAction, then either re-runs init or redraws the balances
 * through setCoinAndEnergy. Clicks arrive through onClick. Ad requests are tagged with videoType,
 * which the RewardVideoADListener callbacks read to pick the popup or follow-up ad shown after a
 * video closes. Two CountDownTimers and an EventBus subscription stay alive from onResume until
 * onDestroy.
 */
package com.sytenia.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.adapter.CoinsAdapter;
import com.sytenia.adapter.SignNlAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CurrencyGoldCoinsReceiveDailySignInBean;
import com.sytenia.bean.CurrencyGoldCoinsReceiveInitBean;
import com.sytenia.bean.GoldCoinsReceiveReceiveGoldCoinsHeapBean;
import com.sytenia.bean.GoldCoinsReceiveReloadGoldCoinsHeapBean;
import com.sytenia.bean.StartThirtyDaysLoginReceiveBean;
import com.sytenia.dialog.CoinVideoDialog;
import com.sytenia.dialog.CoinVideoNlDialog;
import com.sytenia.event.EventsForHome3Entiy;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.youlianghui.DemoBiddingC2SUtils;
import com.sytenia.youlianghui.DownloadConfirmHelper;
import com.sytenia.youlianghui.ToastUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the RewardVideoADListener, so the single RewardVideoAD built with "this"
 * serves the energy video, the heap-doubling video and the energy-doubling video alike. videoType
 * records which of these flows loaded the current ad.
 */
public class GlodCoinsActivity extends BaseActivity implements RewardVideoADListener {
    @BindView(R.id.iv_gl)
    ImageView iv_gl;
    @BindView(R.id.iv_home_xrhb)
    ImageView ivHomeXrhb;
    @BindView(R.id.ll_nl)
    LinearLayout ll_nl;
    @BindView(R.id.tv_nl_num)
    TextView tvNlNum;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    /**
     * tv1 through tv6 show up to six coin heaps in list order. Tapping the n-th one claims
     * goldCoinsHeapsBeanList entry n-1 and animates the view toward the balance.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_yun_1)
    ImageView ivYun1;
    @BindView(R.id.iv_yun_2)
    ImageView ivYun2;
    @BindView(R.id.iv_yun_3)
    ImageView ivYun3;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.rlv_jb)
    RecyclerView rlvJb;
    @BindView(R.id.iv_jb_mx)
    ImageView ivJbMx;
    @BindView(R.id.tv_jb_dh)
    TextView tvJbDh;
    @BindView(R.id.rl_jlsp)
    RelativeLayout rl_jlsp;
    /**
     * tvZnl1 is the watch-video-for-energy button. Its text becomes "已完成" once the remaining count
     * reaches zero, and it stays disabled while an ad loads or the opening-time countdown runs.
     */
    @BindView(R.id.tv_jlsp_nl_num)
    TextView tvJlspNlNum;
    @BindView(R.id.tv_znl_1)
    TextView tvZnl1;
    @BindView(R.id.tv_jlsp_nl_sy_num)
    TextView tvJlspNlSyNum;
    @BindView(R.id.tv_jlsp_nl_sy_time)
    TextView tvJlspNlSyTime;
    @BindView(R.id.rl_xcxsp)
    RelativeLayout rl_xcxsp;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_xcx_nl_num)
    TextView tvXcxNlNum;
    @BindView(R.id.tv_znl_2)
    TextView tvZnl2;
    @BindView(R.id.tv_znl_3)
    TextView tvZnl3;
    @BindView(R.id.tv_xcx_nl_sy_num)
    TextView tvXcxNlSyNum;
    @BindView(R.id.tv_ylsp_nl_num)
    TextView tvYlspNlNum;
    @BindView(R.id.tv_znl_5)
    TextView tvZnl5;
    @BindView(R.id.tv_ylsp_nl_sy_num)
    TextView tvYlspNlSyNum;
    @BindView(R.id.rl_jlsp_line)
    View rl_jlsp_line;
    @BindView(R.id.rl_xcxsp_line)
    View rl_xcxsp_line;
    @BindView(R.id.rlv_nl)
    RecyclerView rlvNl;
    @BindView(R.id.iv_sign_nl)
    ImageView ivSignNl;
    /**
     * The four tvXsTime/tvXsLq pairs are the fixed-time coin slots. Slot i shows entry i-1 of
     * receiveAtFixTimeGoldCoinsGiftActivitiesBeanList, and the text of each claim button doubles
     * as its state.
     */
    @BindView(R.id.tv_xs_time1)
    TextView tvXsTime1;
    @BindView(R.id.tv_xs_lq1)
    TextView tvXsLq1;
    @BindView(R.id.tv_xs_time2)
    TextView tvXsTime2;
    @BindView(R.id.tv_xs_lq2)
    TextView tvXsLq2;
    @BindView(R.id.tv_xs_time3)
    TextView tvXsTime3;
    @BindView(R.id.tv_xs_lq3)
    TextView tvXsLq3;
    @BindView(R.id.tv_xs_time4)
    TextView tvXsTime4;
    @BindView(R.id.tv_xs_lq4)
    TextView tvXsLq4;
    /**
     * tv7 is shown only when no heaps remain. While it is shown it carries the mm:ss countdown to
     * the next heap refresh, mirrored in tv_guide_1_nl.
     */
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.ll_mr_task)
    LinearLayout llMrTask;
    @BindView(R.id.tv_ywcrw)
    TextView tvYwcrw;
    @BindView(R.id.tv_jljbs)
    TextView tvJljbs;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_bind_phone_ed)
    LinearLayout llBindPhoneEd;
    /**
     * The button text is the bind state: the click handler opens the bind screen only while init
     * has set it to "立即绑定".
     */
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;


    /**
     * Holds one character of the formatted coin balance for CoinsAdapter. Type 1 marks the third
     * character from the end and is returned from getItemType as the adapter item type; every
     * other character uses type 0.
     */
    public class DigitItem implements MultiItemEntity {
        public String num;//数字
        public int type;//0：普通位 1：倒数第三位

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * num is kept as a one-character string, because setCoinAndEnergy splits the formatted
         * balance character by character.
         */
        public DigitItem(int type, String num) {
            this.type = type;
            this.num = num;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_ljyq)
    TextView tvLjyq;

    @BindView(R.id.iv_guide_1)
    ImageView iv_guide_1;
    @BindView(R.id.iv_guide_2)
    ImageView iv_guide_2;
    @BindView(R.id.iv_guide_3)
    ImageView iv_guide_3;
    @BindView(R.id.iv_guide_4_xr)
    ImageView iv_guide_4_xr;
    @BindView(R.id.iv_guide_4)
    ImageView iv_guide_4;
    @BindView(R.id.fl_guide_1)
    FrameLayout fl_guide_1;
    @BindView(R.id.tv_guide_1_nl)
    TextView tv_guide_1_nl;

    @BindView(R.id.iv_video_coin_close)
    ImageView iv_video_coin_close;
    @BindView(R.id.tv_cion_num)
    TextView tv_cion_num;
    @BindView(R.id.fl_coin)
    FrameLayout fl_coin;
    @BindView(R.id.fl_nl)
    FrameLayout fl_nl;
    @BindView(R.id.tv_product_nl_num)
    TextView tv_product_nl_num;
    @BindView(R.id.view_coin)
    View view_coin;
    @BindView(R.id.tv_znl_4)
    TextView tvZnl4;
    @BindView(R.id.tv_sign_nl_num)
    TextView tvSignNlNum;
    /**
     * Created on the first setCoinAndEnergy call and attached to rlvJb there; later calls only
     * swap its data through replaceData.
     */
    private CoinsAdapter coinsAdapter;
    /**
     * Created in initView with no data. Each init response replaces its list, and the sign-in
     * click reads the current list back from it.
     */
    private SignNlAdapter signNlAdapter;
    /**
     * Heaps from the latest init or reload response. Position i corresponds to view tv(i+1), so
     * its order must match what the views display when a heap is tapped.
     */
    private List<CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean> goldCoinsHeapsBeanList;
    /**
     * The activity beans are cached from the last init response so click handlers and ad callbacks
     * can read amounts and mini-program targets later. They stay null until the first init
     * succeeds.
     */
    private CurrencyGoldCoinsReceiveInitBean.WatchingAdEnergyGiftActivityBean watchingAdEnergyGiftActivity;
    private CurrencyGoldCoinsReceiveInitBean.WatchingWxMiniprogramAdEnergyGiftActivityBean watchingWxMiniprogramAdEnergyGiftActivity;
    private CurrencyGoldCoinsReceiveInitBean.DailyTasksGoldCoinsGiftActivityBean dailyTasksGoldCoinsGiftActivity;
    /**
     * Up to four fixed-time slots are drawn from this list. Extra entries are ignored by the
     * drawing loop.
     */
    private List<CurrencyGoldCoinsReceiveInitBean.ReceiveAtFixTimeGoldCoinsGiftActivitiesBean> receiveAtFixTimeGoldCoinsGiftActivitiesBeanList;
    /**
     * Only its null-ness is used: init shows the tv7 countdown when this is null and the heap list
     * is empty.
     */
    private CurrencyGoldCoinsReceiveInitBean.StartThirtyDaysLogingoldCoinsGiftActivityBean startThirtyDaysLogingoldCoinsGiftActivity;

    /**
     * Reassigned in onError after error code 2003, so any code holding the old instance would stop
     * receiving use.
     */
    private RewardVideoAD rewardVideoAD;
    private String TAG = "Home3Fragment";
    /**
     * Set before each ad load and read in onADClose and onError. 0 means the energy video from
     * tvZnl1, 1 a heap-doubling video, and 2 the energy-doubling video offered after a type 0
     * video closes.
     */
    private int videoType = 0;//类型 0 观看视频领取能力值 1 点击幸运金币-奖励金币双倍 2体力值双倍
    /**
     * Filled when the heap dialog appears and read in onADClose for type 1, so it holds the coin
     * change of the most recent heap claim.
     */
    private String videoCoins;
    /**
     * Built with the activity, so the delayed runnables it posts (popup hide, dialog, SDK re-init)
     * run on the UI thread that created it.
     */
    private Handler handler = new Handler();
    /**
     * Counts down to the ad opening time. It is cancelled before each replacement and in onDestroy
     * so two timers never write the same label.
     */
    private CountDownTimer videoTimer;
    /**
     * Counts down to the next heap refresh; its onFinish triggers a reload. Like videoTimer, it is
     * cancelled before it is replaced and in onDestroy.
     */
    private CountDownTimer coinTimer;

    @Override
    public int setLayout() {
        return R.layout.fragment_3_layout;
    }

    /**
     * Builds the ad object, starts the decorative animations and sets up both recycler views. No
     * network call happens here; data arrives from onResume.
     */
    @Override
    public void initView() {
        // The listener is "this", so every load, show, close and error for this ad comes back to
        // the callbacks at the end of the class.
        rewardVideoAD = new RewardVideoAD(mContext, "YOUR_REWARD_VIDEO_POS_ID", this);

        Glide.with(mContext).asGif().load(R.drawable.ic_eyes).into(ivEyes);
        // A single Animation instance is shared by all three cloud views, so they move in step.
        Animation bit = AnimationUtils.loadAnimation(mContext, R.anim.set_yun_2);
        ivYun1.startAnimation(bit);
        ivYun2.startAnimation(bit);
        ivYun3.startAnimation(bit);

        // 创建动画集合
        List<Animator> list = new ArrayList<>();
        // Each heap label bobs from -6 to 6 and back to -6 pixels in one second, reversing
        // forever. The start delays differ per label (200 to 600 ms) so the heaps do not bob in
        // unison.
        ObjectAnimator translationYAnim1 = ObjectAnimator.ofFloat(tv1, "translationY", -6, 6, -6);
        translationYAnim1.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim1.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim1.setStartDelay(500);
        translationYAnim1.start();

        ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(tv2, "translationY", -6, 6, -6);
        translationYAnim2.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim2.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim2.setStartDelay(300);
        translationYAnim2.start();

        ObjectAnimator translationYAnim3 = ObjectAnimator.ofFloat(tv3, "translationY", -6, 6, -6);
        translationYAnim3.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim3.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim3.setStartDelay(400);
        translationYAnim3.start();

        ObjectAnimator translationYAnim4 = ObjectAnimator.ofFloat(tv4, "translationY", -6, 6, -6);
        translationYAnim4.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim4.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim4.setStartDelay(200);
        translationYAnim4.start();

        ObjectAnimator translationYAnim5 = ObjectAnimator.ofFloat(tv5, "translationY", -6, 6, -6);
        translationYAnim5.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim5.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim5.setStartDelay(600);
        translationYAnim5.start();

        ObjectAnimator translationYAnim6 = ObjectAnimator.ofFloat(tv6, "translationY", -6, 6, -6);
        translationYAnim6.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim6.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim6.setStartDelay(350);
        translationYAnim6.start();

        ObjectAnimator translationYAnim7 = ObjectAnimator.ofFloat(tv7, "translationY", -6, 6, -6);
        translationYAnim7.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);//设置动画无限循环
        translationYAnim7.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnim7.setStartDelay(350);
        translationYAnim7.start();

        translationYAnim7.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        // These animators were already started individually. The set below plays them together
        // again with zero delay; tv7's animator is not in it.
        list.add(translationYAnim1);
        list.add(translationYAnim2);
        list.add(translationYAnim3);
        list.add(translationYAnim4);
        list.add(translationYAnim5);
        list.add(translationYAnim6);

        // 创建播放动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // 在集合中添加动画
        animatorSet.playTogether(list);
        animatorSet.setStartDelay(0);
        // 播放动画
        animatorSet.start();

        // Both lists scroll horizontally: rlvJb shows one cell per balance character, and rlvNl
        // shows the sign-in days.
        rlvJb.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvNl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        signNlAdapter = new SignNlAdapter();
        rlvNl.setAdapter(signNlAdapter);

        // The overlays get empty click listeners so they become clickable and absorb taps, which
        // keeps touches from reaching the buttons underneath while an overlay is visible.
        fl_guide_1.setOnClickListener(v -> {
        });

        fl_nl.setOnClickListener(v -> {

        });

        fl_coin.setOnClickListener((v) -> {
        });
    }

    /**
     * Left empty because loading happens in onResume, which repeats on every return to the
     * foreground.
     */
    @Override
    public void initData() {

    }

    /**
     * Both branches make the same four views visible and set the same background. They take effect
     * when isShowMsg is "0", or when isSuper is anything but "1". With the stored defaults ("1"
     * and "0") the second branch applies. When isShowMsg is not "0" and isSuper is "1", nothing is
     * changed and the layout's own visibility stands.
     */
    public void ic_znl_bg() {
        String isShowMsg = (String) SpUtils.get(mContext, "isShowMsg", "1");
        String isSuper = (String) SpUtils.get(mContext, "isSuper", "0");
        if (isShowMsg.equals("0")) {
            rl_jlsp.setVisibility(View.VISIBLE);
            rl_xcxsp.setVisibility(View.VISIBLE);
            rl_jlsp_line.setVisibility(View.VISIBLE);
            rl_xcxsp_line.setVisibility(View.VISIBLE);
            llMrTask.setBackground(getResources().getDrawable(R.drawable.ic_znl_bg));
        } else if (!isSuper.equals("1")) {
            rl_jlsp.setVisibility(View.VISIBLE);
            rl_xcxsp.setVisibility(View.VISIBLE);
            rl_jlsp_line.setVisibility(View.VISIBLE);
            rl_xcxsp_line.setVisibility(View.VISIBLE);
            llMrTask.setBackground(getResources().getDrawable(R.drawable.ic_znl_bg));
        }
    }

    /**
     * Each time the screen resumes, the task rows and all server data are refreshed, and the
     * subscription to EventsForHome3Entiy is registered once.
     */
    @Override
    public void onResume() {
        super.onResume();
        ic_znl_bg();
        // Re-run on every resume so claims made on other screens, such as binding a phone or
        // browsing, show up when the user returns.
        currency_goldCoinsReceive_init();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both countdowns are cancelled so their ticks and onFinish reload stop touching views and
     * making requests after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoTimer != null) {
            videoTimer.cancel();
        }
        if (coinTimer != null) {
            coinTimer.cancel();
        }
        //解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Butter Knife routes clicks on the listed ids to this method, and the switch dispatches on
     * the clicked view's id. Most cases return, so only cases that break reach the final line that
     * hides fl_coin.
     */
    @OnClick({2131231990, 2131231153, 2131231149, 2131231150, 2131231151, 2131231152, 2131231163, 2131231159,
            2131231367, 2131232064, 2131231999, 2131231208, 2131231905, 2131231887, 2131231888, 2131231889, 2131231890,
            2131231891, 2131231892, 2131231893, 2131232290, 2131232248, 2131232249, 2131232250, 2131232251, 2131232252,
            2131232240, 2131232027, 2131232208, 2131232209, 2131232210, 2131232211, 2131231234, 2131231144})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gl:
                // Navigation-only cases open another screen through IntentUtils and return without
                // touching this screen's state.
                IntentUtils.toClass(mContext, CoinGlActivity.class);
                return;
            case R.id.iv_home_xrhb:
                IntentUtils.toClass(mContext, XRHBActivity.class);
                return;
            case R.id.ll_nl:
            case R.id.tv_nl_num:
                IntentUtils.toClass(mContext, NlActivity.class);
                return;
            case R.id.view_coin:
            case R.id.iv_jb_mx://金币明细
                IntentUtils.toClass(mContext, CoinsActivity.class);
                return;
            // Signs in for the first day flagged isCurrentSign in the adapter's data, passing that
            // day's amount for the popup. If no day is flagged, nothing is sent.
            case R.id.iv_sign_nl:
                List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> dailySignInEnergyGiftActivities = signNlAdapter.getData();
                for (int i = 0; i < dailySignInEnergyGiftActivities.size(); i++) {
                    CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean dailySignInEnergyGiftActivitiesBean = dailySignInEnergyGiftActivities.get(i);
                    if (dailySignInEnergyGiftActivitiesBean.isCurrentSign()) {
                        currency_goldCoinsReceive_dailySignIn(dailySignInEnergyGiftActivitiesBean.getAmount());
                        return;
                    }
                }
                return;
            // Closing the coin popup breaks out of the switch so the final line hides fl_coin.
            case R.id.iv_video_coin_close:
                break;
            case R.id.tv_bind_phone://立即绑定
                // The label text is the only state check: after init reports the phone as bound
                // the text is "已绑定" and taps do nothing.
                if (tvBindPhone.getText().toString().equals("立即绑定")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bindPhone", 0);
                    IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                }
                return;
            case R.id.tv_znl_1:
                // A completed task ("已完成", set by init) ignores taps. Otherwise the button is
                // disabled until an ad error or a later init re-enables it, which blocks double
                // loads.
                if (!tvZnl1.getText().toString().equals("已完成")) {
                    videoType = 0;
                    tvZnl1.setEnabled(false);
                    String consumerId1 = (String) SpUtils.get(mContext, "consumerId", "");
                    // The custom data carries playType 1 and the user id is the stored consumerId;
                    // these travel with the ad for server-side reward verification.
                    ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                            .setCustomData("{\"playType\":\"1\"}").setUserId(consumerId1).build();
                    rewardVideoAD.setServerSideVerificationOptions(options);
                    rewardVideoAD.loadAD();
                    // Runs alongside the ad load. When its response arrives it re-enables tvZnl1,
                    // unless the server's ad opening time is still in the future.
                    currency_goldCoinsReceive_init();
                }
                return;
            case R.id.tv_znl_2:
                if (!tvZnl2.getText().toString().equals("已完成")) {
                    // The mini-program target comes from the last init response. Before the first
                    // init succeeds the field is null, and a retry toast is shown instead.
                    if (watchingWxMiniprogramAdEnergyGiftActivity != null) {
                        WxLaunchMiniProgramUtils.wxMini(watchingWxMiniprogramAdEnergyGiftActivity.getWxMiniprogramOriginalId(), watchingWxMiniprogramAdEnergyGiftActivity.getWxMiniprogramPath());
                    } else {
                        ToastUtil.s("数据异常，请刷新重试！");
                    }
                }
                return;
            case R.id.tv_znl_3:
            case R.id.tv_znl_5:
                // Both tv_znl_3 and tv_znl_5 consult tvZnl5's text. When it is not "已完成", an
                // EventsForMainChooseEntiy(3) event is posted for another screen to act on, and
                // the activity finishes in every case.
                if (!tvZnl5.getText().toString().equals("已完成")) {
                    EventBus.getDefault().post(new EventsForMainChooseEntiy(3));
                }
                finish();
                return;
            case R.id.tv_znl_4:
                // Opens the details screen only while the task is not marked done.
                if (!tvZnl4.getText().toString().equals("已完成")) {
                    IntentUtils.toClass(mContext, SelectedDetailsActivity.class);
                }
                return;
            case R.id.tv_jb_dh:
                IntentUtils.toClass(mContext, TxCoinActivity.class);
                return;
            case R.id.tv_1:
                // Each heap label flies by an offset measured from screen centre using fixed dp
                // values. For example, with App.windowWidth 1080 and dp2px(162) = 486, x = -(540 -
                // 486) = -54. The heap number passed selects the list entry to claim.
                setCoinsAnimator(tv1, 1, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 162)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 93));
                return;
            case R.id.tv_6:
                setCoinsAnimator(tv6, 6, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 95)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 93));
                return;
            case R.id.tv_2:
                setCoinsAnimator(tv2, 2, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 131)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 35));
                return;
            case R.id.tv_5:
                setCoinsAnimator(tv5, 5, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 65)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 35));
                return;
            case R.id.tv_3:
                setCoinsAnimator(tv3, 3, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 71)), App.windowHeight / 2 + DensityUtils.dp2px(mContext, 4));
                return;
            case R.id.tv_4:
                setCoinsAnimator(tv4, 4, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 4)), App.windowHeight / 2 + DensityUtils.dp2px(mContext, 4));
                return;
            case R.id.tv_xs_lq1:
                // The button text flips to "已领取" before the request, so a second tap is ignored.
                // The init that follows the request rewrites the text from the server's status.
                if (tvXsLq1.getText().toString().equals("领取")) {
                    tvXsLq1.setText("已领取");
                    // Passes the slot's amount, or 0 when the list has no such entry. A 0 amount
                    // suppresses the success popup in currency_goldCoinsReceive_receiveAtFixTime.
                    currency_goldCoinsReceive_receiveAtFixTime(receiveAtFixTimeGoldCoinsGiftActivitiesBeanList != null && receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.size() > 0 ? receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.get(0).getAmount() : 0);
                }
                return;
            case R.id.tv_xs_lq2:
                if (tvXsLq2.getText().toString().equals("领取")) {
                    tvXsLq2.setText("已领取");
                    // Slot 2 takes index 1 only when the list has at least two entries; slots 3
                    // and 4 follow the same pattern with indexes 2 and 3.
                    currency_goldCoinsReceive_receiveAtFixTime(receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.size() > 1 ? receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.get(1).getAmount() : 0);
                }
                return;
            case R.id.tv_xs_lq3:
                if (tvXsLq3.getText().toString().equals("领取")) {
                    tvXsLq3.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime(receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.size() > 2 ? receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.get(2).getAmount() : 0);
                }
                return;
            case R.id.tv_xs_lq4:
                if (tvXsLq4.getText().toString().equals("领取")) {
                    tvXsLq4.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime(receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.size() > 3 ? receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.get(3).getAmount() : 0);
                }
                // Unlike the other slots, this case breaks, so execution continues to the final
                // line and hides fl_coin.
                break;
            case R.id.tv_ywc:
                // The daily-task bonus is claimable only while init has set the label to "领取"
                // (receive status 2). The text changes at once so repeated taps do nothing.
                if (tvYwc.getText().toString().equals("领取")) {
                    tvYwc.setText("已领取");
                    currency_goldCoinsReceive_receiveDailyTasks();
                }
                return;
            case R.id.tv_ljyq:
                IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                return;
            default:
                return;
        }
        // Reached only through the cases that break: closing the coin popup and the fourth
        // fixed-time slot.
        fl_coin.setVisibility(View.GONE);
    }

    /**
     * Claims and animates one heap. The view is disabled first so it cannot be tapped again
     * mid-flight. Type 7 calls the thirty-day login claim; types 1 to 6 claim
     * goldCoinsHeapsBeanList entry type-1. Either way the view then moves by (x, y) over two
     * seconds.
     */
    public void setCoinsAnimator(TextView textView, int type, float x, float y) {
        textView.setEnabled(false);
        if (type == 7) {
            goldCoinsDetail_startThirtyDaysLoginReceive();
        } else {
            // The size check skips the request when the list is shorter than the heap number. For
            // example, tapping tv3 with two heaps sends nothing, but the animation still plays.
            if (goldCoinsHeapsBeanList.size() >= type) {
                currency_goldCoinsReceive_receiveGoldCoinsHeap(goldCoinsHeapsBeanList.get(type - 1).getId());
            }
        }
        List<Animator> list = new ArrayList<>();
        // The X and Y animators are each started and also played together through the set, so both
        // axes move over the same two seconds.
        ObjectAnimator translationYAnim1 = ObjectAnimator.ofFloat(textView, "translationX", 0, x);
        translationYAnim1.setDuration(2000);
        translationYAnim1.start();

        ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(textView, "translationY", 0, y);
        translationYAnim2.setDuration(2000);
        translationYAnim2.start();

        list.add(translationYAnim1);
        list.add(translationYAnim2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        // The listener is added after start() but in the same UI-thread pass, before any frame
        // runs, so onAnimationEnd still fires for this flight.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end the view is hidden and re-enabled. Both animators are then reversed
                // over 10 ms, which returns the hidden view to its original position for the next
                // time it is shown.
                textView.setEnabled(true);
                textView.setVisibility(View.GONE);
                translationYAnim1.setDuration(10);
                translationYAnim2.setDuration(10);
                translationYAnim1.reverse();
                translationYAnim2.reverse();
                // Once all six heap views are hidden, the heaps are reloaded from the server. tv7
                // is not part of this check.
                if (tv1.getVisibility() == View.GONE && tv2.getVisibility() == View.GONE && tv3.getVisibility() == View.GONE && tv4.getVisibility() == View.GONE && tv5.getVisibility() == View.GONE && tv6.getVisibility() == View.GONE) {
                    currency_goldCoinsReceive_reloadGoldCoinsHeap();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Redraws both balances. Energy goes into a single label. Coins are split into one DigitItem
     * per character of the formatted string, so the recycler shows each character in its own cell.
     */
    public void setCoinAndEnergy(double energyNumber, double goldCoinsNumber) {
        tvNlNum.setText("猫粮" + PriceUtils.formatPrice(energyNumber));

        // Iterates over every character, including any separator that formatPrice emits. For
        // example, "1234.56" yields seven items.
        String format = PriceUtils.formatPrice(goldCoinsNumber);
        List numStr = new ArrayList<String>();
        for (int i = 0; i < format.length(); i++) {
            numStr.add(format.charAt(i) + "");
        }
        List<DigitItem> digitItemList = new ArrayList<>();
        for (int i = 0; i < numStr.size(); i++) {
            // The item at index size-3 gets type 1. For "1234.56" that is index 4, the '.'. A
            // string shorter than three characters has no type 1 item.
            if (i == numStr.size() - 3) {//倒数第三位单独标记
                digitItemList.add(new DigitItem(1, numStr.get(i) + ""));
            } else {
                digitItemList.add(new DigitItem(0, numStr.get(i) + ""));
            }

        }
        // The adapter is created once here because initView never sets one on rlvJb; later
        // balances reuse it.
        if (coinsAdapter == null) {
            coinsAdapter = new CoinsAdapter(digitItemList);
            rlvJb.setAdapter(coinsAdapter);
        } else {
            coinsAdapter.replaceData(digitItemList);
        }
    }

    //金币首页初始化数据信息
    public void currency_goldCoinsReceive_init() {
        // Loads the whole screen state for the stored consumerId. On success it caches the
        // activity beans in fields, redraws balances, heaps, countdowns, task rows, fixed-time
        // slots and the sign-in list. On failure or error it only toasts. Most other flows call
        // this again to resynchronise after a claim.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        // The response arrives asynchronously, so fields read by click handlers keep their
        // previous values until onSuccess runs.
        HttpAction.getInstance().currency_goldCoinsReceive_init(map)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveInitBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveInitBean response) {
                        // Replacing the field here changes which server id each tv1 to tv6 tap
                        // claims, so the views are redrawn from this same list just below.
                        goldCoinsHeapsBeanList = response.getGoldCoinsHeaps();//金币堆
                        List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> dailySignInEnergyGiftActivities = response.getDailySignInEnergyGiftActivities();//签到
                        CurrencyGoldCoinsReceiveInitBean.BingdingTelEnergyGiftActivityBean bingdingTelEnergyGiftActivity = response.getBingdingTelEnergyGiftActivity();//绑定
                        watchingAdEnergyGiftActivity = response.getWatchingAdEnergyGiftActivity();//观看视频
                        watchingWxMiniprogramAdEnergyGiftActivity = response.getWatchingWxMiniprogramAdEnergyGiftActivity();//小程序
                        CurrencyGoldCoinsReceiveInitBean.BrowseMallsEnergyGiftActivityBean browseMallsEnergyGiftActivity = response.getBrowseMallsEnergyGiftActivity();//浏览商城
                        dailyTasksGoldCoinsGiftActivity = response.getDailyTasksGoldCoinsGiftActivity();//每日任务
                        //邀请徒弟
                        response.getInvitingSlavesGoldsCoinsGiftActivity();
                        receiveAtFixTimeGoldCoinsGiftActivitiesBeanList = response.getReceiveAtFixTimeGoldCoinsGiftActivities();//限时抢金活动
                        startThirtyDaysLogingoldCoinsGiftActivity = response.getStartThirtyDaysLogingoldCoinsGiftActivity();//起始30日登录活动
                        //发放猫粮和金币
                        setCoinAndEnergy(response.getEnergyNumber(), response.getGoldCoinsNumber());          //首页金币
                        //金币堆
                        tv1.setVisibility(View.GONE);
                        // All heap views, tv7 included, are hidden first, so a shorter list than
                        // last time leaves no stale heap showing.
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        // Only indexes 0 to 5 have a view. A seventh or later heap is neither
                        // shown nor claimable.
                        for (int i = 0; i < goldCoinsHeapsBeanList.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean goldCoinsHeapsBean = goldCoinsHeapsBeanList.get(i);
                            if (i == 0) {
                                tv1.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                tv2.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                tv3.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv3.setVisibility(View.VISIBLE);
                            } else if (i == 3) {
                                tv4.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv4.setVisibility(View.VISIBLE);
                            } else if (i == 4) {
                                tv5.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv5.setVisibility(View.VISIBLE);
                            } else if (i == 5) {
                                tv6.setText(PriceUtils.formatCoins(goldCoinsHeapsBean.getAmount()));
                                tv6.setVisibility(View.VISIBLE);
                            }
                        }
                        // The countdown label appears only when there is no thirty-day activity
                        // and no heap. Its target is the response's energyCreateTime, parsed into
                        // epoch milliseconds by DateUtils.getTime.
                        if (startThirtyDaysLogingoldCoinsGiftActivity == null && goldCoinsHeapsBeanList.size() <= 0) {
                            tv7.setVisibility(View.VISIBLE);
                            Date now = new Date();
                            long endTime = DateUtils.getTime(response.getEnergyCreateTime());
                            long nowTime = now.getTime();
                            long lastTime = endTime - nowTime;
                            Log.e("现在时间（金币）", nowTime + "/" + endTime + "/" + lastTime);
                            // The previous coin timer is cancelled even when no new one starts, so
                            // an old countdown cannot fire a reload after the state has changed.
                            if (coinTimer != null) {
                                coinTimer.cancel();
                            }
                            if (lastTime > 0) {
                                // Ticks every second. Whole days and whole hours are stripped,
                                // leaving mm:ss. For example, 3725000 ms gives s=3725, then s=125
                                // after removing the hour, f=2 and s=5, so the label reads
                                // "02:05领取" and the hour does not appear.
                                coinTimer = new CountDownTimer(lastTime, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        //这里设置每隔多少秒执行一次，这里设置的是每隔一秒执行一次
                                        long s = millisUntilFinished / 1000;
                                        s = s - (s / (24 * 60 * 60)) * 24 * 60 * 60;
                                        s = s - (s / (60 * 60)) * 60 * 60;
                                        long f = s / 60;
                                        s = s - f * 60;
                                        tv7.setText((f >= 10 ? f + ":" : "0" + f + ":") + ((s >= 10 ? s + "" : "0" + s + "") + "") + "领取");
                                        tv_guide_1_nl.setText((f >= 10 ? f + ":" : "0" + f + ":") + ((s >= 10 ? s + "" : "0" + s + "") + "") + "领取");
                                    }

                                    // When the countdown ends, a reload fetches fresh heaps. That
                                    // reload may start another countdown if the server still
                                    // returns none.
                                    public void onFinish() {
                                        //倒计时结束后刷新金币堆
                                        currency_goldCoinsReceive_reloadGoldCoinsHeap();
                                    }
                                }.start();
                            } else {
                                // A target already in the past shows a zeroed label with no timer
                                // and no automatic reload.
                                tv7.setText("00:00" + "领取");
                                tv_guide_1_nl.setText("00:00" + "领取");
                            }
                        }
                        //绑定手机
                        if (bingdingTelEnergyGiftActivity.getCustomerHasBindingTel() == 1) {
                            // A binding flag of 1 shows the bound row and sets the text that
                            // disables the bind click; any other value shows the bind prompt.
                            tvBindPhone.setText("已绑定");
                            llBindPhone.setVisibility(View.GONE);
                            llBindPhoneEd.setVisibility(View.VISIBLE);
                        } else {
                            tvBindPhone.setText("立即绑定");
                            llBindPhone.setVisibility(View.VISIBLE);
                            llBindPhoneEd.setVisibility(View.GONE);
                        }
                        //观看视频
                        tvJlspNlNum.setText("+" + watchingAdEnergyGiftActivity.getAmount());
                        // Remaining views are threshold minus watched times. For example,
                        // threshold 5 with 3 watched shows "2". Exactly 0 marks the task "已完成";
                        // any other value keeps "看视频".
                        tvJlspNlSyNum.setText((watchingAdEnergyGiftActivity.getThreshold() - watchingAdEnergyGiftActivity.getWatchingAdTimes()) + "");
                        if ((watchingAdEnergyGiftActivity.getThreshold() - watchingAdEnergyGiftActivity.getWatchingAdTimes()) == 0) {
                            tvZnl1.setText("已完成");
                            tvZnl1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl1.setText("看视频");
                            tvZnl1.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }
                        Date now1 = new Date();
                        // Milliseconds until the server's ad opening time decide whether tvZnl1
                        // can load an ad now.
                        long endTime1 = DateUtils.getTime(watchingAdEnergyGiftActivity.getAdOpeningTime());
                        long nowTime1 = now1.getTime();
                        long lastTime1 = endTime1 - nowTime1;
                        Log.e("现在时间(视频)", nowTime1 + "/" + endTime1 + "/" + lastTime1);
                        // The old video countdown is cancelled before any new one starts so only
                        // one timer writes tvJlspNlSyTime.
                        if (videoTimer != null) {
                            videoTimer.cancel();
                        }
                        // While the opening time is still ahead, the button stays disabled and a
                        // countdown runs. onFinish re-enables the button but leaves the
                        // remaining-time text at its last tick.
                        if (lastTime1 > 0) {//还没到
                            tvZnl1.setEnabled(false);
                            videoTimer = new CountDownTimer(lastTime1, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    //这里设置每隔多少秒执行一次，这里设置的是每隔一秒执行一次
                                    long s = millisUntilFinished / 1000;
                                    // Unlike the coin countdown, hours are kept. For example,
                                    // 3725000 ms gives h=1, f=2, s=5, so the label reads
                                    // "剩01:02:05可观看". Whole days are still dropped.
                                    s = s - (s / (24 * 60 * 60)) * 24 * 60 * 60;
                                    long h = s / (60 * 60);
                                    s = s - h * 60 * 60;
                                    long f = s / 60;
                                    s = s - f * 60;
                                    tvJlspNlSyTime.setText("剩" + (h >= 10 ? h + ":" : "0" + h + ":") + (f >= 10 ? f + ":" : "0" + f + ":") + ((s >= 10 ? s + "" : "0" + s + "") + "") + "可观看");
                                }

                                public void onFinish() {
                                    //倒计时结束后恢复看视频按钮
                                    tvZnl1.setEnabled(true);
                                }
                            }.start();
                        } else {
                            // With no wait left, the button is enabled immediately; this is also
                            // what re-enables it after the refresh started by a tvZnl1 tap.
                            tvZnl1.setEnabled(true);
                            tvJlspNlSyTime.setText("剩" + "00:00:00" + "可观看");
                        }


                        //金币浏览小程序
                        tvXcxNlNum.setText("+" + watchingWxMiniprogramAdEnergyGiftActivity.getAmount());
                        // The mini-program row uses the same threshold-minus-count rule: 0
                        // remaining marks it "已完成".
                        tvXcxNlSyNum.setText((watchingWxMiniprogramAdEnergyGiftActivity.getThreshold() - watchingWxMiniprogramAdEnergyGiftActivity.getWatchingAdTimes()) + "");
                        if ((watchingWxMiniprogramAdEnergyGiftActivity.getThreshold() - watchingWxMiniprogramAdEnergyGiftActivity.getWatchingAdTimes()) == 0) {
                            tvZnl2.setText("已完成");
                            tvZnl2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl2.setText("看视频");
                            tvZnl2.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }

                        //金币浏览商城
                        tvYlspNlNum.setText("+" + browseMallsEnergyGiftActivity.getAmount());
                        // The mall-browsing row counts browse times against its threshold. Its
                        // done text is checked by both the tv_znl_3 and tv_znl_5 click cases.
                        tvYlspNlSyNum.setText((browseMallsEnergyGiftActivity.getThreshold() - browseMallsEnergyGiftActivity.getBrowseMallTimes()) + "");
                        if ((browseMallsEnergyGiftActivity.getThreshold() - browseMallsEnergyGiftActivity.getBrowseMallTimes()) == 0) {
                            tvZnl5.setText("已完成");
                            tvZnl5.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl5.setText("去游览");
                            tvZnl5.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }


                        //每日任务
                        tvYwcrw.setText("已完成(" + dailyTasksGoldCoinsGiftActivity.getDailyTasksFinishedCount() + ")" + "个");
                        // The task count and bonus amount are shown as sent by the server; the
                        // figure of five tasks is fixed in the text.
                        tvJljbs.setText("完成5个后可额外获得" + dailyTasksGoldCoinsGiftActivity.getAmount() + "个金币");
                        // Receive status 0 shows "已领取", 2 shows the claimable "领取", and 3 shows
                        // "未完成". Any other value leaves the label as it was, which keeps an
                        // optimistic "已领取" set by a tap.
                        if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 0) {
                            tvYwc.setText("已领取");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 2) {
                            tvYwc.setText("领取");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        } else if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 3) {
                            tvYwc.setText("未完成");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        }
                        // Draws at most four fixed-time slots. Each gets its start~end time and a
                        // claim label chosen by receive status.
                        for (int i = 0; i < receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.ReceiveAtFixTimeGoldCoinsGiftActivitiesBean receiveAtFixTimeGoldCoinsGiftActivitiesBean = receiveAtFixTimeGoldCoinsGiftActivitiesBeanList.get(i);
                            if (i == 0) {
                                tvXsTime1.setText(DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                // Status 2 makes the slot claimable with the active background.
                                // Status 0 (expired), 1 (claimed) and 3 (pending) use the inactive
                                // background, and only the label text differs, so only status 2
                                // lets the click handler send a claim.
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq1.setText("领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq1.setText("已过期");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq1.setText("已领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq1.setText("待领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 1) {
                                tvXsTime2.setText(DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq2.setText("领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq2.setText("已过期");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq2.setText("已领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq2.setText("待领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 2) {
                                tvXsTime3.setText(DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq3.setText("领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq3.setText("已过期");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq3.setText("已领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq3.setText("待领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 3) {
                                tvXsTime4.setText(DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils.formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq4.setText("领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq4.setText("已过期");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq4.setText("已领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq4.setText("待领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            }
                        }


                        // The sign-in list is replaced first and then read back from the adapter,
                        // so the loop below and the sign-in click see the same data.
                        signNlAdapter.replaceData(dailySignInEnergyGiftActivities);
                        List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> list = signNlAdapter.getData();
                        // The total is the sum of every day's amount shown in tvSignNlNum. For
                        // example, seven days of 10 each gives 70, formatted by formatPrice00.
                        double sum = 0;
                        for (int i = 0; i < list.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean d = list.get(i);
                            sum = sum + d.getAmount();
                            // The current day is scrolled into view and picks the sign button
                            // image: signInStatus 1 shows the signed icon, any other value the
                            // sign icon. With no current day, the image keeps its previous
                            // drawable.
                            if (d.isCurrentSign()) {
                                rlvNl.scrollToPosition(i);
                                if (d.getSignInStatus() == 1) {//1：已签到
                                    ivSignNl.setImageDrawable(getResources().getDrawable(R.drawable.ic_nl_signed));
                                } else {
                                    ivSignNl.setImageDrawable(getResources().getDrawable(R.drawable.ic_nl_sign));
                                }
                            }
                        }
                        tvSignNlNum.setText(PriceUtils.formatPrice00(sum));
                    }

                    // A server-reported failure only toasts its message and leaves all cached
                    // fields and views as they were.
                    @Override
                    public void onFail(CurrencyGoldCoinsReceiveInitBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onError(String msg) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, msg);
                    }
                });
    }

    //每日签到加能力值
    public void currency_goldCoinsReceive_dailySignIn(double playNl) {
        // Posts the daily sign-in for the stored consumerId. On success it refreshes the whole
        // screen and shows the energy popup with the amount the caller read from the current day.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        HttpAction.getInstance().currency_goldCoinsReceive_dailySignIn(map)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        // The popup amount comes from the caller, not the response, so it reflects
                        // the adapter data as of the tap.
                        currency_goldCoinsReceive_init();
                        showNl(PriceUtils.formatPrice0(playNl));
                    }

                    @Override
                    public void onFail(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    //领取限时抢金活动
    public void currency_goldCoinsReceive_receiveAtFixTime(int playNl) {
        // Claims the current fixed-time slot. The request carries only the consumerId, so the
        // server decides which slot is claimed; playNl is used only for the popup text.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        HttpAction.getInstance().currency_goldCoinsReceive_receiveAtFixTime(map)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        // On success the screen is refreshed, and the coin popup shows only when
                        // the passed amount is positive; an amount of 0 from a missing slot shows
                        // nothing.
                        currency_goldCoinsReceive_init();
                        if (playNl > 0) {
                            fl_coin.setVisibility(View.VISIBLE);
                            tv_cion_num.setText("恭喜您获取" + PriceUtils.formatPrice0(playNl) + "个金币");
                        }
                    }

                    @Override
                    public void onFail(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        // Failure and error paths also refresh, which rewrites the optimistic
                        // "已领取" label back to the server's status.
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                        currency_goldCoinsReceive_init();
                    }

                    @Override
                    public void onError(String msg) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, msg);
                        currency_goldCoinsReceive_init();
                    }
                });
    }

    //领取每日任务
    public void currency_goldCoinsReceive_receiveDailyTasks() {
        // Claims the daily-task bonus and refreshes the screen whatever the outcome, so the label
        // set by the tap is corrected from the server.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        HttpAction.getInstance().currency_goldCoinsReceive_receiveDailyTasks(map)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        currency_goldCoinsReceive_init();
                        // init has only started its request here, so this still reads the bean
                        // from the previous response; the popup shows that earlier amount, and
                        // only when it is positive.
                        if (dailyTasksGoldCoinsGiftActivity != null && dailyTasksGoldCoinsGiftActivity.getAmount() > 0) {
                            fl_coin.setVisibility(View.VISIBLE);
                            tv_cion_num.setText("恭喜您获取" + PriceUtils.formatPrice0(dailyTasksGoldCoinsGiftActivity.getAmount()) + "个金币");
                        }
                    }

                    @Override
                    public void onFail(CurrencyGoldCoinsReceiveDailySignInBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                        currency_goldCoinsReceive_init();
                    }

                    @Override
                    public void onError(String msg) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, msg);
                        currency_goldCoinsReceive_init();
                    }
                });
    }

    //点击幸运金币
    public void currency_goldCoinsReceive_receiveGoldCoinsHeap(String id) {
        // Claims one heap by its server id and redraws balances from the response without a full
        // refresh. It may then offer a video that doubles the heap.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);
        map.put("goldCoinsHeapId", id);

        HttpAction.getInstance().currency_goldCoinsReceive_receiveGoldCoinsHeap(map)
                .subscribe(new BaseObserver<GoldCoinsReceiveReceiveGoldCoinsHeapBean>() {
                    @Override
                    public void onSuccess(GoldCoinsReceiveReceiveGoldCoinsHeapBean response) {
                        // The response carries the new balances, so the display updates without
                        // calling init.
                        setCoinAndEnergy(response.getEnergyNumber(), response.getGoldCoinsNumber());
                        // Set on every successful claim, even when no dialog follows. Starting the
                        // energy video resets it to 0.
                        videoType = 1;
                        Log.e("isWatching", "" + response.isWatchingAdGoldCoinsHeap());
                        String isShowMsg = (String) SpUtils.get(mContext, "isShowMsg", "1");
                        // The doubling dialog appears only when isShowMsg is stored as "0" and the
                        // server flags this heap for an ad.
                        if (isShowMsg.equals("0")) {
                            if (response.isWatchingAdGoldCoinsHeap()) {//是否观看广告
                                CoinVideoDialog coinVideoDialog = new CoinVideoDialog(GlodCoinsActivity.this);
                                // Stored for onADClose, which shows the same formatted change
                                // value in the coin popup once the doubling video closes.
                                videoCoins = PriceUtils.formatPrice(response.getGoldCoinsChangeValue());
                                coinVideoDialog.setIv(PriceUtils.formatPrice(response.getGoldCoinsChangeValue()));
                                coinVideoDialog.setOnClickListener(new CoinVideoDialog.OnClickListener() {
                                    @Override
                                    public void click() {
                                        //调用广告3
                                        String consumerId1 = (String) SpUtils.get(mContext, "consumerId", "");
                                        // playType 3 and the heap id from the response go into the
                                        // verification data, so the reward can be matched to this
                                        // heap.
                                        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                                                .setCustomData("{\"playType\":\"3\",\"watchingAdGoldCoinsHeapId\":\"" + response.getWatchingAdGoldCoinsHeapId() + "\"}").setUserId(consumerId1).build();
                                        rewardVideoAD.setServerSideVerificationOptions(options);
                                        rewardVideoAD.loadAD();
                                    }
                                });
                                coinVideoDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFail(GoldCoinsReceiveReceiveGoldCoinsHeapBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    //开始30天登录领取
    public void goldCoinsDetail_startThirtyDaysLoginReceive() {
        // Claims the thirty-day login reward and redraws both balances from the response. Reached
        // only through setCoinsAnimator with type 7.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        HttpAction.getInstance().goldCoinsDetail_startThirtyDaysLoginReceive(map)
                .subscribe(new BaseObserver<StartThirtyDaysLoginReceiveBean>() {
                    @Override
                    public void onSuccess(StartThirtyDaysLoginReceiveBean response) {
                        setCoinAndEnergy(response.getEnergyNumber(), response.getGoldCoinsNumber());
                    }

                    @Override
                    public void onFail(StartThirtyDaysLoginReceiveBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    //刷新幸运金币
    public void currency_goldCoinsReceive_reloadGoldCoinsHeap() {
        // Fetches a fresh set of heaps after all six are collected or a countdown ends. Only the
        // heap views and the coin countdown are redrawn; balances and task rows are left alone.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");//消费者id
        Map<String, String> map = new HashMap<>();
        map.put("customerId", consumerId);

        HttpAction.getInstance().currency_goldCoinsReceive_reloadGoldCoinsHeap(map)
                .subscribe(new BaseObserver<GoldCoinsReceiveReloadGoldCoinsHeapBean>() {
                    @Override
                    public void onSuccess(GoldCoinsReceiveReloadGoldCoinsHeapBean response) {
                        //首页金币
                        goldCoinsHeapsBeanList = response.getGoldCoinsHeaps();
                        // As in init, all heap views are hidden first so only entries of the new
                        // list reappear, at most six.
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        for (int i = 0; i < goldCoinsHeapsBeanList.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean goldCoinsHeapsBean = goldCoinsHeapsBeanList.get(i);
                            if (i == 0) {
                                // This path formats heap amounts with formatPrice, while init uses
                                // formatCoins, so the same heap may read differently after a
                                // reload.
                                tv1.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                tv2.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                tv3.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv3.setVisibility(View.VISIBLE);
                            } else if (i == 3) {
                                tv4.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv4.setVisibility(View.VISIBLE);
                            } else if (i == 4) {
                                tv5.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv5.setVisibility(View.VISIBLE);
                            } else if (i == 5) {
                                tv6.setText(PriceUtils.formatPrice(goldCoinsHeapsBean.getAmount()));
                                tv6.setVisibility(View.VISIBLE);
                            }
                        }
                        // Unlike init, the thirty-day activity is not checked here, so an empty
                        // list always shows the tv7 countdown.
                        if (goldCoinsHeapsBeanList.size() <= 0) {
                            tv7.setVisibility(View.VISIBLE);
                            Date now = new Date();
                            long endTime = DateUtils.getTime(response.getEnergyCreateTime());
                            long nowTime = now.getTime();
                            long lastTime = endTime - nowTime;
                            Log.e("现在时间（刷金币）", nowTime + "/" + endTime + "/" + lastTime);
                            if (coinTimer != null) {
                                coinTimer.cancel();
                            }
                            if (lastTime > 0) {
                                // Same mm:ss countdown as in init. Its onFinish calls this method
                                // again, so an empty response with a future time keeps the cycle
                                // running until heaps arrive.
                                coinTimer = new CountDownTimer(lastTime, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        //这里设置每隔多少秒执行一次，这里设置的是每隔一秒执行一次
                                        long s = millisUntilFinished / 1000;
                                        s = s - (s / (24 * 60 * 60)) * 24 * 60 * 60;
                                        s = s - (s / (60 * 60)) * 60 * 60;
                                        long f = s / 60;
                                        s = s - f * 60;
                                        tv7.setText((f >= 10 ? f + ":" : "0" + f + ":") + ((s >= 10 ? s + "" : "0" + s + "") + "") + "领取");
                                        tv_guide_1_nl.setText((f >= 10 ? f + ":" : "0" + f + ":") + ((s >= 10 ? s + "" : "0" + s + "") + "") + "领取");
                                    }

                                    public void onFinish() {
                                        //倒计时结束后刷新金币堆
                                        currency_goldCoinsReceive_reloadGoldCoinsHeap();
                                    }
                                }.start();
                            } else {
                                tv7.setText("00:00" + "领取");
                                tv_guide_1_nl.setText("00:00" + "领取");
                            }
                        }
                    }

                    @Override
                    public void onFail(GoldCoinsReceiveReloadGoldCoinsHeapBean response) {
                        com.sytenia.utils.ToastUtil.showLong(mContext, response.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }

    //EventBus订阅消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForHome3Entiy message) {
        // Any EventsForHome3Entiy posted while the activity is subscribed reloads the full screen
        // on the main thread.
        currency_goldCoinsReceive_init();
    }

    /**
     * Shows the energy popup and hides it after two seconds through the shared handler.
     */
    public void showNl(String playNl) {
        fl_nl.setVisibility(View.VISIBLE);
        tv_product_nl_num.setText("猫粮+" + playNl);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fl_nl.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 广告加载成功，可在此回调后行广告展示
     */
    @Override
    public void onADLoad() {
        // Called once an ad loads. After logging and bidding setup it shows the ad only if it has
        // not been shown and is still valid; otherwise it toasts, and the user must tap again to
        // load a new ad.
        Log.e(TAG, "onADLoad");
        // Reward ad type 0 adds the video duration to the log line; type 1 logs the same fields
        // without it.
        if (rewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() + " ,video duration = " + rewardVideoAD.getVideoDuration() + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        } else if (rewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() + ", testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + rewardVideoAD.getExtraInfo().get("request_id"));
        }
        // The download-confirm listener is attached to each freshly loaded ad before showing it.
        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        // The bidding result is reported before showAD on every load, so each loaded ad passes
        // through reportBiddingResult once.
        reportBiddingResult(rewardVideoAD);
        if (!rewardVideoAD.hasShown()) {
            //此处展示激励视频广告
            //建议在 onADLoad 或者 onADCache 回调之后，展示广告
            if (rewardVideoAD.isValid()) {
                rewardVideoAD.showAD();
            } else {// 广告过期，请再次请求广告
                Toast.makeText(mContext, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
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
     * Only logs the transaction id. No balance changes happen here; the screen updates come from
     * onADClose and the init calls that follow.
     */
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

    /**
     * Picks the follow-up by videoType. Type 0 offers a dialog for a second, doubling video. Type
     * 1 shows the coin popup with videoCoins. Type 2 shows the energy popup. No screen refresh is
     * triggered here.
     */
    @Override
    public void onADClose() {
        Log.e(TAG, "onADClose");
        if (videoType == 0) {
            // The dialog is built 200 ms after the close callback rather than inside it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    //2倍奖励
                    CoinVideoNlDialog coinVideoNlDialog = new CoinVideoNlDialog(GlodCoinsActivity.this).setTv("猫粮+" + watchingAdEnergyGiftActivity.getAmount());
                    coinVideoNlDialog.setOnClickListener(new CoinVideoNlDialog.OnClickListener() {
                        @Override
                        public void click() {
                            // Switching to type 2 before loading makes the next close show the
                            // energy popup instead of offering another doubling dialog.
                            videoType = 2;
                            //调用广告 体力值的双倍
                            String consumerId1 = (String) SpUtils.get(mContext, "consumerId", "");
                            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                                    .setCustomData("{\"playType\":\"2\"}").setUserId(consumerId1).build();
                            rewardVideoAD.setServerSideVerificationOptions(options);
                            rewardVideoAD.loadAD();
                        }
                    });
                    coinVideoNlDialog.show();

                }
            }, 200);
        } else if (videoType == 1) {
            // videoCoins was stored when the doubling dialog was shown for this heap.
            fl_coin.setVisibility(View.VISIBLE);
            tv_cion_num.setText("恭喜您获取" + videoCoins + "个金币");
        } else if (videoType == 2) {
            // The doubled popup shows the cached watch-ad amount, not a value returned with the
            // ad.
            showNl(PriceUtils.formatPrice0(watchingAdEnergyGiftActivity.getAmount()));
        }

    }

    /**
     * Handles load and show errors. For the energy video it re-enables tvZnl1 so the user can
     * retry. It then logs, maps known codes to fixed toast messages, and toasts the raw log for
     * any other code.
     */
    @Override
    public void onError(AdError adError) {
        if (videoType == 0){
            tvZnl1.setEnabled(true);
        }
        String log = String.format(Locale.getDefault(),
                "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.e(TAG, "onError, adError=" + log);
        // Code 2003 schedules a re-init of the ad SDK and a new RewardVideoAD after 500 ms. The
        // new instance again uses this activity as listener, but it is not loaded until the next
        // tap.
        if (adError.getErrorCode() == 2003) {
            //下面这些接口的调用仅为示例，开发者可以按需调用
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");//广点通
                    rewardVideoAD = new RewardVideoAD(mContext, "YOUR_REWARD_VIDEO_POS_ID", GlodCoinsActivity.this);
                }
            }, 500);
        } else if (adError.getErrorCode() == 4014) {
            ToastUtil.s("请拉取到广告后再调用展示接口");
        } else if (adError.getErrorCode() == 4016) {
            ToastUtil.s("应用方向与广告位支持方向不一致");
        } else if (adError.getErrorCode() == 5012) {
            ToastUtil.s("广告已过期");
        } else if (adError.getErrorCode() == 4015) {
            ToastUtil.s("广告已经播放过，请重新拉取");
        } else if (adError.getErrorCode() == 5002) {
            ToastUtil.s("视频下载失败");
        } else if (adError.getErrorCode() == 5003) {
            ToastUtil.s("视频播放失败");
        } else if (adError.getErrorCode() == 5004) {
            ToastUtil.s("没有合适的广告");
        } else if (adError.getErrorCode() == 5013) {
            ToastUtil.s("请求太频繁，请稍后再试");
        } else if (adError.getErrorCode() == 3002) {
            ToastUtil.s("网络连接超时");
        } else if (adError.getErrorCode() == 5027) {
            ToastUtil.s("页面加载失败");
        } else {
            // Unlisted codes show the formatted code-and-message string so the raw error still
            // reaches the user.
            ToastUtil.s(log);
        }
    }

    /**
     * Runs on every load: it passes 2 to DemoBiddingC2SUtils.setReportBiddingWinLoss, reports for
     * this ad, then sets a bid eCPM of 100 on it.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        DemoBiddingC2SUtils.setReportBiddingWinLoss(2);
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        rewardVideoAD.setBidECPM(100);
    }
}
