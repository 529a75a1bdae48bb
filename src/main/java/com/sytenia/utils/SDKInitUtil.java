/*
 * Starts the app's third-party SDKs in one call and reports the shopping SDKs' readiness through a
 * stored callback. initSdk saves the caller's InitCallBack in a static field, registers WeChat,
 * starts push, ads and crash reporting, and calls initSDK. initSDK launches the asynchronous
 * Baichuan trade and Kepler initialisations and the X5 web core setup. The Baichuan and Kepler
 * callbacks share two one-element flag arrays, and each SDK is retried once after a first failure.
 * initJdSDK and taobaoOpenByUrl run single initialisations again later, the latter when opening a
 * link fails with code 1500.
 */
package com.sytenia.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeBiz;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.IOaidCallBck;
import com.kepler.jd.login.KeplerApiManager;
import com.sytenia.App;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK初始化工具类
 */

public class SDKInitUtil {
    /**
     * Read by the Baichuan and Kepler callbacks at the moment they fire, not when they are
     * created, so a second initSdk call also redirects callbacks still pending from the first. It
     * must be non-null because the callbacks call it without a check.
     */
    private static InitCallBack initCallBack;

    /**
     * The listener is stored before initSDK runs so that the asynchronous callbacks started there
     * already find it.
     */
    public static void initSdk(InitCallBack mCallBack) {
        initCallBack = mCallBack;


        //注册微信 IWXAPI
        App.getIWXAPI().registerApp("YOUR_WECHAT_APP_ID");

        JPushInterface.init(App.getApp());
        JPushInterface.setDebugMode(false);
        GDTAdSdk.init(App.getApp(),"YOUR_GDT_APP_ID");

        turnOffDebug();

        //淘宝、京东SDK及X5内核初始化
        initSDK();

        // Crash reporting is started with its debug flag off, after the asynchronous inits have
        // been launched, and the device model is attached as a custom field for reports.
        CrashReport.initCrashReport(App.getApp(), "YOUR_BUGLY_APP_ID", false);//bugly初始化
        CrashReport.setDeviceModel(App.getApp(), Build.MODEL);//添加自定义标识,设备型号
    }

    /**
     * 关闭百川SDK的调试和错误日志
     */
    private static void turnOffDebug() {
        AlibcTradeCommon.turnOffDebug();
        AlibcTradeCommon.closeErrorLog();
        AlibcTradeBiz.turnOffDebug();

    }

