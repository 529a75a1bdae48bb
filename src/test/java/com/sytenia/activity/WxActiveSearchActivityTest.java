package com.sytenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.AppHost;
import com.sytenia.R;
import com.sytenia.adapter.WxChatAdapter;
import com.sytenia.fragment.WxGroupActiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Searching the deal groups' messages: hot words, the history, and a result opening the chat at it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxActiveSearchActivityTest {

    @Before
    public void pointAtBackend() throws Exception {
        AppHost.pointAtBackend();
    }

    private static List<String> labels(WxActiveSearchActivity search, int id) {
        ViewGroup labels = search.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            texts.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static void searchKey(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idleUntil(() -> true);
    }

    @Test
    public void aResultOpensTheChatAtItsMessageAndTheHistoryKeepsTheKeyword() {
        MainActivity main = AppHost.follow(AppHost.signIn("13700007141"), MainActivity.class);
        AppHost.tap(main.findViewById(R.id.ll_coin));
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WxGroupActiveFragment).findFirst().get().getView();
        AppHost.tap(tab.findViewById(R.id.ll_search));
        WxActiveSearchActivity search = AppHost.follow(main, WxActiveSearchActivity.class);
        assertTrue("hot words", AppHost.idleUntil(() -> labels(search, R.id.labels).contains("坚果")));
        assertEquals(0, labels(search, R.id.labels_history).size());

        // Check: an empty keyword is ignored.
        EditText box = search.findViewById(R.id.et_search);
        searchKey(box, "");
        assertEquals(View.GONE, search.findViewById(R.id.ll_groups).getVisibility());

        searchKey(box, "坚果");
        RecyclerView results = search.findViewById(R.id.rlv);
        assertTrue("results", AppHost.idleUntil(() -> results.getAdapter().getItemCount() == 7));
        assertTrue(AppHost.idleUntil(() -> results.getChildCount() > 0));
        assertEquals("京东好物省钱群", ((TextView) results.getChildAt(0).findViewById(R.id.tv_wx_name)).getText().toString());
        AppHost.show("wxsearch-1-results", search);
        results.scrollToPosition(5);
        assertTrue(AppHost.idleUntil(() -> results.getLayoutManager().findViewByPosition(5) != null));
        AppHost.tap(results.getLayoutManager().findViewByPosition(5));

        // The chat opens at wm311 with the keyword marked; scrolling down loads the newer messages.
        WxChatActivity chat = AppHost.follow(search, WxChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rlv);
        WxChatAdapter adapter = (WxChatAdapter) messages.getAdapter();
        assertTrue("opened at the result", AppHost.idleUntil(() -> adapter.getData().size() == 45));
        assertEquals("wm311", adapter.getData().get(0).getId());
        CharSequence first = ((TextView) WxChatActivityTest.row(messages, "wm311").findViewById(R.id.tv_content)).getText();
        BackgroundColorSpan[] marks = ((Spanned) first).getSpans(0, first.length(), BackgroundColorSpan.class);
        assertEquals("坚果", first.subSequence(((Spanned) first).getSpanStart(marks[0]), ((Spanned) first).getSpanEnd(marks[0])).toString());
        AppHost.show("wxsearch-2-chat", chat);
        messages.smoothScrollToPosition(44);
        assertTrue("newer page", AppHost.idleUntil(() -> adapter.getData().size() == 50));
        assertEquals("wm360", adapter.getData().get(49).getId());

        // The chat's own search keeps the keyword in the history, until it is cleared.
        AppHost.tap(chat.findViewById(R.id.iv_search));
        WxActiveSearchActivity again = AppHost.follow(chat, WxActiveSearchActivity.class);
        assertTrue(AppHost.idleUntil(() -> labels(again, R.id.labels_history).contains("坚果")));
        assertEquals(1, labels(again, R.id.labels_history).size());
        AppHost.tap(again.findViewById(R.id.iv_del));
        assertTrue("history cleared", AppHost.idleUntil(() -> labels(again, R.id.labels_history).isEmpty()));
    }
}
