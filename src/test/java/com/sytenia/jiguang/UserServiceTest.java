package com.sytenia.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.AboutActivity;
import com.sytenia.activity.Logout2Activity;
import com.sytenia.activity.LogoutActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.activity.SettingActivity;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push alias: the customer's id from sign-in on, gone after signing out or deleting the
 * account. It reaches JPush (its stand-in) only through the app's push service, UserService.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The alias JPush holds for this device; null if none. */
    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** Signs in with tel, checks the alias JPush got, and opens the mine tab. */
    private static View signInToMineTab(String tel, MainActivity[] main) {
        MainActivity m = AppHost.follow(AppHost.signIn(tel), MainActivity.class);
        String customerId = (String) SpUtils.get(m, "consumerId", "");
        assertTrue("alias set", AppHost.idleUntil(() -> customerId.equals(alias())));
        main[0] = m;
        return AppHost.mineTabView(m);
    }

    @Test
    public void signingOutInTheSettingsRemovesTheAlias() {
        MainActivity[] main = new MainActivity[1];
        View mine = signInToMineTab("13600009301", main);
        assertTrue(AppHost.idleUntil(() -> {
            AppHost.tap(mine.findViewById(R.id.iv_set));             // once the customer is loaded
            return shadowOf(main[0]).peekNextStartedActivity() != null;
        }));
        SettingActivity settings = AppHost.follow(main[0], SettingActivity.class);

        AppHost.tap(settings.findViewById(R.id.tv_exit));
        assertTrue(AppHost.idleUntil(() -> alias() == null));
        assertEquals(false, SpUtils.get(settings, "is_login", false));
    }

    @Test
    public void deletingTheAccountRemovesTheAlias() {
        MainActivity[] main = new MainActivity[1];
        View mine = signInToMineTab("13600009302", main);
        AppHost.tap(mine.findViewById(R.id.tv_gywm));
        AboutActivity about = AppHost.follow(main[0], AboutActivity.class);
        AppHost.tap(about.findViewById(R.id.rl_logout));
        LogoutActivity logout = AppHost.follow(about, LogoutActivity.class);
        AppHost.tap(logout.findViewById(R.id.tv_logout));
        Logout2Activity confirm = AppHost.follow(logout, Logout2Activity.class);

        AppHost.tap(confirm.findViewById(R.id.tv_logout_config));
        assertTrue(AppHost.idleUntil(() -> alias() == null));
        assertEquals(false, SpUtils.get(confirm, "is_login", false));
    }
}
