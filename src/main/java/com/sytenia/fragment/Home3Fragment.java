/*
 * Shows the user's gold-coin and energy balances plus a panel of reward tasks, loading all of it
 * from the server through HttpAction and redrawing the views from each reply.
 * currency_goldCoinsReceive_init is the hub: onResume, any EventsForHome3Entiy bus event, and most
 * claim requests call it again when they finish, so the server reply decides every label,
 * visibility and enabled state. Taps go through one onClick switch, which opens another activity,
 * posts a tab-switch event, starts loading a reward video, or sends a claim request. Coin-heap and
 * login-reward claims update only the balance, through setCoinAndEnergy. goldCoinsHeapsBeanList
 * and watchingWxMiniprogramAdEnergyGiftActivity are filled by init and read later by click
 * handlers, so those taps rely on an earlier successful init.
 */
package com.sytenia.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.google.gson.Gson;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.activity.BindPhoneActivity;
import com.sytenia.activity.CoinsActivity;
import com.sytenia.activity.InviteFriendActivity;
import com.sytenia.activity.NlActivity;
import com.sytenia.activity.TxCoinActivity;
import com.sytenia.activity.XRHBActivity;
import com.sytenia.adapter.CoinsAdapter;
import com.sytenia.adapter.SignNlAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CurrencyGoldCoinsReceiveDailySignInBean;
import com.sytenia.bean.CurrencyGoldCoinsReceiveInitBean;
import com.sytenia.bean.GoldCoinsReceiveReceiveGoldCoinsHeapBean;
import com.sytenia.bean.GoldCoinsReceiveReloadGoldCoinsHeapBean;
import com.sytenia.bean.StartThirtyDaysLoginReceiveBean;
import com.sytenia.event.EventsForHome3Entiy;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.listener.RxBusObserverImpl;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.RxBus;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own reward-video listener, so the RewardVideoAD built in initView reports
 * load, show, reward and error back to the callbacks at the end of this class.
 */
public class Home3Fragment extends BaseFragment  implements RewardVideoADListener {
    /**
     * Builds a new instance on each call and sets no arguments bundle, so the fragment needs no
     * state from its caller.
     */
    public static Home3Fragment getIntense() {
        Home3Fragment fragment = new Home3Fragment();
        return fragment;
    }

    @Override
    protected int setLayout() {
        // The layout whose views the @BindView fields below are bound to.
        return R.layout.fragment_3_layout;
    }

