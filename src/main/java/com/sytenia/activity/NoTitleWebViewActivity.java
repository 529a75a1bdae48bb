/*
 * Shows a full-screen web page loaded from the intent's "url" extra, with the stored consumer id
 * and an android flag added to its query. It exposes a JavaScript bridge named "Android" through
 * which the page can ask the app to open links in installed apps or mini programs, copy text,
 * close the screen or share a picture. The share flow starts at a bottom dialog and moves to an
 * AsyncTask, which downloads a background image and a QR code image into the bitmap fields. On the
 * UI thread the task then scales the code to 250x250 and draws it onto the background. Finally a
 * Handler message code chooses between two share calls and saving to the gallery. The bitmap
 * fields are shared state: they are written by the task and later read on the UI thread.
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
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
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
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SaveImageUtils;
import com.sytenia.utils.ShareUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxLaunchMiniProgramUtils;
import com.sytenia.view.CommonDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * 无标题得Webview
 */
public class NoTitleWebViewActivity extends BaseActivity {
    /**
     * Final URL given to the WebView, built in setView; it stays empty until then.
     */
    private String url_ = "";

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView webView;
    Handler mHandler = new Handler();

    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Holds the task returned by the most recent jingdongScheme open call; each call replaces it.
     */
    KelperTask mKelperTask;

    @Override
    public void initData() {
        // All page setup happens in setView.
        setView();
    }

    @Override
    public void initView() {

    }

    @Override
    public int setLayout() {
        // This layout must contain pb_progress and wv_content, because the view binding looks both
        // up by id.
        return R.layout.activity_no_title_web_view;
    }

