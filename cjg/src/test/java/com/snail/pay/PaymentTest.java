package com.snail.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.internal.telephony.ISms;
import com.android.util.ResUtil;
import com.snail.pay.activity.ModeActivity;
import com.snail.pay.activity.OrderActivity;
import com.snail.pay.activity.PayMobileCardActivity;
import com.snail.pay.activity.PayOneActivity;
import com.snail.pay.activity.PayMobileSmsActivity;
import com.snail.pay.activity.PayWebViewActivity;
import com.snail.pay.activity.PaySnailCardActivity;
import com.snail.pay.activity.SmsActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import payserver.PayServer;

/**
 * The oldest pay SDK (Payment → ModeActivity → pay screens), started the way the personal page
 * starts it, against the billing stand-in. The SDK's hosts are fixed names, so the JVM's HTTP
 * proxy setting points them at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentTest {

    private PayServer server;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new PayServer(0).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        PaymentListener.setOnFinishListener(results::add);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        PaymentListener.setOnFinishListener(null);
        server.stop();
    }

    private static Intent paymentIntent(int leastCharge) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName("com.tortetro.cjg", Payment.class.getName());
        intent.setData(Uri.parse("snailpay"));
        intent.putExtra("gameid", "36");
        intent.putExtra("account", "tester");
        intent.putExtra("leastCharge", leastCharge);
        intent.putExtra("extraChecking", "");
        return intent;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = forResult != null ? forResult.intent : shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    private static View view(Activity a, String id) {
        return a.findViewById(ResUtil.getViewId(a, id));
    }

    /** Opens the method list from the personal page's intent and waits for the platforms. */
    private ModeActivity openModes(int leastCharge) throws Exception {
        Payment payment = Robolectric.buildActivity(Payment.class, paymentIntent(leastCharge)).setup().get();
        assertTrue(payment.isFinishing());
        ModeActivity mode = next(payment, ModeActivity.class);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        await(() -> list.getAdapter() != null);
        return mode;
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item.toString().contains(name))
                return i;
        }
        throw new AssertionError(name + " not listed");
    }

    private static void click(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    /** Orders through a method of the list with the one-step screen and opens its confirmation. */
    private OrderActivity confirm(ModeActivity mode, String name) throws Exception {
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, name));
        PayOneActivity one = next(mode, PayOneActivity.class);
        await(() -> view(one, "snailpay_one_layout").getVisibility() == View.VISIBLE
                && view(one, "snailpay_one_input_captcha").getVisibility() == View.VISIBLE);
        ((EditText) view(one, "snailpay_one_input_captcha")).setText(server.getLastCaptcha());
        view(one, "snailpay_one_button_pay").performClick();
        await(() -> shadowOf(one).peekNextStartedActivityForResult() != null);
        return next(one, OrderActivity.class);
    }

    @Test
    public void alipayOrderEndsUnpaidAndTheCallerHearsFailure() throws Exception {
        ModeActivity mode = openModes(0);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        assertEquals(9, list.getAdapter().getCount());
        // each method shows the icon it names, not the fallback
        int fallback = ResUtil.getDrawableId(mode, "snailpay_icon_empty");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(ResUtil.getViewId(mode, "snailpay_mode_image"));
            assertNotEquals(fallback, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        OrderActivity confirm = confirm(mode, "支付宝客户端支付");

        assertEquals(1, server.getOrders().size());
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(200, order.platformId);
        assertEquals("tester", order.params.get("passport"));
        assertEquals("36", order.params.get("gameId"));
        assertEquals("1", order.params.get("imprestDestination"));

        view(confirm, "snailpay_order_button_pay").performClick();
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("W", order.payState);

        view(mode, "snailpay_title_button_back").performClick();
        assertEquals(List.of(PaymentListener.PAY_FAILURE), results);
    }

    @Test
    public void unionPayPluginAnswerIsReadAndTheOrderStaysUnpaid() throws Exception {
        OrderActivity confirm = confirm(openModes(0), "银联手机支付");
        view(confirm, "snailpay_order_button_pay").performClick();
        await(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(198, order.platformId);
        assertEquals("W", order.payState);
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void tenpayOpensTheOrdersPayPageAndLeavingItIsNotPaid() throws Exception {
        OrderActivity confirm = confirm(openModes(0), "财付通");
        view(confirm, "snailpay_order_button_pay").performClick();
        PayWebViewActivity page = next(confirm, PayWebViewActivity.class);
        PayServer.Order order = server.getOrders().get(0);
        assertEquals(188, order.platformId);
        String loaded = shadowOf((WebView) view(page, "snailpay_webview")).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://" + server.getHost() + "/pay/" + order.orderNo + "?orderNo="));

        view(page, "snailpay_title_button_back").performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals("W", order.payState);
    }

    @Test
    public void mobileTabOfTheSmsScreenPaysByPhoneBillAndTheSdkCancels() throws Exception {
        ModeActivity mode = openModes(0);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, "短信充值"));
        PayMobileSmsActivity sms = next(mode, PayMobileSmsActivity.class);
        // the tabs are tapped once the first tab's face values are in (the progress dialog is gone)
        await(() -> view(sms, "snailpay_mobile_sms_input_captcha").getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());
        view(sms, "snailpay_mobile_sms_tab3").performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) view(sms, "snailpay_mobile_sms_input_captcha")).setText(server.getLastCaptcha());
        view(sms, "snailpay_mobile_sms_button_pay").performClick();
        await(() -> shadowOf(sms).peekNextStartedActivityForResult() != null);

        PayServer.Order order = server.getOrders().get(0);
        assertEquals(202, order.platformId);
        OrderActivity confirm = next(sms, OrderActivity.class);
        view(confirm, "snailpay_order_button_pay").performClick();
        assertEquals("用户取消支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("W", order.payState);
    }

    @Test
    public void snailCardIsRefusedAndNothingIsPaid() throws Exception {
        ModeActivity mode = openModes(0);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, "蜗牛一卡通"));

        PaySnailCardActivity card = next(mode, PaySnailCardActivity.class);
        await(() -> view(card, "snailpay_snail_card_input_captcha").getVisibility() == View.VISIBLE);
        ((EditText) view(card, "snailpay_snail_card_input_card")).setText("1234567890");
        ((EditText) view(card, "snailpay_snail_card_input_password")).setText("secret");
        ((EditText) view(card, "snailpay_snail_card_input_captcha")).setText(server.getLastCaptcha());
        view(card, "snailpay_snail_card_button_pay").performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("未完成支付"));
        assertFalse(card.isFinishing());
        assertEquals(null, shadowOf(card).peekNextStartedActivityForResult());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aPurchaseBelowTheLeastChargeIsNotOrdered() throws Exception {
        ModeActivity mode = openModes(500);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, "支付宝客户端支付"));

        PayOneActivity one = next(mode, PayOneActivity.class);
        await(() -> view(one, "snailpay_one_layout").getVisibility() == View.VISIBLE);
        view(one, "snailpay_one_button_pay").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(server.getOrders().isEmpty());
    }
    @Test
    public void phoneCardIsRefusedWithTheChosenFaceValue() throws Exception {
        ModeActivity mode = openModes(0);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, "手机充值卡"));

        PayMobileCardActivity card = next(mode, PayMobileCardActivity.class);
        await(() -> view(card, "snailpay_mobile_card_layout").getVisibility() == View.VISIBLE
                && view(card, "snailpay_mobile_card_input_captcha").getVisibility() == View.VISIBLE);
        view(card, "snailpay_mobile_card_button_pay").performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) view(card, "snailpay_mobile_card_input_card")).setText("13800000000");
        ((EditText) view(card, "snailpay_mobile_card_input_password")).setText("654321");
        ((EditText) view(card, "snailpay_mobile_card_input_captcha")).setText(server.getLastCaptcha());
        view(card, "snailpay_mobile_card_button_pay").performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("未完成支付"));
        assertEquals(null, shadowOf(card).peekNextStartedActivityForResult());
    }

    @Test
    public void smsPaymentSendsTheOrderTextAndLeavesItUnpaid() throws Exception {
        ModeActivity mode = openModes(0);
        ListView list = (ListView) view(mode, "snailpay_mode_list_view");
        click(list, position(list, "短信充值"));

        PayMobileSmsActivity sms = next(mode, PayMobileSmsActivity.class);
        await(() -> view(sms, "snailpay_mobile_sms_layout").getVisibility() == View.VISIBLE
                && view(sms, "snailpay_mobile_sms_input_captcha").getVisibility() == View.VISIBLE);
        ((EditText) view(sms, "snailpay_mobile_sms_input_captcha")).setText(server.getLastCaptcha());
        view(sms, "snailpay_mobile_sms_button_pay").performClick();
        await(() -> shadowOf(sms).peekNextStartedActivityForResult() != null);

        PayServer.Order order = server.getOrders().get(0);
        assertEquals(203, order.platformId);
        assertEquals("3001", order.params.get("cardTypeId"));
        // a phone that sends SMS: the platform's SMS service answers with its one subscription
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
                        : method.getReturnType() == int.class ? (Object) 1
                        : method.getReturnType() == boolean.class ? (Object) false : null));
        SmsActivity send = next(sms, SmsActivity.class);
        view(send, "snailpay_sms_button_creatsms").performClick();

        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("1065820", sent.getDestinationAddress());
        assertEquals("CZ3001" + order.orderNo, sent.getText());
        assertEquals("W", order.payState);
        assertTrue(results.isEmpty());
    }
}
