/*
 * Shows goods that can be bought for a VIP level or a card password, lets the user pick one item
 * and a quantity, and pays for the order through WeChat Pay. initData reads useType and vipLevelId
 * from the intent, sets the title, and requests the goods list. That request's success handler
 * preselects the first item and fills the adapter. Item taps, the count field and the +/- buttons
 * all lead to all_money, which recomputes the total from the selected item. The pay button creates
 * an order for the selected goods and quantity and passes the returned signing fields to
 * WxPayUtils.
 */
package com.sytenia.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.BuyVipCardPasswordAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.VipLevelUpgradeOrderCreateOrderBean;
import com.sytenia.bean.VipLevelUpgradeOrderGoodsListBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.utils.WxPayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyVipCardPasswordActivity extends BaseActivity {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    private BuyVipCardPasswordAdapter buyVipCardPasswordAdapter;
    /**
     * Goods from the last successful list request, or null until it arrives. all_money and the pay
     * button read each item's selector flag from this list, which is also the list handed to the
     * adapter.
     */
    private List<VipLevelUpgradeOrderGoodsListBean.VipLevelUpgradeGoods> vipLevelUpgradeGoods;
    @BindView(R.id.fl_num)
    FrameLayout flNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Intent value. "1" shows the quantity row, and "0" sends vipLevelId with the list request and
     * picks pay type "1" at checkout. It must be non-null, because initData calls equals on it.
     */
    private String useType;
    private String vipLevelId;//会员id

    @Override
    public int setLayout() {
        return R.layout.activity_buy_vip_card_password_layout;
    }

    @Override
    public void initView() {

        // Goods are laid out in one horizontal row.
        rlv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        buyVipCardPasswordAdapter = new BuyVipCardPasswordAdapter();
        rlv.setAdapter(buyVipCardPasswordAdapter);

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the count in 1..99: an emptied field becomes "1", 0 becomes "1" and 150
                // becomes "99". Each setText re-enters this watcher, which then sees an in-range
                // value and only recalculates the total.
                if (TextUtils.isEmpty(s)) {
                    etNum.setText("1");
                } else {
                    int num = Integer.parseInt(etNum.getText().toString());
                    if (num < 1) {
                        etNum.setText("1");
                    } else if (num > 99) {
                        etNum.setText("99");
                    }
                }
                all_money();
            }
        });
        buyVipCardPasswordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every item's flag, set the tapped one, redraw, and
                // recompute the total for the new price.
                List<VipLevelUpgradeOrderGoodsListBean.VipLevelUpgradeGoods> vipLevelUpgradeGoods1 = adapter.getData();
                for (int i = 0; i < vipLevelUpgradeGoods1.size(); i++) {
                    vipLevelUpgradeGoods1.get(i).setSelector(false);
                }
                vipLevelUpgradeGoods1.get(position).setSelector(true);
                buyVipCardPasswordAdapter.notifyDataSetChanged();
                all_money();

            }
        });

        String s = tvXieyi.getText().toString();
        SpannableString spannableString = new SpannableString(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(false);
            }
        };
        // Characters 5 up to 14 (exclusive) become a clickable span drawn in black without
        // underline. LinkMovementMethod is what lets the span receive taps.
        spannableString.setSpan(clickableSpan, 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(spannableString);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Total = actual price of the first selected item × the count in etNum, e.g. 12.5 × 4 = 50.0,
     * formatted by PriceUtils.formatPrice00. tvMoney is left as it is while the goods list is null
     * or empty, as it is before the list request returns.
     */
    public void all_money() {
        int num = Integer.parseInt(etNum.getText().toString());
        if (vipLevelUpgradeGoods == null || vipLevelUpgradeGoods.size() <= 0) {
            return;
        }
        for (int i = 0; i < vipLevelUpgradeGoods.size(); i++) {
            if (vipLevelUpgradeGoods.get(i).isSelector()) {
                double cur_money = vipLevelUpgradeGoods.get(i).getActualPrice() * num;
                tvMoney.setText(PriceUtils.formatPrice00(cur_money));
                return;
            }
        }
    }

    @Override
    public void initData() {
        useType = getIntent().getStringExtra("useType");
        vipLevelId = getIntent().getStringExtra("vipLevelId");
        // An empty vipLevelId gives the card-password title. "6" and "7" pick the super-member and
        // agent titles and tip, and any other value leaves both untouched.
        if (TextUtils.isEmpty(vipLevelId)) {
            setTitle_back("购买卡密");
        } else {
            if (vipLevelId.equals("6")) {
                setTitle_back("开通超级会员");
                tvTip.setText("购买超级会员");
            } else if (vipLevelId.equals("7")) {
                setTitle_back("开通代理");
                tvTip.setText("购买代理");
            }
        }


        if (useType.equals("1")) {
            flNum.setVisibility(View.VISIBLE);
        } else {
            flNum.setVisibility(View.GONE);
        }
        vipLevelUpgradeOrder_goodsList(useType, vipLevelId);
    }

    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.tv_pay})
    public void onClick(View view) {
        // Minus from 1 sets "0", which the watcher raises back to 1. Plus from 99 sets "100",
        // which the watcher lowers to 99.
        int num = Integer.parseInt(etNum.getText().toString());
        switch (view.getId()) {
            case R.id.tv_add:
                etNum.setText((num + 1) + "");
                all_money();
                break;
            case R.id.tv_minus:
                etNum.setText((num - 1) + "");
                all_money();
                break;
            case R.id.tv_pay:
                // Orders the first selected item. Nothing happens before the list loads or when no
                // item is selected.
                if (vipLevelUpgradeGoods == null) {
                    return;
                }
                for (int i = 0; i < vipLevelUpgradeGoods.size(); i++) {
                    if (vipLevelUpgradeGoods.get(i).isSelector()) {
                        vipLevelUpgradeOrder_createOrder(vipLevelUpgradeGoods.get(i).getId());
                        return;
                    }
                }

                break;
        }

    }

    public void vipLevelUpgradeOrder_goodsList(String useType, String vipLevelId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        stringMap.put("useType", useType);
        // vipLevelId is sent only for useType "0".
        if (useType.equals("0")) {
            stringMap.put("vipLevelId", vipLevelId);
        }
        HttpAction.getInstance().vipLevelUpgradeOrder_goodsList(stringMap)
                .subscribe(new BaseObserver<VipLevelUpgradeOrderGoodsListBean>() {
                    @Override
                    public void onSuccess(VipLevelUpgradeOrderGoodsListBean t) {
                        vipLevelUpgradeGoods = t.getVipLevelUpgradeGoods();
                        tvNickname.setText(String.format("用户昵称：%s", t.getDisplayName()));
                        tvPassword.setText(String.format("用户账号：%s", t.getTel()));

                        // The first item is preselected so a total shows and pay works without a
                        // tap.
                        if (vipLevelUpgradeGoods.size() > 0) {
                            vipLevelUpgradeGoods.get(0).setSelector(true);
                        }

                        buyVipCardPasswordAdapter.replaceData(t.getVipLevelUpgradeGoods());
                        all_money();
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }

                    @Override
                    public void onFail(VipLevelUpgradeOrderGoodsListBean t) {
                        ToastUtil.showLong(mContext, t.getMsg());
                    }
                });
    }

    public void vipLevelUpgradeOrder_createOrder(String vipLevelUpgradeGoodsId) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        stringMap.put("vipLevelUpgradeGoodsId", vipLevelUpgradeGoodsId);
        // Quantity is sent as the field's text, already clamped to 1..99 by the watcher.
        stringMap.put("numberOfGoods", etNum.getText().toString());
        HttpAction.getInstance().vipLevelUpgradeOrder_createOrder(stringMap)
                .subscribe(new BaseObserver<VipLevelUpgradeOrderCreateOrderBean>() {
                    @Override
                    public void onSuccess(VipLevelUpgradeOrderCreateOrderBean t) {
                        // Passes the order's WeChat Pay signing fields with the fixed package
                        // value "Sign=WXPay". The last argument is "1" for useType "0" and "2" for
                        // any other value.
                        WxPayUtils.wxPay(t.getObj().getPartnerId()
                                , t.getObj().getPrepayId()
                                , "Sign=WXPay"
                                , t.getObj().getNoncestr()
                                , t.getObj().getTimestamp()
                                , t.getObj().getSign()
                                ,useType.equals("0")?"1":"2"
                        );


                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }

                    @Override
                    public void onFail(VipLevelUpgradeOrderCreateOrderBean t) {
                        ToastUtil.showLong(mContext, t.getMsg());

                    }
                });
    }
}
