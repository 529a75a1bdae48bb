package com.sytenia.fragment;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.activity.ModifyNicknameActivity;
import com.sytenia.activity.SettingActivity;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.GregorianCalendar;

/** The mine tab: the signed-in user's name, invite code and income estimates, and the nickname and gender set in 设置. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Home4FragmentTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    @After
    public void clockBack() {
        backend.setClock(null);
    }

    /** Signs in with tel and the SMS code sent to it, and opens the mine tab of the main screen. */
    private View openMineTab(String tel, MainActivity[] main) {
        LoginActivity login = AppHost.signIn(tel);
        main[0] = AppHost.follow(login, MainActivity.class);
        View mine = AppHost.mineTabView(main[0]);
        assertTrue("mine tab loaded", AppHost.idleUntil(() -> text(mine, R.id.tv_nickname).length() > 0));
        return mine;
    }

    @Test
    public void showsTheUserAndTakesANewNicknameAndGenderFromTheSettings() {
        MainActivity[] main = new MainActivity[1];
        View mine = openMineTab("13700002222", main);
        AppHost.show("mine-1-tab", main[0]);
        assertEquals("用户2222", text(mine, R.id.tv_nickname));
        String inviteCode = text(mine, R.id.tv_invite_code);
        assertTrue(inviteCode, inviteCode.matches("邀请码：[A-Z2-9]{6}"));
        assertEquals("团员数：0", text(mine, R.id.tv_friends));

        AppHost.tap(mine.findViewById(R.id.iv_set));
        SettingActivity setting = AppHost.follow(main[0], SettingActivity.class);
        assertTrue(AppHost.idleUntil(() -> text(setting, R.id.tv_nickname).equals("用户2222")));
        assertEquals(inviteCode.substring(4), text(setting, R.id.tv_invite_code));
        AppHost.show("mine-2-settings", setting);

        AppHost.tap(setting.findViewById(R.id.rl_nickname));
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class, request.intent).setup().get();
        ((EditText) modify.findViewById(R.id.et_nickname)).setText("小鹿");
        AppHost.tap(modify.findViewById(R.id.tv_true));
        assertTrue("saved", AppHost.idleUntil(modify::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(setting).receiveResult(request.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小鹿", text(setting, R.id.tv_nickname));

        AppHost.tap(setting.findViewById(R.id.rl_sex));
        AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(genders).clickOnItem(1);                          // 女
        assertTrue(AppHost.idleUntil(() -> text(setting, R.id.tv_sex).equals("女")));
        AppHost.show("mine-3-settings-changed", setting);

        // The mine tab refreshed on the nickname change; the settings reopened read both back.
        assertTrue(AppHost.idleUntil(() -> text(mine, R.id.tv_nickname).equals("小鹿")));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> text(again, R.id.tv_sex).equals("女")));
        assertEquals("小鹿", text(again, R.id.tv_nickname));
    }

    @Test
    public void theIncomeEstimatesAddUpTheOrdersOfTheirPeriod() {
        LoginActivity login = AppHost.signIn("13700004444");
        String customerId = (String) SpUtils.get(login, "consumerId", "");
        // 京东 goods 1001 earns ¥4.14 a piece; each order at noon of its day on the stand-in's clock.
        int[][] orders = {{10, 30, 4}, {11, 1, 2}, {11, 16, 3}, {11, 17, 1}};     // month (0-based), day, pieces
        for (int[] o : orders) {
            backend.setClock(new GregorianCalendar(2026, o[0], o[1], 12, 0).getTime());
            backend.recordOrder(customerId, 1, "1001", o[2], false);
        }
        MainActivity main = AppHost.follow(login, MainActivity.class);
        View mine = AppHost.mineTab(main);
        // Today 1 piece, yesterday 3, this month 2 + 3 + 1, last month 4.
        assertTrue(AppHost.idleUntil(() -> Arrays.asList("4.14", "12.42", "24.84", "16.56").equals(Arrays.asList(
                text(mine, R.id.tv_jryg), text(mine, R.id.tv_zryg), text(mine, R.id.tv_byyg), text(mine, R.id.tv_syyg)))));
    }

    @Test
    public void anEmptyOrOneCharacterNicknameIsRefusedOnTheScreen() {
        MainActivity[] main = new MainActivity[1];
        View mine = openMineTab("13700003333", main);
        AppHost.tap(mine.findViewById(R.id.iv_set));
        SettingActivity setting = AppHost.follow(main[0], SettingActivity.class);
        AppHost.tap(setting.findViewById(R.id.rl_nickname));
        Intent request = shadowOf(setting).getNextStartedActivityForResult().intent;
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class, request).setup().get();

        ((EditText) modify.findViewById(R.id.et_nickname)).setText("   ");
        AppHost.tap(modify.findViewById(R.id.tv_true));
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.et_nickname)).setText("鹿");
        AppHost.tap(modify.findViewById(R.id.tv_true));
        assertEquals("名称请控制在2-12位之间", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(modify).getResultCode());
    }
}