    /**
     * 初始化淘宝、京东SDK及X5内核
     */
    private static void initSDK() {
        // One-element arrays are used instead of plain ints because anonymous classes may only
        // capture effectively final locals, and the Kepler callbacks must write the flag. Both
        // callback sets pass the current values to initComplete as tbStatus and jdStatus.
        final int[] tbinit = {0};//淘宝初始化标记
        final int[] jdinit = {0};//京东初始化完成标记，成功或失败后都置为1
        // The step tags log the order of events: 2 before launching, 3 or 4 on Baichuan success or
        // failure, 5 or 6 on Kepler success or failure, and 7 and 8 around the X5 setup.
        Log.e("步骤1", "步骤2");
        Map<String, Object> extraParams = new HashMap<>(16);
        // On success, the current flags go to initCallBack at once, without waiting for Kepler, so
        // jdStatus is still 0 if Kepler has not finished.
        AlibcTradeSDK.asyncInit(App.getApp(), extraParams, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("步骤1", "步骤3");
                AlibcLogger.e("AlibcTradeSDK", "init sdk success");
                Log.e("AlibcTradeSDK", "初始化成功");
                initCallBack.initComplete(tbinit[0], jdinit[0]);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("步骤1", "步骤4");
                AlibcLogger.e("AlibcTradeSDK", "init sdk fail: code = " + i + ", msg = " + s);
                Log.e("AlibcTradeSDK", "初始化失败: code = " + i + ", msg = " + s);
                // After a first failure, the init is tried once more with a fresh empty map. If
                // that also fails it is only logged, and this path never calls initCallBack.
                Map<String, Object> extraParams = new HashMap<>(16);
                AlibcTradeSDK.asyncInit(App.getApp(), extraParams, new AlibcTradeInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("步骤1", "步骤3");
                        AlibcLogger.e("AlibcTradeSDK", "init sdk success");
                        Log.e("AlibcTradeSDK", "初始化成功");
                        initCallBack.initComplete(tbinit[0], jdinit[0]);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Log.e("步骤1", "步骤4");
                        AlibcLogger.e("AlibcTradeSDK", "init sdk fail: code = " + i + ", msg = " + s);
                        Log.e("AlibcTradeSDK", "初始化失败: code = " + i + ", msg = " + s);
                    }
                });
            }
        });


        // Kepler starts right after Baichuan is launched, not after it completes, so the two
        // callback sets can finish in either order. The OAID provider returns a constant.
        KeplerApiManager.asyncInitSdk(App.getApp(), "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET", "", new IOaidCallBck() {
                    @Override
                    public String getOaid() {
                        return "";
                    }
                },
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("步骤1", "步骤5");
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                        // The outcome is stored under "jd_sdk_init" through SpUtils, and jdinit
                        // becomes 1. initCallBack is called from this path only when the Baichuan
                        // flag already equals 1.
                        SpUtils.put(App.getApp(), "jd_sdk_init", true);
                        jdinit[0] = 1;
                        if (tbinit[0] == 1) {
                            initCallBack.initComplete(tbinit[0], jdinit[0]);
                        }


                    }

                    @Override
                    public void onFailure() {
                        // A first Kepler failure triggers one retry with the same arguments. If
                        // the retry fails, false is stored but jdinit is still set to 1, so the
                        // flag means finished rather than succeeded.
                        Log.e("步骤1", "步骤6");
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");

                        // 失败后重试一次
                        KeplerApiManager.asyncInitSdk(App.getApp(), "YOUR_KEPLER_APP_KEY",
                                "YOUR_KEPLER_APP_SECRET", "", new IOaidCallBck() {
                                    @Override
                                    public String getOaid() {
                                        return "";
                                    }
                                },
                                new AsyncInitListener() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("步骤1", "步骤5");
                                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                                        SpUtils.put(App.getApp(), "jd_sdk_init", true);
                                        jdinit[0] = 1;
                                        if (tbinit[0] == 1) {
                                            initCallBack.initComplete(tbinit[0], jdinit[0]);
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        Log.e("步骤1", "步骤6");
                                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                                        SpUtils.put(App.getApp(), "jd_sdk_init", false);
                                        jdinit[0] = 1;
                                        if (tbinit[0] == 1) {
                                            initCallBack.initComplete(tbinit[0], jdinit[0]);
                                        }


                                    }
                                });
                    }
                });

        Log.e("步骤1", "步骤7");
        //初始化X5内核环境
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {


            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }


        };
        // Both X5 hooks are empty, so this method never learns whether the X5 core loaded. The TBS
        // settings map below is applied afterwards.
        QbSdk.initX5Environment(App.getApp(), cb);

        //x5内核设置
        HashMap<String, Object> map = new HashMap<>();

        map.put("use_speedy_classloader", true);

        map.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(map);
        Log.e("步骤1", "步骤8");


    }

    /**
     * Runs one Kepler init with no retry. Success stores true and calls mCallBack.onSuccess;
     * failure stores false and calls onFailure. The shared flags and initCallBack are not touched.
     * mCallBack must be non-null.
     */
    public static void initJdSDK(final JdInitCallBack mCallBack) {
        KeplerApiManager.asyncInitSdk(App.getApp(), "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET", "", new IOaidCallBck() {
                    @Override
                    public String getOaid() {
                        return "";
                    }
                },
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("步骤1", "步骤5");
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                        SpUtils.put(App.getApp(), "jd_sdk_init", true);
                        mCallBack.onSuccess();


                    }

                    @Override
                    public void onFailure() {
                        Log.e("步骤1", "步骤6");
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");


                        SpUtils.put(App.getApp(), "jd_sdk_init", false);
                        mCallBack.onFailure();

                    }
                });
    }

    /**
     * Each status is 0 or 1, the only values the shared flag arrays hold.
     */
    public interface InitCallBack {
        void initComplete(int tbStatus, int jdStatus);
    }

    public interface JdInitCallBack {
        void onSuccess();

        void onFailure();
    }

    /**
     * 通过手机淘宝打开链接，SDK未初始化(错误码1500)时先重新初始化再打开
     *
     * @param context 上下文
     * @param url     要打开的链接
     */
    public static void taobaoOpenByUrl(final Context context, final String url) {


        AlibcShowParams showParams = new AlibcShowParams();

        //通过手机淘宝客户端打开
        showParams.setOpenType(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        showParams.setDegradeType(AlibcDegradeType.NONE); //调起失败时不降级

        AlibcTrade.openByUrl(context, url, showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int i, Object data) {

            }

            @Override
            public void onFailure(int code, final String msg) {
                // Code 1500 leads to a Baichuan re-init followed by one more openByUrl. Any other
                // code, or a failure of that second open, shows the SDK's message in a long toast.
                // A failed re-init is only logged, so the user sees nothing.
                if (code == 1500) {
                    Map<String, Object> extraParams = new HashMap<>(16);
                    AlibcTradeSDK.asyncInit(App.getApp(), extraParams, new AlibcTradeInitCallback() {
                        @Override
                        public void onSuccess() {
                            AlibcLogger.e("AlibcTradeSDK", "init sdk success");
                            Log.e("AlibcTradeSDK", "初始化成功");
                            // These parameters repeat the three settings of the first attempt, so
                            // a change to one must be made to both.
                            AlibcShowParams showParams = new AlibcShowParams();

                            //通过手机淘宝客户端打开
                            showParams.setOpenType(OpenType.Native);
                            showParams.setBackUrl("alisdk://");
                            showParams.setDegradeType(AlibcDegradeType.NONE); //调起失败时不降级

                            AlibcTrade.openByUrl(context, url, showParams, null, null, new AlibcTradeCallback() {
                                @Override
                                public void onSuccess(int i, Object data) {

                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtil.showLong(context, msg);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            AlibcLogger.e("AlibcTradeSDK", "init sdk fail: code = " + i + ", msg = " + s);
                            Log.e("AlibcTradeSDK", "初始化失败: code = " + i + ", msg = " + s);
                        }
                    });
                } else {
                    ToastUtil.showLong(context, msg);
                }
            }
        });
    }
}
