package com.cyrorel.cashier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.MobileContentParams;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.cashier.net.session.QueryMobileContentSession;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.utils.ResUtil;
import com.tortetro.cjg.util.LoginSDKUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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
 * The cashier SDK (BillingService → BillingActivity pages) and the app's TTB top-up entry
 * (LoginSDKUtil), against the billing stand-in on the sandbox hosts (loopback 18400).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierTest {

    private PayServer server;
    private final List<String> results = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new PayServer(18400).start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        BillingService.setSandBox(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private BillingActivity openCashier() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the cashier was not opened", intent);
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    public static PaymentParams order(String orderNo, String money) {
        PaymentParams pp = new PaymentParams();
        pp.orderno = orderNo;
        pp.merchantid = "10001";
        pp.money = money;
        pp.productname = "牛币10";
        pp.account = "tester";
        pp.gameid = "36";
        return pp;
    }

    private static int position(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++)
            if (name.equals(((Map<?, ?>) adapter.getItem(i)).get("text")))
                return i;
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void alipayPaymentEndsCancelledAndTheCallerHearsIt() throws Exception {
        BillingService.startPay(host, order("G1001", "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        // the methods come from the server; the cards collapse into one entry each
        assertEquals(12, grid.getAdapter().getCount());

        int alipay = position(grid.getAdapter(), "支付宝");
        grid.performItemClick(null, alipay, alipay);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();

        await(() -> !results.isEmpty());
        assertEquals("0:用户中途取消", results.get(0));
        assertTrue(cashier.isFinishing());
        PayServer.CashierOrder kept = server.getCashierOrders().get(0);
        assertEquals("G1001", kept.orderNo);
        assertEquals("2002", kept.params.get("platformid"));
        assertTrue(!kept.paid);
    }

    @Test
    public void unionPayCancelReachesTheCallerAndTheOrderStaysUnpaid() throws Exception {
        BillingService.startPay(host, order("G1007", "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        int unionPay = position(grid.getAdapter(), "银联支付");
        grid.performItemClick(null, unionPay, unionPay);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();

        // the cashier hands the order's tn to the channel's screen
        ShadowActivity.IntentForResult[] channelStart = {null};
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(cashier).getNextStartedActivityForResult();
            if (next != null && next.requestCode == com.unionpay.UPPayAssistEx.REQUEST_CODE)
                channelStart[0] = next;
            return channelStart[0] != null;
        });
        ShadowActivity.IntentForResult started = channelStart[0];
        assertEquals("TNG1007", started.intent.getStringExtra("tn"));
        // the channel's screen answers and its result comes back to the cashier
        Activity channel = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, started.intent).create().get();
        shadowOf(cashier).receiveResult(started.intent, shadowOf(channel).getResultCode(),
                shadowOf(channel).getResultIntent());

        assertEquals(List.of("0:支付已取消"), results);
        assertTrue(cashier.isFinishing());
        PayServer.CashierOrder kept = server.getCashierOrders().get(0);
        assertEquals("2005", kept.params.get("platformid"));
        assertTrue(!kept.paid);
    }

    @Test
    public void yibaoQuickPaySignsInAndGetsTheAidThenStopsAtTheNativeCardKey() throws Exception {
        BillingService.startPay(host, order("G1008", "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        int yibao = position(grid.getAdapter(), "易宝快捷支付");
        grid.performItemClick(null, yibao, yibao);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();

        // no ticket yet: the cashier asks for the account first
        android.app.Dialog login = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_account"))).setText("tester");
        ((android.widget.EditText) login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_pwd"))).setText("secret");
        login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_btn_login")).performClick();

        // the bank list request is built with the card-field key of the native loader, which
        // cannot load here; the code does not catch that, so the flow ends there
        assertThrows(LinkageError.class, () -> await(() -> false));
        PaymentParams pp = DataCache.getInstance().getPaymentParams();
        assertTrue(pp.tgt.startsWith("TGT-"));
        assertEquals("1001", pp.aid);
        assertTrue(!login.isShowing());
        assertTrue(results.isEmpty());
        assertTrue(server.getCashierOrders().isEmpty());
    }

    @Test
    public void qrPaymentIsQueriedAndOnlyAPaidOrderReachesTheResultPage() throws Exception {
        BillingService.startPay(host, order("G1004", "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        int qr = position(grid.getAdapter(), "支付宝扫码");
        grid.performItemClick(null, qr, qr);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.QRPaymentFragment);
        await(() -> !server.getCashierOrders().isEmpty());
        ImageView code = cashier.findViewById(ResUtil.getViewId("cyrorel_qr_iv_content"));
        await(() -> code.getDrawable() != null);

        // the page queries the order on its own: "finished" only says so meanwhile
        cashier.findViewById(ResUtil.getViewId("cyrorel_qr_btn_finish")).performClick();
        assertEquals(ResUtil.getString("snailcashier_payment_pay_toast_query"), ShadowToast.getTextOfLatestToast());
        // unpaid: after its last query the page gives up and closes the cashier
        for (int i = 0; i < 200 && !cashier.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Thread.sleep(10);
        }
        assertTrue(cashier.isFinishing());
        assertEquals("查询订单超时", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    /** Picks a method of the cashier's list and taps pay. */
    public static void choose(BillingActivity cashier, String method) throws InterruptedException {
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        int position = position(grid.getAdapter(), method);
        grid.performItemClick(null, position, position);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();
    }

    /** Signs in with the cashier's sign-in dialog, as pay.json's tester. */
    private static void signIn() {
        signIn("tester", "secret");
    }

    /** Signs in with the cashier's sign-in dialog. */
    public static void signIn(String account, String password) {
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_account"))).setText(account);
        ((EditText) login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_pwd"))).setText(password);
        login.findViewById(ResUtil.getViewId("cyrorel_ttb_login_btn_login")).performClick();
    }

    /** Waits for an open dialog other than the given one that holds the view, and returns it. */
    private static Dialog dialogWith(String id, Dialog other) throws InterruptedException {
        Dialog[] found = {null};
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d != other && d.isShowing() && d.findViewById(ResUtil.getViewId(id)) != null)
                    found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    private static void type(Dialog dialog, String id, String text) {
        ((EditText) dialog.findViewById(ResUtil.getViewId(id))).setText(text);
    }

    @Test
    public void cnyPayAsksForTheIdentityThenSignsWithTheBankAndWaitsForTheDebit() throws Exception {
        PaymentParams pp = order("G1009", "10.00");
        pp.aid = "1001";
        BillingService.startPay(host, pp, (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        choose(cashier, "交行签约支付");
        signIn();
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.CNYGoodsInfoFragment);
        View pay = cashier.findViewById(ResUtil.getViewId("cyrorel_cny_pay_btn"));
        pay.performClick();

        // no identity on file: the identity page, then back to the goods
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.CNYBindFragment);
        type(cashier, "cyrorel_cny_bind_et_name", "张三");
        type(cashier, "cyrorel_cny_bind_et_identity", "110101199001011234");
        type(cashier, "cyrorel_cny_bind_et_mobile", "13800138000");
        cashier.findViewById(ResUtil.getViewId("cyrorel_cny_bind_btn_next")).performClick();
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.CNYGoodsInfoFragment);

        // signing: the bank's code to that phone, then the payment's code
        pay.performClick();
        Dialog sign = dialogWith("cyrorel_dlg_bind_phone_captcha2", null);
        type(sign, "cyrorel_dlg_bind_phone_captcha2", server.getLastSmsCode());
        sign.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn2")).performClick();
        Dialog code = dialogWith("cyrorel_dlg_bind_phone_captcha2", sign);
        type(code, "cyrorel_dlg_bind_phone_captcha2", server.getLastSmsCode());
        code.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn2")).performClick();

        // the bank's debit never comes here: the result page waits on the order, paid once the test says so
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.PaymentResultFragment);
        TextView state = cashier.findViewById(ResUtil.getViewId("cyrorel_result_text_center"));
        assertEquals(ResUtil.getString("snailcashier_payment_result_wait"), state.getText().toString());
        PayServer.CashierOrder kept = server.getCashierOrders().get(0);
        assertEquals("2038", kept.params.get("platformid"));
        assertTrue(!kept.paid);
        server.markCashierPaid("G1009");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        await(() -> ResUtil.getString("snailcashier_payment_result_ok").equals(state.getText().toString()));
    }

    /**
     * Pays on the cashier's TTB page: binds a phone with the code sent to it, then confirms with
     * the code sent to the bound phone, and waits for the paid result page.
     */
    public static void payFromTheBalance(BillingActivity cashier, PayServer server) throws InterruptedException {
        // the page's loading dialog stays up until its handling charge is in; only then can pay be tapped
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == cashier));
        ListView list = cashier.findViewById(ResUtil.getViewId("cyrorel_ttb_cash_lv"));
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        View pay = footer.findViewById(ResUtil.getViewId("cyrorel_ttb_pay_btn"));
        assertTrue(pay.isEnabled());
        pay.performClick();

        // no phone bound yet: bind one with the code sent to it
        Dialog prompt = dialogWith("cyrorel_dlg_custom_btn", null);
        prompt.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_btn")).performClick();
        Dialog bind = dialogWith("cyrorel_dlg_bind_phone_num", prompt);
        type(bind, "cyrorel_dlg_bind_phone_num", "13800138000");
        bind.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_get_btn")).performClick();
        await(() -> server.getLastSmsCode() != null);
        String bindCode = server.getLastSmsCode();
        type(bind, "cyrorel_dlg_bind_phone_captcha", bindCode);
        bind.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn")).performClick();
        Dialog bound = dialogWith("cyrorel_dlg_custom_btn", bind);
        bound.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_btn")).performClick();

        // the payment is confirmed with the code sent to the bound phone
        Dialog code = dialogWith("cyrorel_dlg_bind_phone_captcha2", bound);
        await(() -> server.getLastSmsCode() != bindCode);
        type(code, "cyrorel_dlg_bind_phone_captcha2", server.getLastSmsCode());
        code.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn2")).performClick();
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.PaymentResultFragment);
        assertEquals(ResUtil.getString("snailcashier_payment_result_ok"),
                ((TextView) cashier.findViewById(ResUtil.getViewId("cyrorel_result_text_center"))).getText().toString());
    }

    @Test
    public void eachQrMethodDrawsItsCode() throws Exception {
        String[] methods = {"微信扫码", "易宝支付宝扫码", "易宝微信扫码"};
        for (int i = 0; i < methods.length; i++) {
            BillingService.startPay(host, order("G102" + i, "10.00"), (code, msg) -> results.add(code + ":" + msg));
            BillingActivity cashier = openCashier();
            choose(cashier, methods[i]);
            await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.QRPaymentFragment);
            ImageView code = cashier.findViewById(ResUtil.getViewId("cyrorel_qr_iv_content"));
            await(() -> code.getDrawable() != null);
            assertEquals(i + 1, server.getCashierOrders().size());
        }
    }

    @Test
    public void qrPaymentPaidMeanwhileIsFoundByTheQueryAndShowsTheResultPage() throws Exception {
        BillingService.startPay(host, order("G1011", "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        choose(cashier, "支付宝扫码");
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.QRPaymentFragment);
        ImageView code = cashier.findViewById(ResUtil.getViewId("cyrorel_qr_iv_content"));
        await(() -> code.getDrawable() != null);
        server.markCashierPaid("G1011");
        // the page queries the order on its own a while after drawing the code
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.PaymentResultFragment);
        assertEquals(ResUtil.getString("snailcashier_payment_result_ok"),
                ((TextView) cashier.findViewById(ResUtil.getViewId("cyrorel_result_text_center"))).getText().toString());
    }

    @Test
    public void leavingTheMethodListCountsAsUserCancel() throws Exception {
        BillingService.startPay(host, order("G1002", "6.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        cashier.onBackPressed();
        assertEquals(List.of("0:用户取消"), results);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void orderWithoutMoneyIsRefusedAndThePageStays() throws Exception {
        BillingService.startPay(host, order("G1003", "0"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();
        await(() -> "金额错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(results.isEmpty());
        assertTrue(server.getCashierOrders().isEmpty());
    }

    @Test
    public void ttbFaceValuesOfTheTTBTypeOnly() throws Exception {
        List<String> values = new ArrayList<>();
        int[] code = {-1};
        LoginSDKUtil.queryTTBFaceValue(host, (result, error, data) -> {
            code[0] = result;
            for (MobileContentParams p : data)
                values.add(p.getShmoney());
        });
        await(() -> code[0] != -1);
        assertEquals(1, code[0]);
        assertEquals(List.of("10", "50", "100"), values);
    }

    @Test
    public void faceValueQuerySignedWithAnotherCredentialIsRefused() throws Exception {
        int[] code = {-1};
        BillingService.queryMobileData(host, "w", new BillingSecurity("16", "1", "other", "other"),
                (result, error, data) -> code[0] = result);
        await(() -> code[0] != -1);
        assertEquals(0, code[0]);
    }

    @Test
    public void ttbTopUpCreatesAnOrderAndOpensTheCashierForIt() throws Exception {
        LoginSDKUtil.reChargeTTB(host, "50", "tester", (code, msg) -> results.add(code + ":" + msg));
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        BillingActivity cashier = openCashier();

        PayServer.CashierOrder order = server.getCashierOrders().get(0);
        assertEquals("50.00", order.params.get("money"));
        PaymentParams pp = DataCache.getInstance().getPaymentParams();
        assertTrue(DataCache.getInstance().isRecharge);
        assertEquals(order.orderNo, pp.orderno);
        assertEquals("50", pp.money);

        // leaving the cashier reaches the top-up caller, not an earlier payment's
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        cashier.onBackPressed();
        assertEquals(List.of("0:用户取消"), results);
    }

    @Test
    public void phoneBillTopUpOrdersTheChosenValueForTheNumberAndStaysUnpaid() throws Exception {
        List<MobileContentParams> values = new ArrayList<>();
        int[] code = {-1};
        BillingService.queryMobileData(host, "m", BillingSecurity.securitySandbox2, (result, error, data) -> {
            code[0] = result;
            values.addAll(data);
        });
        await(() -> code[0] != -1);
        assertEquals(1, values.size());
        MobileContentParams bill = values.get(0);

        ReChargeParams params = new ReChargeParams();
        params.setImprestType("m");
        params.setTtbiz("10101096");
        params.setProductName(bill.getName());
        params.setShmoney(Integer.parseInt(bill.getShmoney()));
        params.setAmount(2);
        params.setMobileNum("13800000000");
        params.setBillingSecurity(BillingSecurity.securitySandbox2);
        BillingService.reChargeMobile(host, params, (c, msg) -> results.add(c + ":" + msg));
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        BillingActivity cashier = openCashier();

        PayServer.CashierOrder order = server.getCashierOrders().get(0);
        assertEquals("60.00", order.params.get("money"));
        assertEquals("13800000000", DataCache.getInstance().getPaymentParams().account);
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        cashier.onBackPressed();
        assertTrue(!order.paid);
        assertEquals(List.of("0:用户取消"), results);
    }

    @Test
    public void topUpWithoutAFaceValueSendsNothing() throws Exception {
        ReChargeParams params = new ReChargeParams();
        params.setImprestType("w");
        params.setTtbiz("10101096");
        params.setProductName("兔兔币");
        params.setShmoney(0);
        params.setAmount(1);
        params.setMobileNum("tester");
        BillingService.reChargeMobile(host, params, (code, msg) -> results.add(code + ":" + msg));
        assertEquals("shmoney is 0", ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.getCashierOrders().isEmpty());
        assertTrue(results.isEmpty());
    }

    /** Opens the cashier on a card method and waits for its captcha. */
    private BillingActivity cardPage(String orderNo, String method) throws Exception {
        BillingService.startPay(host, order(orderNo, "10.00"), (code, msg) -> results.add(code + ":" + msg));
        BillingActivity cashier = openCashier();
        GridView grid = cashier.findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        await(() -> grid.getAdapter() != null);
        int card = position(grid.getAdapter(), method);
        grid.performItemClick(null, card, card);
        cashier.findViewById(ResUtil.getViewId("cyrorel_payment_button")).performClick();
        await(() -> server.getLastCaptcha() != null);
        return cashier;
    }

    private static void type(BillingActivity cashier, String id, String text) {
        ((android.widget.EditText) cashier.findViewById(ResUtil.getViewId(id))).setText(text);
    }

    @Test
    public void phoneCardIsKeptUnpaidAndTheResultPageSaysWhy() throws Exception {
        BillingActivity cashier = cardPage("G1005", "手机充值卡");
        assertTrue(cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.MobileCardPaymentFragment);
        type(cashier, "cyrorel_card_mobile_et_cardnum", "1111222233334444");
        type(cashier, "cyrorel_card_mobile_et_pwdnum", "555566667777");
        type(cashier, "cyrorel_card_mobile_et_captchanum", server.getLastCaptcha());
        // no operator chosen yet: nothing is sent
        cashier.findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_btn")).performClick();
        assertTrue(server.getCashierOrders().isEmpty());

        cashier.findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_yd")).performClick();
        cashier.findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_btn")).performClick();
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.PaymentResultFragment);
        assertEquals("充值卡无效或已使用，未完成支付", ShadowToast.getTextOfLatestToast());
        // the page shows when the payment order was made
        String made = ((TextView) cashier.findViewById(ResUtil.getViewId("cyrorel_result_text_time"))).getText().toString();
        long at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).parse(made).getTime();
        assertTrue(made, Math.abs(System.currentTimeMillis() - at) < 60_000);
        PayServer.CashierOrder kept = server.getCashierOrders().get(0);
        assertEquals("2009", kept.params.get("platformid"));
        assertEquals("YD", kept.params.get("cardtype"));
        assertTrue(!kept.paid);
    }

    @Test
    public void snailCardNeedsAnEighteenCharacterPasswordAndStaysUnpaid() throws Exception {
        BillingActivity cashier = cardPage("G1006", "蜗牛一卡通");
        assertTrue(cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.SnailCardPaymentFragment);
        GridView kinds = cashier.findViewById(ResUtil.getViewId("cyrorel_card_snail_grid"));
        await(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() > 0);
        kinds.performItemClick(null, 0, 0);
        type(cashier, "cyrorel_card_snail_et_captchanum", server.getLastCaptcha());
        type(cashier, "cyrorel_card_snail_et_pwdnum", "12345");
        cashier.findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_btn")).performClick();
        assertTrue(server.getCashierOrders().isEmpty());

        type(cashier, "cyrorel_card_snail_et_pwdnum", "123456789012345678");
        cashier.findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_btn")).performClick();
        await(() -> !server.getCashierOrders().isEmpty());
        PayServer.CashierOrder kept = server.getCashierOrders().get(0);
        assertEquals("2008", kept.params.get("platformid"));
        assertEquals("123456789012345678", kept.params.get("cardPwd"));
        assertTrue(!kept.paid);
        await(() -> cashier.getCurrentFragment() instanceof com.cyrorel.cashier.fragment.PaymentResultFragment);
    }

    @Test
    public void quotaPromptCallsTheServiceNumberOnlyOnceThePhonePermissionIsGranted() {
        BillingService.initContext(host);
        Dialog prompt = DialogManage.getInstance().quotaPromptDialog(host);
        prompt.show();
        prompt.findViewById(ResUtil.getViewId("cyrorel_tip_call_zfb_tv")).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the permission is asked for first; nothing is dialled before it is granted
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(10000, asked.requestCode);
        assertArrayEquals(new String[]{"android.permission.CALL_PHONE"}, asked.requestedPermissions);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next == null || !Intent.ACTION_CALL.equals(next.getAction()));
        DialogManage.getInstance().onRequestPermissionsResult(10001, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        DialogManage.getInstance().onRequestPermissionsResult(10000, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(host).getNextStartedActivity());

        DialogManage.getInstance().onRequestPermissionsResult(10000, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ResUtil.getString("snailcashier_zfb_phone_num"), call.getDataString());
    }

    @Test
    public void sandboxRequestsAreSignedWithoutTheNativeKeyThatIsReadOnlyWhenNeeded() throws Exception {
        BillingService.initContext(host);
        Map<String, String> p = new HashMap<>();
        for (HttpPair pair : new QueryMobileContentSession(null).getRequestParams()) {
            p.put(pair.getName(), pair.getValue());
        }
        String dataInfo = p.get("dataInfo");
        assertTrue(dataInfo, dataInfo.startsWith("{\"time\":\""));
        JSONObject security = new JSONObject(p.get("securityInfo"));
        BillingSecurity s = BillingSecurity.securitySandbox2;
        assertEquals(s.accessId, security.getString("accessId"));
        assertEquals("json", security.getString("returnType"));
        assertEquals(BillingEncode.MD5(s.accessId + s.accessPasswd + s.accessType + dataInfo + "json" + s.seed),
                security.getString("verifyStr"));

        // outside the sandbox the request needs the official key from libsnail-cashier
        BillingService.setSandBox(false);
        assertThrows(LinkageError.class, () -> new QueryMobileContentSession(null));
    }
}
