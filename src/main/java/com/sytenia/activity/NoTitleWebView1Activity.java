/*
 * Shows a full-screen web page, loading a URL built from intent extras plus the stored customer
 * id, and exposes a JavaScript bridge named "Android". Through the bridge the page can go back,
 * copy text, open other installed apps or mini programs, start a payment, or build a share image.
 * The share path runs from takeoutShare's dialog to Task, which downloads a background picture and
 * a QR code off the UI thread, scales the code with matrixBt and overlays it with combineBitmap.
 * Task then posts a message code to handler, which shares or saves combinedBitmap. The three
 * bitmap fields are shared between Task and handler, and back navigation depends on the "ad" extra
 * read in setView.
 */
package com.sytenia.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.WebViewBean;
import com.sytenia.utils.AppUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SDKInitUtil;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.utils.WxPayUtils;
import com.sytenia.view.CommonDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class NoTitleWebView1Activity extends BaseActivity {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView webView;
    /**
     * Final URL loaded by the web view; it is assembled once in setView from the "url" extra plus
     * the added query parameters.
     */
    private String url_ = "";
    /**
     * Copy of the "ad" intent extra, 0 when missing; when it is 1, onBackPressed opens an app
     * screen instead of walking the web history.
     */
    private int ad = 0;
    /**
     * Task handle returned by openAppWebViewPage in jingdongScheme; the attach-parameter object
     * below is reused for every such call.
     */
    KelperTask mKelperTask;
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    @Override
    public void initView() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_no_title_web_view1;
    }

    @Override
    public void initData() {
        setView();
    }


    /**
     * Builds the page URL, configures the web view and its two clients, then loads the page. The
     * title extra decides the header: empty or missing shows only a back button, otherwise the
     * title plus a right-hand close text handled by onRightTvClick.
     */
    protected void setView() {
        // Stored customer id, "" when none was saved, so the query then carries an empty
        // customerId value.
        String consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        String title = getIntent().getStringExtra("title");
        ad = getIntent().getIntExtra("ad", 0);
        if (TextUtils.isEmpty(title)) {
            setNoTitle_back();
        } else {
            setTitle_back_right(title, "关闭");
        }
        String url = getIntent().getStringExtra("url");
        String city = getIntent().getStringExtra("city");
        // Picks the separator so the added parameters either join an existing query with '&' or
        // start one with '?'. Example with id 42 and no city: "/page" becomes
        // "/page?customerId=42&android=1", and "/page?a=1" becomes
        // "/page?a=1&customerId=42&android=1". With a city, the '&' branch names the parameter
        // cityName and the '?' branch names it city.
        if (url.contains("?")) {
            if (TextUtils.isEmpty(city)) {
                url_ = url + "&customerId=" + consumerId + "&android=1";
            } else {
                url_ = url + "&customerId=" + consumerId + "&cityName=" + city + "&android=1";
            }

        } else {
            if (TextUtils.isEmpty(city)) {
                url_ = url + "?customerId=" + consumerId + "&android=1";
            } else {
                url_ = url + "?customerId=" + consumerId + "&city=" + city + "&android=1";
            }
        }
        Log.e("onCreate+", url_);
        WebSettings webSetting = webView.getSettings();
        //覆盖默认设置，或按需求开启响应的webSetting设置
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//允许使用js脚本自动开启窗口
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setSupportZoom(false);//不支持缩放
        webSetting.setBuiltInZoomControls(false);//关闭默认缩放控件
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // The cache size is set to the largest long, but the LOAD_NO_CACHE mode on the next line
        // makes page loads go to the network instead of the cache.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Registers JSInterface so page scripts can call its @JavascriptInterface methods as
        // window.Android.name(json); each of those methods takes one JSON string.
        webView.addJavascriptInterface(new JSInterface(), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Only logs the request; returning the super result lets the web view fetch it
                // normally.
                Log.e("shouldIntercept: ", webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                Log.e("shouldOverrideUrl: ", uri);
                try {
                    // These schemes are handed to the system as ACTION_VIEW intents. If
                    // startActivity throws, the catch returns false, which lets the web view
                    // attempt the URL itself.
                    if (uri.startsWith("weixin://") || uri.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                // Pages from this host are reloaded here with an added Referer header, and
                // returning true stops the original load that lacked the header.
                if (uri.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://merchant.example");
                    view.loadUrl(uri, extraHeaders);
                    Log.e("extraHeaders: ", uri);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.e("onPageStarted: ", s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Hides the bar when the page finishes, in addition to the check on 100 percent in
                // onProgressChanged.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }
        });
        //            WebChromeClient类对Web页面进行自定义，主要作用于网页标题，图标，加载等方面
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar is shown and updated while loading and
                // hidden at 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("标题", title);
            }

        });
        webView.setFocusable(true);
        webView.requestFocus();
        // Loading starts only after the settings, the bridge and both clients are in place, so the
        // first page can already call window.Android.
        webView.loadUrl(url_);

    }

    /**
     * Set by Task: the picture and the QR code in doInBackground, and the overlay in
     * onPostExecute. Handler later reads combinedBitmap. A failed download leaves its field null.
     */
    Bitmap pictureBitmap;
    Bitmap qrcodeBitmap;
    Bitmap combinedBitmap;


    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread. Codes come from Task.onPostExecute: 291 and 292 call wXSceneBit
     * with true and false respectively, 293 saves to the gallery, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 291) {
                ShareUtils.wXSceneBit(true, combinedBitmap);
            } else if (message.what == 292) {
                ShareUtils.wXSceneBit(false, combinedBitmap);
            } else if (message.what == 293) {


                SaveImageUtils.saveImageToGallery(mContext, combinedBitmap);
            }
        }
    };

    /**
     * Arguments: action[0] is the result code "0", "1" or "2", action[1] is the background picture
     * URL and action[2] is the QR code URL. doInBackground runs on a worker thread, where network
     * calls are allowed, and onPostExecute runs on the main thread.
     */
    class Task extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... action) {
            // The two downloads run one after the other; each returns null on failure instead of
            // throwing.
            pictureBitmap = GetImageInputStream(action[1]);
            qrcodeBitmap = GetImageInputStream(action[2]);
            return action[0];
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null QR code skips both scaling and combining, leaving combinedBitmap null;
            // combineBitmap also returns null when the picture is null.
            Bitmap qrcodeBitmap0 = qrcodeBitmap == null ? null : matrixBt(qrcodeBitmap);
            combinedBitmap = qrcodeBitmap0 == null ? null : combineBitmap(pictureBitmap, qrcodeBitmap0);
            // Maps the code to a message: "0" to 291, "1" to 292, "2" to 293. Any other string
            // sends nothing.
            if (s.equals("0")) {
                Message msg = new Message();
                msg.what = 291;
                handler.sendMessage(msg);
            } else if (s.equals("1")) {
                Message msg = new Message();
                msg.what = 292;
                handler.sendMessage(msg);
            } else if (s.equals("2")) {
                Message msg = new Message();
                msg.what = 293;
                handler.sendMessage(msg);
            }

        }
    }


    //  根据url 得到图片流，即bitmap
    public Bitmap GetImageInputStream(String imageurl) {
        // Opens a connection with a 6000 ms connect timeout and caching off, then decodes the
        // response stream. Any exception, such as a malformed URL or a network error, is printed
        // and yields null. decodeStream also gives null when the bytes are not an image. The
        // connection is disconnected in finally whenever it was opened.
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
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

    //bitmap转bitmap合成
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        // A null background yields null. The foreground is not checked, so the caller must pass a
        // non-null one, as Task does.
        if (background == null) {
            return null;
        }
        // The output has the background's size. A 250x250 code from matrixBt drawn at the offset
        // below covers x 251 to 500 and y 791 to 1040, and any part past the background's edges is
        // clipped.
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        //create the new blank bitmap 创建一个新的Bitmap
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newmap);
        //draw bg into 在 0,0坐标开始画入bg
        cv.drawBitmap(background, 0, 0, null);
        //draw fg into 在 251,791坐标开始画入fg
        cv.drawBitmap(foreground, 502 / 2, 1582 / 2, null);
        //save all clip 保存
        cv.save();
        //store 存储
        cv.restore();
        return newmap;
    }

    // 二维码  bitmap 缩放为 250x250
    public Bitmap matrixBt(Bitmap bitmap) {
        // Scales x and y by separate factors so the output is 250x250 whatever the input shape;
        // for example, a 500x400 input gets factors 0.5 and 0.625. The true flag turns on
        // filtering for a smoother result.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = 250;
        int newHeight = 250;
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) /
                height);
        // 缩放
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return bitmap1;
    }

    //js调用本地方法
    public class JSInterface {
        // js调用该方法返回上一页
        @JavascriptInterface
        public void backPreviousPage(String json) {
            // Goes one page back in the web history, or closes the activity when there is no
            // history left.
            Log.e("webview", "backPreviousPage--------------------------");
            // The bridge calls on its own thread; the web view is used on the UI thread.
            runOnUiThread(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void copyText(String json) {
            Log.e("webview", "copyText--------------------------");
            Gson gson = new Gson();
            // Parses the page's JSON into WebViewBean and copies its text field to the clipboard.
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            String text = bean.getText();
            CopyUtils.copyContentToClipboard(text, mContext);
        }

        @JavascriptInterface
        public void taobaoScheme(String json) {
            Log.e("webview", "taobaoScheme--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            // Checks by package name whether the app is installed. If it is, the URL from the JSON
            // is opened through SDKInitUtil; otherwise a toast says the app is missing.
            if (AppUtils.checkHasInstalledApp(mContext, "com.taobao.taobao")) {
                SDKInitUtil.taobaoOpenByUrl(mContext, bean.getUrl());
            } else {
                ToastUtil.showLong(mContext, "尚未安装淘宝App");
            }
        }

        @JavascriptInterface
        public void jingdongScheme(String json) {
            Log.e("webview", "jingdongScheme--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            if (AppUtils.checkHasInstalledApp(mContext, "com.jingdong.app.mall")) {
                // The flag is saved under "jd_sdk_init". When it is true, the page is opened at
                // once; otherwise the SDK is initialised first and the same openAppWebViewPage
                // call runs in onSuccess. A JSONException from that call is only printed.
                boolean isInit = (boolean) SpUtils.get(mContext, "jd_sdk_init", false);
                if (isInit) {
                    try {
                        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, bean.getUrl(), mKeplerAttachParameter
                                , null, 1, new OpenSchemeCallback() {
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
                                mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, bean.getUrl(), mKeplerAttachParameter
                                        , null, 1, new OpenSchemeCallback() {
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
                            // An init failure only shows a toast asking the user to retry; nothing
                            // is opened.
                            ToastUtil.showLong(mContext, "购买失败，请重新尝试");
                        }
                    });
                }


            } else {
                ToastUtil.showLong(mContext, "尚未安装京东App");
            }
        }

        @JavascriptInterface
        public void pinduoduoScheme(String json) {
            Log.e("webview", "pinduoduoScheme--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            // An installed app receives the URL from the JSON as an ACTION_VIEW intent; otherwise
            // a toast says it is missing.
            if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                startActivity(intent);
            } else {
                ToastUtil.showLong(mContext, "尚未安装拼多多App");
            }
        }

        @JavascriptInterface
        public void takeoutShare(String json) {
            Log.e("webview", "takeoutShare--------------------------" + json);
            // The bridge calls on its own thread; the dialog is made on the UI thread.
            runOnUiThread(() -> {
                // Parsing happens inside the UI-thread block, and the click listeners below all
                // capture and reuse this bean.
                Gson gson = new Gson();
                WebViewBean bean = gson.fromJson(json, WebViewBean.class);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_friend_hb, null, false);
                // The dialog shows the inflated layout anchored at the bottom of the screen. Each
                // option dismisses it before acting, except the save option while a permission is
                // still missing.
                final CommonDialog dialog = new CommonDialog(mContext, view, false, false, CommonDialog.LocationView.BOTTOM);
                dialog.show();

                View ll_wx = view.findViewById(R.id.ll_wx);
                // Each share option starts a new Task with its own code and then copies the bean's
                // copyBeforeAction text to the clipboard right away, before the downloads finish.
                ll_wx.setOnClickListener(v -> {
                    dialog.dismiss();
                    //微信好友
                    new Task().execute("0", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                    CopyUtils.copyContentToClipboard(bean.getCopyBeforeAction(), mContext);
                });
                View ll_wxment = view.findViewById(R.id.ll_wxment);
                ll_wxment.setOnClickListener(v -> {
                    dialog.dismiss();
                    //微信朋友圈
                    new Task().execute("1", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                    CopyUtils.copyContentToClipboard(bean.getCopyBeforeAction(), mContext);
                });
                View ll_save_pic = view.findViewById(R.id.ll_save_pic);
                ll_save_pic.setOnClickListener(v -> {
                    //保存图片
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    // When either storage permission is denied, only the request (code 0) is made
                    // and the dialog stays open. This listener does not save in that case, so
                    // saving happens on a later tap once both permissions are granted.
                    if (PermissionUtils.getInstance(NoTitleWebView1Activity.this).findDeniedPermissions(permissions).size() > 0) {
                        ActivityCompat.requestPermissions(NoTitleWebView1Activity.this, permissions, 0);
                    } else {
                        dialog.dismiss();
                        new Task().execute("2", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                        CopyUtils.copyContentToClipboard(bean.getCopyBeforeAction(), mContext);
                    }

                });
                View tv_cancel = view.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            });
        }

        @JavascriptInterface
        public void meituanScheme(String json) {
            Log.e("webview", "meituanScheme--------------------------" + json);
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            // An installed app opens the URL directly; otherwise a mini program is launched with
            // the original id and path from the same JSON.
            if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                startActivity(intent);
            } else {
                WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
            }
        }

        @JavascriptInterface
        public void elemeScheme(String json) {
            Log.e("webview", "elemeScheme--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            // Always launches the mini program, without checking whether any app is installed.
            WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
        }

        @JavascriptInterface
        public void elemeApp(String json) {
            Log.e("webview", "elemeApp--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            if (AppUtils.checkHasInstalledApp(mContext, "me.ele")) {

                Intent intent;
                // A non-empty url opens that link; an empty one opens the app's launch screen with
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                } else {
                    intent = getPackageManager().
                            getLaunchIntentForPackage("me.ele");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
            } else {
                WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
            }
        }

        @JavascriptInterface
        public void jump2GoldcoinsActivityFrontpage(String json) {
            Log.e("webview", "jump2GoldcoinsActivityFrontpage--------------------------");
            // Closes this page and then opens GlodCoinsActivity. finish only schedules
            // destruction, so the following start call still runs.
            finish();
            IntentUtils.toClass(mContext, GlodCoinsActivity.class);
        }

        @JavascriptInterface
        public void textShare(String json) {
            Log.e("webview", "textShare--------------------------");
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(json, WebViewBean.class);
            String text = bean.getText();
            // Shares the text with the first flag set to true, the same flag handler uses for code
            // 291.
            ShareUtils.wXSceneText(true, text);
        }

        @JavascriptInterface
        public void wechatPayment(String json) {
            Log.e("webview", "wechatPayment--------------------------");
            Gson gson = new Gson();
            // Gson parses the JSON into a map, and toString is called on every value, so all six
            // keys must be present. The last argument is the fixed string "0", and the activity
            // finishes right after the pay call.
            Map<String, String> data = gson.fromJson(json, Map.class);
            WxPayUtils.wxPay(data.get("partnerId").toString(), data.get("prepayId").toString(), data.get("package").toString(), data.get("noncestr").toString(), data.get("timestamp").toString(), data.get("sign").toString(), "0");
            finish();
        }
    }


    @Override
    public void onLeftClick(View v) {
        // Sends the header back button through onBackPressed so it behaves exactly like the device
        // back key.
        onBackPressed();
    }

    @Override
    public void onRightTvClick(View v) {
        // The right-hand text shown by setView closes the page at once, without walking the web
        // history.
        finish();
    }

    @Override
    public void onBackPressed() {
        // With ad equal to 1, the web history is skipped. The "guide" flag then chooses between
        // MainActivity, started while this activity stays open beneath it, and GuideActivity,
        // after which this one finishes.
        if (ad == 1) {
            boolean is_app = (boolean) SpUtils.get(mContext, "guide", false);
            if (is_app) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls made before binding has set the field.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the web view before super.onDestroy; the null check covers a field that was
        // never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
