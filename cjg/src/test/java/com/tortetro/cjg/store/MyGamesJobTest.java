package com.tortetro.cjg.store;

import static com.tortetro.cjg.store.StoreScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.playgame.PlayGameFragment;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.sdkcore.AccountServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import third.pulltorefresh.library.PullToRefreshListView;

/**
 * The play tab: the store's games installed on the phone, and the games the store guesses the
 * user likes (not those installed from the store).
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** A view of the play tab's list header (the my-games and guess grids). */
    private static View header(HomeActivity home, int id) {
        ListView list = ((PullToRefreshListView) home.fragments.get(1).getView().findViewById(R.id.content))
                .getRefreshableView();
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View found = list.getAdapter().getView(i, null, list).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no header view " + id);
    }

    @Test
    public void playTabShowsInstalledStoreGamesAndGuessesOpenTheirDetail() throws Exception {
        install("example.game.g3");
        install("example.other.app");
        // the splash matches the installed apps against the store
        MyGameDBUtil.getInstalledApk(context, 0);

        HomeActivity home = StoreScreens.home();
        home.findViewById(R.id.tab_play_game).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView mine = (GridView) header(home, R.id.my_game_list);
        // the store's game, then the cell that adds games
        waitFor(() -> mine.getAdapter().getCount() == 2);
        assertEquals("Cloud Racer", ((AppInfo) mine.getAdapter().getItem(0)).getAppLabel());

        GridView guesses = (GridView) header(home, R.id.favourite);
        waitFor(() -> guesses.getAdapter().getCount() > 0);
        CjgSearchInfo first = (CjgSearchInfo) guesses.getAdapter().getItem(0);
        shadowOf(guesses).performItemClick(0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getGameid(), detail.getIntExtra("id", 0));

        // the cell that adds games takes the user to the store's tab
        mine.getAdapter().getView(0, null, mine).findViewById(R.id.add_game).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(true, home.fragments.get(0).isVisible());
    }

    @Test
    public void guessesLeaveOutTheGamesTheUserInstalledFromTheStore() throws Exception {
        account.signIn("player_7101");
        StoreScreens.installFromStore(1001, "example.game.g1");
        // the app's statistics have told the store
        waitFor(() -> {
            try (java.io.InputStream in = new java.net.URL(store.server.getRoot()
                    + "/store/platform/game/user/favorite?nUserId=" + LoginSDKUtil.getLoginUin()).openStream()) {
                return !new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Star Road");
            }
        });

        HomeActivity home = StoreScreens.home();
        home.findViewById(R.id.tab_play_game).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView guesses = (GridView) header(home, R.id.favourite);
        PlayGameFragment play = (PlayGameFragment) home.fragments.get(1);
        // each refresh shows four of the guesses at random: none is the installed game
        for (int i = 0; i < 20; i++) {
            waitFor(() -> guesses.getAdapter().getCount() == 4);
            for (int g = 0; g < 4; g++) {
                assertNotEquals(1001, ((CjgSearchInfo) guesses.getAdapter().getItem(g)).getGameid());
            }
            play.onPullDownToRefresh(null);
        }
    }
}
