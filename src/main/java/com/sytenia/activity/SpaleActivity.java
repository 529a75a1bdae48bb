/*
 * Runs the launch screen: on a first start it checks the server version and asks the user to
 * accept the terms, then may take one location fix, initialises the SDK through SDKInitUtil,
 * fetches the startup config and shows a SplashAD, a custom image with a countdown, or nothing,
 * before opening MainActivity or GuideActivity. The consent state is kept in SpUtils under key
 * "0": "0" before any answer, "1" after the second dialog's tv_gn button, "2" after accepting with
 * the checkbox ticked; initData picks its branch from it. In state "2" the SDK callback and the
 * location callbacks each set a completion flag, and whichever runs last with the other already
 * set calls ios_init. guideOrMain is the usual way out. An 8 s handler message and the canJump
 * flag around onPause/onResume stop the screen from hanging or leaving while an ad landing page is
 * open.
 */
package com.sytenia.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.AndroidGetMinimumVersionBean;
import com.sytenia.bean.AndroidInitBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.constant.Constants;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.http.URLContacts;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.SystemServiceUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonOutDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

/**
 * Implements both listener interfaces so the activity itself receives the splash ad callbacks and
 * the reverse-geocode results.
 */
public class SpaleActivity extends BaseActivity implements SplashADListener, GeocodeSearch.OnGeocodeSearchListener {

    private TextView tvJump;
    private ImageView iv;
    private CountDownTimer timer;
    /**
     * Gate for leaving after an ad: onPause clears it and onResume sets it, so next only navigates
     * when the activity is in the foreground, and a dismissal that happens while a landing page
     * covers the screen is finished later by onResume.
     */
    @SuppressWarnings("CanBeFinal")
    public boolean canJump = false;
    /**
     * Never set to false in this class, so next and the onNoAD runnable always call guideOrMain
     * before finishing.
     */
    private boolean needStartDemoList = true;
    private SplashAD splashAD;
    private ViewGroup adContainer;
    /**
     * Startup config from ios_init; stays null until that request succeeds, and while null
     * guideOrMain and the image click skip the isShowMsg bookkeeping.
     */
    private AndroidInitBean iosInitBean;
    /**
     * Shortest time in milliseconds the screen stays up after a failed ad fetch; used with
     * fetchSplashADTime in onNoAD.
     */
    private int minSplashTimeWhenNoAD = 1000;
    /**
     * Wall-clock time taken in fetchSplashAD, so onNoAD can measure how long the failed fetch
     * already lasted.
     */
    private long fetchSplashADTime = 0;
    /**
     * The running init request, kept so the 8 s timeout message can cancel it before moving on.
     */
    private Subscription subscription;
    private boolean isSH;
    private AMapLocationClient mClient;
    /**
     * Coordinates are stored as text built from doubles, which is why the listener compares them
     * with "0.0" to spot an empty fix.
     */
    private String lat, lng;
    private String cityCody;
    private String cityName;
    private String aoiName = "";
    /**
     * Location permissions checked before any fix is started; if any is denied the location step
     * is marked complete without running.
     */
    private String[] persissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Start only happens when both flags are true, so the last of the two callbacks to finish
     * calls ios_init.
     */
    boolean isSdkComplete = false;
    boolean isLocationComplete = false;


    /**
     * Reverse geocoder, created in setLocationSet; it stays null when that method is never called
     * or its constructor throws.
     */
    @SuppressLint("HandlerLeak")
    private GeocodeSearch geocodeSearch = null;
    /**
     * Counts retries after a 0,0 fix; reset in setLocationSet so each run allows exactly one
     * retry.
     */
    private int location_num=0;

