package com.snail.pay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.snail.pay.ChargeParams;
import com.snail.pay.StoreParams;
import com.snail.pay.sdk.core.entry.Captcha;
import com.snail.pay.sdk.core.entry.ImportParams;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.fragment.common.ChooseBankFragment;
import com.snail.pay.sdk.fragment.common.PayFaildFragment;
import com.snail.pay.sdk.fragment.common.PayOkFragment;
import com.snail.pay.sdk.fragment.common.PayPhoneFragment;
import com.snail.pay.sdk.fragment.common.PayPhoneInfoFragment;
import com.snail.pay.sdk.fragment.common.PayUnFragment;
import com.snail.pay.sdk.fragment.game.GamePayment;
import com.snail.pay.sdk.fragment.store.PayDirectOneFragment;
import com.snail.pay.sdk.fragment.store.PaymentContainerActivity;
import com.snail.pay.sdk.fragment.store.StorePayment;
import com.snail.pay.sdk.listener.LoginListener;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;
import com.tortetro.cjg.TencentPayActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import payserver.PayServer;

/**
 * The newest pay SDK (SnailPay.storeCharge / gameCharge → pay centre → pay screens), against the
 * billing stand-in. Its hosts are fixed names, so the JVM's HTTP proxy setting points them at the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnailPayTest {

    private PayServer server;
    private final List<Integer> results = new ArrayList<>();
    private SSLSocketFactory defaultTls;

    @Before
    public void setUp() throws Exception {
        server = new PayServer(0).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // the bank-card host (telepay) is the one https host: the stand-in's tunnel, trusted by its certificate
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
        defaultTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(PayServer.clientTrust().getSocketFactory());
        RechargeDataCache cache = RechargeDataCache.getInstance();
        cache.importParams = null;
        cache.paymentParams = null;
        cache.order = null;
        cache.platforms = null;
        cache.currentPlatform = null;
        AlertUtil.hideProgress();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls);
        PaymentListener.setOnFinishListener(null);
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from, Class<A> type) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View view(View root, String id) {
        View v = root.findViewById(ResUtil.getViewId(id));
        assertNotNull(id, v);
        return v;
    }

    private static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ResUtil.getViewId("layout_show"));
    }

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The store pay centre, opened on its card-shop tab the way a store page opens it. */
    private StorePayment openStore() throws Exception {
        return openStore(2);
    }

    private StorePayment openStore(int page) throws Exception {
        Activity host = host();
        StoreParams params = new StoreParams();
        params.setAccount("tester");
        params.setGameId(36);
        params.setPage(page);
        params.setMobileSmsUrl("http://127.0.0.1:" + server.getPort() + "/h5/mobile");
        params.setGameUrl("http://127.0.0.1:" + server.getPort() + "/h5/game");
        params.setMobileDataWebUrl("http://127.0.0.1:" + server.getPort() + "/h5/data");
        SnailPay.storeCharge(host, params, new PaymentCenterListener.OnFinishListener() {
            @Override
            public void finishPayProcess(int type) {
                results.add(type);
            }

            @Override
            public void loginProcess(Context context, LoginListener loginListener) {
            }
        });
        return next(host, StorePayment.class);
    }

    private static GridView platformGrid(Activity a) throws InterruptedException {
        GridView grid = (GridView) a.findViewById(ResUtil.getViewId("snailpay_grid_view"));
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return grid;
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            names.add(((Platform) grid.getAdapter().getItem(i)).getName());
        return names;
    }

    /** Clicks a platform of the store tab and opens its pay screen. */
    private PaymentContainerActivity choose(String platform) throws Exception {
        StorePayment store = openStore();
        GridView grid = platformGrid(store);
        int position = names(grid).indexOf(platform);
        assertTrue(platform, position >= 0);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        PaymentContainerActivity container = next(store, PaymentContainerActivity.class);
        await(() -> shown(container) != null && shown(container).getView() != null);
        return container;
    }

    /** Picks the first face value of a pay screen's card grid. */
    private static void pickFirstCard(View screen) throws InterruptedException {
        GridView cards = (GridView) view(screen, "snailpay_grid_view");
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        cards.getAdapter().getView(0, null, cards).findViewById(ResUtil.getViewId("snailpay_one_text")).performClick();
    }

    /** Answers the captcha dialog with the text the stand-in drew. */
    private void answerCaptcha() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ResUtil.getViewId("snailpay_input_captcha")) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResUtil.getViewId("snailpay_input_captcha"))).setText(server.getLastCaptcha());
        dialog.findViewById(ResUtil.getViewId("snailpay_pay_button")).performClick();
    }

    @Test
    public void storeChargeOpensThePayCentreWithTheChannelsOfThisApp() throws Exception {
        StorePayment store = openStore();
        assertEquals("充值中心", ((TextView) store.findViewById(ResUtil.getViewId("snailpay_title_text"))).getText().toString());
        List<String> names = names(platformGrid(store));
        assertTrue(names.toString(), names.containsAll(List.of("支付宝", "微信支付", "手机QQ支付", "银行卡支付", "游戏点卡")));
        // sub platforms (the card kinds of the game card entry) are not entries of their own
        assertFalse(names.contains("骏网一卡通"));
        assertEquals("200|196|224|446", RechargeDataCache.getInstance().onUserPayPlatId);
    }

    @Test
    public void gameChargeLeavesOutWeChatAndQQ() throws Exception {
        Activity host = host();
        ChargeParams params = new ChargeParams();
        params.setAccount("tester");
        params.setGameId(36);
        SnailPay.gameCharge(host, 194, 9, params, results::add);
        GamePayment game = next(host, GamePayment.class);
        List<String> names = names(platformGrid(game));
        assertTrue(names.toString(), names.contains("支付宝"));
        assertFalse(names.toString(), names.contains("微信支付") || names.contains("手机QQ支付"));
    }

    @Test
    public void gameChargeRefusesACallWithoutAccessId() {
        Activity host = host();
        ChargeParams params = new ChargeParams();
        params.setAccount("tester");
        SnailPay.gameCharge(host, 0, 9, params, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("accessId is empty please set accessId!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(host).peekNextStartedActivity() == null);
    }

    @Test
    public void gameCardIsTakenButTheOrderStaysUnpaid() throws Exception {
        PaymentContainerActivity container = choose("游戏点卡");
        View screen = shown(container).getView();
        pickFirstCard(screen);
        ((EditText) view(screen, "snailpay_input_card")).setText("1234567890");
        ((EditText) view(screen, "snailpay_input_password")).setText("abcdef");
        view(screen, "snailpay_pay_button").performClick();
        answerCaptcha();

        await(() -> shown(container) instanceof PayFaildFragment);
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(223, order.platformId);
        assertEquals("4001", order.params.get("cardTypeId"));
        assertEquals("10", order.params.get("dcardType"));
        assertEquals("W", order.payState);

        // querying the order again finds it still unpaid, and paid once the issuer has taken the card
        view(shown(container).getView(), "snailpay_ok_button").performClick();
        await(() -> "支付结果确认中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        server.markPaid(order.orderNo);
        view(shown(container).getView(), "snailpay_ok_button").performClick();
        await(() -> shown(container) instanceof PayOkFragment);
    }

    @Test
    public void unicomPhoneBillFromTheSmsEntryIsPolledUntilTheOrderIsPaid() throws Exception {
        PaymentContainerActivity container = choose("短信充值");
        View screen = shown(container).getView();
        assertEquals("中国联通", ((TextView) view(screen, "snailpay_tab_nav_tabs_name")).getText().toString());
        pickFirstCard(screen);
        view(screen, "snailpay_pay_button").performClick();
        await(() -> shown(container) instanceof PayUnFragment && shown(container).getView() != null);
        view(shown(container).getView(), "snailpay_pay_button").performClick();
        answerCaptcha();

        // the operator bills the phone after the order: the screen polls the order until it is paid
        await(() -> server.getOrders().size() == 1);
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(212, order.platformId);
        assertEquals("3001", order.params.get("cardTypeId"));
        assertEquals("sms", order.params.get("paymentProductType"));
        server.markPaid(order.orderNo);
        await(() -> shown(container) instanceof PayOkFragment);
    }

    @Test
    public void gameCardWithoutPasswordIsNotSent() throws Exception {
        PaymentContainerActivity container = choose("游戏点卡");
        View screen = shown(container).getView();
        pickFirstCard(screen);
        ((EditText) view(screen, "snailpay_input_card")).setText("1234567890");
        view(screen, "snailpay_pay_button").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(server.getOrders().isEmpty());
    }

    @Test
    public void phoneCardRefusedByTheServerShowsItsMessage() throws Exception {
        PaymentContainerActivity container = choose("手机充值卡");
        View screen = shown(container).getView();
        pickFirstCard(screen);
        ((EditText) view(screen, "snailpay_input_card")).setText("1111222233334444");
        ((EditText) view(screen, "snailpay_input_password")).setText("555566667777");
        view(screen, "snailpay_pay_button").performClick();
        answerCaptcha();
        await(() -> "充值卡无效或已使用，未完成支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.getOrders().isEmpty());
    }

    /** Orders through a channel's pay screen and returns the screen once the channel has answered. */
    private PaymentContainerActivity orderThrough(String platform) throws Exception {
        int before = server.getOrders().size();
        PaymentContainerActivity container = choose(platform);
        assertTrue(shown(container) instanceof PayDirectOneFragment);
        pickFirstCard(shown(container).getView());
        view(shown(container).getView(), "snailpay_pay_button").performClick();
        answerCaptcha();
        await(() -> server.getOrders().size() == before + 1);
        return container;
    }

    @Test
    public void appChannelsEndUnpaid() throws Exception {
        String[][] channels = {
                {"支付宝", "200", "用户中途取消"},
                {"微信支付", "196", "您尚未安装微信，请安装后再试"},
                {"手机QQ支付", "224", "很抱歉，当前手机未安装QQ或版本不支持。"},
        };
        for (String[] c : channels) {
            orderThrough(c[0]);
            await(() -> ShadowToast.showedToast(c[2]));
            List<PayServer.Order> orders = server.getOrders();
            PayServer.Order order = orders.get(orders.size() - 1);
            assertEquals(Integer.parseInt(c[1]), order.platformId);
            assertEquals("1001", order.params.get("cardTypeId"));
            assertEquals("W", order.payState);
        }
    }

    @Test
    public void unionPayCancelReachesThePayScreen() throws Exception {
        PaymentContainerActivity container = orderThrough("银行卡支付");
        // the screens opened on the way are listed too: take the payment control's
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(container).getNextStartedActivityForResult()) != null)
                if (com.unionpay.uppay.PayActivity.class.getName().equals(next.intent.getComponent().getClassName()))
                    found[0] = next;
            return found[0] != null;
        });
        ShadowActivity.IntentForResult forResult = found[0];
        assertEquals("TN" + server.getOrders().get(0).orderNo, forResult.intent.getStringExtra("tn"));
        Activity plugin = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, forResult.intent).setup().get();
        shadowOf(container).receiveResult(forResult.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        await(() -> "用户取消支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("W", server.getOrders().get(0).payState);
    }

    @Test
    public void qqWalletAnswerIsBroadcastToThePayScreen() throws Exception {
        PaymentContainerActivity container = choose("手机QQ支付");
        assertTrue(shown(container) instanceof PayDirectOneFragment);
        // the wallet calls back before anything was handed to it: no listener is kept, so the
        // callback page broadcasts the answer, and the open pay screen receives it
        String response = "{\"ret\":0,\"data\":{\"resultCode\":-1,\"retmsg\":\"用户取消\"}}";
        Intent callback = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qwallet://pay?a=1&response=" + Uri.encode(response) + "&b=2"));
        TencentPayActivity page = Robolectric.buildActivity(TencentPayActivity.class, callback).setup().get();
        assertTrue(page.isFinishing());
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PaymentContainerActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h5RechargePagePaysThroughTheBridgeAndHearsTheResult() throws Exception {
        StorePayment store = openStore(0);
        WebView web = (WebView) store.findViewById(ResUtil.getViewId("snailpay_webview"));
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/h5/mobile", shadowOf(web).getLastLoadedUrl());

        // the page's script pays an order it made through the bridge
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidInterface");
        Method pay = bridge.getClass().getMethod("snailNetworkHallPay", String.class, String.class, int.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "H5001", "{\"source\":\"out_trade_no=H5001\"}", 200);
        await(() -> ShadowToast.showedToast("用户中途取消"));
        // the script hears that the payment failed (code -2005)
        await(() -> "javascript:OnSnailNetworkHallPay(-2005)".equals(shadowOf(web).getLastLoadedUrl()));
    }

    /** Opens the bank-card entry on its telephone-payment tab and gets as far as the holder form. */
    private PaymentContainerActivity phonePayToHolderForm(String phone, String card) throws Exception {
        PaymentContainerActivity container = phonePayment(phone, card);
        await(() -> shown(container) instanceof PayPhoneInfoFragment && shown(container).getView() != null);
        return container;
    }

    private PaymentContainerActivity phonePayment(String phone, String card) throws Exception {
        PaymentContainerActivity container = choose("银行卡快捷支付");
        View screen = shown(container).getView();
        // the tab asks for the face values of the telephone payment (a progress dialog while asking)
        view(screen, "snailpay_tab_tabs_layout_phone").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        pickFirstCard(screen);
        view(screen, "snailpay_pay_button").performClick();
        await(() -> shown(container) instanceof PayPhoneFragment && shown(container).getView() != null);
        View phoneScreen = shown(container).getView();
        ((EditText) view(phoneScreen, "snailpay_input_phone")).setText(phone);
        ((EditText) view(phoneScreen, "snailpay_input_backno")).setText(card);
        view(phoneScreen, "snailpay_next_button").performClick();
        return container;
    }

    /** Picks an entry of the open province or city list. */
    private static void pickFromList(int position) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(ResUtil.getViewId("snailpay_list_view"));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneBankCardPaymentTakesTheHolderDataAndStaysUnpaid() throws Exception {
        PaymentContainerActivity container = phonePayToHolderForm("13800138000", "6222020200112233445");
        View form = shown(container).getView();
        ((EditText) view(form, "snailpay_phone_pay_info_cardname")).setText("张三");
        ((EditText) view(form, "snailpay_phone_pay_info_idno")).setText("110101199001011234");
        // fields the bank does not ask for stay hidden
        assertEquals(View.GONE, view(form, "snailpay_phone_pay_info_username").getVisibility());
        view(form, "snailpay_phone_pay_info_bankaddr").performClick();
        pickFromList(0);
        pickFromList(5);
        assertEquals("北京,海淀", ((TextView) view(form, "snailpay_phone_pay_info_bankaddr")).getText().toString());
        // the order carries the card number and the holder's data: no plain http way is left open
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        view(form, "snailpay_sure_button").performClick();
        await(() -> server.getOrders().size() == 1);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        // the order is polled until the bank's call would have ended: it stays unpaid
        await(() -> shown(container) instanceof PayFaildFragment);
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(304, order.platformId);
        assertEquals("1001", order.params.get("cardTypeId"));
        assertEquals("张三|110101199001011234|北京,海淀|01||127.0.0.1|||示例市示例路1号||", order.params.get("transdata"));
        assertEquals("W", order.payState);

        // the card is on file now: paying with it again goes straight to the order
        PaymentContainerActivity again = phonePayment("13800138000", "6222020200112233445");
        await(() -> server.getOrders().size() == 2);
        assertFalse(shown(again) instanceof PayPhoneInfoFragment);
        assertEquals("13800138000", server.getOrders().get(1).params.get("mobileno"));
    }

    @Test
    public void channelHeaderOneAsksForTheCaptcha() throws Exception {
        ImportParams params = new ImportParams();
        params.accessid = "12";
        params.accesstype = "3";
        RechargeDataCache.getInstance().importParams = params;
        Captcha shown = new Captcha();
        shown.parseEntry(new byte[0], new Header[] {new BasicHeader("show_12_3", "1")});
        assertTrue(shown.isUseCaptcha());
        Captcha hidden = new Captcha();
        hidden.parseEntry(new byte[0], new Header[] {new BasicHeader("show_12_3", "0")});
        assertFalse(hidden.isUseCaptcha());
    }

    @Test
    public void bankCardScreensRefuseEmptyFields() throws Exception {
        // the card number is asked for before the card is checked
        PaymentContainerActivity container = phonePayment("13800138000", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入银行卡号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(shown(container) instanceof PayPhoneFragment);
        View phoneScreen = shown(container).getView();
        ((EditText) view(phoneScreen, "snailpay_input_backno")).setText("6222020200112233445");
        view(phoneScreen, "snailpay_next_button").performClick();

        // the holder form names the first required field left empty
        await(() -> shown(container) instanceof PayPhoneInfoFragment && shown(container).getView() != null);
        View form = shown(container).getView();
        ((EditText) view(form, "snailpay_phone_pay_info_cardname")).setText("张三");
        view(form, "snailpay_sure_button").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("证件号码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getOrders().isEmpty());
        assertTrue(server.getBoundCards().isEmpty());
    }

    @Test
    public void quickPayOrdersWithTheChosenBank() throws Exception {
        PaymentContainerActivity container = choose("银行卡快捷支付");
        pickFirstCard(shown(container).getView());
        view(shown(container).getView(), "snailpay_pay_button").performClick();
        await(() -> shown(container) instanceof ChooseBankFragment && shown(container).getView() != null);
        View banks = shown(container).getView();
        ListView list = (ListView) view(banks, "snailpay_list_view");
        // a bank out of service is not offered
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        view(banks, "snailpay_tab_tabs_layout_debit").performClick();
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("建设银行", ((TextView) second.findViewById(ResUtil.getViewId("snailpay_text_item_name"))).getText().toString());
        list.performItemClick(second, 1, 1);

        // the order is taken and kept with its pay page (the bank screen opens nothing after it)
        await(() -> RechargeDataCache.getInstance().order != null);
        PayServer.Order order = server.getOrders().get(0);
        assertEquals("http://" + server.getHost() + "/pay/" + order.orderNo, RechargeDataCache.getInstance().order.getPayUrl());
        assertEquals(229, order.platformId);
        assertEquals("CCB_D", order.params.get("bankcd"));
        assertEquals("W", order.payState);
    }
}
