/*
 * Shows a landing page for one of seven takeout and coupon activities, chosen by the "activityId"
 * intent extra, and sends the user on to the matching mini program, app, web page or share sheet.
 * initView fills all static text from activityId. initData asks the init endpoint whether to show
 * iv_wu_go and which mini program target it opens. Clicks call the parse endpoint with a type code
 * (1 to 4) that picks the follow-up action. The share path downloads two images in an AsyncTask,
 * shrinks the second to 250x250, draws it over the first, and hands the result to a Handler that
 * shares or saves it. That result passes through the bitmap, bitmap1 and bitmap2 fields shared by
 * these steps.
 */
package com.sytenia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.ActivityTakeoutActivityParseBean;
import com.sytenia.bean.TakeoutActivityInitBean;
import com.sytenia.dialog.MtZcDialog;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;
import com.sytenia.view.WaitUI;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 饿了么红包、美团外卖 首页
 */

public class EleOrMtWmActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_fh_bl)
    TextView tvFhBl;
    @BindView(R.id.tv_zhu)
    TextView tvZhu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shixiang)
    TextView tvShixiang;
    @BindView(R.id.iv_ling_hb)
    ImageView ivLingHb;
    @BindView(R.id.tv_go_s)
    TextView tvGoS;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_wu_go)
    ImageView ivWuGo;

    /**
     * Picks the page variant ("1" to "7") and is sent as takeoutActivityId in both requests, so it
     * must be set in initView before any request or click.
     */
    private String activityId;
    /**
     * Optional; the init request sends it only when non-empty.
     */
    private String cityName;
    /**
     * Replaced on every successful parse response; the share dialog's button listeners read this
     * field when tapped, not when the dialog opens.
     */
    private ActivityTakeoutActivityParseBean.ActivityLinkConvertInfo activityLinkConvertInfo;
    /*
        iv_wu_go 跳转的小程序原始id和path
     */
    private String wxMiniprogramOriginalId_wu;
    /**
     * Filled only when the init response carries both id and path; until then both stay null and
     * tapping iv_wu_go does nothing.
     */
    private String wxMiniprogramPath_wu;

    @Override
    public int setLayout() {
        return R.layout.activity_ele_mt_wm_layout;
    }

    @Override
    public void initView() {
        // Both extras are read before anything else; an empty activityId shows a toast and
        // finishes, and the return keeps the switch and span code from running.
        activityId = getIntent().getStringExtra("activityId");
        cityName = getIntent().getStringExtra("cityName");
        if (TextUtils.isEmpty(activityId)) {
            ToastUtil.showLong(mContext, "页面错误");
            finish();
            return;
        }
        // Each case below sets this "up to" rebate label, and the span further down colours it
        // from index 2 to its end.
        String text = "";
        // Each case sets the title, icon, platform name, tips, rebate range and notes. Only cases
        // "1" and "4" show iv_ling_hb, each with its own image. Case "2" also hides tvGo and
        // changes the tvGoS label.
        switch (activityId) {
            //饿了么
            case "1"://普通 饿了么
                setTitle_back("饿了么外卖");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_ele));
                tvPt.setText("饿了么");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返25%");
                tvGo.setText("1~25%");
                ivLingHb.setVisibility(View.VISIBLE);
                ivLingHb.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_ling));
                tvZhu.setText("注:1.因饿了么平台停止补贴，从2022年1月20日起，部分订单的返利比例至1% \n2.因合作商家信息同步不及时的原因可能造成订单结算比例与当前页面\t比例不\t\t  一致，以实际结算时获得的金额为准。");
                text = "最高25%";
                tvShixiang.setText("1、返利比例针对的是净销售额(即订单总金额扣除优惠券、礼品卡商城积分、商城\t账户余额等抵扣部分，缺货商品金额以及运费金额)。\n2、点击跳转过去后点击过的店铺7天内可跟单。\n3、点击跳转过去后领取红包且有使用红包可跟单。\n4、点击跳转过去后领取红包在7天内下单的首单可跟单。\n");
                break;
            case "2"://幸运 饿了么
                setTitle_back("饿了么幸运红包");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_ele));
                tvPt.setText("饿了么");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返0%");

                tvGoS.setText("领红包  去下单");
                tvGo.setVisibility(View.GONE);
                tvGo.setText("0%");
                ivLingHb.setVisibility(View.GONE);
                tvZhu.setText("注:幸运红包下单无返利，只提供红包");
                text = "最高0%";
                tvShixiang.setText("1、在首页、身边 饿了么商家店铺可以使用该红包有返利\n2、领取红包后返回外卖省多多App在饿了么外卖去下单也可使用该红包并且有返\t利\n");
                break;
            case "3"://果蔬 饿了么
                setTitle_back("饿了么果蔬");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_ele));
                tvPt.setText("饿了么");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返25%");

                tvGo.setText("1~25%");
                ivLingHb.setVisibility(View.GONE);
                tvZhu.setText("注:因合作商家信息同步不及时的原因，可能造成订单结算比例与当前页面比例不一致，以实际结算时获得的金额为准。");
                text = "最高25%";
                tvShixiang.setText("1、返利比例针对的是净销售额(即订单总金额扣除优惠券、礼品卡、商城积分、商城账户余额等抵扣部分，缺货商品金额，以及运费金额)。\n2、发生部分退货,退货部分无返利。\n");
                break;
            /*
                美团
             */
            case "4"://美团 外卖
                setTitle_back("美团外卖");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_mt));
                tvPt.setText("美团");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返3%");

                tvGo.setText("1~3%");
                ivLingHb.setVisibility(View.VISIBLE);
                ivLingHb.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_mt_quan));
                tvZhu.setText("注:每周三、每月18号11、14、17、21点领外卖节9元、18元红包每次下单前，  \t\t先来外卖省多多领红包，佣金最高3%。否则会出现订单 0 返利和很少猫粮的情况");
                text = "最高3%";
                tvShixiang.setText("1.特别注意2022年3月01号开始，返利仅限从外卖省多多跳到到美团【外卖红包天领】活动页【领取且使用红包】的订单！未使用红包的订单无返利\n2.无论美团新老用户，外卖红包和加餐红包每个手机号每天均可领一次，红包金额随机\t发放\n3.领券后在红包有效期内下单均有返利\n4.美团绑定的手机号.需与领券登录的手机号一致\n5.如用户申请订单部分维权，订单返利金额也会失效\n6.下单后实时订单返利提醒\n");
                break;
            case "5"://美团 优惠券
                setTitle_back("美团优惠券");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_mt));
                tvPt.setText("美团");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返10%");

                tvGo.setText("4~10%");
                ivLingHb.setVisibility(View.GONE);
                tvZhu.setText("注:先领券再下单，美好生活实惠享！");
                text = "最高10%";
                tvShixiang.setText("1.美团绑定的手机号.需与领券登录的手机号一致\n2.代金券、套餐券核销后24小时内入账。\n");
                break;
            case "6"://美团 超市生鲜
                setTitle_back("美团商超生鲜");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_mt));
                tvPt.setText("美团");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返3%");

                tvGo.setText("1~3%");
                ivLingHb.setVisibility(View.GONE);
                tvZhu.setText("注:先来外卖省多多领红包，佣金最高3%。否则会出现订单 0 返利和很少猫粮的情况");
                text = "最高3%";
                tvShixiang.setText("1.无论美团新老用户，每个手机号每天均可领一次，红包金额随机发放；\n2.美团绑定的手机号,需与领券登录的手机号一致\n");
                break;
            case "7"://美团 酒店
                setTitle_back("美团酒店");
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wm_mt));
                tvPt.setText("美团");
                tvTips1.setText("每日红包");
                tvTips2.setText("买后最高返3%");

                tvGo.setText("1~3%");
                ivLingHb.setVisibility(View.GONE);
                tvZhu.setText("注:红包30、50、134 特色酒店5折起\n无返利情况\n1、使用优惠券、礼品卡的订单，优惠券、礼品卡抵扣部分无返利，以订单实际支付金额计算返利。\n2、发生退货的订单，退货部分无返利，以订单实际支付并消费部分计算返利。\n3、作弊订单、批量注册用户下单消费（短时间内批量注册新客）即非真实用户购买，无返利。\n4、本预订入口仅限美团酒店订单有返利，其他订单无跟单无返利，购买美食团购从美食商家入口进行跳转。");
                text = "最高3%";
                tvShixiang.setText("1、返利比例针对的是净销售额（即订单总金额扣除优惠券、礼品卡、商城积分、商城账户余额等抵扣部分，缺货商品金额，以及运费金额）。\n2、如下单后再更改订单信息导致订单金额变化，最终返利金额以实际订单金额计算为准。\n3、新客：通过本链接首次注册为美团网用户并进行首次团购产生的交易。\n老客：非首次注册且首次团购的用户产生的交易。\n");
                break;
        }
        // The span runs from index 2 to the end: for "最高25%" (length 5) it covers "25%", so the
        // first two characters keep the default colour and only the number is drawn in f75655
        // without underline.
        SpannableString spannableString = new SpannableString(text);
        //设置颜色并去掉下划线
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.f75655));
                                        ds.setUnderlineText(false);//去掉下划线
                                    }

                                    // Left empty; the ClickableSpan is used for its drawing hooks,
                                    // and LinkMovementMethod below is what lets clickable spans in
                                    // the TextView receive touches.
                                    @Override
                                    public void onClick(@NonNull View widget) {

                                    }
                                }, 2,//开始位置
                text.length(),//结束位置
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFhBl.setText(spannableString);
        tvFhBl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        // Only sends the init request; it reads activityId, which initView has already set.
        activity_takeoutActivity_init();
    }

    @OnClick({R.id.iv_share, R.id.ll_go, R.id.iv_ling_hb, R.id.iv_invite, R.id.iv_wu_go})
    public void onClick(View view) {
        // Most taps end in a parse request whose type code selects the follow-up action; the codes
        // are handled in activity_takeoutActivity_parse.
        switch (view.getId()) {
            case R.id.iv_share:
                activity_takeoutActivity_parse(4);
                break;
            case R.id.ll_go:
                // ll_go maps ids "1" and "3" to type 1, "2" to type 3, and "4" to "7" to type 2;
                // any other id matches no case and the tap does nothing.
                switch (activityId) {
                    case "1"://普通 饿了么
                    case "3"://果蔬
                        activity_takeoutActivity_parse(1);
                        break;
                    case "2"://幸运 饿了么
                        activity_takeoutActivity_parse(3);
                        break;
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                        // The stored boolean "mtZc" decides the flow. When it is true the parse
                        // runs at once. When it is false, MtZcDialog is shown first and its
                        // click() callback starts the same type 2 parse. This method never writes
                        // the flag.
                        if ((boolean) SpUtils.get(mContext, "mtZc", false)) {
                            activity_takeoutActivity_parse(2);
                        } else {
                            MtZcDialog tsDialog = new MtZcDialog(this);
                            tsDialog.setOnClickListener(new MtZcDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    activity_takeoutActivity_parse(2);
                                }
                            });
                            tsDialog.show();
                        }
                        break;
                }
                break;
            case R.id.iv_ling_hb:
                // iv_ling_hb is only made visible for ids "1" and "4". Id "1" reuses the type 3
                // red-envelope flow, and id "4" opens an in-app web page instead of calling the
                // server.
                if (!TextUtils.isEmpty(activityId)) {
                    if (activityId.equals("1")) {
                        activity_takeoutActivity_parse(3);
                    } else if (activityId.equals("4")) {
                        //webView
                        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
                        // consumerId defaults to "" in SpUtils, so with nothing stored the query
                        // ends with an empty consumerId value.
                        String TB_URL = "http://coupons.example/multiple-button-activity?id=809589348105191424&consumerId=" + consumerId;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", TB_URL);
                        bundle.putString("title", "美团超值券包");
                        IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                    }
                }
                break;
            case R.id.iv_invite:
                // Opens the invite page directly, with no request.
                IntentUtils.toClass(mContext, InviteFriend1Activity.class);
                break;
            case R.id.iv_wu_go:
                // Both values come only from a successful init response, so a tap before it
                // arrives, or after a response lacking them, is ignored.
                if (!TextUtils.isEmpty(wxMiniprogramOriginalId_wu) && !TextUtils.isEmpty(wxMiniprogramPath_wu)) {
                    WxLaunchMiniProgramUtils.wxMini(wxMiniprogramOriginalId_wu, wxMiniprogramPath_wu);
                }
                break;
        }
    }

    /*
        初始化接口
     */
    public void activity_takeoutActivity_init() {
        // The waiting UI is cancelled in every callback below (success, fail and error), so each
        // request path closes it.
        WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        // The stored consumerId is sent under the key customerId, defaulting to "" when nothing is
        // stored.
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("takeoutActivityId", activityId);
        if (!TextUtils.isEmpty(cityName)) {
            map.put("cityName", cityName);
        }
        HttpAction.getInstance().activity_takeoutActivity_init(map)
                .subscribe(new BaseObserver<TakeoutActivityInitBean>() {
                    @Override
                    public void onSuccess(TakeoutActivityInitBean takeoutActivityInitBean) {
                        WaitUI.cancel();
                        // A showRedEnvelope of exactly 1 shows iv_wu_go; any other value hides it.
                        // The mini program fields are replaced only when both are present, so a
                        // response missing either keeps the earlier values.
                        int showRedEnvelope = takeoutActivityInitBean.getShowRedEnvelope();
                        if (!TextUtils.isEmpty(takeoutActivityInitBean.getWxMiniprogramOriginalId())
                                && !TextUtils.isEmpty(takeoutActivityInitBean.getWxMiniprogramPath())) {
                            wxMiniprogramOriginalId_wu = takeoutActivityInitBean.getWxMiniprogramOriginalId();
                            wxMiniprogramPath_wu = takeoutActivityInitBean.getWxMiniprogramPath();
                        }
                        if (showRedEnvelope == 1) {
                            ivWuGo.setVisibility(View.VISIBLE);
                        } else {
                            ivWuGo.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(TakeoutActivityInitBean takeoutActivityInitBean) {
                        // onFail shows the server's message, while onErrorMsg below only closes
                        // the waiting UI without telling the user.
                        ToastUtil.showLong(mContext, takeoutActivityInitBean.getMsg());
                        WaitUI.cancel();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        WaitUI.cancel();
                    }
                });
    }

    /*
        解析活动链接，按 type 跳转小程序、App 或弹出分享框
     */
    public void activity_takeoutActivity_parse(int type) {
        // Each click sends a fresh request; nothing is cached, and activityLinkConvertInfo is
        // overwritten on each success.
        WaitUI.show(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("takeoutActivityId", activityId);
        HttpAction.getInstance().activity_takeoutActivity_parse(map)
                .subscribe(new BaseObserver<ActivityTakeoutActivityParseBean>() {
                    @Override
                    public void onSuccess(ActivityTakeoutActivityParseBean activityTakeoutActivityParseBean) {
                        WaitUI.cancel();
                        // The response has two link sets: the main one serves types 1, 2 and 4,
                        // and the red-envelope one serves type 3.
                        activityLinkConvertInfo = activityTakeoutActivityParseBean.getActivityLinkConvertInfo();
                        ActivityTakeoutActivityParseBean.ActivityLinkConvertInfo redEnvelopeActivityLinkConvertInfo
                                = activityTakeoutActivityParseBean.getRedEnvelopeActivityLinkConvertInfo();
                        // Type 1 launches the mini program from the main link with no emptiness
                        // check on its id or path.
                        if (type == 1) {
                            WxLaunchMiniProgramUtils.wxMini(activityLinkConvertInfo.getWxMiniprogramOriginalId(), activityLinkConvertInfo.getWxMiniprogramPath());
                        } else if (type == 2) {
                            // Type 2 uses the mini program when package com.sankuai.meituan is
                            // missing. When it is installed, a non-empty url is opened with
                            // ACTION_VIEW, and an empty url falls back to the mini program.
                            if (!AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {//未安装美团
                                WxLaunchMiniProgramUtils.wxMini(activityLinkConvertInfo.getWxMiniprogramOriginalId(), activityLinkConvertInfo.getWxMiniprogramPath());
                            } else {//已安装美团
                                if (!TextUtils.isEmpty(activityLinkConvertInfo.getUrl())) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityLinkConvertInfo.getUrl()));
                                    startActivity(intent);
                                } else {
                                    WxLaunchMiniProgramUtils.wxMini(activityLinkConvertInfo.getWxMiniprogramOriginalId(), activityLinkConvertInfo.getWxMiniprogramPath());

                                }
                            }
                        } else if (type == 3) {
                            // Type 3 checks package me.ele. When it is missing, the mini program
                            // opens only if both red-envelope id and path are non-empty, so
                            // otherwise the tap has no visible effect.
                            if (!AppUtils.checkHasInstalledApp(mContext, "me.ele")) {//未安装饿了么
                                if (!TextUtils.isEmpty(redEnvelopeActivityLinkConvertInfo.getWxMiniprogramOriginalId()) &&
                                        !TextUtils.isEmpty(redEnvelopeActivityLinkConvertInfo.getWxMiniprogramPath())) {
                                    WxLaunchMiniProgramUtils.wxMini(redEnvelopeActivityLinkConvertInfo.getWxMiniprogramOriginalId(),
                                            redEnvelopeActivityLinkConvertInfo.getWxMiniprogramPath());
                                }
                            } else {//已安装饿了么
                                // The password is copied before anything is launched, so it is
                                // already on the clipboard when the other screen appears. An empty
                                // password skips the copy but still launches.
                                if (!TextUtils.isEmpty(redEnvelopeActivityLinkConvertInfo.getPassword())) {
                                    //复制
                                    CopyUtils.copyContentToClipboard(redEnvelopeActivityLinkConvertInfo.getPassword(), mContext);
                                }
                                // A non-empty red-envelope url is opened with ACTION_VIEW.
                                // Otherwise the app's launch intent is started with
                                // FLAG_ACTIVITY_CLEAR_TOP.
                                if (!TextUtils.isEmpty(redEnvelopeActivityLinkConvertInfo.getUrl())) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redEnvelopeActivityLinkConvertInfo.getUrl()));
                                    startActivity(intent);
                                } else {
                                    PackageManager packageManager = getPackageManager();
                                    Intent appIntent = packageManager.getLaunchIntentForPackage("me.ele");
                                    appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(appIntent);
                                }
                            }
                        } else if (type == 4) {
                            // Type 4 needs both the base picture URL and the QR code URL; if
                            // either is empty only the "开发中..." toast appears and no dialog opens.
                            if (TextUtils.isEmpty(activityLinkConvertInfo.getShareBasePictureUrl()) ||
                                    TextUtils.isEmpty(activityLinkConvertInfo.getWxMiniprogramQrcodeUrl())) {
                                ToastUtil.showLong(mContext, "开发中...");
                            } else {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_friend_hb, null, false);
                                CommonDialog commonDialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.BOTTOM);
                                commonDialog.show();
                                // Each share button starts a Task with a type string ("0", "1" or
                                // "2"), then the base picture URL, then the QR code URL. Task uses
                                // index 1 as the background and index 2 as the foreground.
                                view.findViewById(R.id.ll_wx).setOnClickListener(view1 -> {
                                    commonDialog.dismiss();
                                    new Task().execute("0", activityLinkConvertInfo.getShareBasePictureUrl(), activityLinkConvertInfo.getWxMiniprogramQrcodeUrl());
                                });
                                view.findViewById(R.id.ll_wxment).setOnClickListener(view12 -> {//微信朋友圈
                                    commonDialog.dismiss();
                                    new Task().execute("1", activityLinkConvertInfo.getShareBasePictureUrl(), activityLinkConvertInfo.getWxMiniprogramQrcodeUrl());
                                });
                                view.findViewById(R.id.ll_save_pic).setOnClickListener(view12 -> {//保存图片
                                    String[] PERMISSIONS = new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写sd卡权限
                                            Manifest.permission.READ_EXTERNAL_STORAGE};
                                    // Saving needs both storage permissions. If any is denied they
                                    // are requested with request code 0 and the dialog stays open,
                                    // so a second tap after granting starts the save.
                                    if (PermissionUtils.getInstance(EleOrMtWmActivity.this).findDeniedPermissions(PERMISSIONS).size() > 0) {
                                        ActivityCompat.requestPermissions(EleOrMtWmActivity.this, PERMISSIONS, 0);
                                    } else {
                                        commonDialog.dismiss();
                                        new Task().execute("2", activityLinkConvertInfo.getShareBasePictureUrl(), activityLinkConvertInfo.getWxMiniprogramQrcodeUrl());
                                    }
                                });
                                view.findViewById(R.id.tv_cancel).setOnClickListener(view13 -> commonDialog.dismiss());
                            }
                        }
                    }

                    @Override
                    public void onFail(ActivityTakeoutActivityParseBean activityTakeoutActivityParseBean) {
                        ToastUtil.showLong(mContext, activityTakeoutActivityParseBean.getMsg());
                        WaitUI.cancel();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        WaitUI.cancel();
                    }
                });
    }

    /**
     * State shared by Task and handler: bitmap is the downloaded background, bitmap1 the
     * downloaded QR image, and bitmap2 the composed picture that handleMessage shares or saves.
     */
    Bitmap bitmap, bitmap1, bitmap2;

    /*
        通过网络图片地址获取图片
     */
    public Bitmap GetImageInputStream(String path) {
        // Any exception (bad URL, timeout, I/O) is caught and printed, leaving the null result.
        // BitmapFactory.decodeStream also returns null for data it cannot decode, so callers must
        // expect null. The finally block disconnects whenever a connection was opened.
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            // Limits only the connect phase to 6000 ms.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }


    /**
     * doInBackground downloads both images off the main thread and passes the type string through.
     * onPostExecute runs on the main thread, composes the picture and posts a message to handler.
     */
    class Task extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strs) {
            String type = strs[0];
            // Results go into the fields, not locals, because onPostExecute and the handler read
            // them later.
            bitmap = GetImageInputStream(strs[1]);
            bitmap1 = GetImageInputStream(strs[2]);
            return type;
        }

        //合成分享图后交给 handler 处理
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null QR image skips scaling and leaves bitmap2 null. A null background makes
            // combineBitmap return null, so the handler can receive a null bitmap2.
            Bitmap scaledBitmap = bitmap1 == null ? null : matrixBt(bitmap1);
            bitmap2 = scaledBitmap == null ? null : combineBitmap(bitmap, scaledBitmap);
            // Type "0" becomes code 291, "1" becomes 292 and "2" becomes 293. Any other string
            // posts nothing.
            if (s.equals("0")) {
                Message message = new Message();
                message.what = 291;
                handler.sendMessage(message);
            } else if (s.equals("1")) {
                Message message = new Message();
                message.what = 292;
                handler.sendMessage(message);
            } else if (s.equals("2")) {
                Message message = new Message();
                message.what = 293;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // Code 291 calls wXSceneBit with true and 292 with false. 293 saves to the
                // gallery. All three use the bitmap2 set just before the message was sent.
                ShareUtils.wXSceneBit(true, bitmap2);
            } else if (msg.what == 292) {
                ShareUtils.wXSceneBit(false, bitmap2);
            } else if (msg.what == 293) {
                // 将图片保存到系统相册中
                SaveImageUtils.saveImageToGallery(mContext, bitmap2);
            }
        }
    };

    /*
        把两张图片合并成一张图片
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        // A null background returns null before any drawing. The foreground must be non-null,
        // which onPostExecute checks before calling.
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        //创建一个与背景长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        cv.drawBitmap(foreground, 251, 791, null);//在 251，791坐标开始画入fg
        // save followed directly by restore, with no drawing between, leaves the canvas state and
        // the finished bitmap unchanged.
        cv.save();//保存
        cv.restore();//恢复
        return newbmp;
    }

    /*
        调整图片大小
     */
    public Bitmap matrixBt(Bitmap bitmap) {
        // Both axes are scaled to 250 separately, ignoring aspect ratio: a 500x400 image gets
        // scales 0.5 and 0.625 and becomes 250x250, while a 100x100 image is enlarged 2.5 times.
        float size = 250;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //获得缩放比例
        float scaleWidth = size / width;
        float scaleHeight = size / height;
        //缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true enables filtering, so the resized pixels are smoothed rather than sampled.
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bm;
    }
}
