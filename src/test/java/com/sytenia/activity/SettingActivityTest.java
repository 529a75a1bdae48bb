package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.PhoneCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** 设置: binding and changing the phone number, the WeChat id, invite code, cache, interests, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** The main screen's mine tab, then its 设置 (iv_set), once the profile has loaded. */
    private static SettingActivity openSettings(MainActivity main) {
        AppHost.tap(main.findViewById(R.id.ll_mine));
        View set = main.findViewById(R.id.iv_set);
        assertTrue("mine tab loaded", AppHost.idleUntil(() -> {
            AppHost.tap(set);
            return shadowOf(main).peekNextStartedActivity() != null;
        }));
        SettingActivity setting = AppHost.follow(main, SettingActivity.class);
        assertTrue("settings loaded", AppHost.idleUntil(() -> text(setting, R.id.tv_nickname).length() > 0));
        return setting;
    }

    /** Types into the code boxes, as a person typing the digits. */
    private static void typeCode(PhoneCode boxes, String code) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }

    /**
     * A customer with no number, as WeChat sign-in leaves one, is the signed-in user (stored as the
     * app's sign-in stores it); the main screen opens.
     */
    private static MainActivity signInWithoutPhone(String id) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "consumerId", id);
        SpUtils.put(RuntimeEnvironment.getApplication(), "is_login", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bindsAPhoneToACustomerWithoutOne() {
        MainActivity main = signInWithoutPhone(backend.customerWithoutPhone("微信用户"));
        SettingActivity setting = openSettings(main);
        assertEquals("未绑定", text(setting, R.id.tv_phone));
        assertEquals(View.GONE, setting.findViewById(R.id.rl_unbind).getVisibility());

        AppHost.tap(setting.findViewById(R.id.rl_phone));
        BindPhoneActivity bind = AppHost.follow(setting, BindPhoneActivity.class);
        EditText phone = bind.findViewById(R.id.et_phone);
        AppHost.tap(bind.findViewById(R.id.tv_next));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000111");
        AppHost.tap(bind.findViewById(R.id.tv_next));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).peekNextStartedActivity());

        phone.setText("13800001111");
        AppHost.tap(bind.findViewById(R.id.tv_next));
        VerificationCodeActivity codeScreen = AppHost.follow(bind, VerificationCodeActivity.class);
        // The send's answer lands first: its toast must not come after the wrong code's.
        assertTrue("code sent", AppHost.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        String code = backend.lastSmsCode("13800001111");
        PhoneCode boxes = codeScreen.findViewById(R.id.pc);

        // A wrong code is refused with the server's message; the right one binds the number.
        typeCode(boxes, code.equals("0000") ? "1111" : "0000");
        assertTrue(AppHost.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(codeScreen).peekNextStartedActivity());
        typeCode(boxes, code);
        assertTrue("bound", AppHost.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("13800001111", text(setting, R.id.tv_phone));
        SettingActivity shown = AppHost.follow(codeScreen, SettingActivity.class);
        assertTrue(AppHost.idleUntil(() -> "13800001111".equals(text(shown, R.id.tv_phone))));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rl_unbind).getVisibility());
        AppHost.show("setting-1-phone-bound", shown);
    }

    @Test
    public void aWithdrawalWithoutAPhoneAsksToBindOneFirst() {
        String id = backend.customerWithoutPhone("微信用户");
        backend.recordOrder(id, 1, "1001", 1, true);
        MainActivity main = signInWithoutPhone(id);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_sydd));
        MySyActivity1 income = AppHost.follow(main, MySyActivity1.class);
        assertTrue("income loaded", AppHost.idleUntil(() -> "4.14".equals(text(income, R.id.tv_zhye))));
        AppHost.tap(income.findViewById(R.id.tv_tx));
        YeTxActivity withdraw = AppHost.follow(income, YeTxActivity.class);
        GridView amounts = withdraw.findViewById(R.id.gv);
        assertTrue("amounts loaded", AppHost.idleUntil(() -> amounts.getChildCount() > 0));

        // Refused for want of a number: the dialog over the screen offers to bind one.
        AppHost.tap(withdraw.findViewById(R.id.tv_tx));
        assertTrue(AppHost.idleUntil(() -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast())));
        Dialog bindFirst = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_set) != null).findFirst().orElse(null);
        assertNotNull("bind-phone dialog", bindFirst);
        assertFalse(withdraw.isFinishing());
        AppHost.tap(bindFirst.findViewById(R.id.tv_set));
        BindPhoneActivity bind = AppHost.follow(withdraw, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800001234");
        AppHost.tap(bind.findViewById(R.id.tv_next));
        VerificationCodeActivity codeScreen = AppHost.follow(bind, VerificationCodeActivity.class);
        assertTrue(AppHost.idleUntil(() -> backend.lastSmsCode("13800001234") != null));
        typeCode(codeScreen.findViewById(R.id.pc), backend.lastSmsCode("13800001234"));
        assertTrue("bound", AppHost.idleUntil(codeScreen::isFinishing));

        AppHost.tap(withdraw.findViewById(R.id.tv_tx));
        assertTrue("withdrawn", AppHost.idleUntil(withdraw::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesThePhoneAndTheNewNumberSignsIn() {
        MainActivity main = AppHost.follow(AppHost.signIn("13800003333"), MainActivity.class);
        String id = (String) SpUtils.get(main, "consumerId", "");
        SettingActivity setting = openSettings(main);
        assertTrue(AppHost.idleUntil(() -> "13800003333".equals(text(setting, R.id.tv_phone))));

        // 认证: the code sent to the number bound now proves it.
        AppHost.tap(setting.findViewById(R.id.rl_unbind));
        ModifyPhoneActivity verify = AppHost.follow(setting, ModifyPhoneActivity.class);
        assertEquals("请输入138*****333收到的短信验证码", text(verify, R.id.tv_tip));
        String before = backend.lastSmsCode("13800003333");
        AppHost.tap(verify.findViewById(R.id.tv_get_code));
        assertTrue(AppHost.idleUntil(() -> !backend.lastSmsCode("13800003333").equals(before)));
        ((EditText) verify.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13800003333"));
        AppHost.tap(verify.findViewById(R.id.tv_next));
        assertTrue("checked", AppHost.idleUntil(() -> shadowOf(verify).peekNextStartedActivity() != null));

        // The new number, with the code sent to it.
        RelaxBindPhoneActivity rebind = AppHost.follow(verify, RelaxBindPhoneActivity.class);
        ((EditText) rebind.findViewById(R.id.et_phone)).setText("13800004444");
        AppHost.tap(rebind.findViewById(R.id.tv_get_code));
        assertTrue(AppHost.idleUntil(() -> backend.lastSmsCode("13800004444") != null));
        ((EditText) rebind.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13800004444"));
        AppHost.tap(rebind.findViewById(R.id.tv_next));
        assertTrue("bound", AppHost.idleUntil(() -> shadowOf(rebind).peekNextStartedActivity() != null));
        assertEquals("13800004444", text(setting, R.id.tv_phone));
        SettingActivity shown = AppHost.follow(rebind, SettingActivity.class);
        assertTrue(AppHost.idleUntil(() -> "13800004444".equals(text(shown, R.id.tv_phone))));

        // The new number signs in to the same account.
        MainActivity again = AppHost.follow(AppHost.signIn("13800004444"), MainActivity.class);
        assertEquals(id, SpUtils.get(again, "consumerId", ""));
    }

    @Test
    public void keepsTheWechatIdCopiesTheCodeClearsTheCacheSavesInterestsAndSignsOut() throws Exception {
        MainActivity main = AppHost.follow(AppHost.signIn("13800005555"), MainActivity.class);
        String id = (String) SpUtils.get(main, "consumerId", "");
        SettingActivity setting = openSettings(main);

        // 微信: the id typed in the dialog is saved and read back when 设置 opens again.
        AppHost.tap(setting.findViewById(R.id.rl_wx));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("deer_2026");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("deer_2026", text(setting, R.id.tv_wx));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> "deer_2026".equals(text(again, R.id.tv_wx))));

        // 复制: the invite code goes to the clipboard.
        AppHost.tap(setting.findViewById(R.id.tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(setting, R.id.tv_invite_code), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // 清除缓存: the app's cache is emptied and the size shown drops to nothing.
        Files.write(new File(setting.getCacheDir(), "pictures.tmp").toPath(), new byte[64 * 1024]);
        AppHost.tap(setting.findViewById(R.id.rl_cache));
        assertEquals("0KB", text(setting, R.id.tv_cache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // 首页风格: the style and the persona picked from the stand-in's choices are saved.
        AppHost.tap(setting.findViewById(R.id.rl_style));
        ChooseActivity choose = AppHost.follow(setting, ChooseActivity.class);
        GridView personas = choose.findViewById(R.id.gv);
        assertTrue("choices loaded", AppHost.idleUntil(() -> personas.getChildCount() == 6));
        AppHost.show("setting-2-interests", choose);
        AppHost.tap(choose.findViewById(R.id.ll_shop));
        shadowOf(personas).performItemClick(4);
        AppHost.tap(choose.findViewById(R.id.tv_ok));
        assertTrue("saved", AppHost.idleUntil(choose::isFinishing));
        assertEquals("2 数码控", backend.personaOf(id));

        // 退出登录: the stored sign-in is gone and the main screen asks for a login again.
        AppHost.tap(setting.findViewById(R.id.tv_exit));
        assertEquals("", SpUtils.get(setting, "consumerId", ""));
        assertEquals(false, SpUtils.get(setting, "is_login", false));
        MainActivity signedOut = AppHost.follow(setting, MainActivity.class);
        AppHost.tap(signedOut.findViewById(R.id.ll_mine));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }
}
