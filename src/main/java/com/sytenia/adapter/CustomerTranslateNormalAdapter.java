/*
 * Binds the standard reminders into list rows and sends each change to the server through
 * HttpAction. Each row has a name, a time and an on/off switch. convert fills the row, sets its
 * divider lines and then attaches two listeners. The switch checks the stored membership flag
 * before it shows or hides the time row and calls the enable or disable request. The time text
 * opens a bottom dialog with hour and minute wheels, which writes the picked time into the item
 * and sends it. Local changes come first, and each request only toasts its result.
 */
package com.sytenia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytenia.R;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerReminderInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.DateUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.CommonOutDialog;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerTranslateNormalAdapter extends BaseQuickAdapter<CustomerReminderInitBean.NormalReminders, BaseViewHolder> {
    public CustomerTranslateNormalAdapter() {
        super(R.layout.item_customer_translate_s1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerReminderInitBean.NormalReminders item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.tv_food_translate_time, DateUtils.formatTime(item.getReminderTime()));
        Switch aSwitch = (Switch) helper.getView(R.id.switch_breakfast);
        // A reminder is on when disabled is 0, and both the switch and the time row follow that.
        aSwitch.setChecked(item.getDisabled() == 0);
        helper.setGone(R.id.fl_translate_time, item.getDisabled() == 0);
        // The badge depends only on the level: it shows for vipLevelRequired 1 whatever the switch
        // state.
        helper.setGone(R.id.iv_super, item.getVipLevelRequired() == 1);
        FrameLayout fl_translate_time = helper.getView(R.id.fl_translate_time);
        // Both lines are first made visible so a recycled row starts from the same state. Only the
        // last row then hides any: just the bottom line when the time row shows, and both lines
        // when the time row is gone.
        helper.setGone(R.id.v_s_bottom_line, true);
        helper.setGone(R.id.v_bottom_line, true);
        if (helper.getPosition() == (getData().size() - 1)) {
            if (fl_translate_time.getVisibility() == View.VISIBLE) {
                helper.setGone(R.id.v_bottom_line, false);
            } else {
                helper.setGone(R.id.v_s_bottom_line, false);
                helper.setGone(R.id.v_bottom_line, false);
            }
        }
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checked is already the new state, because the Switch flips before its click
                // listener runs.
                Switch s = (Switch) view;
                boolean checked = s.isChecked();
                // The flag defaults to "0" when nothing is stored. Only "0" together with level 1
                // blocks the tap, which reverts the switch and shows a toast. Any other flag or
                // level lets the toggle through; for example, "0" with level 2 passes.
                String isSuper = (String) SpUtils.get(mContext, "isSuper", "0");
                if (isSuper.equals("0") && item.getVipLevelRequired() == 1) {
                    s.setChecked(!checked);
                    ToastUtil.showLong(mContext, "需开通超级会员");
                    return;
                }
                // The item keeps the new state, so a rebind shows it.
                item.setDisabled(checked ? 0 : 1);
                // Turning on shows the time row. The last row then keeps only the short line, and
                // other rows show both lines.
                if (s.isChecked()) {
                    helper.setGone(R.id.fl_translate_time, true);
                    if (helper.getPosition() == (getData().size() - 1)) {
                        helper.setGone(R.id.v_s_bottom_line, true);
                        helper.setGone(R.id.v_bottom_line, false);
                    } else {
                        helper.setGone(R.id.v_s_bottom_line, true);
                        helper.setGone(R.id.v_bottom_line, true);
                    }
                    customer_updateTitle_enable(item.getId());
                } else {
                    helper.setGone(R.id.fl_translate_time, false);
                    if (helper.getPosition() == (getData().size() - 1)) {
                        helper.setGone(R.id.v_s_bottom_line, false);
                        helper.setGone(R.id.v_bottom_line, false);
                    } else {
                        helper.setGone(R.id.v_s_bottom_line, true);
                        helper.setGone(R.id.v_bottom_line, false);
                    }
                    customer_updateTitle_disable(item.getId());
                }
            }
        });
        // Opens the picker at the item's stored time, which includes any earlier pick written back
        // by setTime.
        helper.setOnClickListener(R.id.tv_food_translate_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                setTime(DateUtils.formatTime(item.getReminderTime()), item, tv);
            }
        });
    }

    /**
     * Sends the "HH:mm" time for a reminder id. Success and failure both toast the server message.
     */
    public void customer_customerReminder_updateReminderTime(String id, String time) {
        // onError receives a plain message string rather than a response, and toasts it the same
        // way.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("reminderTime", time);
        HttpAction.getInstance().customer_customerReminder_updateReminderTime(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onFail(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
            }
        });
    }
    /**
     * Asks the server to turn this reminder on. Only the id is sent, and every outcome is toasted.
     */
    public void customer_updateTitle_enable(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpAction.getInstance().customer_updateTitle_enable(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onFail(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    /**
     * Turns this reminder off on the server, in the same shape as customer_updateTitle_enable.
     */
    public void customer_updateTitle_disable(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpAction.getInstance().customer_updateTitle_disable(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onFail(BaseBean baseBean) {
                ToastUtil.showLong(mContext, baseBean.getMsg());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
            }
        });
    }


    /**
     * Opens a bottom dialog with hour and minute wheels preset from time. time must be digits, one
     * colon, then digits. For example, "21:05" selects hour 21 and minute 5. A missing colon or a
     * seconds part makes substring or parseInt throw.
     */
    public void setTime(String time, CustomerReminderInitBean.NormalReminders item, TextView tv) {
        List<String> data1 = new ArrayList<>(24);
        List<String> data2 = new ArrayList<>(60);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_customer_time_layout, null, false);
        WheelView wheelView = inflate.findViewById(R.id.wv_hour);
        WheelView wheelView1 = inflate.findViewById(R.id.wv_min);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        wheelView1.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wheelView1.setSkin(WheelView.Skin.Holo); // Holo皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 18;
        style.textAlpha = 0.5f;
        wheelView.setStyle(style);
        // Zero-padded labels in order keep each index equal to its value, so the parsed hour and
        // minute can be passed straight to setSelection.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                data1.add("0" + i);
            } else {
                data1.add("" + i);

            }
        }
        wheelView.setWheelData(data1);  // 数据集合
        wheelView1.setStyle(style);
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data2.add("0" + i);
            } else {
                data2.add("" + i);

            }
        }
        wheelView1.setWheelData(data2);  // 数据集合
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        int defHour = Integer.parseInt(time.substring(0, time.indexOf(":")));
        int defMin = Integer.parseInt(time.substring(time.indexOf(":") + 1));
        wheelView.setSelection(defHour);
        wheelView1.setSelection(defMin);
        CommonOutDialog customerTimeDialog = new CommonOutDialog(mContext, inflate, false, false, CommonOutDialog.LocationView.BOTTOM);
        customerTimeDialog.show();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> customerTimeDialog.dismiss());
        // Confirm updates the label, the item and the server from the wheel selections. The item
        // must hold at least 11 characters; it keeps those and gets "HH:mm" plus ":00". The
        // request sends "HH:mm" alone.
        inflate.findViewById(R.id.tv_config).setOnClickListener(v -> {
            customerTimeDialog.dismiss();
            tv.setText((String) wheelView.getSelectionItem() + ":" + (String) wheelView1.getSelectionItem());
            // The item keeps the new time (its date part stays), so the picker and a rebind show it.
            item.setReminderTime(item.getReminderTime().substring(0, 11) + tv.getText() + ":00");
            customer_customerReminder_updateReminderTime(item.getId(), (String) wheelView.getSelectionItem() + ":" + (String) wheelView1.getSelectionItem());
        });
    }
}
