/*
 * Wires up process-wide state when the app starts and turns clipboard text into in-app dialogs. A
 * static initializer registers the default pull-to-refresh header and footer. onCreate fills the
 * static fields (context, version, screen and status-bar sizes, WeChat API handle) that the
 * getters expose, and registers a lifecycle listener. When an eligible activity resumes, the
 * listener reads the clipboard after a delay and passes the text to goods_getFromClipboard. That
 * method asks the server what the text refers to and shows a not-found, product or friends-help
 * dialog; the help path also calls customer_friendsHelp.
 */
package com.sytenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.sytenia.activity.AconutLoginActivity;
import com.sytenia.activity.GuideActivity;
import com.sytenia.activity.InputCodeActivity;
import com.sytenia.activity.LJZHActivity;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.NoTitleWebView1Activity;
import com.sytenia.activity.ProductDetailActivity;
import com.sytenia.activity.SearchActivity;
import com.sytenia.activity.SpaleActivity;
import com.sytenia.activity.VerificationCodeActivity;
import com.sytenia.activity.WebViewActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.GoodsGetFromClipboardBean;
import com.sytenia.dialog.HelpDialog;
import com.sytenia.fragment.RedPacketEleFragment;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppManager;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.VerificationUtils;
import com.sytenia.view.CommonOutDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    /**
     * Assigned in onCreate, so it stays null until the Application object has been created; getApp
     * returns this same reference.
     */
    public static App app;
    /**
     * Created in regToWx during onCreate; getIWXAPI returns null if it is called earlier.
     */
    private static IWXAPI api;
    /**
     * Created when the class initializes; the lifecycle listener uses it to post the delayed
     * clipboard read.
     */
    private static Handler handler = new Handler();
    /**
     * Holds getApplicationContext, not an activity, so the clipboard reader and other static
     * helpers can use it without keeping a screen alive.
     */
    public static Context appContext;
    public static int app_version;   //版本号
    /**
     * Filled once in onCreate from the default display; it is never refreshed, so later rotation
     * or resizing is not reflected here.
     */
    public static int windowWidth;
    public static int windowHeight;
    public static String versionName;
    /**
     * Pixel height from the platform's status_bar_height dimen, or 0 when that resource id cannot
     * be found.
     */
    public static int status_bar_height;

    //记录弹框的窗口，防止多次不断弹出
    static CommonOutDialog boxDialog;
    /**
     * Each dialog field keeps at most one live dialog of its kind: before a new one is built, the
     * old one is dismissed if still showing. Click listeners read the field when they fire, so
     * they dismiss whichever dialog is current.
     */
    static CommonOutDialog noDialog;
    /**
     * Used only for the dataType 2 friends-help response, under the same replace-then-show rule as
     * the two product dialogs.
     */
    static HelpDialog helpDialog;

    //全局设置默认的头部 builder
    static {
        // Runs once when App is loaded, before onCreate, so every SmartRefreshLayout in the app
        // that has no header of its own gets this ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The drawable size of 20 applies to the header's arrow and progress icons; the
                // footer below uses the same size so both look alike.
                ClassicsHeader classicsHeader = new ClassicsHeader(context).setDrawableSize(20);
                classicsHeader.setFinishDuration(0);//完成刷新延迟0ms
                return classicsHeader;
            }
        });

