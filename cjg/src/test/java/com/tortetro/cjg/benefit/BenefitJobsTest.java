package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.getbenefit.AchievementFragment;
import com.tortetro.cjg.getbenefit.ExchangeFragment;
import com.tortetro.cjg.getbenefit.SpreeFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.PersonalActivity;
import com.tortetro.cjg.receiver.GetPointsReceiver;
import com.tortetro.sdkcore.AccountServerRule;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import third.pulltorefresh.library.PullToRefreshListView;

/**
 * The benefits hall's tabs against the store stand-in: gift codes, goods for points,
 * achievements, and the points that sharing earns.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitJobsTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        account.signIn("player_5001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    private static ListView show(Fragment fragment) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.benefit_list)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return list;
    }

    private static View row(ListView list, int position) {
        View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        row.measure(0, 0);
        return row;
    }

    private static String dialogMessage() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void giftCodeIsTakenOnce() throws Exception {
        ListView list = show(new SpreeFragment());
        TextView take = (TextView) row(list, 0).findViewById(R.id.btn_spree);
        take.performClick();
        String ok = RuntimeEnvironment.getApplication().getString(R.string.get_gifted_sucess);
        assertEquals(ok, dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.reset();
        // A second try from a fresh list: the server has the gift as taken.
        ListView again = show(new SpreeFragment());
        View button = row(again, 0).findViewById(R.id.btn_spree);
        assertFalse("taken once, the button no longer takes it", button.hasOnClickListeners());
    }

    @Test
    public void takenGiftCodeIsAmongThePersonalCentresGoods() throws Exception {
        row(show(new SpreeFragment()), 0).findViewById(R.id.btn_spree).performClick();
        dialogMessage();

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ((ViewPager) personal.findViewById(R.id.viewpager)).setCurrentItem(1);
        ListView goods = ((PullToRefreshListView) personal.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > goods.getHeaderViewsCount());
        View item = row(goods, 0);
        assertEquals("Starter pack", ((TextView) item.findViewById(R.id.goods_name)).getText().toString());
        item.findViewById(R.id.goodsLayout).performClick();
        item = row(goods, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.good_detail_layout).getVisibility());
        String code = ((TextView) item.findViewById(R.id.exchange_code)).getText().toString();
        assertTrue(code, code.startsWith("GIFT1-"));
        item.findViewById(R.id.goods_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) personal.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());
    }

    /** Sharing earns points: the receiver the share screens notify posts the share. */
    public static void share() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetPointsReceiver.class);
        intent.putExtra("key_gameid", "101");
        intent.putExtra("app_name", "Star Tactics");
        intent.putExtra("source", "weixin");
        new GetPointsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tortetro.cjg.receiver.activity.TransparentActivity", shown.getComponent().getClassName());
    }

    @Test
    public void goodsAreExchangedOnlyWhenThePointsCoverThem() throws Exception {
        ListView list = show(new ExchangeFragment());
        TextView credit = (TextView) row(list, 0).findViewById(R.id.btn_exchange);
        assertFalse("no points yet", credit.hasOnClickListeners());

        share();
        share();
        list = show(new ExchangeFragment());
        credit = (TextView) row(list, 0).findViewById(R.id.btn_exchange);
        assertTrue("20 points cover the 12 the credit needs", credit.hasOnClickListeners());
        TextView voucher = (TextView) row(list, 1).findViewById(R.id.btn_exchange);
        assertFalse("500 points are not there", voucher.hasOnClickListeners());

        credit.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.get_exchange_sucess), dialogMessage());
        // 8 points are left: the credit cannot be had again.
        TextView after = (TextView) row(list, 0).findViewById(R.id.btn_exchange);
        assertFalse(after.hasOnClickListeners());
        assertEquals("19", ((TextView) row(list, 0).findViewById(R.id.bennefit_remain_num)).getText().toString());
    }

    @Test
    public void achievementIsAwardedOnceReached() throws Exception {
        ListView list = show(new AchievementFragment());
        TextView first = (TextView) row(list, 0).findViewById(R.id.btn_get_achievement);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dis_conditioned), first.getText().toString());

        // Reaching it: a gift code taken.
        ListView sprees = show(new SpreeFragment());
        row(sprees, 0).findViewById(R.id.btn_spree).performClick();
        dialogMessage();

        // the hall's achievement tab counts it
        com.tortetro.cjg.HomeActivity home = Robolectric.buildActivity(com.tortetro.cjg.HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_rb_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView tab = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.tabs_bennefit))
                .getChildAt(0)).getChildAt(1);
        waitFor(() -> tab.getText().toString().endsWith(" (1)"));

        list = show(new AchievementFragment());
        first = (TextView) row(list, 0).findViewById(R.id.btn_get_achievement);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_get), first.getText().toString());
        first.performClick();
        ListView reloaded = list;
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.has_geted).equals(
                ((TextView) row(reloaded, 0).findViewById(R.id.btn_get_achievement)).getText().toString()));
    }
}
