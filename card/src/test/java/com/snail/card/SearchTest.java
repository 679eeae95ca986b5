package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.snail.card.home.HomeFm;
import com.snail.card.search.SearchAct;
import com.snail.card.search.SearchResultAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search from the home tab: the term is kept in the history tags and opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        MainAct main = Screens.openMain();
        Screens.fragment(main, HomeFm.class).vb.tvClassSearch.performClick();
        SearchAct search = Screens.follow(SearchAct.class);
        assertEquals(0, search.vb.tfSearchTag.getChildCount());

        search.vb.etSearch.setText("流量");
        search.vb.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SearchResultAct result = Screens.follow(SearchResultAct.class);
        assertEquals("流量", result.getIntent().getStringExtra("search"));
        assertTrue(result.vb.rvSearchResultList.getAdapter() != null);
        assertTrue(result.vb.xrvSearchResultRefresh.isShown());

        assertEquals(1, search.vb.tfSearchTag.getChildCount());
        assertEquals("流量", ((TextView) search.vb.tfSearchTag.getChildAt(0)).getText().toString());

        // The history comes back on the next visit, and a tag searches again.
        SearchAct again = Robolectric.buildActivity(SearchAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)).setup().get();
        assertEquals(1, again.vb.tfSearchTag.getChildCount());
        again.vb.tfSearchTag.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultAct.class.getName(), next.getComponent().getClassName());
        assertEquals("流量", next.getStringExtra("search"));
    }
}
