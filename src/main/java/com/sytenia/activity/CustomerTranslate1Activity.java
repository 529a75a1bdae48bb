/*
 * Shows reminder settings under four tabs, each tied to the reminder type sent to the server:
 * order 0, sports 1, drinking water 2, plan 3. Selecting a tab restyles all four headers. The
 * chosen one becomes black and bold with its indicator view shown, and the others grey and plain.
 * It then requests that type's reminders. The response fills two lists, normal and custom, each
 * with its own adapter. initData opens the screen on the order tab.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.R;
import com.sytenia.adapter.CustomerTranslateCumAdapter;
import com.sytenia.adapter.CustomerTranslateNormalAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CustomerReminderInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerTranslate1Activity extends BaseActivity {
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_drinkingWater)
    LinearLayout llDrinkingWater;
    @BindView(R.id.ll_sports)
    LinearLayout llSports;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_drinkingWater)
    TextView tvDrinkingWater;
    @BindView(R.id.tv_sports)
    TextView tvSports;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.v_order)
    View vOrder;
    @BindView(R.id.v_drinkingWater)
    View vDrinkingWater;
    @BindView(R.id.v_sports)
    View vSports;
    @BindView(R.id.v_plan)
    View vPlan;
    @BindView(R.id.rlv_nor)
    RecyclerView rlv_nor;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.rlv_cum)
    RecyclerView rlv_cum;
    private CustomerTranslateNormalAdapter customerTranslateNormalAdapter;
    private CustomerTranslateCumAdapter customerTranslateCumAdapter;

    @Override
    public void initView() {
        setTitle_back("提醒设置");
        // Each list gets its own vertical layout manager and adapter; the success callback
        // replaces both adapters' data on every tab change.
        rlv_nor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        customerTranslateNormalAdapter = new CustomerTranslateNormalAdapter();
        rlv_nor.setAdapter(customerTranslateNormalAdapter);
        rlv_cum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        customerTranslateCumAdapter = new CustomerTranslateCumAdapter();
        rlv_cum.setAdapter(customerTranslateCumAdapter);
    }

    @Override
    public void initData() {
        // The opening state matches the order tab's click branch, so the screen starts as if the
        // order tab had been tapped.
        tvOrder.setTextColor(getResources().getColor(R.color.black));
        vOrder.setVisibility(View.VISIBLE);
        tvOrder.getPaint().setFakeBoldText(true);

        tvDrinkingWater.setTextColor(getResources().getColor(R.color.s98));
        vDrinkingWater.setVisibility(View.GONE);
        tvDrinkingWater.getPaint().setFakeBoldText(false);

        tvSports.setTextColor(getResources().getColor(R.color.s98));
        vSports.setVisibility(View.GONE);
        tvSports.getPaint().setFakeBoldText(false);

        tvPlan.setTextColor(getResources().getColor(R.color.s98));
        vPlan.setVisibility(View.GONE);
        tvPlan.getPaint().setFakeBoldText(false);

        customer_customerReminder_init(0);

    }

    @OnClick({R.id.ll_order, R.id.ll_drinkingWater, R.id.ll_sports, R.id.ll_plan})
    public void onClick(View view) {
        // Every branch restyles all four headers rather than just the old and new tab, so the
        // result does not depend on which tab was selected before.
        switch (view.getId()) {
            case R.id.ll_order:
                tvOrder.setTextColor(getResources().getColor(R.color.black));
                vOrder.setVisibility(View.VISIBLE);
                tvOrder.getPaint().setFakeBoldText(true);

                tvDrinkingWater.setTextColor(getResources().getColor(R.color.s98));
                vDrinkingWater.setVisibility(View.GONE);
                tvDrinkingWater.getPaint().setFakeBoldText(false);

                tvSports.setTextColor(getResources().getColor(R.color.s98));
                vSports.setVisibility(View.GONE);
                tvSports.getPaint().setFakeBoldText(false);

                tvPlan.setTextColor(getResources().getColor(R.color.s98));
                vPlan.setVisibility(View.GONE);
                tvPlan.getPaint().setFakeBoldText(false);

                customer_customerReminder_init(0);

                break;
            case R.id.ll_drinkingWater:
                tvOrder.setTextColor(getResources().getColor(R.color.s98));
                vOrder.setVisibility(View.GONE);
                tvOrder.getPaint().setFakeBoldText(false);

                tvDrinkingWater.setTextColor(getResources().getColor(R.color.black));
                vDrinkingWater.setVisibility(View.VISIBLE);
                tvDrinkingWater.getPaint().setFakeBoldText(true);

                tvSports.setTextColor(getResources().getColor(R.color.s98));
                vSports.setVisibility(View.GONE);
                tvSports.getPaint().setFakeBoldText(false);

                tvPlan.setTextColor(getResources().getColor(R.color.s98));
                vPlan.setVisibility(View.GONE);
                tvPlan.getPaint().setFakeBoldText(false);

                // The type codes follow the list in customer_customerReminder_init rather than the
                // order of these cases: drinking water is 2 and sports is 1.
                customer_customerReminder_init(2);

                break;
            case R.id.ll_sports:
                tvOrder.setTextColor(getResources().getColor(R.color.s98));
                vOrder.setVisibility(View.GONE);
                tvOrder.getPaint().setFakeBoldText(false);

                tvDrinkingWater.setTextColor(getResources().getColor(R.color.s98));
                vDrinkingWater.setVisibility(View.GONE);
                tvDrinkingWater.getPaint().setFakeBoldText(false);

                tvSports.setTextColor(getResources().getColor(R.color.black));
                vSports.setVisibility(View.VISIBLE);
                tvSports.getPaint().setFakeBoldText(true);

                tvPlan.setTextColor(getResources().getColor(R.color.s98));
                vPlan.setVisibility(View.GONE);
                tvPlan.getPaint().setFakeBoldText(false);

                customer_customerReminder_init(1);

                break;
            case R.id.ll_plan:
                tvOrder.setTextColor(getResources().getColor(R.color.s98));
                vOrder.setVisibility(View.GONE);
                tvOrder.getPaint().setFakeBoldText(false);

                tvDrinkingWater.setTextColor(getResources().getColor(R.color.s98));
                vDrinkingWater.setVisibility(View.GONE);
                tvDrinkingWater.getPaint().setFakeBoldText(false);

                tvSports.setTextColor(getResources().getColor(R.color.s98));
                vSports.setVisibility(View.GONE);
                tvSports.getPaint().setFakeBoldText(false);

                tvPlan.setTextColor(getResources().getColor(R.color.black));
                vPlan.setVisibility(View.VISIBLE);
                tvPlan.getPaint().setFakeBoldText(true);

                customer_customerReminder_init(3);

                break;
        }
    }

    public void customer_customerReminder_init(int reminderType) {
        //提醒类型 0订单 1运动 2饮水 3计划
        Map<String, String> params = new HashMap<>();
        // The customer id is read from stored preferences on each request, empty if absent, and
        // the type is sent as a decimal string, e.g. 3 becomes "3".
        params.put("customerId", (String) SpUtils.get(mContext, "consumerId", ""));
        params.put("reminderType", reminderType + "");
        HttpAction.getInstance().customer_customerReminder_init(params).subscribe(new BaseObserver<CustomerReminderInitBean>() {
            @Override
            public void onSuccess(CustomerReminderInitBean bean) {
                List<CustomerReminderInitBean.CustomerReminders> customerReminders = bean.getCustomReminders();
                List<CustomerReminderInitBean.NormalReminders> normalReminders = bean.getNormalReminders();
                // The normal section is hidden whenever it has no entries; the custom list is
                // replaced in all cases, so an empty response clears it.
                if(normalReminders.size() > 0){
                    llNormal.setVisibility(View.VISIBLE);
                }else{
                    llNormal.setVisibility(View.GONE);
                }
                customerTranslateNormalAdapter.replaceData(normalReminders);
                customerTranslateCumAdapter.replaceData(customerReminders);
            }

            @Override
            public void onFail(CustomerReminderInitBean bean) {
                // A failed request shows the server's message and leaves both lists as they were.
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    @Override
    public int setLayout() {
        // Layout inflated for this screen, which holds the four tab headers and both lists.
        return R.layout.activity_customer_translate1_layout;
    }
}
