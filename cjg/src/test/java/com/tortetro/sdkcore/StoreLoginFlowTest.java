package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import com.tortetro.cjg.guide.GetAccountActivity;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.auth.logic.LoginCallbackListener;
import com.tortetro.sdkcore.auth.logic.LoginManager;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;

import accountserver.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The store's own login flow (auth.logic.LoginManager, as the guide's login page drives it)
 * against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLoginFlowTest {

    private AccountServer server;
    private Activity activity;
    private final List<Integer> ends = new ArrayList<>();
    private boolean forwarded;
    private final LoginCallbackListener listener = new LoginCallbackListener() {
        @Override
        public void forwardTo() {
            forwarded = true;
        }

        @Override
        public void end(int notifyTarget) {
            ends.add(notifyTarget);
        }

        @Override
        public void end(int notifyTarget, int subTarget) {
            ends.add(subTarget);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** runs the main looper, moving its clock on, until done */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void oneKeyLoginByUplinkSmsRegistersTheNumberAndOpensAStoreSession() throws Exception {
        UuidStore.getInstance().setUuid("13800000005");
        LoginManager manager = LoginManager.getInstance(activity);
        manager.setCallbackContext(activity, listener);
        manager.registerSmsReceiver();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        manager.requestConfig();

        waitFor(() -> sms.getLastSentTextMessageParams() != null);
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertNotNull("the registration SMS goes out", sent);
        assertEquals(AccountServer.UPLINK_NUMBER, sent.getDestinationAddress());
        assertEquals("SWA#13800000005", sent.getText());

        // the carrier hands the SMS to the service, and the phone reports it sent
        server.receiveSms("13800000005", sent.getText());
        activity.sendOrderedBroadcast(new Intent("com.snail.mobile.SEND_REG_SMS"), null, null, null,
                Activity.RESULT_OK, null, null);

        waitFor(() -> forwarded || !ends.isEmpty());
        assertTrue("login ended with " + ends, forwarded);
        assertEquals("13800000005", manager.getFullAccount());
        assertTrue(new SharedReader().getIsOneKey(false));
        assertTrue(SnailCommplatform.getInstance().isLogined(activity));
        assertTrue(server.hasStoreSession(new SharedReader().getSessionId()));
        manager.unregisterSmsReceiver();

        // other apps ask the store for the login: a one-key login gives its aid and uuid
        Intent ask = new Intent("com.snail.store.logindata").setClass(activity, GetAccountActivity.class);
        GetAccountActivity getAccount = Robolectric.buildActivity(GetAccountActivity.class, ask).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(getAccount).getResultCode());
        assertEquals("13800000005", shadowOf(getAccount).getResultIntent().getStringExtra("com.tortetro.cjg.UUID"));
    }

    @Test
    public void registrationSmsWithoutASendReportTimesOut() throws Exception {
        UuidStore.getInstance().setUuid("13800000007");
        LoginManager manager = LoginManager.getInstance(activity);
        manager.setCallbackContext(activity, listener);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        manager.requestConfig();
        waitFor(() -> sms.getLastSentTextMessageParams() != null);
        assertNotNull(sms.getLastSentTextMessageParams());
        assertTrue(ends.isEmpty());
        // the 20 s timeout is armed just after the send, on the task's thread
        waitFor(() -> !ends.isEmpty());
        assertEquals(Integer.valueOf(-15), ends.get(0));
    }

    @Test
    public void registeredAccountLogsInAndAWrongPasswordIsRefused() throws Exception {
        LoginManager manager = LoginManager.getInstance(activity);
        manager.setCallbackContext(activity, listener);
        manager.registerAccount("player_06", "0123456789abcdef0123456789abcdef");
        waitFor(() -> forwarded || !ends.isEmpty());
        assertTrue("registered and logged in, ended with " + ends, forwarded);
        assertEquals("player_06", manager.getFullAccount());
        assertTrue(SnailCommplatform.getInstance().isLogined(activity));
        assertTrue(server.hasStoreSession(new SharedReader().getSessionId()));

        forwarded = false;
        manager.generalLogin("player_06", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        waitFor(() -> !ends.isEmpty());
        assertEquals(Integer.valueOf(-11), ends.get(0));
    }
}
