package com.tortetro.cjg.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.search.AppSearchActivity;
import com.tortetro.cjg.search.model.SearchKey;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Searching the store: hot words, keyword tips, results, and the history of searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private AppSearchActivity activity;
    private EditText keyword;
    private ListView list;

    private List<String> shown() {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Waits until the list shows the first entry. */
    private void waitForFirst(String first) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!shown().isEmpty() && shown().get(0).equals(first)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("list never started with " + first + ": " + shown());
    }

    private void search(String words) throws InterruptedException {
        keyword.setText(words);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets the answers of the stand-in arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void searchesShowsTipsAndKeepsHistory() throws Exception {
        // the home's search button opens the search screen
        HomeActivity home = StoreScreens.home();
        home.getWindow().getDecorView().findViewById(R.id.iv_ab_search).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AppSearchActivity.class.getName(), open.getComponent().getClassName());
        activity = Robolectric.buildActivity(AppSearchActivity.class, open).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        keyword = (EditText) root.getChildAt(0);
        list = (ListView) root.getChildAt(1);

        // nothing searched yet: the store's hot words
        waitForFirst("Star");
        assertTrue(shown().contains("Cloud"));

        // typing: the store's keywords with the words
        keyword.setText("r");
        waitForFirst("Star Road");
        keyword.setText("chess");
        waitForFirst("River Chess");

        // a tip searches for it and opens the game from the results
        shadowOf(list).performItemClick(0);
        settle();
        assertEquals("River Chess", keyword.getText().toString());
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());

        // history: newest first, a repeated search moves to the front once
        search("star");
        waitForFirst("Star Road");
        search("River Chess");
        waitForFirst("River Chess");
        search("star");
        waitForFirst("Star Road");
        List<SearchKey> history = AppSearchActivity.getHistory(activity);
        assertEquals(2, history.size());
        assertEquals("star", history.get(0).getSearchKey());
        assertEquals("River Chess", history.get(1).getSearchKey());

        // cleared input: the history before the hot words
        keyword.setText("");
        waitForFirst("star");
        assertEquals("River Chess", shown().get(1));
        assertTrue(shown().contains("Cloud"));
    }

    @Test
    public void historyKeepsTheLatestTen() throws Exception {
        activity = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        keyword = (EditText) root.getChildAt(0);
        list = (ListView) root.getChildAt(1);
        for (int i = 1; i <= 12; i++) {
            search("word" + i);
        }
        List<SearchKey> history = AppSearchActivity.getHistory(activity);
        assertEquals(10, history.size());
        assertEquals("word12", history.get(0).getSearchKey());
        assertEquals("word3", history.get(9).getSearchKey());
    }
}
