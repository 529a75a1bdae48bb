package com.sytenia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerGetByInviteCodeBean;
import com.sytenia.event.Home4FragmentRefreshEvent;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写邀请码. Opened by WXEntryActivity after the WeChat login of an unregistered customer, whose
 * id arrives as "consumerId" (the login state is already stored by then). The code is looked up
 * first so the inviter can be shown, then bound; success closes the screen.
 */
public class InputCodeActivity extends BaseActivity {

    private EditText etCode;
    private LinearLayout llInviter;
    private ImageView ivHead;
    private TextView tvName;
    private String consumerId;
    /**
     * The code whose inviter was found. Binding sends this one, not the text edited since.
     */
    private String inviteCode;

    @Override
    public int setLayout() {
        return R.layout.activity_input_code;
    }

    @Override
    public void initIntentData() {
        consumerId = getIntent().getStringExtra("consumerId");
        if (TextUtils.isEmpty(consumerId)) {
            consumerId = (String) SpUtils.get(this, "consumerId", "");
        }
    }

    @Override
    public void initView() {
        setTitle_back("填写邀请码");
        etCode = findViewById(R.id.et_code);
        llInviter = findViewById(R.id.ll_inviter);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClick() {
        findViewById(R.id.tv_query).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mContext, "请输入邀请码");
                return;
            }
            customer_getByInviteCode(code);
        });
        findViewById(R.id.tv_bind).setOnClickListener(v -> {
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtil.showShort(mContext, "请先查询邀请人");
                return;
            }
            customer_bindInviteCode();
        });
    }

    public void customer_getByInviteCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("inviteCode", code);
        WaitUI.show(mContext);
        HttpAction.getInstance().customer_getByInviteCode(map).subscribe(new BaseObserver<CustomerGetByInviteCodeBean>() {
            @Override
            public void onSuccess(CustomerGetByInviteCodeBean bean) {
                WaitUI.cancel();
                if (bean.getCustomer() == null) {
                    ToastUtil.showShort(mContext, "未找到邀请人");
                    return;
                }
                inviteCode = code;
                llInviter.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getCustomer().getAvatar()).into(ivHead);
                tvName.setText("邀请人：" + bean.getCustomer().getDisplayName());
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                inviteCode = null;
                llInviter.setVisibility(View.GONE);
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void customer_bindInviteCode() {
        Map<String, String> map = new HashMap<>();
        map.put("id", consumerId);
        map.put("inviteCode", inviteCode);
        WaitUI.show(mContext);
        HttpAction.getInstance().customer_bindInviteCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, bean.getMsg());
                EventBus.getDefault().post(new Home4FragmentRefreshEvent());
                finish();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
