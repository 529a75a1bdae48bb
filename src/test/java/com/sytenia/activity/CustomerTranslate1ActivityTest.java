package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.wx.wheelview.widget.WheelView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 提醒设置 from the VIP centre and the mine tab: reminders by tab, on and off, time, title and text. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTranslate1ActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Redeems an issued card of level in the VIP centre and closes it. */
    private void raiseTo(VipCenterActivity vip, int level, String toast) {
        AppHost.redeemCard(vip, backend.issueUpgradeCard(level));
        assertTrue(toast, AppHost.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
        vip.finish();
    }

    private static void toast(String expected) {
        assertTrue(expected, AppHost.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The rows' names, or "name time" for the rows that are on. */
    private static String rows(RecyclerView list, int timeId) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(i == 0 ? "" : " | ").append(text(row, R.id.name));
            if (row.findViewById(timeId).isShown()) {
                sb.append(' ').append(text(row, timeId));
            }
        }
        return sb.toString();
    }

    /**
     * Redraws the list's rows and checks them, then opens the first row's wheels and checks their
     * hour and minute; the wheels stay open.
     */
    private static Dialog assertRebound(RecyclerView list, String expected, int timeId, String hour, String minute) {
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(expected, AppHost.idleUntil(() -> expected.equals(rows(list, timeId))));
        AppHost.tap(list.getChildAt(0).findViewById(timeId));
        Dialog wheels = AppHost.showingDialog();
        assertEquals(hour + ":" + minute, ((WheelView<?>) wheels.findViewById(R.id.wv_hour)).getSelectionItem()
                + ":" + ((WheelView<?>) wheels.findViewById(R.id.wv_min)).getSelectionItem());
        return wheels;
    }

    @Test
    public void aSuperMemberSetsReminders() {
        MainActivity first = AppHost.follow(AppHost.signIn("13600007401"), MainActivity.class);
        raiseTo(AppHost.openVipCentre(first, AppHost.mineTab(first), "我的LV1特权"), 6, "兑换成功，当前等级：超级会员");
        // Signed in again, the app knows the new level.
        MainActivity main = AppHost.follow(AppHost.signIn("13600007401"), MainActivity.class);
        View mine = AppHost.mineTab(main);
        VipCenterActivity vip = AppHost.openVipCentre(main, mine, "我的超级会员特权");
        AppHost.tap(vip.findViewById(R.id.fl_tixing));
        CustomerTranslate1Activity reminders = AppHost.follow(vip, CustomerTranslate1Activity.class);
        RecyclerView normal = reminders.findViewById(R.id.rlv_nor);
        RecyclerView custom = reminders.findViewById(R.id.rlv_cum);
        assertTrue("order tab", AppHost.idleUntil(() -> normal.getChildCount() == 3 && custom.getChildCount() == 1));
        assertEquals("早餐外卖提醒 | 午餐外卖提醒 | 夜宵外卖提醒", rows(normal, R.id.tv_food_translate_time));

        // A built-in reminder on, at 08:15 on the wheels.
        AppHost.tap(normal.getChildAt(0).findViewById(R.id.switch_breakfast));
        toast("提醒已开启");
        AppHost.tap(normal.getChildAt(0).findViewById(R.id.tv_food_translate_time));
        Dialog wheels = AppHost.showingDialog();
        ((WheelView<?>) wheels.findViewById(R.id.wv_hour)).setSelection(8);
        ((WheelView<?>) wheels.findViewById(R.id.wv_min)).setSelection(15);
        AppHost.tap(wheels.findViewById(R.id.tv_config));
        toast("提醒时间已修改为08:15");
        // Redrawn, the row keeps it on at 08:15, and the wheels open at 08:15.
        AppHost.tap(assertRebound(normal, "早餐外卖提醒 08:15 | 午餐外卖提醒 | 夜宵外卖提醒", R.id.tv_food_translate_time, "08", "15")
                .findViewById(R.id.tv_cancel));

        // The custom reminder on, its title and text checked and saved.
        View row = custom.getChildAt(0);
        AppHost.tap(row.findViewById(R.id.switch_customer));
        toast("提醒已开启");
        EditText title = row.findViewById(R.id.et_customer_title);
        EditText content = row.findViewById(R.id.et_customer_content);
        assertEquals("点外卖", title.getText().toString());
        title.setText("");
        AppHost.tap(row.findViewById(R.id.tv_save));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("晚饭");
        content.setText("");
        AppHost.tap(row.findViewById(R.id.tv_save));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("六点点晚饭");
        AppHost.tap(row.findViewById(R.id.tv_save));
        toast("保存成功");
        // Its time to 18:30: redrawn, the row keeps it and the wheels open there; then 17:00 again.
        AppHost.tap(custom.getChildAt(0).findViewById(R.id.tv_customer_translate_time));
        wheels = AppHost.showingDialog();
        ((WheelView<?>) wheels.findViewById(R.id.wv_hour)).setSelection(18);
        ((WheelView<?>) wheels.findViewById(R.id.wv_min)).setSelection(30);
        AppHost.tap(wheels.findViewById(R.id.tv_config));
        toast("提醒时间已修改为18:30");
        wheels = assertRebound(custom, "自定义提醒 18:30", R.id.tv_customer_translate_time, "18", "30");
        ((WheelView<?>) wheels.findViewById(R.id.wv_hour)).setSelection(17);
        ((WheelView<?>) wheels.findViewById(R.id.wv_min)).setSelection(0);
        AppHost.tap(wheels.findViewById(R.id.tv_config));
        toast("提醒时间已修改为17:00");

        AppHost.tap(reminders.findViewById(R.id.ll_drinkingWater));
        assertTrue("water tab", AppHost.idleUntil(() -> "喝水提醒 | 下午喝水提醒".equals(rows(normal, R.id.tv_food_translate_time))));
        assertEquals(0, custom.getChildCount());
        // Back on the order tab, as set.
        AppHost.tap(reminders.findViewById(R.id.ll_order));
        assertTrue("order tab again", AppHost.idleUntil(() -> custom.getChildCount() == 1
                && "早餐外卖提醒 08:15 | 午餐外卖提醒 | 夜宵外卖提醒".equals(rows(normal, R.id.tv_food_translate_time))));
        AppHost.show("reminders", reminders);
        View saved = custom.getChildAt(0);
        assertEquals("晚饭", text(saved, R.id.et_customer_title));
        assertEquals("六点点晚饭", text(saved, R.id.et_customer_content));
        assertEquals("17:00", text(saved, R.id.tv_customer_translate_time));
        AppHost.tap(normal.getChildAt(0).findViewById(R.id.switch_breakfast));
        toast("提醒已关闭");

        // The mine tab opens the same screen.
        vip.finish();
        AppHost.tap(mine.findViewById(R.id.iv_translate));
        AppHost.follow(main, CustomerTranslate1Activity.class);
    }

    @Test
    public void theLevelGates() {
        MainActivity main = AppHost.follow(AppHost.signIn("13600007402"), MainActivity.class);
        View mine = AppHost.mineTab(main);
        AppHost.tap(mine.findViewById(R.id.iv_translate));
        assertEquals("该功能需LV2解锁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        VipCenterActivity lv1 = AppHost.openVipCentre(main, mine, "我的LV1特权");
        AppHost.tap(lv1.findViewById(R.id.fl_tixing));
        assertNull(shadowOf(lv1).peekNextStartedActivity());

        // At LV2 the screen opens; the custom reminders still need a super member.
        raiseTo(lv1, 2, "兑换成功，当前等级：白银会员");
        VipCenterActivity lv2 = AppHost.openVipCentre(main, mine, "我的LV2特权");
        AppHost.tap(lv2.findViewById(R.id.fl_tixing));
        CustomerTranslate1Activity reminders = AppHost.follow(lv2, CustomerTranslate1Activity.class);
        RecyclerView custom = reminders.findViewById(R.id.rlv_cum);
        assertTrue(AppHost.idleUntil(() -> custom.getChildCount() == 1));
        Switch on = custom.getChildAt(0).findViewById(R.id.switch_customer);
        AppHost.tap(on);
        assertEquals("需开通超级会员解锁", ShadowToast.getTextOfLatestToast());
        assertFalse(on.isChecked());
    }
}
