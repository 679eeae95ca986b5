package com.tortetro.cjg.store;

import static com.tortetro.cjg.store.StoreScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;
import com.tortetro.cjg.seekgame.sort.SortFragment;
import com.tortetro.cjg.seekgame.theme.ThemeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import third.pulltorefresh.library.PullToRefreshListView;

/** Browsing the store from the seek tab: the hot list, the themes and categories, a collection's games. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    static <T extends Fragment> T page(HomeActivity home, Class<T> type, int model) {
        for (Fragment f : home.fragments.get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (model < 0 || f.getArguments().getInt("key_model") == model)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static ListView list(Fragment page) {
        return ((PullToRefreshListView) page.getView().findViewById(R.id.content)).getRefreshableView();
    }

    private static AppListFragment collectionList(Intent open) throws Exception {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        AppListFragment games = (AppListFragment) collection.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        waitFor(() -> games.getAdapter().getCount() > 0);
        return games;
    }

    @Test
    public void hotListThemesAndCategoriesLeadToTheirGames() throws Exception {
        HomeActivity home = StoreScreens.home();

        // the hot list: the store's games, a tap opens the game's detail
        AppListFragment hot = page(home, AppListFragment.class, 0);
        waitFor(() -> hot.getAdapter().getCount() == 12);
        assertEquals("Star Road", hot.getAdapter().getItem(0).getAppLabel());
        ListView hotList = list(hot);
        shadowOf(hotList).performItemClick(hotList.getHeaderViewsCount() + 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1002, detail.getIntExtra("id", 0));

        // the themes: a tap opens the theme's games with its album header
        ListView themes = list(page(home, ThemeFragment.class, -1));
        waitFor(() -> themes.getAdapter().getCount() - themes.getHeaderViewsCount() - themes.getFooterViewsCount() == 2);
        shadowOf(themes).performItemClick(themes.getHeaderViewsCount());
        Intent theme = shadowOf(home).getNextStartedActivity();
        assertEquals(31, theme.getIntExtra("sortType", 0));
        AppListFragment themeGames = collectionList(theme);
        assertEquals(3, themeGames.getAdapter().getCount());
        assertEquals("Harbor Tycoon", themeGames.getAdapter().getItem(0).getAppLabel());

        // the categories, two a row: the right one of the first row opens its games
        ListView sorts = list(page(home, SortFragment.class, -1));
        waitFor(() -> sorts.getAdapter().getCount() - sorts.getHeaderViewsCount() - sorts.getFooterViewsCount() == 2);
        View row = sorts.getAdapter().getView(sorts.getHeaderViewsCount(), null, sorts);
        assertEquals("Racing", ((TextView) row.findViewById(R.id.sort_item_title_right)).getText().toString());
        row.findViewById(R.id.sort_item_right).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), category.getComponent().getClassName());
        AppListFragment racing = collectionList(category);
        assertEquals(2, racing.getAdapter().getCount());
        assertEquals("Snow Rally", racing.getAdapter().getItem(1).getAppLabel());
    }
}
