package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.snail.pay.Payment;
import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.common.ui.LotteryActivity;
import com.tortetro.cjg.common.ui.SessionExpireActivity;
import com.tortetro.cjg.getbenefit.LotteryFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.H5GameWebViewActivity;
import com.tortetro.cjg.onlineshop.OnlineShopFragment;
import com.tortetro.cjg.onlineshop.OnlineShopInterface;
import com.tortetro.cjg.personal.PersonalActivity;
import com.tortetro.cjg.sdklogin.SnailMainActivity;
import com.tortetro.cjg.settings.SettingActivity;
import com.tortetro.cjg.showbill.ShowBillActivity;
import com.tortetro.cjg.store.StoreScreens;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.LoginSDKUtil;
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

import java.time.Duration;

/** The slide menu's screens: personal centre with its recharge button, lottery, show bill, session expiry and a new sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        account.signIn("player_5201");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the home's slide menu and taps its row; returns the screen it starts. */
    private HomeActivity home;

    private Intent fromMenu(int row) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getWindow().getDecorView().findViewById(R.id.iv_ab_menu).performClick();
        ListView menu = (ListView) home.findViewById(R.id.listSildeMenu);
        // The lottery row comes with the store's system settings.
        String benefits = home.getString(R.string.my_benifit);
        BenefitJobsTest.waitFor(() -> benefits.equals(text(menu.getAdapter().getView(2, null, menu))));
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        Intent next = shadowOf(home).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next;
    }

    private static String text(View row) {
        if (row instanceof TextView) return ((TextView) row).getText().toString();
        if (row instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = text(group.getChildAt(i));
                if (t != null && !t.isEmpty()) return t;
            }
        }
        return null;
    }

    @Test
    public void personalCentreShowsTheAccountAndItsRechargeOpensThePayment() throws Exception {
        Intent intent = fromMenu(1);
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        TextView points = (TextView) personal.findViewById(R.id.tvPoint);
        BenefitJobsTest.waitFor(() -> points.getText().length() > 0);
        assertEquals("0", points.getText().toString());
        assertEquals("user" + LoginSDKUtil.getLoginUin(), ((TextView) personal.findViewById(R.id.tvNickname)).getText().toString());

        personal.findViewById(R.id.btnCharge).performClick();
        Intent pay = shadowOf(personal).getNextStartedActivity();
        assertEquals(Payment.class.getName(), pay.getComponent().getClassName());
        assertEquals("36", pay.getStringExtra("gameid"));
        assertEquals("player_5201", pay.getStringExtra("account"));
    }

    @Test
    public void lotteryOpensTheRaffleAndTheHallsBenefitsPageForTheUser() throws Exception {
        Intent intent = fromMenu(2);
        assertEquals(LotteryActivity.class.getName(), intent.getComponent().getClassName());
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, intent).setup().get();
        WebView web = findWebView(lottery);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getRoot() + "/activity/webs/raffle.html?"));
        assertTrue(url, url.contains("nUserId=" + LoginSDKUtil.getLoginUin()));

        // the benefits hall's first tab: the store's benefits page for the user
        home.findViewById(R.id.tab_rb_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryFragment tab = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LotteryFragment) tab = (LotteryFragment) f;
        }
        String hall = shadowOf(tab.getWebView()).getLastLoadedUrl();
        assertTrue(hall, hall.startsWith(server.getRoot() + "/activity/webs/index2.html?"));
        assertTrue(hall, hall.contains("nUserId=" + LoginSDKUtil.getLoginUin()));
        // the hall's page keeps its own pages; another site opens in the browser
        WebView hallWeb = tab.getWebView();
        assertFalse(shadowOf(hallWeb).getWebViewClient().shouldOverrideUrlLoading(hallWeb, server.getRoot() + "/activity/webs/raffle.html"));
        assertTrue(shadowOf(hallWeb).getWebViewClient().shouldOverrideUrlLoading(hallWeb, "http://news.test/story.html"));
        assertEquals("http://news.test/story.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The page at the address, as the web view gets it. */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static WebView findWebView(Activity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }

    private static OnlineShopFragment openShop() {
        android.support.v4.app.FragmentActivity activity =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        OnlineShopFragment shop = new OnlineShopFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shop;
    }

    @Test
    public void onlineShopOffersAFreeCardToAUserWithoutOne() throws Exception {
        OnlineShopFragment shop = openShop();
        String page = shadowOf(shop.getWebView()).getLastLoadedUrl();
        assertEquals(server.getRoot() + "/mobile/unbuy.html", page);
    }

    @Test
    public void aPhoneLinkInTheShopOpensTheDialer() throws Exception {
        OnlineShopFragment shop = openShop();
        shadowOf(shop.getWebView()).getWebViewClient().shouldOverrideUrlLoading(shop.getWebView(), "tel:5550123");
        Intent dial = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550123", dial.getDataString());
    }

    @Test
    public void aShopLinkStaysInTheShopAndAnotherSiteOpensInTheBrowser() throws Exception {
        OnlineShopFragment shop = openShop();
        WebView web = shop.getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/mobile/index.html");
        assertEquals("http://shop.example/mobile/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.test/story.html");
        Intent browser = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.test/story.html", browser.getDataString());
        assertEquals("http://shop.example/mobile/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theShopPageAsksTheUserAndGetsTheAnswer() throws Exception {
        OnlineShopFragment shop = openShop();
        OnlineShopInterface bridge = (OnlineShopInterface) shadowOf(shop.getWebView()).getJavascriptInterface("OnlineShopInterface");
        // the page's calls come on the web view's own thread
        Thread page = new Thread(() -> bridge.confirm("Take the free card?", 3));
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals("Take the free card?", ((TextView) asked.findViewById(R.id.message)).getText().toString());
        asked.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onconfirm(3,1)", shadowOf(shop.getWebView()).getLastLoadedUrl());
    }

    /**
     * A free card bound as the user's phone makes the user's data free: the show bill counts the
     * free-data game installed from the store (3 MB, 0.29 a MB saved), and the menu's account
     * opens the shop of the card's carrier.
     */
    @Test
    public void aBoundFreeCardFreesTheDataCountsTheFreeGamesAndOpensTheShop() throws Exception {
        ProfileJobsTest.bindPhone(server, "17000000001");
        StoreScreens.installFromStore(1003, "example.game.g3");
        BenefitJobsTest.waitFor(() -> fetch(server.getRoot() + "/store/platform/freeflow/user/statistic?nUserId=" + LoginSDKUtil.getLoginUin())
                .contains("3.00MB"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tabShowBill).performClick();
        ShowBillActivity bill = Robolectric.buildActivity(ShowBillActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        TextView saved = (TextView) bill.findViewById(R.id.tvGainMoney);
        BenefitJobsTest.waitFor(() -> "0.87".contentEquals(saved.getText()));
        assertEquals(bill.getString(R.string.flow_total_free) + "3.00MB",
                ((TextView) bill.findViewById(R.id.total_use)).getText().toString());

        OnlineShopFragment shop = openShop();
        BenefitJobsTest.waitFor(() -> (server.getRoot() + "/mobile/index.html").equals(shadowOf(shop.getWebView()).getLastLoadedUrl()));
    }

    @Test
    public void inviteFriendsSharesTheInviteLinkToWeibo() throws Exception {
        assertNull(fromMenu(7));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btnShareWeibo).performClick();
        assertFalse(popup.isShowing());
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(SinaShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(home.getString(R.string.invite_share_url), share.getStringExtra("share_url"));
        assertTrue(share.getBooleanExtra("menu_share_tag", false));
    }

    @Test
    public void feedbackFromTheSettingsReachesTheStore() throws Exception {
        Intent intent = fromMenu(5);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.setting_list);
        // The row after the switches and the update check.
        int feedbackRow = 6;
        rows.performItemClick(rows.getAdapter().getView(feedbackRow, null, rows), feedbackRow, feedbackRow);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_content)).setText("The lottery page loads slowly");
        ((TextView) dialog.findViewById(R.id.edit_title)).setText("5550123");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        String sent = settings.getString(R.string.feedback_sent_start);
        BenefitJobsTest.waitFor(() -> sent.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void showBillShowsTheUsersFreeDataFigures() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tabShowBill).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowBillActivity.class.getName(), intent.getComponent().getClassName());
        ShowBillActivity bill = Robolectric.buildActivity(ShowBillActivity.class, intent).setup().get();
        View progress = bill.findViewById(R.id.progressBar);
        BenefitJobsTest.waitFor(() -> progress.getVisibility() == View.GONE);
        assertNull("no error dialog", ShadowDialog.getLatestDialog());
        assertEquals(bill.getString(R.string.show_bill_month),
                ((TextView) bill.findViewById(R.id.tvTipText)).getText().toString());
        assertEquals(bill.getString(R.string.flow_month_use) + "0.00MB",
                ((TextView) bill.findViewById(R.id.month_use)).getText().toString());
        assertEquals("0.00", ((TextView) bill.findViewById(R.id.tvGainMoney)).getText().toString());
    }

    @Test
    public void anEndedSessionAsksForANewLogin() throws Exception {
        server.endSession(LoginSDKUtil.getSessionId());
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        BenefitJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(personal.getString(R.string.personal_expire_tip), shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(personal.isFinishing());
        assertTrue("the login starts", shadowOf(personal).getNextStartedActivity() != null);
    }

    /**
     * Signing in again after a session ended: the menu's header goes to signed out and comes back
     * with the account, and the user's info loads for the web game's menu.
     */
    @Test
    public void aNewSignInReachesTheMenusHeaderAndTheWebGamesMenu() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getWindow().getDecorView().findViewById(R.id.iv_ab_menu).performClick();
        View signedOut = home.findViewById(R.id.tv_account_unlogin);
        TextView header = (TextView) home.findViewById(R.id.tvUserAccount);
        String user = "user" + LoginSDKUtil.getLoginUin();
        SessionExpireActivity expired = Robolectric.buildActivity(SessionExpireActivity.class).setup().get();
        expired.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, signedOut.getVisibility());
        assertEquals(View.GONE, header.getVisibility());

        SnailMainActivity login = Robolectric.buildActivity(SnailMainActivity.class, shadowOf(expired).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.common_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.account_input)).setText("player_5201");
        ((TextView) login.findViewById(R.id.password_input)).setText("k3x9q2");
        // the services started before this sign-in are left aside
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        login.findViewById(R.id.login_button).performClick();
        BenefitJobsTest.waitFor(() -> login.isFinishing() && header.getVisibility() == View.VISIBLE
                && user.contentEquals(header.getText()));
        assertEquals(View.GONE, signedOut.getVisibility());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserInfoGetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(UserInfoGetService.class, started).handleIntent();
        H5GameWebViewActivity game = PersonalScreensTest.webGameFromTheHomePage();
        game.onFloatViewClick();
        assertEquals(user, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void sessionExpiryLogsOutAndStartsTheLogin() throws Exception {
        SessionExpireActivity expired = Robolectric.buildActivity(SessionExpireActivity.class).setup().get();
        assertEquals(expired.getString(R.string.personal_expire_tip),
                ((TextView) expired.findViewById(R.id.tv_show_hint)).getText().toString());
        expired.findViewById(R.id.btn_sure).performClick();
        assertFalse(IdentityHelper.isLogined(GlobalVar.getInstance()));
        assertTrue(expired.isFinishing());
        Intent login = shadowOf(expired).getNextStartedActivity();
        assertTrue(login != null);
    }
}
