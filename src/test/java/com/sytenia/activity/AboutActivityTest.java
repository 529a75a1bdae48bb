package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.backend.BackendStandIn;
import com.sytenia.service.DownAPKService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.util.zip.ZipFile;

/** 关于我们 and the app's update: the version, the update overlays and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void offerTheInstalledVersionAgain() {
        backend.offerVersion(0, 1);
    }

    private static File downloaded(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
    }

    /** The version an APK file names; "" while it is missing or incomplete. */
    private static String versionIn(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            return new String(zip.getInputStream(zip.getEntry("META-INF/version.txt")).readAllBytes(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static AboutActivity openAbout(MainActivity main) {
        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_gywm));
        AboutActivity about = AppHost.follow(main, AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_code)).getText().toString());
        return about;
    }

    @Test
    public void anOptionalUpdateIsOfferedAndDownloadedFromTheStandIn() {
        backend.offerVersion(1, 3);
        File apk = downloaded("外卖省多多.apk");
        apk.delete();
        MainActivity main = AppHost.follow(AppHost.signIn("13800008888"), MainActivity.class);
        assertTrue("update offered", AppHost.idleUntil(() -> main.findViewById(R.id.fl).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_close).getVisibility());
        AppHost.show("update-1-optional", main);

        // The main screen's overlay downloads the APK, then asks to install it.
        AppHost.tap(main.findViewById(R.id.iv_update));
        assertTrue("downloaded, install asked", AppHost.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                d.isShowing() && d.findViewById(R.id.tv) != null
                        && "应用已下载完成，请点击安装！".equals(((TextView) d.findViewById(R.id.tv)).getText().toString()))));
        assertTrue(versionIn(apk).contains("versionCode=3"));
        assertEquals(View.GONE, main.findViewById(R.id.fl).getVisibility());

        // 关于我们 shows the version and that a newer one is out; its update downloads it too.
        apk.delete();
        AboutActivity about = openAbout(main);
        assertTrue(AppHost.idleUntil(() -> about.findViewById(R.id.v_nw).getVisibility() == View.VISIBLE));
        AppHost.tap(about.findViewById(R.id.rl_version));
        assertEquals(View.VISIBLE, about.findViewById(R.id.fl).getVisibility());
        AppHost.tap(about.findViewById(R.id.iv_update));
        assertTrue("downloaded", AppHost.idleUntil(() -> versionIn(apk).contains("versionCode=3")));

        // DownAPKService, given the download link, downloads it with a notification.
        File serviceApk = downloaded("wmsdd.apk");
        serviceApk.delete();
        String link = URI.create(backend.baseUrl()).resolve("/download/app-3.apk").toString();
        Robolectric.buildService(DownAPKService.class, new Intent().putExtra("apk_url", link)).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("service downloaded", AppHost.idleUntil(() -> {
            Notification n = shadowOf(notifications).getNotification(65536);
            return n != null && "下载完成,请点击安装".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }));
        assertTrue(versionIn(serviceApk).contains("versionCode=3"));
    }

    @Test
    public void aForcedUpdateCannotBeClosedAndRefusesAnApkNotSignedLikeTheApp() {
        backend.offerVersion(2, 2);
        MainActivity main = AppHost.follow(AppHost.signIn("13800009999"), MainActivity.class);
        assertTrue("update forced", AppHost.idleUntil(() -> main.findViewById(R.id.fl).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.iv_close).getVisibility());
        AppHost.show("update-2-forced", main);

        AppHost.tap(main.findViewById(R.id.iv_update));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pb_progress).getVisibility());
        assertTrue("downloaded", AppHost.idleUntil(() -> main.findViewById(R.id.fl).getVisibility() == View.GONE));
        // The stand-in's APK is no build signed like the app: installing it is refused.
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        assertFalse(downloaded("外卖省多多.apk").exists());

        AboutActivity about = openAbout(main);
        assertTrue(AppHost.idleUntil(() -> about.findViewById(R.id.v_nw).getVisibility() == View.VISIBLE));
    }

    /** The version just below the current one is offered the update too. */
    @Test
    public void theVersionJustBelowTheCurrentOneIsOfferedTheUpdate() {
        backend.offerVersion(1, 2);
        MainActivity main = AppHost.follow(AppHost.signIn("13800007777"), MainActivity.class);
        AboutActivity about = openAbout(main);
        assertTrue("update marker", AppHost.idleUntil(() -> about.findViewById(R.id.v_nw).getVisibility() == View.VISIBLE));
        AppHost.tap(about.findViewById(R.id.rl_version));
        assertEquals(View.VISIBLE, about.findViewById(R.id.fl).getVisibility());
    }
}