    protected void setView() {
        // Defaults to "" when nothing is stored, which yields "customerId=" with an empty value.
        String userId = (String) SpUtils.get(mContext, "consumerId", "");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title gives a header with only a back button; otherwise the title is
        // shown.
        if(TextUtils.isEmpty(title)) setNoTitle_back();
        else setTitle_back(title);
        // The url extra must be present, because contains is called on it directly.
        String url = getIntent().getStringExtra("url");
        // Picks the separator so the query stays valid: with user id "7", "/p" becomes
        // "/p?customerId=7&android=1" and "/p?x=1" becomes "/p?x=1&customerId=7&android=1".
        if (url.contains("?"))
            url_ = url + "&customerId=" + userId + "&android=1";
        else
            url_ = url + "?customerId=" + userId + "&android=1";
        Log.e("onCreate+", url_);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDisplayZoomControls(false);
        // JavaScript must be on for the page to reach the bridge added below.
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, so older devices keep their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true); // 关键点
        settings.setLoadWithOverviewMode(true); // 此处为父布局得宽度
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置垂直滚动条不显示
        webView.setVerticalScrollBarEnabled(false);
        //设置水平滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);
        // The page calls window.Android.<method>(json), and every bridge method parses that JSON
        // string into a WebViewBean.
        webView.addJavascriptInterface(new JSInterface(), "Android");
        //2.设置一个 WebViewClient 方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The URL is read but not used; returning the default response lets every request
                // load normally.
                request.getUrl().toString();
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default return lets the WebView load each link itself, inside this same
                // view.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("onPageStarted: ", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when loading ends, even if no progress callback reported 100.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //3.设置一个 WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows the bar and sets it to that
                // percentage.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        //让WebView获取焦点
        webView.setFocusable(true);
        // Focus lets inputs on the page receive the keyboard.
        webView.requestFocus();
        //4.最后设置 load Url
        webView.loadUrl(url_);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView together with the activity; onResume below restarts it.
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
        if (webView != null) {
            // The WebView is destroyed before the base class tears down the activity.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each share overwrites these, and bitmap2 holds the combined picture that the handler shares
     * or saves.
     */
    Bitmap bitmap, bitmap1, bitmap2;//bitmap为获取的背景图，bitmap1为小程序二维码

    /**
     * Blocking network call, so it must run off the main thread; it is called from
     * Task.doInBackground. It returns null if the connection fails, the connect timeout of 6000 ms
     * passes or the stream cannot be decoded.
     */
    public Bitmap GetImageInputStream(String imageurl) {// 根据url获得 bitmap 分享图片转换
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

    /**
     * The result has the background's size and the foreground drawn with its top-left corner at
     * (251, 791). For a 750x1334 background and a 250x250 code, the code covers x 251–500 and y
     * 791–1040. A null background gives null, and the foreground must be non-null.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {//合成bitmap
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 251, 791, null);
        canvas.save();
        canvas.restore();
        return newmap;
    }

    /**
     * WebView calls these methods on its own bridge thread, not on the UI thread.
     */
    public class JSInterface {
        @JavascriptInterface
        public void taobaoScheme(String content) {
            Log.e("webview", "taobaoScheme--------------------------");
            // content must be JSON for WebViewBean fields; here only the url field is used.
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            // Nothing happens, and no message is shown, when the named package is not installed.
            if (AppUtils.checkHasInstalledApp(mContext, "com.taobao.taobao")) {
                final AlibcShowParams showParams = new AlibcShowParams();
                //设置H5页面在哪里打开，此处选择用手淘APP打开
                showParams.setOpenType(OpenType.Native);
                showParams.setBackUrl("alisdk://");
                // The back URL and the degrade type are passed to the trade SDK together with the
                // native open type.
                showParams.setDegradeType(AlibcDegradeType.NONE);
                String itemUrl = bean.getUrl();
                // 使用openByUrl方法
                AlibcTrade.openByUrl(mContext, itemUrl, showParams, null, null, new AlibcTradeCallback() {
                    @Override
                    public void onSuccess(int tradeResult, Object pageType) {
                        //交易成功回调
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.showLong(mContext, msg);
                    }
                });
            }
        }

        @JavascriptInterface
        public void jingdongScheme(String content) {
            Log.e("webview", "jingdongScheme--------------------------");
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            // As above, nothing happens when the named package is not installed.
            if (AppUtils.checkHasInstalledApp(mContext, "com.jingdong.app.mall")) {
                try {
                    String acs = bean.getUrl();
                    // The shared attach parameter is reused on every call, and the callback only
                    // logs the scheme result.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, acs, mKeplerAttachParameter, null,
                            1, new OpenSchemeCallback() {
                                @Override
                                public void callback(String s) {
                                    Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + s);

                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void pinduoduoScheme(String content) {
            Log.e("webview", "pinduoduoScheme--------------------------");
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            if (AppUtils.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo")) {
                // Hands the bean's url to whichever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(bean.getUrl()));
                startActivity(intent);
            } else {
                // If the package is missing, the user is asked to install the app instead.
                ToastUtil.showLong(mContext, "请安装拼多多App");
            }
        }

        @JavascriptInterface
        public void meituanScheme(String content) {
            Log.e("webview", "meituanScheme--------------------------" + content);
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            if (AppUtils.checkHasInstalledApp(mContext, "com.sankuai.meituan")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(bean.getUrl()));
                startActivity(intent);
            } else {
                // Falls back to launching a mini program with the original id and path from the
                // bean.
                WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
            }
        }

        @JavascriptInterface
        public void elemeScheme(String content) {
            Log.e("webview", "elemeScheme--------------------------");
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            // Always launches the mini program, with no check for an installed app.
            WxLaunchMiniProgramUtils.wxMini(bean.getWxMiniprogramOriginalId(), bean.getWxMiniprogramPath());
        }

        @JavascriptInterface
        public void backPreviousPage(String content) {
            Log.e("webview", "backPreviousPage--------------------------");
            // Closes the screen; content is ignored.
            finish();
        }

        @JavascriptInterface
        public void copyText(String content) {
            Log.e("webview", "copyText--------------------------");
            WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
            // Copies the bean's text field to the clipboard.
            CopyUtils.copyContentToClipboard(bean.getText(), mContext);
        }

        @JavascriptInterface
        public void takeoutShare(String content) {
            Log.e("webview", "takeoutShare--------------------------" + content);
            // The bridge calls on its own thread; the dialog is made on the UI thread.
            runOnUiThread(() -> {
                WebViewBean bean = new Gson().fromJson(content, WebViewBean.class);
                // The dialog offers three actions, each passing a code as the first task argument:
                // "0" and "1" for the two share targets and "2" for saving.
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_friend_hb, null, false);
                CommonDialog dialog = new CommonDialog(mContext, v, false, false, CommonDialog.LocationView.BOTTOM);
                dialog.show();
                v.findViewById(R.id.ll_wx).setOnClickListener(view -> {
                    dialog.dismiss();
                    // Dismisses the dialog first; the task then downloads both images in the
                    // background.
                    new Task().execute("0", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                });
                v.findViewById(R.id.ll_wxment).setOnClickListener(view -> {
                    dialog.dismiss();
                    new Task().execute("1", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                });
                v.findViewById(R.id.ll_save_pic).setOnClickListener(view -> {
                    // Saving writes to shared storage, so both storage permissions are requested
                    // first.
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
                    PermissionUtils.getInstance(NoTitleWebViewActivity.this).checkPermissions(permissions,
                            new PermissionUtils.IPermissionsResult() {
                                //权限申请成功时调用
                                @Override
                                public void grantedPermission() {
                                    dialog.dismiss();
                                    // Runs only after the permissions are granted; on denial
                                    // nothing happens and the dialog stays open.
                                    new Task().execute("2", bean.getShareBasePictureUrl(), bean.getWxMiniprogramQrcodeUrl());
                                }

                                @Override
                                public void deniedPermission() {
                                }
                            });
                });
                v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                    dialog.dismiss();
                });
            });
        }
    }

    // 异步分享转换
    class Task extends AsyncTask<String, Integer, String> {

        /**
         * Task arguments are the action code, then the background image URL, then the QR code URL;
         * the code is passed through unchanged as the result.
         */
        @Override
        protected String doInBackground(String... params) {
            String one = params[0];
            // Downloads run one after the other on the worker thread and write the shared fields
            // the UI step reads.
            bitmap = GetImageInputStream(params[1]);
            bitmap1 = GetImageInputStream(params[2]);
            return one;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // If the QR code download failed, bitmap2 becomes null and the later share or save
            // gets null.
            Bitmap bit1 = bitmap1 == null ? null : matrixBt(bitmap1);
            bitmap2 = bit1 == null ? null : combineBitmap(bitmap, bit1);
            // Codes "0", "1" and "2" become messages 291, 292 and 293; any other code sends
            // nothing.
            if (result.equals("0")) {
                Message message = new Message();
                message.what = 291;
                handler.sendMessage(message);
            } else if (result.equals("1")) {
                Message message = new Message();
                message.what = 292;
                handler.sendMessage(message);
            } else if (result.equals("2")) {
                Message message = new Message();
                message.what = 293;
                handler.sendMessage(message);
            }

        }
    }

    // 缩放为250x250
    public Bitmap matrixBt(Bitmap bit1) {
        // Scales each axis on its own, so a non-square image gets stretched: a 500x400 image uses
        // factors 0.5 and 0.625 to reach 250x250, with filtering on.
        int bit_width = bit1.getWidth();
        int bit_height = bit1.getHeight();
        float newWidth = 250;
        float newHeight = 250;
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / bit_width, newHeight / bit_height);
        Bitmap newbm = Bitmap.createBitmap(bit1, 0, 0, bit_width, bit_height, matrix, true);
        return newbm;
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * too. 291 and 292 pass bitmap2 to the share helper with true and false, and 293 saves it to
     * the gallery.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                ShareUtils.wXSceneBit(true, bitmap2);
            } else if (msg.what == 292) {
                ShareUtils.wXSceneBit(false, bitmap2);
            } else if (msg.what == 293) {
                SaveImageUtils.saveImageToGallery(mContext, bitmap2);
            }
        }
    };
}
