package com.tortetro.cjg;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import android.support.v4.app.Fragment;

import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.getbenefit.GetBenefitFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.guide.GuideActivity;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.cjg.playgame.PlayGameFragment;
import com.tortetro.cjg.seekgame.SeekGameFragment;
import com.tortetro.cjg.sdklogin.SnailMainActivity;
import com.tortetro.cjg.statistics.TrafficStaticService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cjgserver.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as the system runs it: the Application from the manifest, the splash from its
 * launcher intent, the guide on the first run, and on the next run the home with its tabs, all
 * against the store stand-in on loopback through the store root setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StoreServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StoreServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private Intent runSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        return next;
    }

    @Test
    public void firstRunShowsTheGuideAndTheNextRunTheHomeWithItsTabs() {
        assertTrue(app instanceof GlobalVar);

        Intent guideIntent = runSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(id("guide_view_pager"));
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        idle(100);
        ((CheckBox) guide.findViewById(id("terms_checkbox"))).setChecked(true);
        guide.findViewById(id("jump_text")).performClick();
        Intent goHome = shadowOf(guide).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".mobile.android.GO_HOME", goHome.getAction());
        ResolveInfo home = app.getPackageManager().resolveActivity(goHome, 0);
        assertEquals(HomeActivity.class.getName(), home.activityInfo.name);

        Intent homeIntent = runSplash();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        idle(1000);
        assertTrue(homeActivity.fragments.get(0) instanceof SeekGameFragment);
        assertTrue(homeActivity.fragments.get(0).isAdded());
        // The first page of the seek tab lists the store's games, fetched from the stand-in.
        AppListFragment recommend = null;
        for (Fragment f : homeActivity.fragments.get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof AppListFragment) {
                recommend = (AppListFragment) f;
            }
        }
        assertNotNull(recommend);
        for (int i = 0; i < 50 && recommend.getAdapter().getCount() == 0; i++) {
            idle(100);
            sleep(100);
        }
        assertEquals("Star Road", recommend.getAdapter().getItem(0).getAppLabel());
        // the advert under the banners opens the game it names
        homeActivity.findViewById(R.id.advertisement_left).performClick();
        Intent advert = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(com.tortetro.cjg.common.ui.CommonDetailActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals(1004, advert.getIntExtra("id", 0));
        RadioButton playTab = (RadioButton) homeActivity.findViewById(R.id.tab_play_game);
        playTab.performClick();
        idle(500);
        assertTrue(homeActivity.fragments.get(1) instanceof PlayGameFragment);
        assertTrue(homeActivity.fragments.get(1).isAdded());
        assertTrue(homeActivity.fragments.get(1).isVisible());
        homeActivity.findViewById(R.id.tab_rb_c).performClick();
        idle(500);
        assertTrue(homeActivity.fragments.get(2) instanceof GetBenefitFragment);
        assertTrue(homeActivity.fragments.get(2).isVisible());
        assertTrue(!homeActivity.fragments.get(1).isVisible());

        // The action bar's menu button opens the sliding menu; the show-bill tab asks for a login.
        homeActivity.getWindow().getDecorView().findViewById(R.id.iv_ab_menu).performClick();
        idle(500);
        assertTrue(homeActivity.getSlidingMenu().isMenuShowing());
        homeActivity.findViewById(R.id.tabShowBill).performClick();
        Intent login = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(SnailMainActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theStartRunsTheTrafficStatistics() {
        runSplash();
        Intent traffic;
        do {
            traffic = shadowOf(app).getNextStartedService();
            assertNotNull("the traffic statistics start", traffic);
        } while (!TrafficStaticService.class.getName().equals(traffic.getComponent().getClassName()));
        Robolectric.buildService(TrafficStaticService.class, traffic).create().startCommand(0, 1);
        idle(TrafficStaticService.POLL_INTERVAL_MS);
        assertTrue("a reading is kept", app.getSharedPreferences("traffic_stat", 0).getLong("last_time", 0) > 0);
    }
}
