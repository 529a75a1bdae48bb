/*
 * Binds the customer's editable reminders into list rows and sends every change to the server
 * through HttpAction. Each row has a title, a description, a time and an on/off switch. convert
 * fills a row from its item and then attaches three listeners. The save button checks both fields
 * before calling the update request. The switch checks the stored membership value before it
 * toggles the time row and calls the enable or disable request. The time text opens a bottom
 * dialog with hour and minute wheels. Switch and time changes are written into the bound item
 * before any request is sent, and each request only toasts its result.
 */
package com.sytenia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class CustomerTranslateCumAdapter extends BaseQuickAdapter<CustomerReminderInitBean.CustomerReminders, BaseViewHolder> {
    public CustomerTranslateCumAdapter() {
        super(R.layout.item_customer_translate_et1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerReminderInitBean.CustomerReminders item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.tv_customer_translate_time, DateUtils.formatTime(item.getReminderTime()));
        Switch aSwitch = (Switch) helper.getView(R.id.switch_customer);
        // A reminder counts as on when disabled is 0, and both the switch and the time row follow
        // that.
        aSwitch.setChecked(item.getDisabled() == 0);
        helper.setGone(R.id.ll_translate_time, item.getDisabled() == 0);
        helper.setText(R.id.et_customer_title, item.getCustomReminderTitle());
        helper.setText(R.id.et_customer_content, item.getCustomReminderDescription());
        // The badge shows only for a level-1 reminder that is currently off; every other case
        // hides it.
        if (item.getVipLevelRequired() == 1) {
            if (item.getDisabled() == 0) {
                helper.setGone(R.id.iv_super, false);
            } else {
                helper.setGone(R.id.iv_super, true);
            }
        } else {
            helper.setGone(R.id.iv_super, false);
        }
        EditText et_title = helper.getView(R.id.et_customer_title);
        EditText et_content = helper.getView(R.id.et_customer_content);
        LinearLayout ll_translate_time = helper.getView(R.id.ll_translate_time);
        // On the last row the bottom line is hidden, and the short line is hidden too when the
        // time row is gone. Other rows show both lines.
        if (helper.getPosition() == (getData().size() - 1)) {
            if (ll_translate_time.getVisibility() == View.VISIBLE) {
                helper.setGone(R.id.v_bottom_line, false);
            } else {
                helper.setGone(R.id.v_s_bottom_line, false);
                helper.setGone(R.id.v_bottom_line, false);
            }
        } else {
            helper.setGone(R.id.v_s_bottom_line, true);
            helper.setGone(R.id.v_bottom_line, true);
        }
        // The fields are read when save is tapped, so the request carries what the user typed. An
        // empty title or empty content stops with a toast and sends nothing.
        helper.setOnClickListener(R.id.tv_save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = et_title.getText().toString();
                String content = et_content.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showLong(mContext, "标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showLong(mContext, "内容不能为空");
                    return;
                }
                customer_customerReminder_update(item.getId(), title, content);
            }
        });
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Switch has already flipped when its click listener runs, so checked is the
                // new state.
                Switch s = (Switch) view;
                boolean checked = s.isChecked();
                // isSuper defaults to "1" when nothing is stored. Values "1" to "4" block every
                // reminder, "5" blocks only reminders with vipLevelRequired above 1, and any other
                // value allows all. A blocked tap flips the switch back and shows a toast. For
                // example, "5" with level 1 passes, while "5" with level 2 is reverted.
                String isSuper = (String) SpUtils.get(mContext, "isSuper", "1");
                if (isSuper.equals("1")
                        || isSuper.equals("2")
                        || isSuper.equals("3")
                        || isSuper.equals("4")
                        || (isSuper.equals("5") && item.getVipLevelRequired() > 1)) {
                    s.setChecked(!checked);
                    ToastUtil.showLong(mContext, "需开通超级会员解锁");
                    return;
                }
                // The item keeps the new state, so a rebind shows it.
                item.setDisabled(checked ? 0 : 1);
                // The time row is made visible before the last-row check reads it. On the last row
                // this branch therefore always takes its first case: short line shown, bottom line
                // hidden.
                if (s.isChecked()) {
                    helper.setGone(R.id.iv_super, false);
                    helper.setGone(R.id.ll_translate_time, true);
                    if (helper.getPosition() == (getData().size() - 1)) {
                        if (ll_translate_time.getVisibility() == View.VISIBLE) {
                            helper.setGone(R.id.v_s_bottom_line, true);
                            helper.setGone(R.id.v_bottom_line, false);
                        } else {
                            helper.setGone(R.id.v_s_bottom_line, false);
                            helper.setGone(R.id.v_bottom_line, false);
                        }
                    }
                    customer_updateTitle_enable(item.getId());
                } else {
                    // The time row was just hidden, so on the last row both lines are hidden. The
                    // badge is shown here for any level.
                    helper.setGone(R.id.iv_super, true);
                    helper.setGone(R.id.ll_translate_time, false);
                    if (helper.getPosition() == (getData().size() - 1)) {
                        if (ll_translate_time.getVisibility() == View.VISIBLE) {
                            helper.setGone(R.id.v_s_bottom_line, true);
                            helper.setGone(R.id.v_bottom_line, false);
                        } else {
                            helper.setGone(R.id.v_s_bottom_line, false);
                            helper.setGone(R.id.v_bottom_line, false);
                        }
                    }
                    customer_updateTitle_disable(item.getId());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_customer_translate_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at the item's stored time, which includes any earlier pick
                // because the confirm handler writes it back.
                TextView tv = (TextView) v;
                setTime(DateUtils.formatTime(item.getReminderTime()), item, tv);
            }
        });
    }


    /**
     * Saves the title and description for a reminder id. Success and failure both toast the server
     * message.
     */
    public void customer_customerReminder_update(String id, String name, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("title", name);
        map.put("description", desc);
        // Sends id, title and description. onError receives a plain message string rather than a
        // response, and toasts it the same way.
        HttpAction.getInstance().customer_customerReminder_update(map).subscribe(new BaseObserver<BaseBean>() {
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
     * Sends an "HH:mm" time for the id and toasts every outcome. It leaves the item alone, because
     * setTime updates the item before calling this.
     */
    public void customer_customerReminder_updateReminderTime(String id, String time) {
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
     * Asks the server to turn the reminder with this id on. Only the id is sent, and every outcome
     * is toasted.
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
     * Counterpart of customer_updateTitle_enable: sends the id to turn the reminder off and toasts
     * every outcome.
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
     * colon, then digits. For example, "07:30" selects hour 7 and minute 30. A string with no
     * colon, or with seconds such as "07:30:00", makes substring or parseInt throw.
     */
    public void setTime(String time, CustomerReminderInitBean.CustomerReminders item, TextView tv) {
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
        // Labels are zero-padded to two digits and added in order, so each label's index equals
        // its value and setSelection can take the parsed number directly.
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
        // Confirm updates the label, the item and the server from the two wheel selections. The
        // item must hold at least 11 characters; it keeps those and gets "HH:mm" plus ":00". The
        // server receives "HH:mm" without seconds.
        inflate.findViewById(R.id.tv_config).setOnClickListener(v -> {
            customerTimeDialog.dismiss();
            tv.setText((String) wheelView.getSelectionItem() + ":" + (String) wheelView1.getSelectionItem());
            // The item keeps the new time (its date part stays), so the picker and a rebind show it.
            item.setReminderTime(item.getReminderTime().substring(0, 11) + tv.getText() + ":00");
            customer_customerReminder_updateReminderTime(item.getId(), (String) wheelView.getSelectionItem() + ":" + (String) wheelView1.getSelectionItem());
        });

    }
}
