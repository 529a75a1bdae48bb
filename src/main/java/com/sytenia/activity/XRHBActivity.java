/*
 * Shows the new-user red packet screen: one request fills a highlighted tips paragraph, two amount
 * labels and a list. initView creates the vertical list and its adapter, and initData starts the
 * request. The success callback builds the paragraph, colours its four amounts and hands the
 * detail entries to the adapter. The adapter field must be set before a response arrives, because
 * the callback calls replaceData on it.
 */
package com.sytenia.activity;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.R;
import com.sytenia.adapter.XRHBAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.GoldCoinsDetailStartThirtyDaysLoginBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.PriceUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * describe:新人红包
 */
public class XRHBActivity extends BaseActivity {

    /**
     * Receives the generated tips paragraph; this field and the other three view fields are filled
     * by XRHBActivity_ViewBinding.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_yhd)
    TextView tvYhd;
    @BindView(R.id.tv_rzz)
    TextView tvRzz;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Created once in initView; each response replaces its whole list rather than appending to it.
     */
    private XRHBAdapter xrhbAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_xrhb_layout;
    }

    @Override
    public void initView() {
        setTitle_back("新人红包");
        // Vertical linear layout, so the detail entries stack one per row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(mLinearLayoutManager);
        xrhbAdapter = new XRHBAdapter();
        rlv.setAdapter(xrhbAdapter);
    }

    @Override
    public void initData() {
        // This is the only call in this class that loads data.
        goldCoinsDetail_startThirtyDaysLogin();
    }

    /**
     * 新人红包
     */
    public void goldCoinsDetail_startThirtyDaysLogin() {
        Map<String, String> loginMap = new HashMap<>();
        // The stored customer id is read under the key "consumerId", and an empty string is sent
        // when nothing was saved.
        loginMap.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        HttpAction.getInstance().goldCoinsDetail_startThirtyDaysLogin(loginMap).
                subscribe(new BaseObserver<GoldCoinsDetailStartThirtyDaysLoginBean>() {
                    @Override
                    public void onSuccess(GoldCoinsDetailStartThirtyDaysLoginBean goldCoinsDetailStartThirtyDaysLoginBean) {

                        // The amount strings are built first because the span offsets below depend
                        // on their lengths; formatPrice00 formats the decay percentage and
                        // formatPrice formats the three money amounts.
                        String string1 = PriceUtils.formatPrice(goldCoinsDetailStartThirtyDaysLoginBean.getFirstDayAmount()) + "元";
                        String string2 = PriceUtils.formatPrice(goldCoinsDetailStartThirtyDaysLoginBean.getSecondDayAmount()) + "元";
                        String string3 = PriceUtils.formatPrice(goldCoinsDetailStartThirtyDaysLoginBean.getSum()) + "元";
                        String string4 = PriceUtils.formatPrice00(goldCoinsDetailStartThirtyDaysLoginBean.getDecay()) + "%";
                        // The span positions below count characters in this exact text: the lead
                        // is 28 chars, "后续每天登录获得" is 8 and "，最多获得" is 5. Editing any literal here
                        // shifts every highlight after it.
                        String string = "        恭喜获得新人红包特权，你可以在第一天获得" + string1 + "后续每天登录获得" + string2 + "，最多获得" + string3 + "超过30天，红包不在发放。" + "48小时未登录衰减金币总量" + string4;
                        SpannableString spannableString = new SpannableString(string);
                        // Each of the four spans only recolours its range and drops the underline;
                        // onClick is empty, so tapping an amount does nothing.
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                //改变颜色
                                ds.setColor(getResources().getColor(R.color.ef2a2a));
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }
                        };
                        // 28 = length of the leading text before the first amount
                        spannableString.setSpan(clickableSpan1, 28, string1.length() + 28, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan2 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                //改变颜色
                                ds.setColor(getResources().getColor(R.color.ef2a2a));
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }
                        };
                        // The second amount starts after the 28-char lead, string1 and the 8-char
                        // literal; for example, with a 5-char string1 it covers 41 to 41 +
                        // string2.length().
                        spannableString.setSpan(clickableSpan2, string1.length() + 36, string1.length() + 36 + string2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan3 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                //改变颜色
                                ds.setColor(getResources().getColor(R.color.ef2a2a));
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }
                        };
                        // The third amount sits 5 chars after string2, hence 41 plus both earlier
                        // lengths; with string1 and string2 of 5 chars each it starts at 51.
                        spannableString.setSpan(clickableSpan3, string1.length() + 41 + string2.length(), string1.length() + 41 + string2.length() + string3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan4 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                //改变颜色
                                ds.setColor(getResources().getColor(R.color.ef2a2a));
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }
                        };
                        // The percentage ends the text, so its span is measured back from the end
                        // and needs no fixed offset.
                        spannableString.setSpan(clickableSpan4, string.length() - string4.length(), string.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


                        tvTips.setText(spannableString);
                        // LinkMovementMethod makes the TextView pass touches to its
                        // ClickableSpans.
                        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
                        // The already-credited and pending amounts are converted to double for
                        // formatting and prefixed with ¥.
                        tvYhd.setText("¥" + PriceUtils.formatPrice(goldCoinsDetailStartThirtyDaysLoginBean.getHasAccounted().doubleValue()));
                        tvRzz.setText("¥" + PriceUtils.formatPrice(goldCoinsDetailStartThirtyDaysLoginBean.getPendingAccounted().doubleValue()));
                        // Replaces the list contents with this response's entries.
                        xrhbAdapter.replaceData(goldCoinsDetailStartThirtyDaysLoginBean.getGoldCoinsDetails());
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }

                    @Override
                    public void onFail(GoldCoinsDetailStartThirtyDaysLoginBean baseBean) {
                        // On a server-reported failure, the response's message is shown as a long
                        // toast.
                        ToastUtil.showLong(mContext, baseBean.getMsg());

                    }
                });
    }
}
