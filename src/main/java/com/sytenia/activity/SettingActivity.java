package com.sytenia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerGetByIdBean;
import com.sytenia.constant.Constants;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.event.SettingRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.AppManager;
import com.sytenia.utils.AuthUtils;
import com.sytenia.utils.CacheUtils;
import com.sytenia.utils.CopyUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.OSSCallback;
import com.sytenia.utils.OssUtil;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置. The profile is always loaded by customer_getById with the stored consumerId, so the screen
 * works without the "customer" extra Home4Fragment passes (the phone-binding screens open it with
 * no extras). Gender is sent as 1 男 / 2 女.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.fl_nickname)
    FrameLayout flNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.fl_sex)
    FrameLayout flSex;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.fl_password)
    FrameLayout flPassword;//修改密码
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;//复制邀请码
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_wx)
    TextView tvWx;//微信号
    @BindView(R.id.fl_wx)
    FrameLayout flWx;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.fl_unbind)
    FrameLayout flUnbind;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.switch_taobao)
    Switch switchTaobao;//淘宝授权
    @BindView(R.id.switch_msg)
    Switch switchMsg;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_yszc)
    RelativeLayout rlYszc;//隐私政策
    @BindView(R.id.rl_yhxy)
    RelativeLayout rlYhxy;//用户协议
    @BindView(R.id.rl_dsf)
    RelativeLayout rlDsf;//第三方SDK
    @BindView(R.id.tv_exit)
    TextView tvExit;//退出登录
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnbind;//更换手机号
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;//绑定手机号

    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_ALBUM = 2;

    private String consumerId;
    private String phone;
    private OssUtil ossUtil;

    @Override
    public int setLayout() {
        return R.layout.activity_setting_layout;
    }

    @Override
    public void initView() {
        setTitle_back("设置");
        consumerId = (String) SpUtils.get(mContext, "consumerId", "");
        ossUtil = new OssUtil(mContext);
        EventBus.getDefault().register(this);
        // The switch only shows the authorization state: switching it on starts the Taobao
        // authorization, and an existing authorization cannot be revoked here.
        switchTaobao.setChecked(!TextUtils.isEmpty((String) SpUtils.get(mContext, "relationId", "")));
        switchTaobao.setOnClickListener(v -> {
            boolean authorized = !TextUtils.isEmpty((String) SpUtils.get(mContext, "relationId", ""));
            switchTaobao.setChecked(authorized);
            if (!authorized) {
                AuthUtils.taobaoLoginAuth(this, () -> switchTaobao.setChecked(true));
            }
        });
    }

    @Override
    public void initData() {
        tvCache.setText(CacheUtils.getCache());
        customer_getById();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by the phone-binding screens with the newly bound number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(SettingRefreshEvent event) {
        setPhone(event.phone);
        customer_getById();
    }

    @OnClick({R.id.rl_head, R.id.rl_nickname, R.id.rl_sex, R.id.fl_password, R.id.tv_copy_code, R.id.rl_wx,
            R.id.rl_unbind, R.id.rl_phone, R.id.rl_style, R.id.rl_cache, R.id.rl_yszc, R.id.rl_yhxy,
            R.id.rl_dsf, R.id.tv_exit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_head://头像
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            case R.id.rl_nickname://昵称
                IntentUtils.toClass(this, ModifyNicknameActivity.class, REQUEST_NICKNAME);
                break;
            case R.id.rl_sex://性别
                new AlertDialog.Builder(mContext)
                        .setItems(new String[]{"男", "女"}, (dialog, which) -> customer_updateGender(which + 1))
                        .show();
                break;
            case R.id.fl_password://修改密码
                IntentUtils.toClass(mContext, ModifyPasswordActivity.class);
                break;
            case R.id.tv_copy_code:
                CopyUtils.copyContentToClipboard(tvInviteCode.getText().toString(), mContext);
                break;
            case R.id.rl_wx://微信号
                final EditText editText = new EditText(mContext);
                editText.setText(tvWx.getText());
                new AlertDialog.Builder(mContext).setTitle("微信号").setView(editText)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String wechatCode = editText.getText().toString().trim();
                            if (!TextUtils.isEmpty(wechatCode)) customer_updateWechatCode(wechatCode);
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.rl_unbind://更换手机号: verify the bound number, then bind a new one
                bundle.putString("phone", phone);
                bundle.putString("customerId", consumerId);
                IntentUtils.toClass(mContext, ModifyPhoneActivity.class, bundle);
                break;
            case R.id.rl_phone://绑定手机号
                if (TextUtils.isEmpty(phone)) {
                    bundle.putInt("bindPhone", 1);
                    IntentUtils.toClass(mContext, BindPhoneActivity.class, bundle);
                }
                break;
            case R.id.rl_style:
                IntentUtils.toClass(mContext, ChooseActivity.class);
                break;
            case R.id.rl_cache://清除缓存
                CacheUtils.trimCacheAll();
                tvCache.setText(CacheUtils.getCache());
                ToastUtil.showLong(mContext, "清除成功");
                break;
            case R.id.rl_yszc:
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://privacy.example/protocol.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundle);
                break;
            case R.id.rl_yhxy:
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://privacy.example/index.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundle);
                break;
            case R.id.rl_dsf:
                bundle.putString("title", "第三方SDK包隐私条款");
                bundle.putString("url", "http://privacy.example/thirdparty.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundle);
                break;
            case R.id.tv_exit://退出登录
                exit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_NICKNAME) {
            tvNickname.setText(data.getStringExtra("nickname"));
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * Copies the picked picture into the cache dir, uploads it to OSS, then saves its URL.
     */
    private void uploadAvatar(Uri uri) {
        File file = new File(getCacheDir(), "avatar.jpg");
        if (!CacheUtils.copyToCache(mContext, uri, file)) {
            ToastUtil.showLong(mContext, "图片读取失败");
            return;
        }
        ossUtil.uploadImage(file.getAbsolutePath(), new OSSCallback() {
            @Override
            public void onSuccess(final List<String> allPath) {
                runOnUiThread(() -> customer_updateAvatar(allPath.get(0)));
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> ToastUtil.showLong(mContext, "上传失败"));
            }
        });
    }

    private void setPhone(String tel) {
        phone = tel;
        boolean bound = !TextUtils.isEmpty(tel);
        tvPhone.setText(bound ? tel : "未绑定");
        // Changing the number needs a bound one; rl_phone binds only while none is bound.
        rlUnbind.setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    private void setSex(Integer gender) {
        tvSex.setText(gender == null ? "" : gender == 1 ? "男" : gender == 2 ? "女" : "");
    }

    /**
     * Local sign-out, the same reset Logout2Activity does after deregistering. appLogin_logout is
     * not called: in this app it is the account-deregistration request.
     */
    private void exit() {
        AppManager.finishAllActivity();
        String isShow = (String) SpUtils.get(mContext, "isShowMsg", "1");
        SpUtils.clear(mContext);
        SpUtils.put(mContext, "guide", true);
        SpUtils.put(mContext, "0", "2");
        SpUtils.put(mContext, "isShowMsg", isShow);
        JPushInterface.deleteAlias(mContext, Constants.sequence);
        JPushInterface.setAlias(mContext, "", (i, s, set) -> Log.e("设置成功", "状态码：" + i + "/" + s));
        EventBus.getDefault().post(new EventsForMainChooseMsgEntiy());
        IntentUtils.toClass(mContext, MainActivity.class);
    }

    /**
     * 功能描述：获取用户信息
     */
    public void customer_getById() {
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        HttpAction.getInstance().customer_getById(map).subscribe(new BaseObserver<CustomerGetByIdBean>() {
            @Override
            public void onSuccess(CustomerGetByIdBean bean) {
                CustomerGetByIdBean.Customer customer = bean.getCustomer();
                if (customer == null) return;
                Glide.with(mContext).load(customer.getAvatar()).into(civHead);
                tvNickname.setText(customer.getDisplayName());
                setSex(customer.getGender());
                setPhone(customer.getTel());
                tvPassword.setText(TextUtils.isEmpty(customer.getPassword()) ? "未设置" : "已设置");
                tvInviteCode.setText(customer.getDefaultInviteCode());
                tvWx.setText(customer.getWechatCode());
            }

            @Override
            public void onFail(CustomerGetByIdBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

    /**
     * 功能描述：修改头像
     */
    public void customer_updateAvatar(String avatar) {
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        map.put("avatar", avatar);
        HttpAction.getInstance().customer_updateAvatar(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                Glide.with(mContext).load(avatar).into(civHead);
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

    /**
     * 功能描述：修改性别
     *
     * @param gender 1 男, 2 女
     */
    public void customer_updateGender(int gender) {
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        map.put("gender", String.valueOf(gender));
        HttpAction.getInstance().customer_updateGender(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                setSex(gender);
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

    /**
     * 功能描述：修改微信号
     */
    public void customer_updateWechatCode(String wechatCode) {
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        map.put("wechatCode", wechatCode);
        HttpAction.getInstance().customer_updateWechatCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                tvWx.setText(wechatCode);
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

}
