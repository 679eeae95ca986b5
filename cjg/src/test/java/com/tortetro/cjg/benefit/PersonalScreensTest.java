package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.charge.ChargeCenterActivity;
import com.tortetro.cjg.charge.ChargeCenterTest;
import com.tortetro.cjg.main.MainScreenTest;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.common.ui.ContactServiceActivity;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.getbenefit.ExchangeFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.H5GameWebViewActivity;
import com.tortetro.cjg.member.MemberCenterActivity;
import com.tortetro.cjg.common.inter.FreeStoreInterface;
import com.tortetro.cjg.h5game.ui.FloatView;
import com.tortetro.cjg.personal.MyVoucherActivity;
import com.tortetro.cjg.personal.ScoreHistoryFragment;
import com.tortetro.cjg.personal.VoucherDetailActivity;
import com.tortetro.cjg.scorewall.DisplayPrivilegeListActivity;
import com.tortetro.cjg.settings.FeedBackActivity;
import com.tortetro.mobilesdk.SnailMiscCallbackListener;
import com.tortetro.sdkcore.AccountRequests;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.cjg.util.LoginSDKUtil;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

/**
 * The later version's personal screens against the store stand-in: the user's vouchers and
 * what each one paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer server;
    private PayServer pay;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        account.signIn("player_5002");
    }

    @After
    public void tearDown() {
        if (pay != null) pay.stop();
        server.stop();
    }

    private static ListView list(FragmentActivity activity, int id) throws Exception {
        BenefitJobsTest.waitFor(() -> {
            ListView list = (ListView) activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount();
        });
        return (ListView) activity.findViewById(id);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vouchersShowTheirDeadlineAndWhatTheyPaidFor() throws Exception {
        Intent start = MyVoucherActivity.newIntent(RuntimeEnvironment.getApplication(), 0);
        FragmentActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, start).setup().get();
        ListView list = list(vouchers, R.id.my_voucher_list);

        // The voucher that ran out last month is gone; the one ending in 3 days counts as running out.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        String overtime = vouchers.getString(R.string.my_voucher_overtime, "1");
        assertEquals(overtime, ((TextView) vouchers.findViewById(R.id.headerTitle)).getText().toString());

        View sum = row(list, 0);
        assertEquals(vouchers.getString(R.string.my_voucher_deadline, LocalDate.now().plusDays(3).toString()),
                text(sum, R.id.tv_voucher_validity));
        assertEquals("50 less the 35 it paid", "15", text(sum, R.id.tv_voucher_amount));
        View discount = row(list, 1);
        assertEquals("8.5", text(discount, R.id.tv_voucher_amount));
        assertEquals(View.VISIBLE, discount.findViewById(R.id.tv_amount_footer).getVisibility());
        assertEquals(View.GONE, discount.findViewById(R.id.tv_amount_header).getVisibility());

        sum.performClick();
        Intent detail = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        FragmentActivity records = Robolectric.buildActivity(VoucherDetailActivity.class, detail).setup().get();
        ListView uses = list(records, R.id.voucher_cooper_list);
        assertEquals(2, uses.getAdapter().getCount());
        assertEquals("-30", text(row(uses, 0), R.id.tv_record_consume));
        assertEquals("Dragon Quest Mobile", text(row(uses, 0), R.id.tv_record_desc));
    }

    /** Taps the row's action and waits for the activation's dialog; returns its text. */
    private static String activate(View row) throws Exception {
        ShadowDialog.reset();
        row.findViewById(R.id.ll_purchase_privilege_by_score).performClick();
        Dialog[] shown = new Dialog[1];
        BenefitJobsTest.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            shown[0] = d != null && d.isShowing() && d.findViewById(R.id.activate_privilege_confirm) != null ? d : null;
            return shown[0] != null;
        });
        String text = ((TextView) ((android.view.ViewGroup) shown[0].findViewById(R.id.activate_privilege_confirm).getParent()).getChildAt(0)).getText().toString();
        shown[0].findViewById(R.id.activate_privilege_confirm).performClick();
        return text;
    }

    /** signs in by the number of the phone's SIM card (the SDK's phone login), as the launch page offers */
    private void phoneLogin(String imsi, String mobile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSubscriberId(imsi);
        shadowOf(telephony).setSimSerialNumber("8986" + imsi);
        account.server.setImsi(imsi, mobile);
        boolean[] done = new boolean[1];
        LoginSDKUtil.snailPhoneLogin(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                new OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        // a new number is registered first; its login follows after a pause
        AccountRequests.waitFor(() -> done[0], Duration.ofMillis(100));
        assertEquals(mobile, LoginSDKUtil.getAccount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void freeCardPrivilegeIsActivatedOnlyForAFreeCardNumber() throws Exception {
        DisplayPrivilegeListActivity page = Robolectric.buildActivity(DisplayPrivilegeListActivity.class).setup().get();
        ListView list = (ListView) page.findViewById(R.id.privilege_list);
        BenefitJobsTest.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        // Of the three the store offers, the list keeps the free card's.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        View row = row(list, 0);
        assertEquals("Free card", text(row, R.id.tv_privilege_name));
        assertEquals(page.getString(R.string.free_card_activate), text(row, R.id.tv_purchase_privilege_action));

        assertEquals(page.getString(R.string.privilege_activate_no_phone), activate(row));
        phoneLogin("460001234500009", "13900000009");
        assertEquals(page.getString(R.string.privilege_activate_not_free_card), activate(row));
        phoneLogin("460001234500001", "17000000001");
        assertEquals(page.getString(R.string.privilege_activate_done), activate(row));

        BenefitJobsTest.waitFor(() -> page.getString(R.string.privilege_activated).equals(
                text(row(list, 0), R.id.tv_purchase_privilege_action)));
        assertEquals(false, row(list, 0).findViewById(R.id.ll_purchase_privilege_by_score).isClickable());
    }

    private static ListView history(int type) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreHistoryFragment tab = ScoreHistoryFragment.newInstance(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        BenefitJobsTest.waitFor(() -> tab.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE
                && ((ListView) tab.getView().findViewById(R.id.content)).getAdapter().getCount() > 0);
        return (ListView) tab.getView().findViewById(R.id.content);
    }

    @Test
    public void pointsHistoryListsWhatWasEarnedAndWhatWasSpent() throws Exception {
        BenefitJobsTest.share();
        BenefitJobsTest.share();
        // 20 points buy the credit (12) in the benefits hall.
        android.support.v4.app.FragmentActivity hall = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        ExchangeFragment goods = new ExchangeFragment();
        hall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, goods).commitNow();
        ListView goodsList = ((third.pulltorefresh.library.PullToRefreshListView) goods.getView().findViewById(R.id.benefit_list)).getRefreshableView();
        BenefitJobsTest.waitFor(() -> goodsList.getAdapter() != null && goodsList.getAdapter().getCount() > goodsList.getHeaderViewsCount());
        row(goodsList, 0).findViewById(R.id.btn_exchange).performClick();
        BenefitJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ListView earned = history(1);
        assertEquals(2, earned.getAdapter().getCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.score_got, 10), text(row(earned, 0), R.id.tv_changed_num));
        ListView spent = history(2);
        assertEquals(1, spent.getAdapter().getCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.score_used, 12), text(row(spent, 0), R.id.tv_changed_num));
    }

    private static Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    @Test
    public void webGameSignsInAndPaysFromTheBalance() throws Exception {
        pay = new PayServer(PayServer.CASHIER_PORT).start();
        loadUserInfo();
        H5GameWebViewActivity game = webGameFromTheHomePage();
        android.webkit.WebView web = (android.webkit.WebView) game.findViewById(R.id.h5_webview);
        BenefitJobsTest.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The store signed the user in to the game: the page gets the game's user and identity.
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(true, page.startsWith("http://games.example/h5/101/index.html?nFAppId=101&cFIdentity="));
        assertEquals(true, page.endsWith("&nFUserId=h5player_5002"));

        // The menu button floats over the game after a second; it opens the user's dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FloatView menu = null;
        android.view.ViewGroup content = (android.view.ViewGroup) game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatView) menu = (FloatView) content.getChildAt(i);
        }
        menu.performClick();
        Dialog user = ShadowDialog.getLatestDialog();
        assertEquals("user" + LoginSDKUtil.getLoginUin(), ((TextView) user.findViewById(R.id.text_name)).getText().toString());
        assertEquals("0", ((TextView) user.findViewById(R.id.text_tutu)).getText().toString());
        user.findViewById(R.id.layout_save_to_desk).performClick();
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Star Tactics", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(DetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(101, opens.getIntExtra("id", 0));

        // The game's page buys its gold (10 TTB) through its bridge: with no TTB the purchase leads
        // to the charge centre's TTB top-up; once 50 are paid there, it is paid from them.
        FreeStoreInterface bridge = (FreeStoreInterface) shadowOf(web).getJavascriptInterface("FreeStoreInterface");
        String gold = "\"appId\":101,\"productId\":\"7\",\"productName\":\"Gold\",\"payDescription\":\"100 gold\","
                + "\"clientVersion\":\"1.0\",\"productPrice\":10}";
        bridge.snailUniPay("{\"serial\":\"H5-1\"," + gold);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.snail_sdk_h5game_pay_entercharge), button(ticket, R.id.buy_buy).getText().toString());
        button(ticket, R.id.buy_buy).performClick();
        Intent toCharge = shadowOf(game).getNextStartedActivity();
        assertEquals(ChargeCenterActivity.class.getName(), toCharge.getComponent().getClassName());
        ChargeCenterTest.topUpFifty(toCharge);
        pay.markCashierPaid(pay.getCashierOrders().get(0).orderNo);
        loadUserInfo();

        bridge.snailUniPay("{\"serial\":\"H5-2\"," + gold);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ticket = ShadowDialog.getLatestDialog();
        assertEquals(true, text(ticket.getWindow().getDecorView(), R.id.buy_tip).endsWith("(现有50兔兔券)"));
        assertEquals(game.getString(R.string.snail_sdk_h5game_pay_enterpay), button(ticket, R.id.buy_buy).getText().toString());
        button(ticket, R.id.buy_buy).performClick();
        BenefitJobsTest.waitFor(() -> "javascript:onSnailUniPay(0)".equals(shadowOf(web).getLastEvaluatedJavascript()));
        // the gold's 10 are taken from the account's TTB
        assertEquals(0, new BigDecimal(40).compareTo(PayServer.ttbBalance("player_5002")));
    }

    @Test
    public void webGamePurchaseThatCannotReachTheStoreTellsThePage() throws Exception {
        pay = new PayServer(PayServer.CASHIER_PORT).start();
        PayServer.addTtb("player_5002", new BigDecimal(50));
        loadUserInfo();
        H5GameWebViewActivity game = webGameFromTheHomePage();
        android.webkit.WebView web = (android.webkit.WebView) game.findViewById(R.id.h5_webview);
        BenefitJobsTest.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        FreeStoreInterface bridge = (FreeStoreInterface) shadowOf(web).getJavascriptInterface("FreeStoreInterface");
        bridge.snailUniPay("{\"serial\":\"H5-1\",\"appId\":101,\"productId\":\"7\",\"productName\":\"Gold\","
                + "\"payDescription\":\"100 gold\",\"clientVersion\":\"1.0\",\"productPrice\":10}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.snail_sdk_h5game_pay_enterpay), button(ticket, R.id.buy_buy).getText().toString());

        // The store cannot be reached when the purchase goes out: the page still gets a result.
        server.stop();
        button(ticket, R.id.buy_buy).performClick();
        BenefitJobsTest.waitFor(() -> "javascript:onSnailUniPay(-16)".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals(0, new BigDecimal(50).compareTo(PayServer.ttbBalance("player_5002")));
    }

    /** A link in the game to its own pages stays in the game; one to another site opens in the browser. */
    @Test
    public void webGameKeepsItsOwnPagesAndOpensOtherSitesInTheBrowser() throws Exception {
        H5GameWebViewActivity game = webGameFromTheHomePage();
        android.webkit.WebView web = (android.webkit.WebView) game.findViewById(R.id.h5_webview);
        BenefitJobsTest.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "http://games.example/h5/101/level2.html");
        assertEquals("http://games.example/h5/101/level2.html", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "http://news.test/story.html");
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.test/story.html", browser.getDataString());
        assertEquals("http://games.example/h5/101/level2.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The web game that the home page of the main screen lists in its web games module, started
     * from its entry's start button.
     */
    static H5GameWebViewActivity webGameFromTheHomePage() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ListView home = MainScreenTest.list(main, 0, R.id.homeContent);
        BenefitJobsTest.waitFor(() -> MainScreenTest.row(home, R.id.h5_game_start) != null);
        View entry = MainScreenTest.row(home, R.id.h5_game_start);
        assertEquals("Star Tactics", text(entry, R.id.h5_game_name));
        entry.findViewById(R.id.h5_game_start).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        // the pages leave the app's event bus with the screen
        screen.pause().stop().destroy();
        return Robolectric.buildActivity(H5GameWebViewActivity.class, start).setup().get();
    }

    private static void loadUserInfo() {
        Intent intent = UserInfoGetService.newIntent(RuntimeEnvironment.getApplication(), UserInfoGetService.ACTION_UPDATE_USR_INFO);
        Robolectric.buildIntentService(UserInfoGetService.class, intent).handleIntent();
    }

    @Test
    public void memberCentreShowsTheLevelThePointsReach() throws Exception {
        loadUserInfo();
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class,
                MemberCenterActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView page = (ListView) centre.findViewById(R.id.list_view);
        BenefitJobsTest.waitFor(() -> page.getAdapter() != null && page.getAdapter().getCount() > 1);
        View header = page.getAdapter().getView(0, null, page);
        // No points yet: not a member, the page shows the membership's overlay.
        assertEquals("0", text(header, R.id.tv_current_point));
        assertEquals(View.VISIBLE, header.findViewById(R.id.overlay_img).getVisibility());
        android.widget.GridView grid = null;
        for (int i = 1; i < page.getAdapter().getCount() && grid == null; i++) {
            grid = (android.widget.GridView) page.getAdapter().getView(i, null, page).findViewById(R.id.grid_view);
        }
        assertEquals(6, grid.getAdapter().getCount());

        // 20 points make a Bronze member: the next level and the points still missing show.
        BenefitJobsTest.share();
        BenefitJobsTest.share();
        loadUserInfo();
        BenefitJobsTest.waitFor(() -> "20".equals(text(header, R.id.tv_current_point)));
        assertEquals(View.GONE, header.findViewById(R.id.overlay_img).getVisibility());
        assertEquals("Silver", text(header, R.id.tv_level));
        assertEquals(centre.getString(R.string.upgrade_member_level, "80"), text(header, R.id.tv_upgrade_member_level));
    }

    @Test
    public void customerServiceCallsALineOrTakesFeedback() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ContactServiceActivity.startActivity(caller);
        Intent open = shadowOf(caller).getNextStartedActivity();
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class, open).setup().get();
        service.findViewById(R.id.tv_call_service_telephone).performClick();
        assertEquals(View.VISIBLE, service.findViewById(R.id.phone_container).getVisibility());
        // the screen's taps are debounced: the next one counts once the main thread has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        service.findViewById(R.id.contact_game_container).performClick();
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550199", call.getDataString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        service.findViewById(R.id.tv_feedback).performClick();
        Intent form = shadowOf(service).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, form).setup().get();
        feedback.findViewById(R.id.btn_ok).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(false, feedback.isFinishing());
        ((android.widget.EditText) feedback.findViewById(R.id.edit_title)).setText("Downloads");
        ((android.widget.EditText) feedback.findViewById(R.id.edit_content)).setText("They stop at 99%");
        feedback.findViewById(R.id.btn_ok).performClick();
        assertEquals(true, feedback.isFinishing());
        String sent = feedback.getString(R.string.feedback_sent_start);
        BenefitJobsTest.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }
}
