package com.sytenia.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CustomerGetByIdBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 团员详情. FriendsActivity passes the team member's id under "customerId"; the record is loaded
 * with customer_getById.
 */
public class InviteFriendDetailActivity extends BaseActivity {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvTel;
    private TextView tvCode;
    private TextView tvAddTime;
    private TextView tvLoginTime;
    private TextView tvFriends;

    @Override
    public int setLayout() {
        return R.layout.activity_invite_friend_detail;
    }

    @Override
    public void initView() {
        setTitle_back("团员详情");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        tvCode = findViewById(R.id.tv_code);
        tvAddTime = findViewById(R.id.tv_add_time);
        tvLoginTime = findViewById(R.id.tv_login_time);
        tvFriends = findViewById(R.id.tv_friends);
    }

    @Override
    public void initData() {
        customer_getById(getIntent().getStringExtra("customerId"));
    }

    public void customer_getById(String customerId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", customerId);
        HttpAction.getInstance().customer_getById(map).subscribe(new BaseObserver<CustomerGetByIdBean>() {
            @Override
            public void onSuccess(CustomerGetByIdBean bean) {
                CustomerGetByIdBean.Customer customer = bean.getCustomer();
                if (customer == null) {
                    return;
                }
                Glide.with(mContext).load(customer.getAvatar()).into(ivHead);
                tvName.setText(customer.getDisplayName());
                // "12345678901" shows as "123*****901", as ModifyPhoneActivity masks it.
                String tel = customer.getTel();
                if (TextUtils.isEmpty(tel)) {
                    tvTel.setText("手机号：未绑定");
                } else if (tel.length() > 6) {
                    tvTel.setText("手机号：" + tel.substring(0, 3) + "*****" + tel.substring(tel.length() - 3));
                } else {
                    tvTel.setText("手机号：" + tel);
                }
                tvCode.setText("邀请码：" + (customer.getDefaultInviteCode() == null ? "" : customer.getDefaultInviteCode()));
                tvAddTime.setText("注册时间：" + (customer.getAddTime() == null ? "" : customer.getAddTime()));
                tvLoginTime.setText("最近登录：" + (TextUtils.isEmpty(customer.getLoginTime()) ? "未登录" : customer.getLoginTime()));
                tvFriends.setText("团员人数：" + (customer.getSlaveCount() == null ? 0 : customer.getSlaveCount()) + "人");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
