/*
 * Receives WeChat SDK callbacks and, for a successful login authorization, runs the chain of
 * requests that ends in an app login. onCreate and onNewIntent both pass the incoming intent to
 * the shared IWXAPI, which calls back onReq or onResp on this activity. For an auth response,
 * onResp exchanges the auth code for a token, fetches the user profile with that token, and posts
 * the profile to the app's login endpoint. Each request starts only inside the previous one's
 * success callback. A successful login is stored in shared preferences and announced on EventBus;
 * failures along the chain toast or log and then finish the activity.
 */
package com.sytenia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.sytenia.App;
import com.sytenia.activity.InputCodeActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.bean.LoginByWechatPublicPlatformOpid;
import com.sytenia.constant.Constants;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.event.EventsForMainHbEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The orientation workaround has to run before super.onCreate, because that is where Android
     * 8.0 rejects a fixed orientation on a translucent activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 8.0, translucent or floating activities get their orientation reset to unspecified
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the SDK, which decodes it and dispatches it to onReq or
        // onResp below.
        App.getIWXAPI().handleIntent(getIntent(), this);
    }


    /**
     * Reads the framework's private mActivityInfo field by reflection and clears its requested
     * orientation in place; if any reflective step throws, the orientation is left as it was.
     */
    private static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }


    /**
     * Asks the framework's hidden ActivityInfo.isTranslucentOrFloating whether this activity's
     * window theme makes it translucent or floating, loading the internal Window styleable array
     * by reflection; returns false if any step throws.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The hidden method is static, so it is invoked with a null receiver.
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity instance is reused here, so setIntent keeps getIntent() in step with the
        // newest delivery before the SDK handles it.
        setIntent(intent);
        App.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat only produce a long toast of their type, openId and object
        // text; nothing else acts on them.
        ToastUtil.showLong(this,baseReq.getType() + "/" + baseReq.openId + "/" + baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Response types not listed here fall through with no action and leave the activity open.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
                String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                // Returning from a mini program opens MainActivity; this branch does not finish
                // this activity.
                IntentUtils.toClass(this, MainActivity.class);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                // The auth response's transaction field carries the phone data that is split into
                // tel and verificationCode further down.
                String wxPhone = resp.transaction;
                Log.e("WXEntryActivity", "phone:" + wxPhone);
                // A denied or cancelled auth just closes the screen; any other non-OK code toasts
                // a login failure and closes.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        String code = ((SendAuth.Resp) resp).code;
                        // Trades the one-time auth code for an access token and openid at WeChat's
                        // OAuth token endpoint.
                        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                                + code + "&grant_type=authorization_code";
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        OkHttpClient httpClient = new OkHttpClient();
                        // enqueue runs the call on OkHttp's worker threads, which is why onFailure
                        // wraps its toast and finish() in runOnUiThread.
                        httpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showLong(WXEntryActivity.this,"获取微信信息失败");
                                        BuglyLog.e("微信token",e.getMessage());
                                        CrashReport.postCatchedException(e);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // string() reads the whole body and closes it, so it can be called
                                // only once per response.
                                String tokenJson = response.body().string();
                                Log.e("wx", "run: token response received");

                                // An empty body skips everything below, and the activity stays
                                // open.
                                if (!TextUtils.isEmpty(tokenJson)) {
                                    Gson g = new Gson();
                                    Token_openId tokenOpenId = g.fromJson(tokenJson, Token_openId.class);
                                    // Gson leaves errcode at 0 when the JSON has no such field, so
                                    // a reply without errcode is treated as success.
                                    if (tokenOpenId.errcode == 0) {
                                        // The token and openid from the first reply key this
                                        // second request, which is only issued after the first one
                                        // succeeds.
                                        String info_url = "https://api.weixin.qq.com/sns/userinfo?access_token="
                                                + tokenOpenId.access_token +
                                                "&openid=" + tokenOpenId.openid;

                                        Request request = new Request.Builder()
                                                .url(info_url)
                                                .build();
                                        OkHttpClient httpClient = new OkHttpClient();
                                        httpClient.newCall(request).enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showLong(WXEntryActivity.this,"获取微信信息失败");
                                                        BuglyLog.e("微信token",e.getMessage());
                                                        CrashReport.postCatchedException(e);
                                                        finish();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                String userInfoJson = response.body().string();
                                                Log.e("wx", "run: " + userInfoJson);
                                                Gson g = new Gson();
                                                Info info = g.fromJson(userInfoJson, Info.class);
                                                // Same rule as the token check: a missing errcode
                                                // parses as 0 and counts as success.
                                                if (info.errcode == 0) {
                                                    Map<String, String> map = new HashMap<>();
                                                    // tel and verificationCode are sent only when the
                                                    // transaction text is non-empty; otherwise login
                                                    // uses the WeChat identity fields alone.
                                                    if (!TextUtils.isEmpty(wxPhone)) {
                                                        // The text before the first comma is the phone and
                                                        // the text after it is the code; for example,
                                                        // "5550100,1234" gives tel 5550100 and
                                                        // verificationCode 1234.
                                                        map.put("tel", wxPhone.substring(0, wxPhone.indexOf(",")));
                                                        map.put("verificationCode", wxPhone.substring(wxPhone.indexOf(",")+1));
                                                    }
                                                    map.put("androidAppOpenid", info.openid);
                                                    map.put("wechatNickname", info.nickname);
                                                    map.put("wechatAvatar", info.headimgurl);
                                                    map.put("wechatPublicPlatformUnionid", info.unionid);
                                                    // Posts the phone fields and WeChat identity to the
                                                    // app's login endpoint; the three callbacks below
                                                    // handle success, a rejected login that carries a
                                                    // message, and a thrown error.
                                                    HttpAction.getInstance().appLogin_loginByWechatPublicPlatformOpid(map)
                                                            .subscribe(new BaseObserver<LoginByWechatPublicPlatformOpid>() {
                                                                @Override
                                                                public void onSuccess(LoginByWechatPublicPlatformOpid response) {

                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // The preferences are written before the events are
                                                                            // posted, so a subscriber that reads them when an
                                                                            // event arrives sees the new login.
                                                                            SpUtils.put(WXEntryActivity.this, "consumerId", response.getCustomer().getId());
                                                                            SpUtils.put(WXEntryActivity.this, "isSuper", response.getCustomer().getVipLevelId());
                                                                            SpUtils.put(WXEntryActivity.this, "is_login", true);
                                                                            SpUtils.put(WXEntryActivity.this, "inviteCode", response.getCustomer().getDefaultInviteCode());
                                                                            EventBus.getDefault().post(new EventsForMainHbEntiy());
                                                                            EventBus.getDefault().post(new EventsForMainChooseMsgEntiy());
                                                                            // relationId is written only when non-empty, so any
                                                                            // value stored earlier is otherwise kept.
                                                                            if (!TextUtils.isEmpty(response.getCustomer().getTaobaoRelationId())) {
                                                                                SpUtils.put(WXEntryActivity.this, "relationId", response.getCustomer().getTaobaoRelationId());
                                                                            }
                                                                            // Binds the customer id as the push alias, with
                                                                            // Constants.sequence passed as the call's sequence
                                                                            // number.
                                                                            JPushInterface.setAlias(WXEntryActivity.this, Constants.sequence, response.getCustomer().getId());
                                                                            // An unregistered customer is sent to
                                                                            // InputCodeActivity with its id, and this activity
                                                                            // finishes in either case.
                                                                            if (!response.getCustomer().getHasRegistered()) {
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putString("consumerId", response.getCustomer().getId());
                                                                                IntentUtils.toClass(WXEntryActivity.this, InputCodeActivity.class, bundle);
                                                                            }
                                                                            finish();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onFail(LoginByWechatPublicPlatformOpid response) {
                                                                    ToastUtil.showLong(WXEntryActivity.this,response.getMsg());
                                                                    finish();
                                                                }

                                                                @Override
                                                                public void onErrorMsg(Throwable e) {
                                                                    ToastUtil.showLong(WXEntryActivity.this,"登陆失败");
                                                                    finish();
                                                                }
                                                            });
                                                }else{
                                                    BuglyLog.e("微信info",info.errmsg);
                                                    finish();
                                                }
                                            }
                                        });
                                    }else{
                                        BuglyLog.e("微信token",tokenOpenId.errmsg);
                                        finish();
                                    }

                                }
                            }
                        });

                        break;
                    default:
                        ToastUtil.showLong(this, "登陆失败");
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Gson target for the user-info reply; the field names match the JSON keys, and errcode and
     * errmsg are filled only when the reply includes them.
     */
    public class Info {
        public String openid;
        public String nickname;
        public String language;
        public String city;
        public String province;
        public String country;
        public String headimgurl;
        public String unionid;
        public String[] privilege;
        public int errcode;
        public String errmsg;
        public String sex;
    }

    //微信token Bean
    public class Token_openId {
        /**
         * Only access_token, openid, errcode and errmsg are read by this activity; the other
         * fields are parsed but not used.
         */
        public String access_token;
        public String expires_in;
        public String refresh_token;
        public String openid;
        public String scope;
        public int errcode;
        public String errmsg;
    }
}
