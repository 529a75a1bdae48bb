/*
 * Shows the signed-in user's account page: profile, earnings summary, level badge, notice bar,
 * banner carousel and a grid of links to other screens, all filled from one customer-center
 * request. customer_customerCenter sends the stored consumer id. Its onSuccess stores the response
 * in dataDTO and customer, which most branches of onClick then read; while customer is still null
 * those branches do nothing. The request runs from initData, from pull-to-refresh and from the two
 * EventBus events, which the fragment receives between onResume and onDestroyView. Banner taps go
 * through v1Click for login and authorization checks, then v2Click, which routes by operation type
 * and may call frontstageComponent_parse to get a target resolved by the server.
 */
package com.sytenia.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.activity.AboutActivity;
import com.sytenia.activity.BY99Activity;
import com.sytenia.activity.BindPhoneActivity;
import com.sytenia.activity.CollectActivity;
import com.sytenia.activity.CustomerTranslate1Activity;
import com.sytenia.activity.DhInviteCodeActivity;
import com.sytenia.activity.FriendsActivity;
import com.sytenia.activity.GlodCoinsActivity;
import com.sytenia.activity.InviteFriend1Activity;
import com.sytenia.activity.JDShopActivity1;
import com.sytenia.activity.LJZHActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MsgNewActivity;
import com.sytenia.activity.MySyActivity1;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.SettingActivity;
import com.sytenia.activity.TakeOutActivityOrderActivity;
import com.sytenia.activity.VipCenterActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.activity.YJFKAcitivity;
import com.sytenia.adapter.BannerImageAdapterF;
import com.sytenia.adapter.Fragmet4ProductAdapter;
import com.sytenia.base.BaseFragment;
import com.sytenia.bean.CustomerAuthPinduoduoBean;
import com.sytenia.bean.CustomerCustomerCenter;
import com.sytenia.bean.FrontstageComponentParseBean;
import com.sytenia.dialog.UnbindPhoneDialog;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.DensityUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.MyHorseRaceLampView;
import com.sytenia.view.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class Home4Fragment extends BaseFragment {

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Each earnings row pairs a LinearLayout with a TextView. onSuccess writes the formatted
     * values, and showEtDialog can overwrite the same six TextViews, chosen by index 0 to 5.
     */
    @BindView(R.id.ll_ljsy)
    LinearLayout ll_ljsy;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;
    @BindView(R.id.ll_ljjb)
    LinearLayout ll_ljjb;
    @BindView(R.id.tv_ljjb)
    TextView tvLjjb;
    @BindView(R.id.ll_jryg)
    LinearLayout ll_jryg;
    @BindView(R.id.tv_jryg)
    TextView tvJryg;
    @BindView(R.id.ll_zrsy)
    LinearLayout ll_zrsy;
    @BindView(R.id.tv_zryg)
    TextView tvZryg;
    @BindView(R.id.ll_byyg)
    LinearLayout ll_byyg;
    @BindView(R.id.tv_byyg)
    TextView tvByyg;
    @BindView(R.id.ll_syyg)
    LinearLayout ll_syyg;
    @BindView(R.id.tv_syyg)
    TextView tvSyyg;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rl_daili)
    RelativeLayout rl_daili;
    @BindView(R.id.rl_super)
    RelativeLayout rl_super;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_xgyqm)
    TextView tvXgyqm;
    @BindView(R.id.tv_sydd)
    TextView tvSydd;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_xsjc)
    TextView tvXsjc;
    @BindView(R.id.tv_yjfk)
    TextView tvYjfk;
    @BindView(R.id.tv_yjzl)
    TextView tvYjzl;
    @BindView(R.id.tv_gywm)
    TextView tvGywm;
    @BindView(R.id.tv_lxkf)
    TextView tvLxkf;
    @BindView(R.id.tv_cjwt)
    TextView tvCjwt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_vip)
    FrameLayout flVip;
    @BindView(R.id.tv_yqhy)
    TextView tvYqhy;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_active_order)
    TextView tvActiveOrder;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_active)
    LinearLayout ll_active;
    @BindView(R.id.tv_activity_center)
    TextView tvActivityCenter;
    @BindView(R.id.tv_activity_phone)
    TextView tvActivityPhone;
    @BindView(R.id.tv_activity_recharge)
    TextView tvActivityRecharge;
    @BindView(R.id.ll_super)
    LinearLayout ll_super;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_go_vip)
    TextView tvGoVip;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_wechat_qun)
    ImageView ivWechatQun;
    /**
     * tvWmDays and tvCommission sit inside llWm, which onSuccess shows only when the response has
     * both a takeout end time and a commission increase.
     */
    @BindView(R.id.tv_wm_days)
    TextView tvWmDays;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_wm)
    LinearLayout llWm;
    /**
     * tv_gone shows 打开 while the "is_et" flag is on and is blanked when it is off; exitAfterTwice
     * flips both together.
     */
    @BindView(R.id.tv_gone)
    TextView tv_gone;
    @BindView(R.id.iv_translate)
    ImageView ivTranslate;
    @BindView(R.id.iv_lv_bg)
    ImageView ivLvBg;
    @BindView(R.id.tv_current_lv)
    TextView tvCurrentLv;
    @BindView(R.id.tv_group_values)
    TextView tvGroupValues;
    /**
     * Unread-message badge; onSuccess hides it at zero and caps the shown number at 99.
     */
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    /**
     * fl_auto holds the scrolling notice text tv_auto and its close button iv_close_auto. Closing
     * remembers the text, so the same notice stays hidden on later loads.
     */
    @BindView(R.id.fl_auto)
    FrameLayout fl_auto;
    @BindView(R.id.iv_close_auto)
    ImageView iv_close_auto;
    @BindView(R.id.tv_auto)
    MyHorseRaceLampView tv_auto;

    /**
     * Rebuilt on every successful load and filled with four placeholder entries.
     */
    private Fragmet4ProductAdapter fragmet4ProductAdapter;
    /**
     * Last customer-center payload. It is null until the first successful response and is replaced
     * as a whole on every later one.
     */
    private CustomerCustomerCenter.DataDTO dataDTO;
    /**
     * Customer section of dataDTO, taken at the same moment. The onClick branches that need
     * profile data check it and do nothing while it is null.
     */
    private CustomerCustomerCenter.DataDTO.CustomerDTO customer;

    /**
     * Factory with no arguments; each call returns a fresh fragment, so nothing carries over
     * between instances.
     */
    public static Home4Fragment getInstance() {
        return new Home4Fragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_4_layout;
    }


    @Override
    protected void initView() {
        // Logs this device's JPush registration id at error level; the page does not use the
        // value.
        Log.e("设备id：", "" + JPushInterface.getRegistrationID(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is stopped inside onSuccess, onFail and onErrorMsg of the request.
                customer_customerCenter();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // With load-more disabled, only pull-to-refresh starts a reload, and the empty load-more
        // listener above is never triggered.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Starts the first load; without it the page keeps its layout defaults until a refresh or an
     * event arrives.
     */
    @Override
    protected void initData() {
        customer_customerCenter();
    }

    /**
     * The registration check matters because onResume runs each time the fragment returns to the
     * foreground, and EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters when the view is destroyed, so the subscribers below, which end up writing into
     * the bound views, stop receiving events once those views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Both event types trigger a full reload. ThreadMode.MAIN delivers on the UI thread, which the
     * wait indicator and the view updates in customer_customerCenter need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventsForMsgEntiy entiy) {
        customer_customerCenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(Home4FragmentRefreshEvent event) {
        customer_customerCenter();
    }

    /**
     * Dispatches every bound click by view id. Most branches open another screen through
     * IntentUtils. Branches that need profile data check customer first, so taps before the first
     * successful load are ignored.
     */
    @OnClick({2131231174, 2131231205, 2131231935, 2131231613, 2131231615, 2131231600, 2131232164, 2131232129,
            2131231994, 2131232238, 2131232216, 2131232204, 2131232234, 2131231918, 2131232037, 2131232232, 2131231991,
            2131231238, 2131231237, 2131231230, 2131231895, 2131231897, 2131231896, 2131231894, 2131231986, 2131231987,
            2131231351, 2131231350, 2131231346, 2131231424, 2131231303, 2131231394, 2131231124, 2131231021})
    public void onClick(View view) {
        // Shared by the branches that build a Bundle directly; branches with nested listeners
        // create their own local Bundle instead.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_wechat_qun:
                View wechatQunView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wechat_qun_layout, null, false);
                LinearLayout wechatQunView1 = wechatQunView.findViewById(R.id.ll);
                // The inner list gets whatever height is left after 360 dp and the status bar. For
                // example, a 2000 px window, 1080 px for the 360 dp and a 75 px status bar leave
                // 2000 - 1080 - 75 = 845 px.
                ViewGroup.LayoutParams wechatQunView1params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        App.windowHeight - DensityUtils.dp2px(mContext, 360) - App.status_bar_height);
                wechatQunView1.setLayoutParams(wechatQunView1params);
                wechatQunView.findViewById(R.id.iv_save).setOnClickListener(v -> {
                    final String[] PermissionsWaterS = new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    // findDeniedPermissions returns the permissions not yet granted. If any
                    // remain, the tap only requests them with code 0 and saves nothing, so after
                    // granting the user has to tap save again.
                    List<String> mPermissionList = PermissionUtils.getInstance(getActivity()).findDeniedPermissions(PermissionsWaterS);
                    if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                        ActivityCompat.requestPermissions(getActivity(), PermissionsWaterS, 0);
                    } else {
                        // The image comes from a bundled drawable; the cast to BitmapDrawable
                        // requires that resource to be a bitmap image.
                        Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_mine_wechat_ewm)).getBitmap();
                        // 保存图片
                        SaveImageUtils.saveImageToGallery(mContext, bitmap);
                    }
                });
                // A new sheet and a newly inflated view are built on every tap; the peek height
                // sets how much of the sheet is visible when it opens.
                BottomSheetDialog dialogWin = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                dialogWin.setContentView(wechatQunView);
                dialogWin.getBehavior().setPeekHeight(DensityUtils.dp2px(mContext, 390));
                dialogWin.show();
                break;
            case R.id.iv_wechat:
                View wechatView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wechat_csr_layout, null, false);
                LinearLayout wechatView1 = wechatView.findViewById(R.id.ll);
                // Same sizing scheme as the group sheet above, with 350 dp reserved instead of 360
                // and a 375 dp peek height.
                ViewGroup.LayoutParams wechatView1params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        App.windowHeight - DensityUtils.dp2px(mContext, 350) - App.status_bar_height);
                wechatView1.setLayoutParams(wechatView1params);
                // Each contact button copies a fixed string to the clipboard and leaves the sheet
                // open.
                wechatView.findViewById(R.id.iv_liao_email).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CopyUtils.copyContentToClipboard("service@mail.example", mContext);
                    }
                });
                wechatView.findViewById(R.id.iv_liao_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CopyUtils.copyContentToClipboard("example_wechat_id", mContext);
                    }
                });
                BottomSheetDialog dialogWeChat = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                dialogWeChat.setContentView(wechatView);
                dialogWeChat.getBehavior().setPeekHeight(DensityUtils.dp2px(mContext, 375));
                dialogWeChat.show();
                break;
            case R.id.tv_yjzl:
                IntentUtils.toClass(mContext, LJZHActivity.class);
                break;
            // ll_ljjb, rl_sign and tv_activity_phone all open the same coins screen.
            case R.id.ll_ljjb:
                IntentUtils.toClass(mContext, GlodCoinsActivity.class);
                break;
            // Reaches the VIP center whether or not a phone is bound. Without one, the prompt
            // dialog is shown first and its button still opens VipCenterActivity, with istel false
            // in the extras.
            case R.id.tv_go_vip:
                if (customer != null) {
                    if (TextUtils.isEmpty(customer.getTel())) {
                        UnbindPhoneDialog dialog = new UnbindPhoneDialog(getActivity());
                        dialog.setIv("您还没有绑定手机号，请绑定手机号");
                        dialog.setOnClickListener(new UnbindPhoneDialog.OnClickListener() {
                            @Override
                            public void click() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("istel", !TextUtils.isEmpty(customer.getTel()));
                                bundle.putString("url_super", dataDTO.getLevel1VipUpgradeHtml());
                                bundle.putString("url_daili", dataDTO.getAgentUpgradeHtml());
                                bundle.putString("nickName", customer.getDisplayName());
                                bundle.putString("tel", customer.getTel());
                                IntentUtils.toClass(mContext, VipCenterActivity.class, bundle);
                            }
                        });
                        dialog.show();
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("istel", !TextUtils.isEmpty(customer.getTel()));
                        bundle1.putString("url_super", dataDTO.getLevel1VipUpgradeHtml());
                        bundle1.putString("url_daili", dataDTO.getAgentUpgradeHtml());
                        bundle1.putString("nickName", customer.getDisplayName());
                        bundle1.putString("tel", customer.getTel());
                        IntentUtils.toClass(mContext, VipCenterActivity.class, bundle1);
                    }
                }
                break;
            // Unlike tv_go_vip, this branch and rl_daili send users without a bound phone from the
            // prompt's button to BindPhoneActivity (bindPhone 0) instead of the upgrade page. With
            // a phone bound, they open the upgrade URL from dataDTO in the untitled web view.
            case R.id.rl_super:
                if (customer != null) {
                    if (TextUtils.isEmpty(customer.getTel())) {
                        UnbindPhoneDialog dialog = new UnbindPhoneDialog(getActivity());
                        dialog.setIv("您还没有绑定手机号，请绑定手机号");
                        dialog.setOnClickListener(new UnbindPhoneDialog.OnClickListener() {
                            @Override
                            public void click() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("bindPhone", 0);
                                IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                            }
                        });
                        dialog.show();
                    } else {
                        bundle = new Bundle();
                        bundle.putString("url", dataDTO.getLevel1VipUpgradeHtml());
                        bundle.putString("title", "");
                        IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                    }
                }
                break;
            // Same flow as rl_super, but it opens the agent upgrade URL.
            case R.id.rl_daili:
                if (customer != null) {
                    if (TextUtils.isEmpty(customer.getTel())) {
                        UnbindPhoneDialog dialog = new UnbindPhoneDialog(getActivity());
                        dialog.setIv("您还没有绑定手机号，请绑定手机号");
                        dialog.setOnClickListener(new UnbindPhoneDialog.OnClickListener() {
                            @Override
                            public void click() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("bindPhone", 0);
                                IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                            }
                        });
                        dialog.show();
                    } else {
                        bundle = new Bundle();
                        bundle.putString("url", dataDTO.getAgentUpgradeHtml());
                        bundle.putString("title", "");
                        IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                    }
                }
                break;
            case R.id.rl_sign:
                IntentUtils.toClass(mContext, GlodCoinsActivity.class);
                break;
            case R.id.iv_msg:
                IntentUtils.toClass(mContext, MsgNewActivity.class);
                break;
            case R.id.tv_yjfk:
                IntentUtils.toClass(mContext, YJFKAcitivity.class);
                break;
            case R.id.tv_hy:
                IntentUtils.toClass(mContext, FriendsActivity.class);
                break;
            // Passes the customer object as a Serializable extra, so SettingActivity sees the
            // snapshot from the last load.
            case R.id.iv_set:
                if (customer != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("customer", customer);
                    IntentUtils.toClass(mContext, SettingActivity.class, bundle);
                }
                break;
            case R.id.tv_gywm:
                IntentUtils.toClass(mContext, AboutActivity.class);
                break;
            case R.id.tv_sc:
                IntentUtils.toClass(mContext, CollectActivity.class);
                break;
            case R.id.tv_sydd:
                IntentUtils.toClass(mContext, MySyActivity1.class);
                break;
            // The tutorial and FAQ pages use WebViewActivity with a title; the recharge and
            // activity centers below use the untitled web view.
            case R.id.tv_xsjc:
                bundle = new Bundle();
                bundle.putString("title", "新手教程");
                bundle.putString("url", "http://app.example/tutorial");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_cjwt:
                bundle = new Bundle();
                bundle.putString("title", "常见问题");
                bundle.putString("url", "http://app.example/normal-questions");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_active_order:
                IntentUtils.toClass(mContext, TakeOutActivityOrderActivity.class);
                break;
            case R.id.tv_copy:
                // Strips the four-character prefix 邀请码： that onSuccess writes before the code. For
                // the text 邀请码：AB12 the clipboard receives AB12; changing that prefix means
                // changing the offset here too.
                CopyUtils.copyContentToClipboard(tvInviteCode.getText().toString().substring(4), mContext);
                break;
            // Uses the invite code from the loaded customer. Operation type 6 in v2Click reads the
            // copy cached in SpUtils instead.
            case R.id.tv_yqhy:
                if (customer != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("yqm", customer.getDefaultInviteCode());
                    IntentUtils.toClass(mContext, InviteFriend1Activity.class, bundle1);
                }
                break;
            case R.id.tv_xgyqm:
                if (customer != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("customer", customer);
                    IntentUtils.toClass(mContext, DhInviteCodeActivity.class, bundle);
                }
                break;
            case R.id.tv_activity_recharge:
                bundle = new Bundle();
                bundle.putString("url", "http://app.example/friends-help/purchase");
                bundle.putString("title", "充值中心");
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                break;
            case R.id.tv_activity_center:
                bundle = new Bundle();
                bundle.putString("url", "http://app.example/friends-help/activities");
                bundle.putString("title", "活动中心");
                IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                break;
            case R.id.tv_activity_phone:
                IntentUtils.toClass(mContext, GlodCoinsActivity.class);
                break;
            // Opens only when a hotline string was loaded. The copy button dismisses the dialog,
            // then copies the text shown in tv_wx.
            case R.id.tv_lxkf:
                if (dataDTO != null) {
                    if (!TextUtils.isEmpty(dataDTO.getConsumerHotline())) {
                        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_kefu, null, false);
                        TextView textView = dialogView.findViewById(R.id.tv_wx);
                        textView.setText(dataDTO.getConsumerHotline());
                        CommonDialog commonDialog = new CommonDialog(mContext, dialogView, false, false, CommonDialog.LocationView.CENTER);
                        commonDialog.show();
                        dialogView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
                            commonDialog.dismiss();
                            CopyUtils.copyContentToClipboard(textView.getText().toString(), mContext);
                        });

                    }
                }
                break;

            case R.id.iv_translate:
                // Level id "1" and a not-yet-loaded customer both get the toast; every other level
                // id opens the translate screen.
                if (customer != null && !customer.getVipLevelId().equals("1")) {
                    IntentUtils.toClass(mContext, CustomerTranslate1Activity.class);
                } else {
                    ToastUtil.showLong(mContext, "该功能需LV2解锁");
                }
                break;
            case R.id.iv_close_auto:
                // Stores the exact notice text under "auto_mine", so the check in onSuccess keeps
                // this notice hidden on later loads. A notice with different text shows again.
                SpUtils.put(mContext, "auto_mine", tv_auto.getText().toString());
                fl_auto.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Acts only while the "is_et" flag, which exitAfterTwice toggles, is on. type 0 to 5 selects
     * which earnings value the entered text replaces, both in the TextView and in SpUtils under
     * that row's key; any other type changes nothing.
     */
    private void showEtDialog(int type) {
        boolean is_et = (boolean) SpUtils.get(mContext, "is_et", false);
        if (is_et) {
            final EditText editText = new EditText(mContext);
            editText.setInputType(InputType.TYPE_MASK_VARIATION);
            AlertDialog.Builder inputDialog = new AlertDialog.Builder(mContext);
            inputDialog.setTitle("我是一个输入Dialog").setView(editText);
            inputDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (type) {
                                case 0:
                                    SpUtils.put(mContext, "ll_ljsy", editText.getText().toString());
                                    tvLjsy.setText(editText.getText().toString());
                                    break;
                                case 1:
                                    SpUtils.put(mContext, "ll_ljjb", editText.getText().toString());
                                    tvLjjb.setText(editText.getText().toString());
                                    break;
                                case 2:
                                    SpUtils.put(mContext, "ll_jryg", editText.getText().toString());
                                    tvJryg.setText(editText.getText().toString());
                                    break;
                                case 3:
                                    SpUtils.put(mContext, "ll_zrsy", editText.getText().toString());
                                    tvZryg.setText(editText.getText().toString());
                                    break;
                                case 4:
                                    SpUtils.put(mContext, "ll_byyg", editText.getText().toString());
                                    tvByyg.setText(editText.getText().toString());
                                    break;
                                case 5:
                                    SpUtils.put(mContext, "ll_syyg", editText.getText().toString());
                                    tvSyyg.setText(editText.getText().toString());
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * Time of the last recorded call to exitAfterTwice, in epoch milliseconds; 0 until the first
     * call.
     */
    private long exitTime = 0;

    /**
     * Toggles the "is_et" flag when two calls come within 200 ms. A call at 1000 ms only records
     * the time; one at 1150 ms, 150 ms later, flips the flag and tv_gone. exitTime is not updated
     * on a toggle, so a call at 1300 ms, 300 ms after the recorded one, only records again.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) > 200) {//System.currentTimeMillis()获取当前的系统时间
            exitTime = System.currentTimeMillis();
        } else {
            boolean is_et = (boolean) SpUtils.get(mContext, "is_et", false);
            if (is_et) {
                SpUtils.put(mContext, "is_et", false);
                tv_gone.setText("");
            } else {
                SpUtils.put(mContext, "is_et", true);
                tv_gone.setText("打开");
            }

        }
    }

    /**
     * First step of a banner tap. Users who are not signed in go to LoginActivity and nothing else
     * happens. authType 1 runs the AuthUtils login authorization and continues to v2Click only
     * from its success callback. authType 3 asks the server through customer_auth_pinduoduo. Any
     * other value goes straight to v2Click.
     */
    public void v1Click(CustomerCustomerCenter.DataDTO.BannersListDTO frontstageComponentsDTO) {
        boolean is_login = (boolean) SpUtils.get(mContext, "is_login", false);
        if (!is_login) {
            IntentUtils.toClass(mContext, LoginActivity.class);
            return;
        }
        if (frontstageComponentsDTO.getAuthType() == 1) {
            AuthUtils.taobaoLoginAuth(getActivity(), new AuthUtils.CallBack() {
                @Override
                public void success() {
                    v2Click(frontstageComponentsDTO);
                }
            });
        } else if (frontstageComponentsDTO.getAuthType() == 3) {
            customer_auth_pinduoduo(frontstageComponentsDTO);
        } else {
            v2Click(frontstageComponentsDTO);
        }
    }

    /**
     * Routes by operationType: 0 opens the banner's h5Url in the untitled web view, 1 asks the
     * server to resolve the component, 2 opens BY99Activity for the activity id, 3 to 5 open
     * JDShopActivity1 with type 1 to 3, and 6 opens the invite page. Any other value does nothing.
     */
    public void v2Click(CustomerCustomerCenter.DataDTO.BannersListDTO frontstageComponentsDTO) {
        Bundle bundle = new Bundle();
        if (frontstageComponentsDTO.getOperationType() == 0) {
            bundle.putString("url", frontstageComponentsDTO.getH5Url());
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 1) {
            frontstageComponent_parse(frontstageComponentsDTO);
        } else if (frontstageComponentsDTO.getOperationType() == 2) {
            // Replaces the Bundle created at the top; only operation type 0 uses that first one.
            bundle = new Bundle();
            bundle.putString("title", frontstageComponentsDTO.getTitle());
            bundle.putString("imageUrl", frontstageComponentsDTO.getContentImageUrl());
            bundle.putString("goodsDataSourceId", frontstageComponentsDTO.getActivityId());
            IntentUtils.toClass(mContext, BY99Activity.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 3) {
            bundle = new Bundle();
            bundle.putInt("type", 1);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 4) {
            bundle = new Bundle();
            bundle.putInt("type", 2);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 5) {
            bundle = new Bundle();
            bundle.putInt("type", 3);
            IntentUtils.toClass(mContext, JDShopActivity1.class, bundle);
        } else if (frontstageComponentsDTO.getOperationType() == 6) {
            // Reads the invite code that customer_customerCenter caches on success, so the value
            // reflects the last successful load.
            String inviteCode = (String) SpUtils.get(mContext, "inviteCode", "");
            Bundle bundle1 = new Bundle();
            bundle1.putString("yqm", inviteCode);
            IntentUtils.toClass(mContext, InviteFriend1Activity.class, bundle1);
        }
    }

    /**
     * Loads the whole account page. Pull-to-refresh and both events call it too. The wait
     * indicator is shown only if it is not already showing, so overlapping calls do not stack it,
     * and every callback cancels it.
     */
    public void customer_customerCenter() {
        if (!WaitUI.isShow()) {
            WaitUI.show(mContext);
        }
        // Sends the consumer id saved in SpUtils as the id parameter.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        HttpAction.getInstance()
                .customer_customerCenter(map)
                .subscribe(new BaseObserver<CustomerCustomerCenter>() {
                    @Override
                    public void onSuccess(CustomerCustomerCenter landingReward) {
                        // Stores the payload in dataDTO and customer before any view is filled, so
                        // click handlers see the new data right away.
                        WaitUI.cancel();
                        dataDTO = landingReward.getData();
                        // Every later level check calls equals on customer's vip level id, so a
                        // successful payload must carry a customer with that id set.
                        customer = dataDTO.getCustomer();
                        Glide.with(mContext).load(dataDTO.getVipLevelBackgroundUrl()).into(ivLvBg);
                        String auto_mine = (String) SpUtils.get(mContext, "auto_mine", "");
                        // The notice bar is shown only when the text is non-empty and differs from
                        // the value stored under "auto_mine" when it was closed.
                        if (!TextUtils.isEmpty(dataDTO.getNoticeBar()) && !dataDTO.getNoticeBar().equals(auto_mine)) {
                            fl_auto.setVisibility(View.VISIBLE);
                            tv_auto.setText(dataDTO.getNoticeBar());
                        } else {
                            fl_auto.setVisibility(View.GONE);
                        }
                        // The server sends the color without the leading #; FF6600, for example,
                        // becomes #FF6600. Color.parseColor throws IllegalArgumentException for
                        // anything other than six or eight hex digits.
                        tvCurrentLv.setTextColor(Color.parseColor("#" + dataDTO.getLevelInfoFontColor()));
                        tvGroupValues.setTextColor(Color.parseColor("#" + dataDTO.getLevelInfoFontColor()));
                        tvGoVip.setTextColor(Color.parseColor("#" + dataDTO.getLevelInfoFontColor()));
                        // Badge rule: hidden at 0 or below, the exact count from 1 to 98, and 99
                        // for anything higher; 120 unread shows 99.
                        if (dataDTO.getUnreadMessageCount() > 0) {
                            tvMsgNum.setVisibility(View.VISIBLE);
                            if (dataDTO.getUnreadMessageCount() < 99)
                                tvMsgNum.setText(dataDTO.getUnreadMessageCount() + "");
                            else
                                tvMsgNum.setText("99");
                        } else {
                            tvMsgNum.setVisibility(View.GONE);
                        }
                        // Level 7 gets the privileges label. Levels 1 to 6 get the upgrade label
                        // with their own background, and unknown ids fall back to the level 1
                        // background.
                        if (customer.getVipLevelId().equals("7")) {
                            tvGoVip.setText("查看特权");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv7));
                        } else if (customer.getVipLevelId().equals("6")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv6));
                        } else if (customer.getVipLevelId().equals("5")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv5));
                        } else if (customer.getVipLevelId().equals("4")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv4));
                        } else if (customer.getVipLevelId().equals("3")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv3));
                        } else if (customer.getVipLevelId().equals("2")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv2));
                        } else if (customer.getVipLevelId().equals("1")) {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv1));
                        } else {
                            tvGoVip.setText("立即升级");
                            tvGoVip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_vip_lv1));
                        }
                        // Badge image per level: 1 to 5 use ic_lv1 to ic_lv5, 6 uses ic_super and
                        // 7 uses ic_daili. An unknown id leaves the previous image in place.
                        if (customer.getVipLevelId().equals("1")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_lv1));
                        } else if (customer.getVipLevelId().equals("2")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_lv2));
                        } else if (customer.getVipLevelId().equals("3")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_lv3));
                        } else if (customer.getVipLevelId().equals("4")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_lv4));
                        } else if (customer.getVipLevelId().equals("5")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_lv5));
                        } else if (customer.getVipLevelId().equals("6")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_super));
                        } else if (customer.getVipLevelId().equals("7")) {
                            iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_daili));
                        }
                        // Cached for code that has no access to customer, such as operation type 6
                        // in v2Click.
                        SpUtils.put(mContext, "inviteCode", customer.getDefaultInviteCode());
                        SpUtils.put(mContext, "kefu", dataDTO.getConsumerHotline());
                        List<CustomerCustomerCenter.DataDTO.BannersListDTO> bannerList = dataDTO.getBannerList();
                        Glide.with(mContext).load(customer.getAvatar()).into(civHead);
                        tvNickname.setText(customer.getDisplayName());
                        tvFriends.setText("团员数：" + customer.getSlaveCount());
                        tvInviteCode.setText("邀请码：" + customer.getDefaultInviteCode());
                        // The "" + prefix turns each formatted value into a String before setText.
                        tvLjsy.setText("" + PriceUtils.formatPrice(customer.getTotalIncome()));
                        tvLjjb.setText("" + PriceUtils.formatCoins(customer.getGoldCoinsIncome()));
                        tvJryg.setText("" + PriceUtils.formatPrice(dataDTO.getTodayIncome()));
                        tvZryg.setText("" + PriceUtils.formatPrice(dataDTO.getYesterdayIncome()));
                        tvByyg.setText("" + PriceUtils.formatPrice(dataDTO.getThisMonthIncome()));
                        tvSyyg.setText("" + PriceUtils.formatPrice(dataDTO.getLastMonthIncome()));
                        tvCurrentLv.setText(dataDTO.getLevelInfoTitle());
                        tvGroupValues.setText(dataDTO.getLevelInfoTitleContent());
                        // The takeout row needs both an end time and a commission increase; if
                        // either is missing, the row is hidden.
                        if (TextUtils.isEmpty(dataDTO.getTakeOutVipEndTime()) || dataDTO.getTakeOutVipCommissionIncrease() == null) {
                            llWm.setVisibility(View.GONE);
                        } else {
                            llWm.setVisibility(View.VISIBLE);
                            //当前日期
                            long curDate = new Date(System.currentTimeMillis()).getTime();
                            //截止日期
                            long desDate = DateUtils.getTime(dataDTO.getTakeOutVipEndTime());
                            // Remaining time in whole days, rounded up. With 1.5 days left,
                            // 129,600,000 ms divided by 86,400,000 gives 1.5 and shows 2天, and 10
                            // hours left shows 1天. Once the end time has passed, the result is 0
                            // or negative.
                            Double d = Double.parseDouble(desDate - curDate + "");
                            double d1 = d / (1000 * 3600 * 24);
                            Log.e("现在时间", curDate + "/" + desDate + "/" + d + "/" + d1);
                            long days = (long) Math.ceil(d1);
                            tvWmDays.setText(String.format("%s天", days));
                            // The increase is a fraction: 0.05 times 100, cast to int, gives 5 and
                            // shows 每单多返5%. The %% prints a literal percent sign.
                            tvCommission.setText(String.format("每单多返%s%%", (int) (dataDTO.getTakeOutVipCommissionIncrease() * 100)));
                        }
                        // isShowMsg, default "1", chooses the rule for flVip and ll_active. With
                        // "0", only the server's showVipLevelUpgradeButtons flag counts; otherwise
                        // level "1" hides both and other levels follow that flag.
                        String isShowMsg = (String) SpUtils.get(mContext, "isShowMsg", "1");
                        if (isShowMsg.equals("0")) {
                            if (landingReward.getData().getShowVipLevelUpgradeButtons() == 0) {
                                flVip.setVisibility(View.GONE);
                                ll_active.setVisibility(View.GONE);
                            } else {
                                flVip.setVisibility(View.VISIBLE);
                                ll_active.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (customer.getVipLevelId().equals("1")) {
                                flVip.setVisibility(View.GONE);
                                ll_active.setVisibility(View.GONE);
                            } else {
                                if (landingReward.getData().getShowVipLevelUpgradeButtons() == 0) {
                                    flVip.setVisibility(View.GONE);
                                    ll_active.setVisibility(View.GONE);
                                } else {
                                    flVip.setVisibility(View.VISIBLE);
                                    ll_active.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Banner data is set first; the image adapter and click listener are
                        // attached only when the list has entries.
                        mBanner.setDatas(bannerList);
                        // The product grid is rebuilt on every load: two columns, a new adapter,
                        // and four empty strings as its items.
                        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));
                        rlv.setAdapter(fragmet4ProductAdapter = new Fragmet4ProductAdapter());
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            strings.add("");
                        }
                        fragmet4ProductAdapter.replaceData(strings);
                        if (bannerList.size() > 0) {
                            // Each image is loaded with Glide, and tapping an item passes its data
                            // to v1Click.
                            mBanner.setAdapter(new BannerImageAdapterF<CustomerCustomerCenter.DataDTO.BannersListDTO>(bannerList) {
                                @Override
                                public void onBindView(BannerImageHolder holder, CustomerCustomerCenter.DataDTO.BannersListDTO data, int position, int size) {
                                    //图片加载自己实现
                                    Glide.with(holder.itemView)
                                            .load(data.getImageUrl())
                                            .into(holder.imageView);
                                }
                            }).setIndicator(new CircleIndicator(getContext()))
                                    .setOnBannerListener(new OnBannerListener<CustomerCustomerCenter.DataDTO.BannersListDTO>() {
                                        @Override
                                        public void OnBannerClick(CustomerCustomerCenter.DataDTO.BannersListDTO data, int position) {
                                            Log.i("tag", "你点了第" + position + "张轮播图");
                                            v1Click(data);
                                        }
                                    });
                        }
                        // Runs after the isShowMsg rule, so ll_active's final visibility comes
                        // from showActivities alone; only flVip keeps the earlier result.
                        if (dataDTO.getShowActivities() == 1) {
                            ll_active.setVisibility(View.VISIBLE);
                        } else {
                            ll_active.setVisibility(View.GONE);
                        }
                        // Stops the spinner that pull-to-refresh started.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(CustomerCustomerCenter landingReward) {
                        // The wait indicator is cancelled on every outcome. The refresh spinner is
                        // stopped here, in onSuccess and in onErrorMsg.
                        WaitUI.cancel();
                        // Shows the message carried in the failed response.
                        ToastUtil.showLong(mContext, landingReward.getMsg());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {
                        // Transport errors show no message; only the indicator and the spinner are
                        // cleared.
                        WaitUI.cancel();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }


                });
    }

    /**
     * Sends the stored customer id and the banner's component id, and the server resolves them
     * into a concrete target. On success it acts on the resolved operationType: 0 opens
     * WebViewActivity with a title, 8 opens an external link by platform, and 9 launches a mini
     * program. Other types do nothing.
     */
    public void frontstageComponent_parse(CustomerCustomerCenter.DataDTO.BannersListDTO bannersList) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("frontstageComponentId", bannersList.getId());
        HttpAction.getInstance()
                .frontstageComponent_parse(map)
                .subscribe(new BaseObserver<FrontstageComponentParseBean>() {
                    @Override
                    public void onSuccess(FrontstageComponentParseBean frontstageComponentBean) {
                        FrontstageComponentParseBean.FrontstageComponent frontstageComponent = frontstageComponentBean.getFrontstageComponent();
                        if (frontstageComponent.getOperationType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", frontstageComponent.getTitle());
                            bundle.putString("url", frontstageComponent.getH5Url());
                            IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
                        } else if (frontstageComponent.getOperationType() == 8) {
                            // Platform 1 uses the Kepler web view service. The "jd_sdk_init" flag
                            // decides whether the SDK is initialized first. When it is not, the
                            // page opens only from the init success callback, and an init failure
                            // shows a toast instead.
                            if (frontstageComponent.getPlatform() == 1) {
                                boolean jd_sdk_init = (boolean) SpUtils.get(mContext, "jd_sdk_init", false);
                                if (jd_sdk_init) {
                                    try {
                                        // Both branches make the same openAppWebViewPage call with
                                        // the component's schema URL. The callback only logs the
                                        // result, and a JSONException is printed and otherwise
                                        // ignored.
                                        KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                            @Override
                                            public void callback(String s) {
                                                Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    SDKInitUtil.initJdSDK(new SDKInitUtil.JdInitCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            try {
                                                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, frontstageComponent.getSchemaUrl(), new KeplerAttachParameter(), null, 1, new OpenSchemeCallback() {
                                                    @Override
                                                    public void callback(String s) {
                                                        Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);
                                                    }
                                                });
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                                        }
                                    });
                                }
                            } else if (frontstageComponent.getPlatform() == 2) {
                                // Platform 2 hands the schema URL to SDKInitUtil. Platform 3 opens
                                // it with a generic ACTION_VIEW intent, which needs an installed
                                // app that can handle the URI.
                                SDKInitUtil.taobaoOpenByUrl(mContext, frontstageComponent.getSchemaUrl());
                            } else if (frontstageComponent.getPlatform() == 3) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        frontstageComponent.getSchemaUrl()
                                ));
                                startActivity(intent);
                            }
                        } else if (frontstageComponent.getOperationType() == 9) {
                            // The original id and the path come straight from the resolved
                            // component.
                            WxLaunchMiniProgramUtils.wxMini(frontstageComponent.getWxMiniProgramOriginalId(), frontstageComponent.getWxNimiProgramPath());
                        }
                    }

                    @Override
                    public void onFail(FrontstageComponentParseBean frontstageComponentBean) {
                        // A server failure shows its message; transport errors below show nothing.
                        ToastUtil.showLong(mContext, frontstageComponentBean.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {

                    }


                });
    }

    /**
     * Asks the server whether the stored customer already has an authorization record for authType
     * 3 banners. With a record, the banner continues to v2Click. Without one, the tap ends at an
     * authorization dialog and never reaches v2Click, so the user must tap the banner again after
     * authorizing.
     */
    public void customer_auth_pinduoduo(CustomerCustomerCenter.DataDTO.BannersListDTO bannersList) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance()
                .customer_auth_pinduoduo(map)
                .subscribe(new BaseObserver<CustomerAuthPinduoduoBean>() {
                    @Override
                    public void onSuccess(CustomerAuthPinduoduoBean bindPhone) {
                        if (!bindPhone.isHasRecord()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth, null, false);
                            ImageView ivLogo = view.findViewById(R.id.iv_logo);
                            ImageView ivClose = view.findViewById(R.id.iv_close);
                            TextView tvPlatm = view.findViewById(R.id.tv_platm);
                            TextView tvPlatmAuth = view.findViewById(R.id.tv_platm_auth);
                            TextView tvGo = view.findViewById(R.id.tv_go_auth);
                            // The dialog layout is generic; its logo, texts and button background
                            // are set here for this platform.
                            ivLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_auth_pdd));
                            tvPlatm.setText("请完成拼多多授权");
                            tvPlatmAuth.setText("拼多多授权后下单或分享可以获得收益哦");
                            tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f40008_10));
                            CommonDialog commonDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.CENTER);
                            commonDialog.show();
                            ivClose.setOnClickListener(v -> {
                                commonDialog.dismiss();
                            });
                            // The go button closes the dialog, then opens the server's auth scheme
                            // link only if the package checked here is installed; otherwise a
                            // toast reports the missing app.
                            tvGo.setOnClickListener(v -> {
                                commonDialog.dismiss();
                                if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                            bindPhone.getAuthSchemeLink()
                                    ));
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtil.showLong(mContext, "尚未安装拼多多App");
                                }

                            });
                        } else {
                            v2Click(bannersList);
                        }
                    }

                    @Override
                    public void onFail(CustomerAuthPinduoduoBean bindPhone) {
                        // On a server failure its message is shown and the banner action is
                        // dropped.
                        ToastUtil.showLong(mContext, bindPhone.getMsg());
                    }

                    @Override
                    public void onErrorMsg(Throwable throwable) {

                    }


                });
    }
}
