package com.sytenia.activity;

import static com.sytenia.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.adapter.FriendsAdapter;
import com.sytenia.bean.CustomerMySlavesBean;
import com.sytenia.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The team (我的团员): customers who signed in with the inviter's code, searched, sorted and paged,
 * and one member's details.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    private static final String INVITER = "13700000700";
    private static final String[] INVITEES = {"13700000711", "13700000722", "13700000733"};

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    /** The invitee signs in and fills in the inviter's code, as after a first WeChat sign-in. */
    private static void joinWithCode(String tel, String code) {
        Context app = RuntimeEnvironment.getApplication();
        String before = (String) SpUtils.get(app, "consumerId", "");
        LoginActivity login = AppHost.signIn(tel);
        assertTrue("signed in as " + tel, AppHost.idleUntil(() -> !before.equals(SpUtils.get(app, "consumerId", ""))));
        Intent intent = new Intent(login, InputCodeActivity.class).putExtra("consumerId", (String) SpUtils.get(login, "consumerId", ""));
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
        ((EditText) input.findViewById(R.id.et_code)).setText(code);
        AppHost.tap(input.findViewById(R.id.tv_query));
        assertTrue("inviter found", AppHost.idleUntil(() -> input.findViewById(R.id.ll_inviter).isShown()));
        assertEquals("邀请人：用户0700", ((TextView) input.findViewById(R.id.tv_name)).getText().toString());
        AppHost.tap(input.findViewById(R.id.tv_bind));
        assertTrue("bound: " + ShadowToast.getTextOfLatestToast(), AppHost.idleUntil(input::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** The members' names in the list's order (the screen shows the first few of them). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (CustomerMySlavesBean.CustomerDTO.SlavesDTO member : ((FriendsAdapter) list.getAdapter()).getData()) {
            names.add(member.getDisplayName());
        }
        return names;
    }

    @Test
    public void theInviteesAreListedSearchedSortedAndOpened() {
        AppHost.signIn(INVITER);
        String code = (String) SpUtils.get(RuntimeEnvironment.getApplication(), "inviteCode", "");
        for (String tel : INVITEES) {
            joinWithCode(tel, code);
        }

        MainActivity main = AppHost.follow(AppHost.signIn(INVITER), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_mine));
        AppHost.tap(main.findViewById(R.id.tv_hy));
        FriendsActivity team = AppHost.follow(main, FriendsActivity.class);
        RecyclerView rows = team.findViewById(R.id.rlv);
        assertTrue("members", AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 3));
        AppHost.show("team-1", team);
        assertEquals("3", text(team, R.id.tv_friends_num));
        assertEquals("3", text(team, R.id.tv_xz));
        assertEquals("3", text(team, R.id.tv_hy));
        assertEquals(List.of("用户0733", "用户0722", "用户0711"), names(rows));

        // 时间 sorts oldest first, then newest first again; 购买 starts from its own first order
        // (both headers send the one orderType).
        AppHost.tap(team.findViewById(R.id.tv_sj));
        assertTrue("oldest first", AppHost.idleUntil(() -> names(rows).equals(List.of("用户0711", "用户0722", "用户0733"))));
        AppHost.tap(team.findViewById(R.id.tv_sj));
        assertTrue("newest first", AppHost.idleUntil(() -> names(rows).equals(List.of("用户0733", "用户0722", "用户0711"))));
        AppHost.tap(team.findViewById(R.id.tv_gm));
        assertTrue("购买", AppHost.idleUntil(() -> names(rows).equals(List.of("用户0711", "用户0722", "用户0733"))));

        // The one page is all there is.
        ((SmartRefreshLayout) team.findViewById(R.id.refreshLayout)).autoLoadMore();
        long end = System.currentTimeMillis() + 1500;
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(3, rows.getAdapter().getItemCount());

        ((EditText) team.findViewById(R.id.et_serch)).setText("0722");
        assertTrue("search", AppHost.idleUntil(() -> names(rows).equals(List.of("用户0722"))));
        AppHost.tap(rows.getChildAt(0));
        InviteFriendDetailActivity member = AppHost.follow(team, InviteFriendDetailActivity.class);
        assertTrue("member", AppHost.idleUntil(() -> "用户0722".equals(((TextView) member.findViewById(R.id.tv_name)).getText().toString())));
        AppHost.show("team-2", member);
        List<String> texts = AppHost.visibleTexts(member.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("手机号：137*****722") && texts.contains("团员人数：0人"));
    }
}
