package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.AppHost;
import com.sytenia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** 设置's avatar: a picture picked in the album goes into the object storage and shows on the mine tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarUploadTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    @Test
    public void aPickedPictureBecomesTheAvatarOnTheMineTab() throws Exception {
        MainActivity main = AppHost.follow(AppHost.signIn("13700007101"), MainActivity.class);
        View mine = AppHost.mineTabView(main);
        assertTrue(AppHost.idleUntil(() -> ((TextView) mine.findViewById(R.id.tv_nickname)).length() > 0));
        AppHost.tap(mine.findViewById(R.id.iv_set));
        SettingActivity setting = AppHost.follow(main, SettingActivity.class);

        AppHost.tap(setting.findViewById(R.id.rl_head));
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The album's part: it hands back the picture the person chose.
        int colour = Color.rgb(40, 120, 200);
        Uri picture = AppHost.picture("avatar-pick.png", colour);
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        assertTrue("avatar saved", AppHost.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        ImageView head = mine.findViewById(R.id.civ_head);
        assertTrue("mine tab shows the picture", AppHost.idleUntil(() -> centre(head.getDrawable()) == colour));
        AppHost.show("avatar-1-mine", main);
    }

    private static int centre(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