    @BindView(R.id.iv_chuan_left)
    ImageView ivChuanLeft;
    @BindView(R.id.iv_chuan_right)
    ImageView ivChuanRight;
    @BindView(R.id.iv_yun_1)
    ImageView ivYun1;
    @BindView(R.id.iv_yun_2)
    ImageView ivYun2;
    @BindView(R.id.rlv_jb)
    RecyclerView rlvJb;
    /**
     * tv1 to tv6 show up to six coin heaps in the order the server lists them, and tv7 shows the
     * login reward. Each one bobs in place from initView, and when tapped it flies off through
     * setCoinsAnimator and is then hidden.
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
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    /**
     * Counters for the invite, sign-in, mini program, reward video and browse tasks. init writes
     * them as plain numbers, and the "sy" ones hold remaining counts worked out as threshold minus
     * times done.
     */
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_sign_nl_num)
    TextView tvSignNlNum;
    @BindView(R.id.tv_xcx_nl_num)
    TextView tvXcxNlNum;
    @BindView(R.id.tv_xcx_nl_sy_num)
    TextView tvXcxNlSyNum;
    @BindView(R.id.tv_xcx_nl_sy_time)
    TextView tvXcxNlSyTime;
    @BindView(R.id.tv_jlsp_nl_num)
    TextView tvJlspNlNum;
    @BindView(R.id.tv_jlsp_nl_sy_num)
    TextView tvJlspNlSyNum;
    @BindView(R.id.tv_jlsp_nl_sy_time)
    TextView tvJlspNlSyTime;
    @BindView(R.id.tv_ylsp_nl_num)
    TextView tvYlspNlNum;
    @BindView(R.id.tv_ylsp_nl_sy_num)
    TextView tvYlspNlSyNum;
    /**
     * Four fixed-time reward slots. Each has a time range label and a claim label, and init fills
     * them by list index 0 to 3.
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
    @BindView(R.id.iv_sign_nl)
    ImageView ivSignNl;
    @BindView(R.id.rlv_nl)
    RecyclerView rlvNl;
    @BindView(R.id.tv_nl_num)
    TextView tvNlNum;

    @BindView(R.id.iv_jb_mx)
    ImageView ivJbMx;
    @BindView(R.id.iv_home_xrhb)
    ImageView ivHomeXrhb;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_jb_dh)
    TextView tvJbDh;

    @BindView(R.id.tv_ljyq)
    TextView tvLjyq;

    @BindView(R.id.tv_ywcrw)
    TextView tvYwcrw;
    @BindView(R.id.tv_jljbs)
    TextView tvJljbs;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;

    /**
     * Action buttons of the energy tasks. tvZnl1 loads a reward video, tvZnl2 opens a mini
     * program, and tvZnl3, tvZnl4 and tvZnl5 post a tab-switch event. init sets their text,
     * background and enabled state.
     */
    @BindView(R.id.tv_znl_1)
    TextView tvZnl1;
    @BindView(R.id.tv_znl_2)
    TextView tvZnl2;
    @BindView(R.id.tv_znl_3)
    TextView tvZnl3;
    @BindView(R.id.tv_znl_4)
    TextView tvZnl4;
    @BindView(R.id.tv_znl_5)
    TextView tvZnl5;

    /**
     * The mini program task row and its divider. ic_znl_bg sets both to visible for every consumer
     * id except one literal.
     */
    @BindView(R.id.rl_xcxsp)
    RelativeLayout rl_xcxsp;
    @BindView(R.id.rl_xcxsp_line)
    View rl_xcxsp_line;
    @BindView(R.id.rl_jlsp)
    RelativeLayout rl_jlsp;
    @BindView(R.id.rl_jlsp_line)
    View rl_jlsp_line;

    /**
     * llMrTask gets its background swapped by ic_znl_bg. init shows exactly one of llBindPhone and
     * llBindPhoneEd, depending on the binding flag.
     */
    @BindView(R.id.ll_mr_task)
    LinearLayout llMrTask;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_bind_phone_ed)
    LinearLayout llBindPhoneEd;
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

    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    /**
     * Created once in initView. init replaces its data, and the sign-in tap reads the data back to
     * find the current day.
     */
    private SignNlAdapter signNlAdapter;

    /**
     * Null until the first setCoinAndEnergy call creates it. Later calls only replace its data, so
     * the RecyclerView keeps the same adapter.
     */
    private CoinsAdapter coinsAdapter;

    /**
     * Replaced by each successful init or reload. Its order matches tv1 to tv6 because both
     * methods fill those views from the same index, and setCoinsAnimator relies on that when it
     * picks a heap id by position minus one.
     */
    private List<CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean> goldCoinsHeapsBeanList;

    /**
     * Kept from the last init so the tv_znl_2 handler can read the mini program id, the path and
     * the next allowed time.
     */
    private CurrencyGoldCoinsReceiveInitBean.WatchingWxMiniprogramAdEnergyGiftActivityBean watchingWxMiniprogramAdEnergyGiftActivity;

    /**
     * Log tag used by the ad callbacks.
     */
    private String TAG = "Home3Fragment";

    @Override
    protected void initView() {
        // The ad is only created here. Nothing loads until the tv_znl_1 tap calls loadAD, and
        // onADLoad then shows it.
        rewardVideoAD = new RewardVideoAD(mContext, "YOUR_GDT_PLACEMENT_ID", this);//广点通广告位
        // Loads the drawable as an animated GIF, so ivEyes plays it instead of showing a still
        // frame.
        Glide.with(mContext).asGif().load(R.drawable.ic_eyes).into(ivEyes);
        // 创建运动动画
        Animation sunAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.set_yun_1);

        // 将创建好的动画设置给图片
        ivYun1.startAnimation(sunAnimation);
        // One Animation object drives both views, so the cloud and the boat move in step. The same
        // goes for the second pair below.
        ivChuanLeft.startAnimation(sunAnimation);


        // 创建运动动画
        Animation sunAnimation1 = AnimationUtils.loadAnimation(mContext,
                R.anim.set_yun_2);

        // 将创建好的动画设置给图片
        ivYun2.startAnimation(sunAnimation1);
        ivChuanRight.startAnimation(sunAnimation1);



        // Collects the seven label animators so they can also be played as one set.
        List<Animator> animatorList = new ArrayList<>();

        // Each heap label bobs between -6 and 6 px of translationY over one second and reverses
        // forever. The start delays differ, from 200 to 600 ms, so the labels don't rise and fall
        // together.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tv1,"translationY", -6, 6,-6);
        objectAnimator1.setDuration(1000);
        objectAnimator1.setRepeatCount(Animation.INFINITE);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator1.setStartDelay(500);
        objectAnimator1.start();

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(tv2,"translationY", -6, 6,-6);
        objectAnimator3.setDuration(1000);
        objectAnimator3.setRepeatCount(Animation.INFINITE);
        objectAnimator3.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator3.setStartDelay(300);
        objectAnimator3.start();

        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(tv3,"translationY", -6, 6,-6);
        objectAnimator4.setDuration(1000);
        objectAnimator4.setRepeatCount(Animation.INFINITE);
        objectAnimator4.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator4.setStartDelay(400);
        objectAnimator4.start();

        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(tv4,"translationY", -6, 6,-6);
        objectAnimator5.setDuration(1000);
        objectAnimator5.setRepeatCount(Animation.INFINITE);
        objectAnimator5.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator5.setStartDelay(200);
        objectAnimator5.start();

        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(tv5,"translationY", -6, 6,-6);
        objectAnimator6.setDuration(1000);
        objectAnimator6.setRepeatCount(Animation.INFINITE);
        objectAnimator6.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator6.setStartDelay(600);
        objectAnimator6.start();

        ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(tv6,"translationY", -6, 6,-6);
        objectAnimator7.setDuration(1000);
        objectAnimator7.setRepeatCount(Animation.INFINITE);
        objectAnimator7.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator7.setStartDelay(350);
        objectAnimator7.start();

        ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(tv7,"translationY", -6, 6,-6);
        objectAnimator8.setDuration(1000);
        objectAnimator8.setRepeatCount(Animation.INFINITE);
        objectAnimator8.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator8.setStartDelay(350);
        objectAnimator8.start();

        // Each of these animators was already started on its own above. The set then plays the
        // same seven together with no delay of its own.
        animatorList.add(objectAnimator1);
        animatorList.add(objectAnimator3);
        animatorList.add(objectAnimator4);
        animatorList.add(objectAnimator5);
        animatorList.add(objectAnimator6);
        animatorList.add(objectAnimator7);
        animatorList.add(objectAnimator8);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        // Both lists scroll sideways. rlvJb shows the coin total one character per item, and rlvNl
        // shows the sign-in days.
        rlvJb.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rlvNl.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The adapter is assigned to the field inside the call, so init and the sign-in tap can
        // read its data later.
        rlvNl.setAdapter(signNlAdapter = new SignNlAdapter());
        // Subscribes once per view setup, so events posted from other screens make this one
        // reload.
        initRxBus();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Reloads every time the fragment resumes, so changes made in the activities this screen
        // opens are shown when the user comes back.
        super.onResume();
        Log.e("homeFragment3","执行");
        currency_goldCoinsReceive_init();
    }

    /**
     * For any id other than the literal compared here, shows the mini program row and its divider.
     * The panel background is swapped only while the fragment is attached, because getResources
     * needs an attached fragment. For that literal nothing changes, so the row keeps the
     * visibility set in the layout.
     */
    public void ic_znl_bg(String consumerId) {
        if (!consumerId.equals("114514")) {
            rl_xcxsp.setVisibility(View.VISIBLE);
            rl_xcxsp_line.setVisibility(View.VISIBLE);
            if (isAdded())
                llMrTask.setBackground(getResources().getDrawable(R.drawable.ic_znl_bg));
        }
    }

    /**
     * Each EventsForHome3Entiy posted on the bus triggers a full init, which reloads balances and
     * every task.
     */
    private void initRxBus() {
        RxBus.getInstance()
                .toObservable(EventsForHome3Entiy.class)
                .subscribe(new RxBusObserverImpl<EventsForHome3Entiy>() {
                    @Override
                    protected void success(EventsForHome3Entiy bean) {
                        currency_goldCoinsReceive_init();
                    }
                });

    }


    /**
     * ButterKnife routes taps on all the listed ids into this one method, and the switch tells
     * them apart by view id.
     */
    @OnClick({
            R.id.iv_jb_mx,
            R.id.iv_home_xrhb,
            R.id.iv_sign_nl,
            R.id.tv_nl_num,
            R.id.tv_jb_dh,
            R.id.tv_ljyq,
            R.id.tv_ywc,
            R.id.tv_1,
            R.id.tv_2,
            R.id.tv_3,
            R.id.tv_4,
            R.id.tv_5,
            R.id.tv_6,
            R.id.tv_7,
            R.id.tv_xs_lq1,
            R.id.tv_xs_lq2,
            R.id.tv_xs_lq3,
            R.id.tv_xs_lq4,
            R.id.tv_bind_phone,
            R.id.tv_znl_1,
            R.id.tv_znl_2,
            R.id.tv_znl_3,
            R.id.tv_znl_4,
            R.id.tv_znl_5,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jb_mx:
                IntentUtils.toClass(mContext, CoinsActivity.class);
                break;
            case R.id.iv_home_xrhb:
                IntentUtils.toClass(mContext, XRHBActivity.class);
                break;
            case R.id.tv_nl_num:
                IntentUtils.toClass(mContext, NlActivity.class);
                break;
            case R.id.tv_jb_dh:
                IntentUtils.toClass(mContext, TxCoinActivity.class);
                break;
            case R.id.tv_ljyq:
                IntentUtils.toClass(mContext, InviteFriendActivity.class);
                break;
            case R.id.iv_sign_nl:
                // Sends the sign-in request only if some day in the adapter is flagged as current.
                // The loop breaks after the first match, so at most one request goes out even if
                // several days are flagged. An empty list sends nothing. A successful request runs
                // init, which redraws the sign-in icon.
                List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> signNlAdapterData = signNlAdapter.getData();
                for (int i = 0; i < signNlAdapterData.size(); i++) {
                    if (signNlAdapterData.get(i).isCurrentSign()){
                        currency_goldCoinsReceive_dailySignIn();
                        break;
                    }
                }
                break;
            case R.id.tv_bind_phone:
                // init sets this exact text only when the server reports no bound phone. With any
                // other text the tap does nothing, and bindPhone 0 is passed to BindPhoneActivity
                // as it stands.
                if (tvBindPhone.getText().toString().equals("立即绑定")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bindPhone", 0);
                    IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                }
                break;
            case R.id.tv_1:
                // Each heap flies by -(windowWidth/2 − a fixed dp offset) in x and windowHeight/2
                // − another dp offset in y, and the offsets differ per label. Example: in a 1080 ×
                // 2160 px window where dp2px turns 149 dp into 447 px and 143 dp into 429 px, tv1
                // moves -(540 − 447) = -93 px across and 1080 − 429 = 651 px down before
                // returning.
                setCoinsAnimator(tv1, 1, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 149)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 143));
                break;
            case R.id.tv_2:
                setCoinsAnimator(tv2, 2, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 115)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 84));
                break;
            case R.id.tv_3:
                setCoinsAnimator(tv3, 3, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 48)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 45));
                break;
            case R.id.tv_4:
                // For tv4, tv5 and tv6 the dp term is added, not subtracted. The left shift is
                // therefore more than half the window width.
                setCoinsAnimator(tv4, 4, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 13)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 45));
                break;
            case R.id.tv_5:
                setCoinsAnimator(tv5, 5, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 73)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 84));
                break;
            case R.id.tv_6:
                setCoinsAnimator(tv6, 6, -(App.windowWidth / 2 + DensityUtils.dp2px(mContext, 104)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 143));
                break;
            case R.id.tv_7:
                setCoinsAnimator(tv7, 7, -(App.windowWidth / 2 - DensityUtils.dp2px(mContext, 26)), App.windowHeight / 2 - DensityUtils.dp2px(mContext, 99));
                break;
            case R.id.tv_ywc:
                // The label changes before the request is sent, so repeat taps while the request
                // is in flight fail the "领取" check. On success or failure, init resets the label
                // from the server.
                if (tvYwc.getText().toString().equals("领取")) {
                    tvYwc.setText("已领取");
                    currency_goldCoinsReceive_receiveDailyTasks();
                }
                break;
            case R.id.tv_xs_lq1:
                // All four slots send the same request carrying only the customer id, so which
                // slot is credited is up to the server. The label flips first so repeat taps fail
                // the check. Both success and error call init, which rewrites the label from the
                // server's status.
                if (tvXsLq1.getText().toString().equals("领取")) {
                    tvXsLq1.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime();
                }
                break;
            case R.id.tv_xs_lq2:
                if (tvXsLq2.getText().toString().equals("领取")) {
                    tvXsLq2.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime();
                }
                break;
            case R.id.tv_xs_lq3:
                if (tvXsLq3.getText().toString().equals("领取")) {
                    tvXsLq3.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime();
                }
                break;
            case R.id.tv_xs_lq4:
                if (tvXsLq4.getText().toString().equals("领取")) {
                    tvXsLq4.setText("已领取");
                    currency_goldCoinsReceive_receiveAtFixTime();
                }
                break;
            case R.id.tv_znl_1:{
                // Gson turns the helper into {"playType":"1"}. That string goes to the ad as
                // custom data, and the consumer id goes as user id, for server-side verification.
                // loadAD only requests the ad, and onADLoad shows it once it arrives.
                Extrainfo extrainfo = new Extrainfo();
                extrainfo.setPlayType("1");
                String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                Gson gson = new Gson();
                String json = gson.toJson(extrainfo);
                ServerSideVerificationOptions options = new ServerSideVerificationOptions
                        .Builder()
                        .setCustomData(json)
                        .setUserId(consumerId)
                        .build();
                rewardVideoAD.setServerSideVerificationOptions(options);
                rewardVideoAD.loadAD();//广告加载
                break;
            }
            case R.id.tv_znl_2:
                // Opens the mini program with the id and path saved by init, unless the label
                // reads done. The button is then disabled whatever the label said. If the server's
                // next allowed time is still ahead, a countdown runs and re-enables the button
                // when it ends.
                if (!tvZnl2.getText().toString().equals("已完成")) {
                    WxLaunchMiniProgramUtils.wxMini(watchingWxMiniprogramAdEnergyGiftActivity.getWxMiniprogramOriginalId(), watchingWxMiniprogramAdEnergyGiftActivity.getWxMiniprogramPath());
                }
                tvZnl2.setEnabled(false);
                // a is the current time in ms, and b is the activity's addTime as turned into ms
                // by DateUtils.getTime. Their difference is the wait before the next view.
                long a = new Date().getTime();
                long b = DateUtils.getTime(watchingWxMiniprogramAdEnergyGiftActivity.getAddTime());

                Log.e("现在时间", a + "/" + DateUtils.getTime(watchingWxMiniprogramAdEnergyGiftActivity.getAddTime()));
                if (b - a > 0) {
                    // Runs for the remaining b − a ms and ticks every second. Each tick rewrites
                    // the time label.
                    CountDownTimer countDownTimer = new CountDownTimer(b - a, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Splits the remaining time into whole seconds, then days, hours,
                            // minutes and seconds. Days are not shown. Example: l = 3,725,400 ms
                            // gives a = 3725, day 0, hour 1, minute 2, seconds 5, and each part is
                            // zero-padded to two digits as 01, 02 and 05.
                            long a = l / 1000;

                            long day = a / 86400;
                            long resDay = a - day * 60 * 60 * 24;
                            long hour = resDay / 3600;
                            long resHour = resDay - hour * 60 * 60;
                            long minute = resHour / 60;
                            long resMinute = resHour - minute * 60;
                            long seconds = resMinute;
                            tvXcxNlSyTime.setText("剩" + (hour >= 10 ? hour + "" : "0" + hour) + ""
                                    + (minute >= 10 ? minute + "" : "0" + minute) + ""
                                    + (seconds >= 10 ? seconds + "" : "0" + seconds) + "可观看");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables the button once the wait is over, without a new init.
                            tvZnl2.setEnabled(true);
                        }
                    };
                    countDownTimer.start();

                } else {
                    // In this branch the button stays disabled from the step above until the next
                    // init, which re-enables it because the allowed time has passed.
                    tvXcxNlSyTime.setText("剩00:00:00可观看");
                }
                break;
            // Both ids check tvZnl5's label, so tv_znl_3 is also silent once the browse task shows
            // done. Otherwise the event asks the host to switch to index 1.
            case R.id.tv_znl_3:
            case R.id.tv_znl_5:
                if (!tvZnl5.getText().toString().equals("已完成")) {
                    RxBus.getInstance().post(new EventsForMainChooseEntiy(1));
                }
                break;
            case R.id.tv_znl_4:
                // Posts a switch to index 0 unless tvZnl4 shows done.
                if (!tvZnl4.getText().toString().equals("已完成")) {
                    RxBus.getInstance().post(new EventsForMainChooseEntiy(0));
                }
                break;
        }
    }

    /**
     * Sends the claim first and animates whatever the outcome. Location 7 is the login reward.
     * Locations 1 to 6 claim the heap at index location − 1, and the claim is skipped when the
     * list is shorter. Example: tapping tv3 with five heaps sends the id at index 2. With only two
     * heaps nothing is sent, but the label still flies off.
     */
    public void setCoinsAnimator(TextView tv, int location, float xx, float yy) {
        if (location == 7) {
            goldCoinsDetail_startThirtyDaysLoginReceive();
        } else {
            if (goldCoinsHeapsBeanList.size() >= location) {
                currency_goldCoinsReceive_receiveGoldCoinsHeap(goldCoinsHeapsBeanList.get(location - 1).getId());
            }
        }
        List<Animator> animatorList = new ArrayList<>();
        // x and y go from 0 to the offset and back to 0 over 2 s, so the label ends where it
        // started before it is hidden.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tv, "translationX", 0, xx, 0);
        objectAnimator1.setDuration(2000);
        objectAnimator1.start();

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tv, "translationY", 0, yy, 0);
        objectAnimator2.setDuration(2000);
        objectAnimator2.start();
        animatorList.add(objectAnimator1);
        animatorList.add(objectAnimator2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        // Registered right after start(), which is still in time for the end callback that does
        // the real work. The other callbacks are empty.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the label that just flew. When all six heap labels are gone, reload asks
                // the server for a new batch. tv7 is not part of that check, so the login reward
                // never triggers a reload.
                tv.setVisibility(View.GONE);
                if (tv1.getVisibility() == View.GONE &&
                        tv2.getVisibility() == View.GONE &&
                        tv3.getVisibility() == View.GONE &&
                        tv4.getVisibility() == View.GONE &&
                        tv5.getVisibility() == View.GONE &&
                        tv6.getVisibility() == View.GONE) {
                    currency_goldCoinsReceive_reloadGoldCoinsHeap();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 设置能量金币值
     *
     * @param num1 能量
     * @param num2 金币
     */
    public void setCoinAndEnergy(double num1, double num2) {
        // Energy goes in one text. The formatted coin total is split into one list item per
        // character, and the character three from the end gets item type 1 while all others get 0.
        // Example: if formatPrice returns "1234.56", the seven items are 1,2,3,4,.,5,6 and the '.'
        // at index 4 (7 − 3) is type 1. A string shorter than three characters has no type 1 item.
        tvNlNum.setText("能量" + PriceUtils.formatPrice(num1));
        String formatPrice = PriceUtils.formatPrice(num2);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < formatPrice.length(); i++) {
            stringList.add(formatPrice.charAt(i) + "");
        }
        List<MultiItemEntity> coinDigitEntityList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == stringList.size() - 3) {
                coinDigitEntityList.add(new H3(1, stringList.get(i) + ""));
            } else {
                coinDigitEntityList.add(new H3(0, stringList.get(i) + ""));
            }
        }
        // The first call creates and attaches the adapter. Later calls only swap its data, so the
        // list keeps its scroll state.
        if (coinsAdapter == null) {
            rlvJb.setAdapter(coinsAdapter = new CoinsAdapter(coinDigitEntityList));
        } else {
            coinsAdapter.replaceData(coinDigitEntityList);
        }
    }


    //我(客户)获取金币/能量 信息
    public void currency_goldCoinsReceive_init() {
        // The id comes from preferences with an empty default. ic_znl_bg runs before the request,
        // so the mini program row appears even if the request fails.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");

        ic_znl_bg(consumerId);

        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);

        HttpAction.getInstance().currency_goldCoinsReceive_init(maps)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveInitBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveInitBean currencyGoldCoinsReceiveInitBean) {
                        // Cached for setCoinsAnimator, while the mini program activity is cached
                        // for the tv_znl_2 tap. Both are read long after this callback returns.
                        goldCoinsHeapsBeanList = currencyGoldCoinsReceiveInitBean.getGoldCoinsHeaps();
                        List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> dailySignInEnergyGiftActivities =
                                currencyGoldCoinsReceiveInitBean.getDailySignInEnergyGiftActivities();
                        CurrencyGoldCoinsReceiveInitBean.BingdingTelEnergyGiftActivityBean currencyGoldCoinsReceiveBingdingTelEnergyGiftActivity =
                                currencyGoldCoinsReceiveInitBean.getBingdingTelEnergyGiftActivity();
                        CurrencyGoldCoinsReceiveInitBean.WatchingAdEnergyGiftActivityBean watchingAdEnergyGiftActivityBeans =
                                currencyGoldCoinsReceiveInitBean.getWatchingAdEnergyGiftActivity();
                        watchingWxMiniprogramAdEnergyGiftActivity = currencyGoldCoinsReceiveInitBean.getWatchingWxMiniprogramAdEnergyGiftActivity();
                        CurrencyGoldCoinsReceiveInitBean.BrowseMallsEnergyGiftActivityBean browseMallsEnergyGiftActivity =
                                currencyGoldCoinsReceiveInitBean.getBrowseMallsEnergyGiftActivity();
                        CurrencyGoldCoinsReceiveInitBean.DailyTasksGoldCoinsGiftActivityBean dailyTasksGoldCoinsGiftActivity =
                                currencyGoldCoinsReceiveInitBean.getDailyTasksGoldCoinsGiftActivity();
                        CurrencyGoldCoinsReceiveInitBean.InvitingSlavesGoldsCoinsGiftActivityBean invitingSlavesGoldsCoinsGiftActivity =
                                currencyGoldCoinsReceiveInitBean.getInvitingSlavesGoldsCoinsGiftActivity();
                        List<CurrencyGoldCoinsReceiveInitBean.ReceiveAtFixTimeGoldCoinsGiftActivitiesBean> receiveAtFixTimeGoldCoinsGiftActivities =
                                currencyGoldCoinsReceiveInitBean.getReceiveAtFixTimeGoldCoinsGiftActivities();
                        CurrencyGoldCoinsReceiveInitBean.StartThirtyDaysLogingoldCoinsGiftActivityBean startThirtyDaysLogingoldCoinsGiftActivity =
                                currencyGoldCoinsReceiveInitBean.getStartThirtyDaysLogingoldCoinsGiftActivity();

                        //设置显示在界面上的值
                        setCoinAndEnergy(currencyGoldCoinsReceiveInitBean.getEnergyNumber(), currencyGoldCoinsReceiveInitBean.getGoldCoinsNumber());

                        //*************金币堆及登录奖励*************

                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        // All seven labels were hidden just above, so this loop shows only as many
                        // heaps as the server returned. Indexes 0 to 5 map to tv1 to tv6, and
                        // entries past the sixth are ignored. Example: four heaps show tv1 to tv4
                        // and leave tv5 and tv6 hidden.
                        for (int i = 0; i < goldCoinsHeapsBeanList.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean goldCoinsHeapsBean =
                                    goldCoinsHeapsBeanList.get(i);
                            if (i == 0) {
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
                        // The login reward label appears only when the server sends that activity.
                        // Otherwise it stays hidden from the step above.
                        if (startThirtyDaysLogingoldCoinsGiftActivity != null) {
                            tv7.setText(PriceUtils.formatPrice(startThirtyDaysLogingoldCoinsGiftActivity.getAmount()));
                            tv7.setVisibility(View.VISIBLE);
                        }
                        //*************绑定手机获取能量*************
                        if (currencyGoldCoinsReceiveBingdingTelEnergyGiftActivity.getCustomerHasBindingTel() == 1) {
                            tvBindPhone.setText("已绑定");
                            //已绑定
                            llBindPhone.setVisibility(View.GONE);
                            llBindPhoneEd.setVisibility(View.VISIBLE);
                        } else {
                            // The tv_bind_phone click compares against this exact text, so only
                            // this branch makes the button open BindPhoneActivity.
                            tvBindPhone.setText("立即绑定");
                            //未绑定
                            llBindPhone.setVisibility(View.VISIBLE);
                            llBindPhoneEd.setVisibility(View.GONE);
                        }

                        //*************观看激励视频*************

                        tvJlspNlNum.setText("+" + watchingAdEnergyGiftActivityBeans.getAmount());
                        // The remaining count is threshold minus times watched. Example: a
                        // threshold of 5 with 2 views shows 3.
                        tvJlspNlSyNum.setText((watchingAdEnergyGiftActivityBeans.getThreshold() - watchingAdEnergyGiftActivityBeans.getWatchingAdTimes()) + "");

                        // Only an exact zero marks the task done. Any other difference, including
                        // a negative one, keeps the 看视频 label and background.
                        if (watchingAdEnergyGiftActivityBeans.getThreshold() - watchingAdEnergyGiftActivityBeans.getWatchingAdTimes() == 0) {
                            tvZnl1.setText("已完成");
                            tvZnl1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl1.setText("看视频");
                            tvZnl1.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }

                        // A next allowed time still in the future disables the button, and no
                        // countdown starts here, so the time label keeps its previous text.
                        // Otherwise the label shows zero time left and the button is enabled.
                        if (DateUtils.getTime(watchingAdEnergyGiftActivityBeans.getAddTime()) > System.currentTimeMillis()) {
                            tvZnl1.setEnabled(false);
                        } else {
                            tvJlspNlSyTime.setText("剩00:00:00可观看");
                            tvZnl1.setEnabled(true);
                        }
                        //*************小程序推广赚能量,看视频 入口*************

                        tvXcxNlNum.setText("+" + watchingWxMiniprogramAdEnergyGiftActivity.getAmount());
                        tvXcxNlSyNum.setText((watchingWxMiniprogramAdEnergyGiftActivity.getThreshold() - watchingWxMiniprogramAdEnergyGiftActivity.getWatchingAdTimes()) + "");

                        // The same arithmetic as the reward video task, applied to the mini
                        // program activity. The countdown for this task is started only by the
                        // tv_znl_2 tap, not here.
                        if (watchingWxMiniprogramAdEnergyGiftActivity.getThreshold() - watchingWxMiniprogramAdEnergyGiftActivity.getWatchingAdTimes() == 0) {
                            tvZnl2.setText("已完成");
                            tvZnl2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl2.setText("看视频");
                            tvZnl2.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }

                        if (DateUtils.getTime(watchingWxMiniprogramAdEnergyGiftActivity.getAddTime()) > System.currentTimeMillis()) {
                            tvZnl2.setEnabled(false);
                        } else {
                            tvXcxNlSyTime.setText("剩00:00:00可观看");
                            tvZnl2.setEnabled(true);
                        }

                        //*************游览商城*************
                        tvYlspNlNum.setText("+" + browseMallsEnergyGiftActivity.getAmount());
                        // Remaining browses are threshold minus browse times. A difference of
                        // exactly zero marks the task done, and that label is what the tv_znl_3
                        // and tv_znl_5 taps check.
                        tvYlspNlSyNum.setText((browseMallsEnergyGiftActivity.getThreshold() - browseMallsEnergyGiftActivity.getBrowseMallTimes()) + "");

                        if (browseMallsEnergyGiftActivity.getThreshold() - browseMallsEnergyGiftActivity.getBrowseMallTimes() == 0) {
                            tvZnl5.setText("已完成");
                            tvZnl5.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else {
                            tvZnl5.setText("去游览");
                            tvZnl5.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        }

                        //*************每日任务*************
                        tvYwcrw.setText("已完成(" + dailyTasksGoldCoinsGiftActivity.getDailyTasksFinishedCount() + ")个");
                        tvJljbs.setText("奖励" + dailyTasksGoldCoinsGiftActivity.getAmount() + "个金币");


                        // Statuses 0, 2 and 3 each set a label and background. Only status 2 gives
                        // the "领取" text that the tv_ywc click needs, so only that status lets a
                        // claim go out. Any other value leaves the previous label in place.
                        if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 0) {
                            tvYwc.setText("已领取");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        } else if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 2) {
                            tvYwc.setText("领取");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_wwc_bg));
                        } else if (dailyTasksGoldCoinsGiftActivity.getReceiveStatus() == 3) {
                            tvYwc.setText("待领取");
                            tvYwc.setBackground(getResources().getDrawable(R.drawable.ic_znl_ywc_bg));
                        }

                        //*************邀请好友*************

                        tvInviteNum.setText("" + invitingSlavesGoldsCoinsGiftActivity.getAmount());

                        //*************限时领取奖励 （4个时间）*************
                        for (int i = 0; i < receiveAtFixTimeGoldCoinsGiftActivities.size(); i++) {
                            // Up to four slots map by index to tvXsTime1–4 and tvXsLq1–4, and
                            // entries past the fourth are ignored. Only status 2 gives "领取" with
                            // the lq background, which is the one state the click handlers act on.
                            // Statuses 0, 1 and 3 use the ylq background, and an unknown status
                            // leaves the label as it was.
                            CurrencyGoldCoinsReceiveInitBean.ReceiveAtFixTimeGoldCoinsGiftActivitiesBean receiveAtFixTimeGoldCoinsGiftActivitiesBean =
                                    receiveAtFixTimeGoldCoinsGiftActivities.get(i);
                            if (i == 0) {
                                // Shows the slot as start and end times joined by "~", both
                                // formatted by DateUtils.formatTime.
                                tvXsTime1.setText(DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq1.setText("领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq1.setText("已过期");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq1.setText("已领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq1.setText("待领取");
                                    tvXsLq1.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 1) {
                                tvXsTime2.setText(DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq2.setText("领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq2.setText("已过期");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq2.setText("已领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq2.setText("待领取");
                                    tvXsLq2.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 2) {
                                tvXsTime3.setText(DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq3.setText("领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq3.setText("已过期");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq3.setText("已领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq3.setText("待领取");
                                    tvXsLq3.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            } else if (i == 3) {
                                tvXsTime4.setText(DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getStartTime()) + "~" + DateUtils
                                        .formatTime(receiveAtFixTimeGoldCoinsGiftActivitiesBean.getEndTime()));
                                if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 2) {
                                    tvXsLq4.setText("领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_lq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 0) {
                                    tvXsLq4.setText("已过期");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                } else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 1) {
                                    tvXsLq4.setText("已领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }else if (receiveAtFixTimeGoldCoinsGiftActivitiesBean.getReceiveStatus() == 3) {
                                    tvXsLq4.setText("待领取");
                                    tvXsLq4.setBackground(getResources().getDrawable(R.drawable.ic_znl_ylq_bg));
                                }
                            }
                        }

                        //*************每日签到领能量*************
                        signNlAdapter.replaceData(dailySignInEnergyGiftActivities);
                        List<CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean> signNlAdapterData = signNlAdapter.getData();
                        int currentDayNl = 0;
                        // Adds up every listed day's amount, so tvSignNlNum shows the total across
                        // all days, not just today's. Example: amounts 5, 10 and 15 show 30.
                        for (int i = 0; i < signNlAdapterData.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.DailySignInEnergyGiftActivitiesBean dailySignInEnergyGiftActivitiesBean =
                                    signNlAdapterData.get(i);
                            currentDayNl = currentDayNl + dailySignInEnergyGiftActivitiesBean.getAmount();
                            // For the current day, scrolls the list to it and picks the signed
                            // icon when its status is 1, or the sign icon otherwise.
                            if (dailySignInEnergyGiftActivitiesBean.isCurrentSign()) {
                                rlvNl.scrollToPosition(i);
                                if (dailySignInEnergyGiftActivitiesBean.getSignInStatus() == 1) {
                                    ivSignNl.setImageDrawable(getResources().getDrawable(R.drawable.ic_nl_signed));
                                } else {
                                    ivSignNl.setImageDrawable(getResources().getDrawable(R.drawable.ic_nl_sign));
                                }
                            }
                        }

                        tvSignNlNum.setText(currentDayNl + "");
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * 签到领取能量
     */
    public void currency_goldCoinsReceive_dailySignIn() {
        // On success the whole screen reloads through init, which redraws the sign-in icon and the
        // totals. On error only a toast is shown and the screen is left as it is.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        HttpAction.getInstance().currency_goldCoinsReceive_dailySignIn(maps)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean currencyGoldCoinsReceiveDailySignInBean) {
                        currency_goldCoinsReceive_init();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    /**
     * 限时领取
     */
    public void currency_goldCoinsReceive_receiveAtFixTime() {
        // Both success and error call init, so the "已领取" text set before the request is always
        // replaced by the server's status.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        HttpAction.getInstance().currency_goldCoinsReceive_receiveAtFixTime(maps)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean currencyGoldCoinsReceiveBean) {
                        currency_goldCoinsReceive_init();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                        currency_goldCoinsReceive_init();
                    }
                });

    }

    /**
     * 每日任务领取
     */
    public void currency_goldCoinsReceive_receiveDailyTasks() {
        // Mirrors the fixed-time claim: the label was changed before sending, and both outcomes
        // reload through init.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        HttpAction.getInstance().currency_goldCoinsReceive_receiveDailyTasks(maps)
                .subscribe(new BaseObserver<CurrencyGoldCoinsReceiveDailySignInBean>() {
                    @Override
                    public void onSuccess(CurrencyGoldCoinsReceiveDailySignInBean currencyGoldCoinsReceiveBean) {
                        currency_goldCoinsReceive_init();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                        currency_goldCoinsReceive_init();
                    }
                });

    }


    /**
     * 获取金币堆奖励
     */
    public void currency_goldCoinsReceive_receiveGoldCoinsHeap(String id) {
        // Sends the heap id along with the customer id. Success only updates the balances, not the
        // heap list, since the tapped label is hidden by its animation anyway. On error a toast
        // appears, but the label still disappears.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        maps.put("goldCoinsHeapId", id);
        HttpAction.getInstance().currency_goldCoinsReceive_receiveGoldCoinsHeap(maps)
                .subscribe(new BaseObserver<GoldCoinsReceiveReceiveGoldCoinsHeapBean>() {
                    @Override
                    public void onSuccess(GoldCoinsReceiveReceiveGoldCoinsHeapBean goldCoinsReceiveReceiveGoldCoinsHeapBean) {

                        setCoinAndEnergy(goldCoinsReceiveReceiveGoldCoinsHeapBean.getEnergyNumber(), goldCoinsReceiveReceiveGoldCoinsHeapBean.getGoldCoinsNumber());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    /**
     * 领取登录奖励
     */
    public void goldCoinsDetail_startThirtyDaysLoginReceive() {
        // Success writes the returned energy and coin totals straight into the views without a
        // full reload. Errors only raise a toast.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        HttpAction.getInstance().goldCoinsDetail_startThirtyDaysLoginReceive(maps)
                .subscribe(new BaseObserver<StartThirtyDaysLoginReceiveBean>() {
                    @Override
                    public void onSuccess(StartThirtyDaysLoginReceiveBean startThirtyDaysLoginReceiveBean) {
                        setCoinAndEnergy(startThirtyDaysLoginReceiveBean.getEnergyNumber(), startThirtyDaysLoginReceiveBean.getGoldCoinsNumber());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }


    /**
     * 重新加载金币堆
     */
    public void currency_goldCoinsReceive_reloadGoldCoinsHeap() {
        // Runs after all six heap labels are gone. It replaces the cached list and re-shows tv1 to
        // tv6 the same way init does, and leaves tv7 untouched.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> maps = new HashMap<>();
        maps.put("customerId", consumerId);
        HttpAction.getInstance().currency_goldCoinsReceive_reloadGoldCoinsHeap(maps)
                .subscribe(new BaseObserver<GoldCoinsReceiveReloadGoldCoinsHeapBean>() {
                    @Override
                    public void onSuccess(GoldCoinsReceiveReloadGoldCoinsHeapBean goldCoinsReceiveReloadGoldCoinsHeapBean) {
                        goldCoinsHeapsBeanList = goldCoinsReceiveReloadGoldCoinsHeapBean.getGoldCoinsHeaps();
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);
                        tv6.setVisibility(View.GONE);
                        for (int i = 0; i < goldCoinsHeapsBeanList.size(); i++) {
                            CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean goldCoinsHeapsBean =
                                    goldCoinsHeapsBeanList.get(i);
                            if (i == 0) {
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
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    /**
     * 金币数值中的单个字符项
     */
    public class H3 implements MultiItemEntity {
        /**
         * 1 marks the character three from the end of the coin total and 0 marks all others, as
         * set by setCoinAndEnergy. num holds one character.
         */
        public int type;
        public String num;

        public H3(int type, String num) {
            this.type = type;
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public int getItemType() {
            // The multi-item adapter reads this to choose the item's view type.
            return type;
        }
    }


    //广点通激励视频广告

    private RewardVideoAD rewardVideoAD;


    /**
     * Runs after loadAD from the tv_znl_1 tap. It shows the ad at once, unless the ad was already
     * shown or is no longer valid, in which case it asks the user to request it again.
     */
    @Override
    public void onADLoad() {
        Log.e(TAG, "onADLoad");
        if (!rewardVideoAD.hasShown()) {
            if (rewardVideoAD.isValid()) {
                rewardVideoAD.showAD();//广告显示
            } else {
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

    @Override
    public void onReward(Map<String, Object> map) {
        // Only logs the transaction id from the reward callback. Nothing on this screen is updated
        // here, so new task counts appear after a later init.
        Log.e(TAG, "onReward " + map.get("transId"));// 获取reward回传参数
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
    }

    @Override
    public void onError(AdError adError) {
        // Formats the error code and message with the default locale, then shows them through the
        // ToastUtil in the youlianghui package and logs them.
        String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        com.sytenia.youlianghui.ToastUtil.s(error);
        Log.e(TAG, "onError, adError=" + error);

    }


    /**
     * Serialised by Gson into the custom data passed to the ad. The field name playType becomes
     * the JSON key.
     */
    public static class Extrainfo {
        private String playType;

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }
    }

}