//全局设置默认的脚部 builder
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
                classicsFooter.setFinishDuration(0);//完成刷新延迟0ms
                return classicsFooter;
            }
        });
        // Changes a static label shared by every ClassicsFooter, so the finished-loading state
        // shows no text anywhere in the app.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load before anything else touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext and app are set first because everything later in onCreate, and any static
        // getter called from other classes, may depend on them.
        appContext = getApplicationContext();
        app = this;
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .build();
        // isLoggable returns false for every priority and tag, so this adapter suppresses all
        // Logger output even though it is registered.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        //注册监听每个activity的生命周期
        registerActivityLifecycleCallbacks(new MyActivityLifecycleListener());
        // Version data comes from the package's own PackageInfo; flag 0 requests no extra
        // sections.
        PackageManager manager = this.getPackageManager();
        // If the lookup throws, app_version keeps its default 0 and versionName stays null, and
        // that null is what setIsvVersion then receives.
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            app_version = info.versionCode;       //版本号
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // The error is only printed; startup continues with the default version values.
            e.printStackTrace();

        }
        //获取手机分辨率
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getDefaultDisplay().getWidth()/getHeight() give the display size in pixels at startup,
        // in whatever orientation the device has then.
        windowWidth = wm.getDefaultDisplay().getWidth();      //窗口宽度
        windowHeight = wm.getDefaultDisplay().getHeight();    //窗口高度
        //获取状态栏高度
        status_bar_height = getStatusBarHeight(this);      //状态栏高度

        // Hands the package's versionName to the trade SDK; this must come after the PackageInfo
        // block that sets it.
        AlibcTradeCommon.setIsvVersion(versionName);

        // Done last in onCreate; until it runs, getIWXAPI returns null.
        regToWx();

    }

    /**
     * Stores the handle in the static api field, so callers reach it through getIWXAPI instead of
     * making their own instance.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    private int getStatusBarHeight(Context context) {
        // Starts at 0, which is also what callers get when the platform has no such dimen.
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so only a positive id is
        // resolved to a pixel size.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the instance made in regToWx, so it is null before onCreate has finished.
     */
    public static IWXAPI getIWXAPI() {
        return api;
    }

    //返回全局的context
    public static Context getConText() {
        // Same value as the appContext field; other code uses this for a Context that outlives any
        // single activity.
        return appContext;
    }

    /**
     * Like the fields it reads, each of these getters returns null or 0 if called before onCreate
     * has assigned it.
     */
    public static App getApp() {
        return app;
    }

    /**
     * versionCode from PackageInfo, or 0 when the package lookup failed.
     */
    public static int getVersionCode() {
        return app_version;
    }

    public static String getVersionName() {
        return versionName;
    }

    /*
     * 监听activity的生命周期
     * */
    private static class MyActivityLifecycleListener implements ActivityLifecycleCallbacks {

        /**
         * Creation, start, save-state and destroy events are ignored; only resume does real work,
         * and pause and stop only log.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        /**
         * On each resume, checks the clipboard only when every gate passes: the activity is not
         * finishing and is not one of the excluded login, guide, search-conversion or web screens;
         * it is the activity AppManager reports as current; it is not destroyed; and the stored
         * flag allows it. Excluding the web and search screens matters, because the dialogs below
         * navigate to them, and checking there would raise a new dialog over them.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            // Logs every resume, including those of excluded activities, before any gate is
            // checked.
            Log.e("进来了", "onActivityResumed");
            //登录、引导、网页等页面不检查剪切板
            if (!activity.isFinishing() &&
                    activity != null &&
                    !(activity instanceof SpaleActivity) &&
                    !(activity instanceof VerificationCodeActivity) &&
                    !(activity instanceof GuideActivity) &&
                    !(activity instanceof AconutLoginActivity) &&
                    !(activity instanceof LJZHActivity) &&
                    !(activity instanceof LoginActivity) &&
                    !(activity instanceof InputCodeActivity) &&
                    !(activity instanceof NoTitleWebView1Activity) &&
                    !(activity instanceof WebViewActivity)
            ) {

                // Compares references, so a resume event for an activity AppManager does not
                // consider current is skipped.
                if(activity==AppManager.getCurrentActivity()){
                    // Checked again here because the activity can be destroyed between the outer
                    // test and this point.
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        // The preference stored under key "0" must equal "2"; with the default
                        // "0", for example on first run, the clipboard is never read.
                        if (((String) SpUtils.get(activity, "0", "0")).equals("2")) {
                            // The read runs 700 ms after the resume, on the handler created with
                            // this class. It does not check the activity state again, so the
                            // activity captured here may have paused by then.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The clipboard text is trimmed first, so text made only of
                                    // spaces becomes empty and is rejected by the isEmpty test
                                    // below.
                                    String copytcontnt = CopyUtils.getClipboardContent(appContext).trim();
                                    Log.e("APP", "剪切板允许后" + copytcontnt);
                                    // Rejects text that VerificationUtils.iscopy accepts, empty
                                    // text, the literal "undefined" and two fixed strings; any
                                    // other text is sent to the server as the search keyword.
                                    if (!VerificationUtils.iscopy(copytcontnt)
                                            && !TextUtils.isEmpty(copytcontnt)
                                            && !copytcontnt.equals("undefined")
                                            && !copytcontnt.equals("contact@mail.example")
                                            && !copytcontnt.equals("sampleuser01")) {
                                        // Passes the activity captured at resume time; that
                                        // activity is the owner of any dialog the response opens.
                                        goods_getFromClipboard(activity, copytcontnt);
                                    }
                                }
                            }, 700);
                        }
                    }
                }
            }
        }

        /**
         * Pause and stop only write log lines; no state is kept between them and the next resume.
         */
        @Override
        public void onActivityPaused(Activity activity) {
            Log.e("后台了", "onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.e("后台了", "onActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    //监听剪切板粘贴
    public static void goods_getFromClipboard(
            Activity activity,
            String keyword
    ) {
        // The request carries two fields: the stored consumerId (empty if not logged in) under
        // "customerId", and the clipboard text under "keyword".
        Map<String, String> map = new HashMap<>();
        // The "consumerId" preference is read again at request time rather than cached, so it
        // reflects the most recent login or logout.
        map.put("customerId", (String) SpUtils.get(activity, "consumerId", ""));
        map.put("keyword", keyword);
        // The server's dataType decides what happens: 0 means nothing matched the keyword, 1
        // returns a product in goods, and 2 returns friends-help data. A null dataType or any
        // other value shows nothing.
        HttpAction.getInstance().goods_getFromClipboard(map)
                .subscribe(new BaseObserver<GoodsGetFromClipboardBean>() {
                               @Override
                               public void onSuccess(GoodsGetFromClipboardBean getBean) {
                                   // Fetched before the checks but used only in the dataType 1
                                   // branch.
                                   GoodsGetFromClipboardBean.Goods goods = getBean.getGoods();
                                   // The response can arrive after the activity is gone, and a
                                   // dialog attached to a destroyed activity cannot be shown, so
                                   // the call stops here.
                                   if (activity.isDestroyed())
                                       return;
                                   // This null check must come before the == comparisons below,
                                   // because comparing the boxed dataType with an int unboxes it
                                   // and would throw on null.
                                   if (getBean.getDataType() == null)
                                       return;
                                   // Not-found case: the dialog echoes the keyword and offers
                                   // either a dismiss or a jump to the in-app search with that
                                   // keyword.
                                   if (getBean.getDataType() == 0) {
                                       // The layout is inflated with a null parent;
                                       // CommonOutDialog receives the view and places it in the
                                       // centre.
                                       View view = LayoutInflater.from(activity).inflate(R.layout.dialog_find_product_no, null, false);
                                       TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                                       tv_content.setText(keyword);
                                       // Dismissing the previous noDialog before reassigning the
                                       // field stops an earlier dialog from being left on screen
                                       // with nothing referring to it.
                                       if (noDialog != null && noDialog.isShowing()) {
                                           noDialog.dismiss();
                                       }
                                       // The two false arguments are passed through to
                                       // CommonOutDialog; what they control is defined there.
                                       noDialog = new CommonOutDialog(activity, view,
                                               false, false, CommonOutDialog.LocationView.CENTER);
                                       noDialog.show();

                                       // Cancel dismisses and then calls
                                       // copyContentToClipboardClear, so that the same text does
                                       // not trigger another lookup on the next resume.
                                       view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               noDialog.dismiss();
                                               CopyUtils.copyContentToClipboardClear("", activity);
                                           }
                                       });
                                       // tv_lq opens SearchActivity with the keyword, but only
                                       // through IntentUtils.isLogin, which calls login() only
                                       // when its login check passes.
                                       view.findViewById(R.id.tv_lq).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // For a logged-out user, the RedPacketEleFragment
                                               // dialog is closed before the login flow begins. A
                                               // logged-in user's screen is left as it is.
                                               if (!(boolean) SpUtils.get(activity, "is_login", false)) {
                                                   RedPacketEleFragment.dissActiveDialog();
                                               }
                                               // noDialog is dismissed and the clipboard reset only
                                               // inside login(), so if the user is sent off to log
                                               // in, the dialog is still there to return to.
                                               IntentUtils.isLogin(activity, new IntentUtils.OnLoginListener() {
                                                   @Override
                                                   public void login() {
                                                       // Reads the static field when the click happens, so
                                                       // this dismisses whichever not-found dialog is
                                                       // current.
                                                       noDialog.dismiss();
                                                       CopyUtils.copyContentToClipboardClear("", activity);
                                                       Bundle bundle = new Bundle();
                                                       bundle.putString("keyword", keyword);
                                                       IntentUtils.toClass(activity, SearchActivity.class, bundle);
                                                   }
                                               });

                                           }
                                       });

                                   } else if (getBean.getDataType() == 1) {
                                       // Product case: the dialog shows image, shop, title,
                                       // coupon, commission, bonus points and prices, and gives
                                       // three ways out: the image or tv_lq to the product page,
                                       // tv_save to the conversion screen, and tv_cancel to
                                       // dismiss.
                                       View view = LayoutInflater.from(activity).inflate(R.layout.dialog_find_product, null, false);
                                       RoundedImageView riv = (RoundedImageView) view.findViewById(R.id.riv);
                                       ImageView iv_pt = (ImageView) view.findViewById(R.id.iv_pt);
                                       TextView tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
                                       TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                       LinearLayout fl = (LinearLayout) view.findViewById(R.id.fl);
                                       TextView tv_q_money = (TextView) view.findViewById(R.id.tv_q_money);
                                       TextView tv_fq = (TextView) view.findViewById(R.id.tv_fq);
                                       TextView tv_nl = (TextView) view.findViewById(R.id.tv_nl);
                                       TextView tv_yj = (TextView) view.findViewById(R.id.tv_yj);
                                       TextView tv_price_big = (TextView) view.findViewById(R.id.tv_price_big);
                                       TextView tv_price_small = (TextView) view.findViewById(R.id.tv_price_small);

                                       // setFlags adds strike-through to the flags the paint
                                       // already had.
                                       tv_yj.getPaint().setFlags(tv_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                       // Glide is bound to the activity, so the image load follows
                                       // that activity's lifecycle.
                                       Glide.with(activity).load(goods.getImage()).into(riv);
                                       tv_shop_name.setText(goods.getShopName());
                                       tv_title.setText(goods.getTitle());
                                       // The coupon row is shown only for a positive amount; for
                                       // zero or negative amounts it is GONE and takes no space.
                                       if (goods.getCouponAmount() > 0) {
                                           fl.setVisibility(View.VISIBLE);
                                           // The 元 suffix is added only below 1000: an amount of 5
                                           // gets the suffix, while 1000 or more is shown as
                                           // formatPrice0 returns it.
                                           tv_q_money.setText(PriceUtils.formatPrice0(goods.getCouponAmount())+(goods.getCouponAmount()<1000?"元":""));
                                       } else {
                                           fl.setVisibility(View.GONE);
                                       }
                                       // Commission and the original price use formatPrice; bonus
                                       // points use formatPrice0, the same formatter as the
                                       // coupon.
                                       tv_fq.setText("返¥" + PriceUtils.formatPrice(goods.getCustomerCommission()));
                                       tv_nl.setText("赠" + PriceUtils.formatPrice0(goods.getCustomerEnergy()) + "猫粮");
                                       tv_yj.setText(PriceUtils.formatPrice(goods.getPrice()));
                                       // The price after coupon is split at its first dot so the
                                       // whole part and the decimals can be styled separately: for
                                       // a formatted price such as 12.50, tv_price_big gets 12 and
                                       // tv_price_small gets .50.
                                       String price = PriceUtils.formatPrice(goods.getPriceAfterCoupon());
                                       tv_price_big.setText(price.substring(0, price.indexOf(".")));
                                       tv_price_small.setText(price.substring(price.indexOf(".")));


                                       // Picks one of four platform logos from the shop type code;
                                       // for any code not listed, iv_pt is left with whatever the
                                       // layout supplies.
                                       if (goods.getShopType() == 100 || goods.getShopType() == 103) {
                                           Glide.with(activity).load(R.drawable.ic_tb_logo_0).into(iv_pt);
                                       } else if (goods.getShopType() == 101) {
                                           Glide.with(activity).load(R.drawable.ic_tm_logo_0).into(iv_pt);
                                       } else if (goods.getShopType() == 200 || goods.getShopType() == 201) {
                                           Glide.with(activity).load(R.drawable.ic_jd_logo_0).into(iv_pt);
                                       } else if (goods.getShopType() == 300 || goods.getShopType() == 302 || goods.getShopType() == 303 || goods.getShopType() == 304 || goods.getShopType() == 305) {
                                           Glide.with(activity).load(R.drawable.ic_pdd_logo_0).into(iv_pt);
                                       }
                                       // Same single-dialog rule as noDialog: a product dialog
                                       // still showing is dismissed before the new one replaces it
                                       // in boxDialog.
                                       if (boxDialog != null && boxDialog.isShowing()) {
                                           boxDialog.dismiss();
                                       }
                                       boxDialog = new CommonOutDialog(activity, view,
                                               false, false, CommonOutDialog.LocationView.CENTER);
                                       boxDialog.show();
                                       // Cancel only dismisses and resets the clipboard; it does
                                       // not navigate.
                                       view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               boxDialog.dismiss();
                                               CopyUtils.copyContentToClipboardClear("", activity);
                                           }
                                       });
                                       // The image and tv_lq build the same product-detail bundle,
                                       // so any change to one handler has to be made to the other
                                       // as well.
                                       riv.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (!(boolean) SpUtils.get(activity, "is_login", false)) {
                                                   RedPacketEleFragment.dissActiveDialog();
                                               }
                                               IntentUtils.isLogin(activity, new IntentUtils.OnLoginListener() {
                                                   @Override
                                                   public void login() {
                                                       boxDialog.dismiss();
                                                       Bundle bundle = new Bundle();
                                                       // platform and goodsId are always set;
                                                       // taobaoBizSceneId is added only when not null;
                                                       // searchId always exists, as an empty string when
                                                       // the server sent none.
                                                       bundle.putInt("platform", getBean.getGoods().getPlatform());
                                                       if (getBean.getGoods().getTaobaoBizSceneId() != null) {
                                                           bundle.putString("taobaoBizSceneId", getBean.getGoods().getTaobaoBizSceneId());
                                                       }
                                                       bundle.putString("goodsId", getBean.getGoods().getGoodsId());
                                                       // TextUtils.isEmpty covers both null and "", so
                                                       // ProductDetailActivity can read searchId without a
                                                       // null check.
                                                       bundle.putString("searchId", TextUtils.isEmpty(getBean.getGoods().getPinduoduoSearchId()) ? "" : getBean.getGoods().getPinduoduoSearchId());
                                                       IntentUtils.toClass(activity, ProductDetailActivity.class, bundle);
                                                       // The clipboard is reset after navigation starts, so
                                                       // the text does not reopen this dialog when a screen
                                                       // later resumes.
                                                       CopyUtils.copyContentToClipboardClear("", activity);
                                                   }
                                               });

                                           }
                                       });
                                       // Behaves exactly like the image click above.
                                       view.findViewById(R.id.tv_lq).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               if (!(boolean) SpUtils.get(activity, "is_login", false)) {
                                                   RedPacketEleFragment.dissActiveDialog();
                                               }
                                               IntentUtils.isLogin(activity, new IntentUtils.OnLoginListener() {
                                                   @Override
                                                   public void login() {
                                                       boxDialog.dismiss();
                                                       Bundle bundle = new Bundle();
                                                       bundle.putInt("platform", getBean.getGoods().getPlatform());
                                                       if (getBean.getGoods().getTaobaoBizSceneId() != null) {
                                                           bundle.putString("taobaoBizSceneId", getBean.getGoods().getTaobaoBizSceneId());
                                                       }
                                                       bundle.putString("goodsId", getBean.getGoods().getGoodsId());
                                                       bundle.putString("searchId", TextUtils.isEmpty(getBean.getGoods().getPinduoduoSearchId()) ? "" : getBean.getGoods().getPinduoduoSearchId());
                                                       IntentUtils.toClass(activity, ProductDetailActivity.class, bundle);
                                                       CopyUtils.copyContentToClipboardClear("", activity);
                                                   }
                                               });
                                           }
                                       });
                                       // tv_save hands the raw clipboard keyword, not the product
                                       // id, to LJZHActivity under the key "key"; that activity is
                                       // one of those the resume listener skips.
                                       view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               if (!(boolean) SpUtils.get(activity, "is_login", false)) {
                                                   RedPacketEleFragment.dissActiveDialog();
                                               }
                                               IntentUtils.isLogin(activity, new IntentUtils.OnLoginListener() {
                                                   @Override
                                                   public void login() {
                                                       boxDialog.dismiss();
                                                       Bundle bundle = new Bundle();
                                                       bundle.putString("key", keyword);
                                                       // Here the bundle key is "key", while the search
                                                       // path above uses "keyword"; each target activity
                                                       // reads its own key.
                                                       IntentUtils.toClass(activity, LJZHActivity.class, bundle);
                                                       CopyUtils.copyContentToClipboardClear("", activity);
                                                   }
                                               });
                                           }
                                       });
                                   } else if (getBean.getDataType() == 2) {
                                       // Friends-help case: the dialog shows the initiator's
                                       // avatar and display name, and its single click action goes
                                       // through the login check.
                                       GoodsGetFromClipboardBean.FriendsHelpInfo friendsHelpInfo = getBean.getFriendsHelpInfo();
                                       // Same single-dialog rule for helpDialog as for the two
                                       // product dialogs.
                                       if (helpDialog != null && helpDialog.isShowing()) {
                                           helpDialog.dismiss();
                                       }
                                       helpDialog = new HelpDialog(activity);
                                       // setIv returns the dialog, so the click listener is
                                       // chained onto the same instance that show() opens below.
                                       helpDialog.setIv(friendsHelpInfo.getAvatar(), friendsHelpInfo.getDisplayName()).setOnClickListener(new HelpDialog.OnClickListener() {
                                           @Override
                                           public void click() {
                                               if (!(boolean) SpUtils.get(activity, "is_login", false)) {
                                                   RedPacketEleFragment.dissActiveDialog();
                                               }
                                               IntentUtils.isLogin(activity, new IntentUtils.OnLoginListener() {
                                                   @Override
                                                   public void login() {
                                                       helpDialog.dismiss();
                                                       CopyUtils.copyContentToClipboardClear("", activity);
                                                       // If the logged-in customer started this help
                                                       // request, the dialog only closes and clears the
                                                       // clipboard. Another customer helps
                                                       // (customer_friendsHelp) and the help page opens.
                                                       if (!((String) SpUtils.get(activity, "consumerId", "")).equals(friendsHelpInfo.getInitiatingCustomerId())) {
                                                           // The help request is sent and the web page opened
                                                           // right away without waiting; customer_friendsHelp
                                                           // ignores the result.
                                                           customer_friendsHelp(activity, friendsHelpInfo.getFriendsHelpActivityId(), friendsHelpInfo.getInitiatingCustomerId());
                                                           Bundle bundle = new Bundle();
                                                           // The page URL has the activity id and initiating
                                                           // customer id filled in by String.format, in that
                                                           // order; NoTitleWebView1Activity is skipped by the
                                                           // resume listener.
                                                           bundle.putString("url", String.format("http://app.example/friends-help/activity-info?friendsHelpActivityId=%s&initiatingCustomerId=%s", friendsHelpInfo.getFriendsHelpActivityId(), friendsHelpInfo.getInitiatingCustomerId()));
                                                           bundle.putString("title", "助力话费券");
                                                           IntentUtils.toClass(activity, NoTitleWebView1Activity.class, bundle);
                                                       }
                                                   }
                                               });

                                           }
                                       });
                                       // show() is called after the listener is attached, so the
                                       // click handler is in place before the dialog appears.
                                       helpDialog.show();
                                   }
                               }

                               // A reply the server marks as failed shows its msg in a long toast
                               // on the same activity.
                               @Override
                               public void onFail(GoodsGetFromClipboardBean getBean) {
                                   // Unlike onSuccess, this does not check whether the activity
                                   // has been destroyed first.
                                   ToastUtil.showLong(activity, getBean.getMsg());
                               }

                               // Transport or parsing errors are swallowed: the user sees nothing
                               // and no dialog opens.
                               @Override
                               public void onErrorMsg(Throwable msg) {

                               }
                           }
                );
    }

    /**
     * Reports that the current customer helped the given activity for the given initiator, sending
     * customerId, friendsHelpActivityId and initiatingCustomerId.
     */
    public static void customer_friendsHelp(Context activity,
                                            String friendsHelpActivityId,
                                            String initiatingCustomerId) {
        // customerId is read from the "consumerId" preference at call time, like the clipboard
        // request, with an empty default.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(activity, "consumerId", ""));
        map.put("friendsHelpActivityId", friendsHelpActivityId);
        map.put("initiatingCustomerId", initiatingCustomerId);
        // The request is subscribed but all three callbacks are empty, so success, failure and
        // errors all pass with no effect on the UI.
        HttpAction.getInstance().customer_friendsHelp(map)
                .subscribe(new BaseObserver<BaseBean>() {
                               // The caller has already navigated to the help page by the time a
                               // reply arrives, so nothing here refers to a screen.
                               @Override
                               public void onSuccess(BaseBean getBean) {

                               }

                               @Override
                               public void onFail(BaseBean getBean) {

                               }

                               @Override
                               public void onErrorMsg(Throwable msg) {

                               }
                           }
                );
    }

}