    /**
     * Message 111 is the 8 s timeout from ios_init: it cancels the pending request and leaves.
     * onADLoaded and onDestroy clear all messages and null this field, so later users check it for
     * null first.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                if (subscription != null) {
                    subscription.cancel();
                }
                guideOrMain();
            }
        }
    };
    /**
     * Posted only by the test buttons in state "1"; it leaves without fetching the config.
     */
    Runnable removeCallbacks = new Runnable() {
        @Override
        public void run() {
            guideOrMain();
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_spale_layout;
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void initView() {
        tvJump = (TextView) findViewById(R.id.tv_jump);
        iv = (ImageView) findViewById(R.id.iv);
        adContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        Log.e("记录位置", 4 + "");
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideOrMain();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version bookkeeping repeats guideOrMain's because this path finishes
                // straight into the ad web page and never calls guideOrMain.
                if (iosInitBean != null) {
                    if (App.getVersionCode() == iosInitBean.getCurrentVersion()) {//当前版本等于最新版本
                        SpUtils.put(mContext, "isShowMsg", "1");
                    } else {
                        SpUtils.put(mContext, "isShowMsg", "0");
                    }
                    // With no redirect URL the click does nothing and the countdown still ends the
                    // screen.
                    if (!TextUtils.isEmpty(iosInitBean.getCustomAdRedirectH5Url())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", iosInitBean.getCustomAdRedirectH5Url());
                        bundle.putInt("ad", 1);
                        IntentUtils.toClass(mContext, NoTitleWebView1Activity.class, bundle);
                        finish();
                    }
                }
            }
        });
        //切换测试路径
        findViewById(R.id.xs).setOnClickListener(view -> {
            // Overwrites the global BASE_URL read by later HTTP calls, so it has to run before the
            // config request that follows.
            URLContacts.BASE_URL = "http://backstage.example/app/";
            String isFirst = (String) SpUtils.get(mContext, "0", "0");
            if (isFirst.equals("0")) {
                show1();
            } else if (isFirst.equals("1")) {
                handler.postDelayed(removeCallbacks, 1000);
            } else if (isFirst.equals("2")) {
                // This button's state "2" path skips location entirely, so only the SDK callback
                // decides when ios_init runs.
                SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                    @Override
                    public void initComplete(int qid, int channelId) {

                        if (isNetworkAvailable()) {
                            ios_init();
                        } else {
                            guideOrMain();
                        }
                    }
                });
            }
        });
        //切换测试路径
        findViewById(R.id.xx).setOnClickListener(view -> {
            // Same replay as the other button but with another BASE_URL; in state "2" it also
            // starts location.
            URLContacts.BASE_URL = "http://192.168.68.247:8008/app/";
            String isFirst = (String) SpUtils.get(mContext, "0", "0");
            if (isFirst.equals("0")) {
                show1();
            } else if (isFirst.equals("1")) {
                handler.postDelayed(removeCallbacks, 1000);
            } else if (isFirst.equals("2")) {
                // Unlike initData, this path does not check GPS status before asking for a fix.
                List<String> permissions = PermissionUtils.getInstance(this).findDeniedPermissions(persissions);
                if (permissions.size() > 0) {//拒绝了权限
                    isLocationComplete = true;
                } else {
                    setLocationSet();
                }
                SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                    @Override
                    public void initComplete(int qid, int channelId) {
                        isSdkComplete = true;
                        if (isLocationComplete) {
                            if (isNetworkAvailable()) {
                                ios_init();
                            } else {
                                guideOrMain();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

        // Platform value sent as censorshipPlatform in both the version request and the init
        // request.
        Constants.platform = "huawei";
        // Key "0" holds the consent state as a String; "0" is the default, so a fresh install goes
        // to the version check and then the consent dialog.
        String isFirst = (String) SpUtils.get(mContext, "0", "0");
        if (isFirst.equals("0")) {
            android_getMinimumVersion();
        } else if (isFirst.equals("1")) {
            // State "1" runs SDK init but never location, and goes straight to the config request
            // once the SDK reports back.
            SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                @Override
                public void initComplete(int qid, int channelId) {

                    if (isNetworkAvailable()) {
                        ios_init();
                    } else {
                        guideOrMain();
                    }
                }
            });
        } else if (isFirst.equals("2")) {
            // Location is skipped and marked done when a permission is missing or GPS is off, so
            // the SDK callback alone can then start ios_init.
            List<String> permissions = PermissionUtils.getInstance(this).findDeniedPermissions(persissions);
            if (permissions.size() > 0) {//拒绝了权限
                isLocationComplete = true;
            } else {
                if (!SystemServiceUtils.getGpsStatus(mContext)) {
                    isLocationComplete = true;
                } else {
                    setLocationSet();
                }
            }
            Log.e("步骤1","步骤1");
            // SDK init runs alongside the location request; its callback only continues if
            // location has already finished, otherwise the location callbacks continue.
            SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                @Override
                public void initComplete(int qid, int channelId) {
                    isSdkComplete = true;
                    if (isLocationComplete) {
                        if (isNetworkAvailable()) {
                            ios_init();
                        } else {
                            guideOrMain();
                        }
                    }
                }
            });

        }

    }

    /**
     * Sets isSH from the version response, then opens the consent dialog. isSH is true only when
     * the server's current version is at or below the installed one. Both failure callbacks
     * open the dialog with isSH left false.
     */
    public void android_getMinimumVersion() {

        Map<String, String> params = new HashMap<>();
        params.put("censorshipPlatform", Constants.platform);
        HttpAction.getInstance().android_getMinimumVersion(params)
                .subscribe(new BaseObserver<AndroidGetMinimumVersionBean>() {
                    @Override
                    public void onSuccess(AndroidGetMinimumVersionBean bean) {
                        // Every else branch sets false, so only this first test matters: server
                        // current 12 with installed 12 gives true; server current 13 with
                        // installed 12 gives false whatever the minimum is.
                        if (bean.getCurrentVersion() <= App.getVersionCode()) {
                            isSH = true;
                        } else {
                            if (App.getVersionCode() < bean.getMinimumVersion()) {
                                isSH = false;
                            } else if (bean.getMinimumVersion() <= App.getVersionCode() && App.getVersionCode() < bean.getCurrentVersion() - 1) {
                                isSH = false;
                            } else {
                                isSH = false;
                            }
                        }
                        show1();

                    }

                    @Override
                    public void onFail(AndroidGetMinimumVersionBean data) {
                        show1();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        show1();
                    }
                });
    }

    /**
     * Fetches the startup config and decides which ad to show. adType 0 fetches an SDK splash, 1
     * shows the custom image with a countdown, 2 leaves at once; any other value does nothing
     * here, and the 8 s timeout message then leaves.
     */
    public void ios_init() {
        Map<String, String> params = new HashMap<>();
        params.put("censorshipPlatform", Constants.platform);
        HttpAction.getInstance().android_init(params)
                .subscribe(new BaseObserver<AndroidInitBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        subscription = s;
                        // Timeout: if nothing has left the screen or cleared the handler within 8
                        // s, message 111 cancels this request and calls guideOrMain. onADLoaded
                        // clears it once an SDK ad is ready.
                        handler.sendEmptyMessageDelayed(111, 8000);
                    }

                    @Override
                    public void onSuccess(AndroidInitBean bean) {
                        iosInitBean = bean;
                        if (bean.getAdType() == 0) {
                            fetchSplashAD();
                        } else if (bean.getAdType() == 1) {
                            iv.setVisibility(View.VISIBLE);
                            tvJump.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(bean.getCustomAdImageUrl()).into(iv);
                            // Six second countdown ticking every second; onFinish leaves, and
                            // tvJump lets the user leave earlier.
                            timer = new CountDownTimer(6000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Shows whole seconds left with integer division: 5999 ms
                                    // gives 5, 999 ms gives 0.
                                    tvJump.setText(String.format("跳过(%s)", millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    guideOrMain();
                                }
                            };
                            timer.start();
                        } else if (bean.getAdType() == 2) {
                            guideOrMain();
                        }
                    }

                    @Override
                    public void onFail(AndroidInitBean bean) {
                        // The server message is shown before leaving, so a failed config never
                        // blocks startup.
                        ToastUtil.showLong(mContext, bean.getMsg());
                        guideOrMain();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        guideOrMain();
                    }
                });
    }

    /**
     * Records whether the installed version equals the server's current version as isShowMsg "1"
     * or "0", then opens MainActivity when the "guide" flag is set and GuideActivity otherwise,
     * and finishes this activity.
     */
    public void guideOrMain() {
        if (iosInitBean != null) {
            if (App.getVersionCode() == iosInitBean.getCurrentVersion()) {//当前版本等于最新版本
                SpUtils.put(mContext, "isShowMsg", "1");
            } else {
                SpUtils.put(mContext, "isShowMsg", "0");
            }
        }
        // The "guide" flag is read as a boolean with a default of false, so a fresh install gets
        // the guide screen.
        boolean isFirst = (boolean) SpUtils.get(mContext, "guide", false);
        if (isFirst) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    /**
     * Builds the reverse geocoder and a one-shot, high-accuracy location client, then starts a fix
     * whose result reaches mLocationListener. A geocoder failure is only logged; any failure in
     * the client setup is swallowed and isLocationComplete stays false.
     */
    public void setLocationSet() {
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

//定位
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // The privacy show and agree calls are made before the location client is constructed.
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            //初始化定位
            mClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mClient.setLocationOption(mLocationOption);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            if (null != mClient) {
                //设置定位回调监听
                mClient.setLocationListener(mLocationListener);
                Log.e("定位开始", "" + System.currentTimeMillis());
                // Resets the retry count so this run can retry a 0,0 fix once.
                location_num=0;
                // Stops any run still active so startLocation begins a fresh one-shot fix.
                mClient.stopLocation();
                mClient.startLocation();
                //启动定位
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles each fix. A 0,0 fix is retried once; after that, a fix with city code, city and AOI
     * name is saved and marks location complete, and a fix missing any of them goes to reverse
     * geocoding, whose callback finishes the step.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // Stopped on every result because the option asks for a single fix; the retry restarts
            // it explicitly.
            mClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            Log.e("结束定位时间", "," + System.currentTimeMillis());
            Log.e("定位", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getCity());
            lat = aMapLocation.getLatitude() + "";
            lng = aMapLocation.getLongitude() + "";


            // 首次定位结果为 0,0 时重试一次
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();//启动定位
            } else {
                // Also reached on a second 0,0 fix, which then goes on with 0,0 coordinates.
                cityCody = aMapLocation.getCityCode();
                cityName = aMapLocation.getCity();
                aoiName = aMapLocation.getAoiName();
                // All three fields must be non-empty before the fix is trusted as a full location.
                if(!TextUtils.isEmpty(cityCody) &&
                        !TextUtils.isEmpty(aoiName) &&
                        !TextUtils.isEmpty(cityName)){
                    Gson gson = new Gson();
                    String ss = gson.toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
                    SpUtils.put(mContext, "location", ss);
                    // Location is marked complete only after the JSON is stored, so ios_init and
                    // later screens can read it.
                    isLocationComplete = true;
                    if (isSdkComplete) {
                        if (isNetworkAvailable()) {
                            ios_init();
                        } else {
                            guideOrMain();
                        }
                    }
                }else{
                    // 定位信息不完整时，通过逆地理编码补全
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude());
                    // Searches within 200 m of the fix, with the coordinates given as the
                    // "autonavi" type.
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint,
                            200.0f, "autonavi");
                    geocodeSearch.getFromLocationAsyn(query);
                }
            }




        }
    };


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // Code 1000 is treated as success; the formatted address takes the place of the AOI name
        // in the stored LocationBean.
        if (i == 1000) {
            cityCody = regeocodeResult.getRegeocodeAddress().getCityCode();
            cityName = regeocodeResult.getRegeocodeAddress().getCity();
            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            Gson gson = new Gson();
            String ss = gson.toJson(new LocationBean(cityName, cityCody, aoiName, lat, lng));
            SpUtils.put(mContext, "location", ss);
            isLocationComplete = true;
            if (isSdkComplete) {
                if (isNetworkAvailable()) {
                    ios_init();
                } else {
                    guideOrMain();
                }
            }
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + i);
            // On failure nothing is stored, but the step is still marked complete so startup goes
            // on without a location.
            isLocationComplete = true;
            if (isSdkComplete) {
                if (isNetworkAvailable()) {
                    ios_init();
                } else {
                    guideOrMain();
                }
            }
        }

    }

    /**
     * Only reverse geocoding is used, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Notes the fetch start time for onNoAD's minimum display delay, then loads the ad and shows
     * it in adContainer; results arrive through the SplashADListener methods.
     */
    private void fetchSplashAD() {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", this);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * Consent dialog, cannot be cancelled. Links are made by placing ClickableSpans on fixed
     * character ranges of the layout text, so that text must be long enough or setSpan throws.
     * Accepting needs the checkbox ticked; declining opens show2.
     */
    public void show1() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zc, null, false);
        CheckBox cb = dialogView.findViewById(R.id.cb);
        TextView tv_qx = dialogView.findViewById(R.id.tv_qx);
        TextView tv_xy = dialogView.findViewById(R.id.tv_xy);
        String a = tv_qx.getText().toString();
        SpannableString ss1 = new SpannableString(a);//定义需要显示文本的地方
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.s3));
                ds.setUnderlineText(false);
            }
        };
        // This span has an empty click handler, so it only recolours characters 54 to 83 of tv_qx.
        ss1.setSpan(span, 54, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击文本设置的地方
        tv_qx.setText(ss1);
        tv_qx.setMovementMethod(LinkMovementMethod.getInstance());
        String b = tv_xy.getText().toString();
        SpannableString ss2 = new SpannableString(b);//定义需要显示文本的地方
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://terms.example/index.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.db7c09));
                ds.setUnderlineText(false);
            }
        };
        // Characters 12 to 23 open the service agreement and 24 to 34 the privacy policy, each in
        // WebViewActivity.
        ss2.setSpan(span1, 12, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击文本设置的地方
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私权政策");
                bundle.putString("url", "http://terms.example/protocol.html");
                IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.db7c09));
                ds.setUnderlineText(false);
            }
        };
        ss2.setSpan(span2, 24, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击文本设置的地方

        tv_xy.setText(ss2);
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());
        CommonOutDialog boxDialog = new CommonOutDialog(mContext, dialogView, false, false, CommonOutDialog.LocationView.CENTER);
        boxDialog.show();
        // Declining closes this dialog and opens the second one; the consent state is left
        // unchanged.
        dialogView.findViewById(R.id.tv_bty).setOnClickListener(view -> {
            boxDialog.dismiss();
            show2();
        });
        // Without the tick only a toast appears and the dialog stays open.
        dialogView.findViewById(R.id.tv_ty).setOnClickListener(view -> {
            if (cb.isChecked()) {
                boxDialog.dismiss();
                // Stores state "2" before any work starts, so later launches take the state "2"
                // branch of initData.
                SpUtils.put(mContext, "0", "2");
                List<String> permissions = PermissionUtils.getInstance(this).findDeniedPermissions(persissions);
                if (permissions.size() > 0) {//拒绝了权限
                    isLocationComplete = true;
                } else {
                    if (!SystemServiceUtils.getGpsStatus(mContext)) {
                        isLocationComplete = true;
                    } else {
                        setLocationSet();
                    }
                }
                SDKInitUtil.initSdk(new SDKInitUtil.InitCallBack() {
                    @Override
                    public void initComplete(int qid, int channelId) {
                        isSdkComplete = true;
                        if (isLocationComplete) {
                            if (isNetworkAvailable()) {
                                ios_init();
                            } else {
                                guideOrMain();
                            }
                        }

                    }
                });

            } else {
                ToastUtil.showLong(mContext, "请勾选用户协议和保护政策");
            }
        });
    }

    /**
     * Second dialog after a decline: one button quits the app, one reopens the consent dialog, and
     * tv_gn goes on without accepting.
     */
    public void show2() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zc1, null, false);
        CommonOutDialog boxDialog1 = new CommonOutDialog(mContext, view, false, false, CommonOutDialog.LocationView.CENTER);
        boxDialog1.show();
        view.findViewById(R.id.tv_close_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxDialog1.dismiss();
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                // Goes to the home screen first so the launcher is showing when the process ends.
                System.exit(0);// 退出系统
            }
        });
        view.findViewById(R.id.tv_zxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxDialog1.dismiss();
                show1();
            }
        });
        view.findViewById(R.id.tv_gn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxDialog1.dismiss();
                // State "1" is saved and the config is fetched without SDK init or location.
                SpUtils.put(mContext, "0", "1");
                if (isNetworkAvailable()) {
                    ios_init();
                } else {
                    guideOrMain();
                }
            }
        });
    }


    /**
     * Returns true on the first network entry that is CONNECTED and of WIFI or MOBILE type; a
     * missing ConnectivityManager, an empty list, or only other connected types give false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            //如果仅仅是用来判断网络连接 则可以使用 cm.getActiveNetworkInfo().isAvailable();
            NetworkInfo[] netWorkInfo = cm.getAllNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.length > 0) {
                for (int i = 0; i < netWorkInfo.length; i++) {
                    System.out.println(i + "===状态===" + netWorkInfo[i].getState());
                    System.out.println(i + "===类型===" + netWorkInfo[i].getTypeName());
                    if (netWorkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (netWorkInfo[i].getType() == ConnectivityManager.TYPE_WIFI) {
                            return true;
                        }
                        if (netWorkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Called when the ad is dismissed and on resume. With canJump set it navigates and finishes;
     * otherwise it only sets canJump, so the next onResume completes the move.
     */
    private void next() {
        if (canJump) {
            if (needStartDemoList) {
                guideOrMain();
            }
            this.finish();
        } else {
            canJump = true;
        }
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Cleared when a landing page or other screen covers this one, so a dismissal meanwhile
        // does not navigate from the background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if next set it while the activity was paused, so the delayed navigation
        // happens on return; the first resume just arms the flag.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, drops pending timeout and delayed messages, and stops the
        // countdown so none of them can call guideOrMain after the activity is gone.
        super.onDestroy();
        if (mClient != null) {
            mClient.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 开屏页一定要禁止用户对返回按钮的控制，否则将可能导致用户手动退出了App而广告无法正常曝光和计费
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so it does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告相关回调
     */

    @Override
    public void onADPresent() {
        Log.e("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        Log.e("AD_DEMO", "SplashADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.e("AD_DEMO", "SplashADExposure");
    }


    @Override
    public void onADLoaded(long expireTimestamp) {//广告成功加载回调此方法
        Log.e("AD_DEMO", "SplashADLoaded");
        // Once an SDK ad is ready the 8 s timeout is dropped, and the handler is nulled so onNoAD
        // schedules nothing later.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    public void onADDismissed() {//广告取消时回调此方法
        Log.e("AD_DEMO", "SplashADDismissed");
        // Leaves through next, so dismissal during a landing page waits for onResume.
        next();
    }

    @Override
    public void onNoAD(AdError error) {//广告失败加载回调此方法
        Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        /**
         *  开屏广告加载失败后，开发者可以自行选择如何下一步，例如跳转App的另一个页面
         */
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // Example with a 1000 ms minimum: a failure after 300 ms waits 700 ms, and one after 1500
        // ms waits 0; exactly 1000 ms also gives 0.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//为防止加载广告失败后立即跳入App首页的情况出现，开发者可以为开屏页设置一个最小的展示时间
        // No delayed exit is posted once onADLoaded or onDestroy has nulled the handler.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (needStartDemoList) {
                        guideOrMain();
                    }
                    finish();
                }
            }, shouldDelayMills);
        }
    }
}
