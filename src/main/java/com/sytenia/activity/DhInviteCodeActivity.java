package com.sytenia.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerCustomerCenter;
import com.sytenia.bean.CustomerInviteCodeCheckInviteCodeBean;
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
 * 修改邀请码. Home4Fragment passes its loaded customer under "customer". The new code is checked
 * with customerInviteCode_checkInviteCode and, when not used yet, set with
 * customerInviteCode_customeInviteCode; success stores it under "inviteCode" and refreshes Home4.
 */
public class DhInviteCodeActivity extends BaseActivity {

    private TextView tvCode;
    private EditText etCode;
    private CustomerCustomerCenter.DataDTO.CustomerDTO customer;

    @Override
    public int setLayout() {
        return R.layout.activity_dh_invite_code;
    }

    @Override
    public void initIntentData() {
        customer = (CustomerCustomerCenter.DataDTO.CustomerDTO) getIntent().getSerializableExtra("customer");
    }

    @Override
    public void initView() {
        setTitle_back("修改邀请码");
        tvCode = findViewById(R.id.tv_code);
        etCode = findViewById(R.id.et_code);
    }

    @Override
    public void initData() {
        String code = customer != null ? customer.getDefaultInviteCode() : (String) SpUtils.get(mContext, "inviteCode", "");
        tvCode.setText("当前邀请码：" + code);
    }

    @Override
    public void initClick() {
        findViewById(R.id.tv_true).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mContext, "请输入新的邀请码");
                return;
            }
            customerInviteCode_checkInviteCode(code);
        });
    }

    public void customerInviteCode_checkInviteCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("inviteCode", code);
        WaitUI.show(mContext);
        HttpAction.getInstance().customerInviteCode_checkInviteCode(map).subscribe(new BaseObserver<CustomerInviteCodeCheckInviteCodeBean>() {
            @Override
            public void onSuccess(CustomerInviteCodeCheckInviteCodeBean bean) {
                if (bean.getUsed() != 0) {
                    WaitUI.cancel();
                    ToastUtil.showShort(mContext, "该邀请码已被使用");
                } else {
                    customerInviteCode_customeInviteCode(code);
                }
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void customerInviteCode_customeInviteCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("inviteCode", code);
        HttpAction.getInstance().customerInviteCode_customeInviteCode(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, bean.msg);
                SpUtils.put(mContext, "inviteCode", code);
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
