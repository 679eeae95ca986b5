package com.tortetro.cjg.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.CashierTest;
import com.cyrorel.cashier.fragment.TTBPaymentFragment;
import com.cyrorel.utils.ResUtil;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.sdkcore.AccountServerRule;

import cjgserver.StoreServer;
import payserver.PayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The charge centre: its web tabs on the pages of the store's system config, and its TTB tab (the
 * user's account from the store, a face value topped up through the cashier).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeCenterTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer store;
    private PayServer pay;

    @Before
    public void setUp() throws Exception {
        store = new StoreServer(0).start();
        pay = new PayServer(18400).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, store.getRoot()).commit();
        account.signIn("player_5002");
    }

    @After
    public void tearDown() {
        pay.stop();
        store.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void webTabsLoadThePagesOfTheSystemConfigLoadedAtStart() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> PersistentVar.getInstance().getSystemConfig().getRechargeGameUrl() != null);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeCenterActivity.actionStartChargeCenterByPage(caller, 0);
        ChargeCenterActivity charge = Robolectric.buildActivity(ChargeCenterActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> pages = new ArrayList<>();
        for (Fragment tab : charge.getSupportFragmentManager().getFragments()) {
            if (tab instanceof WebViewFragment) {
                pages.add(shadowOf((WebView) tab.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        }
        assertEquals(Arrays.asList(store.getRoot() + "/recharge/phone.html", store.getRoot() + "/recharge/data.html",
                store.getRoot() + "/recharge/game.html"), pages);
    }

    /** The user's account and balance, as the app loads them from the store. */
    private static void loadUserInfo() {
        Robolectric.buildIntentService(UserInfoGetService.class, UserInfoGetService.newIntent(
                RuntimeEnvironment.getApplication(), "com.tortetro.cjg.action.update.usr.info")).create().handleIntent();
    }

    /** Opens the charge centre's TTB tab with its face values, and tops up the second (50). */
    private static ChargeCenterActivity topUpFifty() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeCenterActivity.actionStartChargeCenterByPage(caller, 2);
        return topUpFifty(shadowOf(caller).getNextStartedActivity());
    }

    /** Opens the charge centre the intent starts, on its TTB face values, and tops up the second (50). */
    public static ChargeCenterActivity topUpFifty(Intent start) throws Exception {
        ChargeCenterActivity charge = Robolectric.buildActivity(ChargeCenterActivity.class, start).setup().get();
        GridView values = charge.findViewById(R.id.gv_charge);
        await(() -> values.getAdapter() != null);
        assertEquals(3, values.getAdapter().getCount());
        values.performItemClick(null, 1, 1);
        charge.findViewById(R.id.btn_submit_charge).performClick();
        await(() -> shadowOf(charge).peekNextStartedActivity() != null);
        return charge;
    }

    @Test
    public void ttbTopUpOfTheChosenValueGoesToTheCashierAndEndsUnpaid() throws Exception {
        loadUserInfo();
        assertEquals("player_5002", GlobalVar.getInstance().getUsrInfo().getcAccount());
        ChargeCenterActivity charge = topUpFifty();
        assertEquals("player_5002", ((TextView) charge.findViewById(R.id.charge_account)).getText().toString());
        assertEquals("0兔兔币", ((TextView) charge.findViewById(R.id.charge_balance)).getText().toString());
        Intent toCashier = shadowOf(charge).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), toCashier.getComponent().getClassName());
        PayServer.CashierOrder order = pay.getCashierOrders().get(0);
        assertEquals("50.00", order.params.get("money"));

        BillingActivity cashier = Robolectric.buildActivity(BillingActivity.class, toCashier).setup().get();
        GridView methods = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> methods.getAdapter() != null);
        // TTB is not offered for the TTB top-up, so topping up never takes from the balance
        for (int i = 0; i < methods.getAdapter().getCount(); i++)
            assertNotEquals("兔兔币", ((Map<?, ?>) methods.getAdapter().getItem(i)).get("text"));
        cashier.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(order.paid);
        assertEquals("充值未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(charge.isFinishing());

        // the last cell takes an amount of the user's own
        GridView values = charge.findViewById(R.id.gv_charge);
        values.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) values.getChildAt(2).findViewById(R.id.et_charge_denomination)).setText("30");
        charge.findViewById(R.id.btn_submit_charge).performClick();
        await(() -> shadowOf(charge).peekNextStartedActivity() != null);
        assertEquals("30.00", pay.getCashierOrders().get(1).params.get("money"));
    }

    @Test
    public void paidTopUpIsTheBalanceOfTheSameAccountInTheCashierAndTheWebGame() throws Exception {
        loadUserInfo();
        ChargeCenterActivity charge = topUpFifty();
        shadowOf(charge).getNextStartedActivity();
        pay.markCashierPaid(pay.getCashierOrders().get(0).orderNo);

        // an order of 10.00 paid from the balance, the cashier signed in with the same account
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        BillingService.startPay(game, CashierTest.order("G5002", "10.00"), (code, msg) -> { });
        BillingActivity cashier = Robolectric.buildActivity(BillingActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
        CashierTest.choose(cashier, "兔兔币");
        CashierTest.signIn("player_5002", "k3x9q2");
        await(() -> cashier.getCurrentFragment() instanceof TTBPaymentFragment);
        TextView left = cashier.findViewById(ResUtil.getViewId("cyrorel_ttb_tv_leftmoney"));
        await(() -> left.getText().toString().contains("50.00"));
        CashierTest.payFromTheBalance(cashier, pay);

        // the web game shows the balance the store answers for the account
        loadUserInfo();
        assertEquals("40", GlobalVar.getInstance().getUsrInfo().getcMoney());
    }
}
