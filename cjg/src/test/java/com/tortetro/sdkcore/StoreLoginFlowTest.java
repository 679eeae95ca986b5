package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tortetro.cjg.R;
import com.tortetro.cjg.guide.GuideActivity;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.mobilesdk.aas.ui.LoginActivity;
import com.tortetro.mobilesdk.aas.ui.ShopRegisterActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The store's own login flow (auth.logic.LoginManager, as the guide's login page drives it)
 * against the sign-in stand-in; the one-key login from the guide is GuideLoginTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLoginFlowTest {

    private AccountServer server;
    private Activity activity;
    private final List<Integer> ends = new ArrayList<>();
    private boolean forwarded;
    private GuideActivity guide;
    private ShadowActivity.IntentForResult toLogin;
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

    /** The guide's login page on a phone without a SIM card: its button opens the login screen. */
    private LoginActivity loginFromTheGuide() {
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_view_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) guide.findViewById(R.id.terms_checkbox)).setChecked(true);
        guide.findViewById(R.id.onekey_login_btn).performClick();
        toLogin = shadowOf(guide).getNextStartedActivityForResult();
        return Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
    }

    /** Types the account and password on the guide's login screen, which hands them to the guide. */
    private void logIn(String account, String password) {
        LoginActivity login = loginFromTheGuide();
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        shadowOf(guide).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
    }

    @Test
    public void emailRegisteredFromTheGuideSignsInAndItsPasswordSignsInAgain() throws Exception {
        LoginActivity login = loginFromTheGuide();
        login.findViewById(R.id.register_button).performClick();
        ShopRegisterActivity register = Robolectric.buildActivity(ShopRegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.account_input)).setText("p06@mail.example");
        ((EditText) register.findViewById(R.id.password_input)).setText("k3x9q2ab");
        ((EditText) register.findViewById(R.id.repassword_input)).setText("k3x9q2ab");
        register.findViewById(R.id.register_button).performClick();
        assertTrue(login.isFinishing());
        shadowOf(guide).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());

        waitFor(guide::isFinishing);
        assertTrue(server.hasAccount("p06@mail.example", "k3x9q2ab"));
        assertEquals("p06@mail.example", LoginManager.getInstance(activity).getFullAccount());
        assertTrue(SnailCommplatform.getInstance().isLogined(activity));

        // signed out, the account signs in again on the guide's login screen; a wrong password is told
        LoginManager.getInstance(activity).logout();
        waitFor(() -> !server.loggedIn("p06@mail.example"));
        logIn("p06@mail.example", "k3x9q2zz");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        logIn("p06@mail.example", "k3x9q2ab");
        waitFor(guide::isFinishing);
        assertTrue(SnailCommplatform.getInstance().isLogined(activity));
    }
}
