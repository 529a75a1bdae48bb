package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.fragment.Home4Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * 修改密码 from the settings, and from there 忘记密码 with its code countdown. Their confirm
 * buttons send nothing, as the screens were written.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void opensFromTheSettingsAndTheForgottenPasswordScreenCountsDown() {
        MainActivity main = AppHost.follow(AppHost.signIn("13600009201"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Home4Fragment).findFirst().get().getView();
        // 设置 opens once the mine tab has loaded the customer
        assertTrue(AppHost.idleUntil(() -> {
            AppHost.tap(mine.findViewById(R.id.iv_set));
            return shadowOf(main).peekNextStartedActivity() != null;
        }));
        SettingActivity settings = AppHost.follow(main, SettingActivity.class);

        AppHost.tap(settings.findViewById(R.id.fl_password));
        ModifyPasswordActivity modify = AppHost.follow(settings, ModifyPasswordActivity.class);
        assertEquals("修改密码", title(modify));
        AppHost.tap(modify.findViewById(R.id.tv_true));
        assertNull(shadowOf(modify).getNextStartedActivity());

        AppHost.tap(modify.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = AppHost.follow(modify, ForgetPasswordActivity.class);
        assertEquals("当前手机验证", title(forget));
        TextView code = forget.findViewById(R.id.tv_code);
        AppHost.tap(code);
        assertEquals("5s", code.getText().toString());
        shadowOf(forget.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4s", code.getText().toString());
        AppHost.show("password-forget", forget);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }
}
