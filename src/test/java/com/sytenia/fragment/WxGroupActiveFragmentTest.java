package com.sytenia.fragment;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.activity.LoginActivity;
import com.sytenia.activity.MainActivity;
import com.sytenia.activity.WxChatActivity;
import com.sytenia.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The WeChat groups tab: the deal groups, a group's messages, and pinning a group to the top. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxGroupActiveFragmentTest {

    private BackendStandIn backend;

    @Before
    public void pointAtBackend() throws Exception {
        backend = AppHost.pointAtBackend();
    }

    /** Signs in with tel and the SMS code sent to it, and opens the groups tab of the main screen. */
    private RecyclerView openGroupsTab(String tel, MainActivity[] main) {
        LoginActivity login = AppHost.signIn(tel);
        main[0] = AppHost.follow(login, MainActivity.class);

        AppHost.tap(main[0].findViewById(R.id.ll_coin));
        View tab = main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WxGroupActiveFragment).findFirst().get().getView();
        RecyclerView groups = tab.findViewById(R.id.rlv);
        assertTrue("groups loaded", AppHost.idleUntil(() -> groups.getChildCount() == 3));
        return groups;
    }

    @Test
    public void listsTheGroupsAndOpeningOneShowsItsMessages() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView groups = openGroupsTab("13700005301", main);
        AppHost.show("wx-1-groups", main[0]);
        // Newest last message first, each with its last message.
        assertEquals("居家日用特价群", text(groups.getChildAt(0), R.id.tv_wx_name));
        assertEquals("保温杯 316不锈钢 券后64元，冬天必备", text(groups.getChildAt(0), R.id.tv_wx_content));
        assertEquals("京东好物省钱群", text(groups.getChildAt(1), R.id.tv_wx_name));

        AppHost.tap(groups.getChildAt(1));
        WxChatActivity chat = AppHost.follow(main[0], WxChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rlv);
        assertTrue("messages loaded", AppHost.idleUntil(() -> messages.getChildCount() == 2));
        AppHost.show("wx-2-chat", chat);
        assertEquals("京东好物省钱群", text(chat.getWindow().getDecorView(), R.id.tv_title));
        List<String> seen = AppHost.visibleTexts(messages);
        assertTrue(seen.toString(), seen.contains("早安！今日坚果礼盒1.2kg 领券立减20元"));
        assertTrue(seen.toString(), seen.contains("蓝牙耳机 真无线降噪 券后149元，手慢无"));
        assertEquals("置顶此群", text(chat.getWindow().getDecorView(), R.id.tv_topping));
    }

    @Test
    public void pinningAGroupMovesItFirstInTheTab() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView groups = openGroupsTab("13700005302", main);
        assertEquals("京东好物省钱群", text(groups.getChildAt(1), R.id.tv_wx_name));

        AppHost.tap(groups.getChildAt(1));
        WxChatActivity chat = AppHost.follow(main[0], WxChatActivity.class);
        TextView topping = chat.findViewById(R.id.tv_topping);
        assertTrue("messages loaded", AppHost.idleUntil(() -> ((RecyclerView) chat.findViewById(R.id.rlv)).getChildCount() == 2));
        AppHost.tap(topping);
        assertTrue("pinned", AppHost.idleUntil(() -> topping.getText().toString().equals("取消置顶")));

        // The pin reloads the tab behind the chat: the pinned group comes first, with its pin mark.
        assertTrue("tab reordered", AppHost.idleUntil(() -> groups.getChildCount() == 3
                && text(groups.getChildAt(0), R.id.tv_wx_name).equals("京东好物省钱群")));
        assertEquals(View.VISIBLE, groups.getChildAt(0).findViewById(R.id.iv_top).getVisibility());
        assertEquals(View.GONE, groups.getChildAt(1).findViewById(R.id.iv_top).getVisibility());
    }
}
