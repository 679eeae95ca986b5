package com.tortetro.sdkcore;

import static com.tortetro.sdkcore.AccountRequests.run;
import static com.tortetro.sdkcore.AccountRequests.untilNativeStop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.albedex.SnailSDK;
import com.albedex.data.Account;
import com.albedex.data.DataCache;
import com.albedex.session.snail.CommonLoginSession;
import com.albedex.session.snail.RegisterCommonSession;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.mobilesdk.aas.ui.BindEmailActivity;
import com.tortetro.mobilesdk.aas.ui.ChangePwdActivity;
import com.tortetro.mobilesdk.aas.ui.LaunchActivity;
import com.tortetro.mobilesdk.aas.ui.LoginActivity;
import com.tortetro.mobilesdk.aas.ui.UserCenterActivity;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdklogic.open.listener.OnBindMobileListener;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnGetMobileCodeListener;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;

import accountserver.AccountServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The account jobs from the SDK's screens and the calls the store's login screens make
 * (LoginSDKUtil, SnailCommplatform), against the sign-in stand-in. A job that gets a sign-in
 * reply naming the account ends where the SDK saves the account list with the key of its native
 * library, which cannot load here; those tests check what the service and the SDK's memory hold
 * at that point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AccountScreenJobsTest.ShadowSmsParts.class)
public class AccountScreenJobsTest {

    private AccountServer server;
    private Activity activity;
    private final OnLoginListener ignored = new OnLoginListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSDKUtil.snailSdkInit(activity, "630");
        // nobody is signed in to the login SDK at the start of a job
        DataCache.getInstance().account = new Account();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void register(String account, String password) throws Exception {
        SnailSDK.initContext(activity);
        run(new RegisterCommonSession(account, password, "Tester", "110101199003074514"));
    }

    /** account login from the login screen's call, up to the native-key step it ends at */
    private void logIn(final String account, String password) throws Exception {
        register(account, password);
        LoginSDKUtil.snailAccountLogin(activity, account, MD5.encrypt(password).toUpperCase(), false, ignored);
        assertTrue(untilNativeStop(() -> false));
        assertTrue(server.loggedIn(account));
        assertEquals(account, DataCache.getInstance().account.account);
    }

    /**
     * the store session that follows a sign-in, as the login screens open it; after a sign-in in
     * this process it too ends at the native-key step, once the store session is saved
     */
    private void storeLogIn(String aid, String sessionId) throws Exception {
        final boolean[] forwarded = new boolean[1];
        SdkServerUtil.login(aid, SnailData.getInstance().getAppId(), sessionId, new LoginCallbackListener() {
            @Override
            public void forwardTo() {
                forwarded[0] = true;
            }

            @Override
            public void end(int notifyTarget, int subTarget) {
            }
        });
        boolean stopped = untilNativeStop(() -> forwarded[0]);
        assertTrue(forwarded[0] || stopped);
        assertTrue(server.hasStoreSession(new SharedReader().getSessionId()));
    }

    private void simCard(String imsi) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSubscriberId(imsi);
        shadowOf(telephony).setSimSerialNumber("8986" + imsi);
    }

    @Test
    public void accountLoginFromTheLaunchAndLoginScreens() throws Exception {
        register("player_20", "k3x9q2a");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.common_login_btn).performClick();
        Intent toLogin = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText("player_20");
        ((EditText) login.findViewById(R.id.password_input)).setText("k3x9q2a");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        shadowOf(launch).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // the service opens the session; the SDK then stops where it saves the account list
        assertTrue(untilNativeStop(() -> false));
        assertTrue(server.loggedIn("player_20"));
        assertEquals("player_20", DataCache.getInstance().account.account);
        assertFalse(SnailCommplatform.getInstance().isLogined(activity));
    }

    @Test
    public void registerByNameCreatesTheAccount() throws Exception {
        final int[] failed = { 0 };
        OnRegistListener listener = new OnRegistListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                failed[0] = code;
            }
        };
        SnailCommplatform.getInstance().sdkAccountRegist("player_21", "k3x9q2a", "", "", listener);
        untilNativeStop(() -> failed[0] != 0);
        assertTrue("a real name is asked for", failed[0] != 0);
        assertFalse(server.hasAccount("player_21", "k3x9q2a"));

        SnailCommplatform.getInstance().sdkAccountRegist("player_21", "k3x9q2a", "Tester", "110101199003074514", listener);
        assertTrue(untilNativeStop(() -> false));
        assertTrue(server.hasAccount("player_21", "k3x9q2a"));
    }

    @Test
    public void phoneRegisterWithTheSmsCode() throws Exception {
        final int[] sent = { -99 };
        LoginSDKUtil.snailGetCodeBydownlinkRegist("13800000021", new OnDownlinkSmsListener() {
            @Override
            public void onSuccess() {
                sent[0] = 0;
            }

            @Override
            public void onFailure(int code, String msg) {
                sent[0] = code;
            }
        });
        untilNativeStop(() -> sent[0] != -99);
        assertEquals(0, sent[0]);
        final int[] registered = { -99 };
        LoginSDKUtil.snailDownlinkRegist("13800000021", "k3x9q2a", server.lastSmsCode("13800000021"), "Tester",
                "110101199003074514", new OnRegistListener() {
                    @Override
                    public void onSuccess() {
                        registered[0] = 0;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        registered[0] = code;
                    }
                });
        assertTrue(untilNativeStop(() -> registered[0] != -99));
        assertTrue(server.hasAccount("13800000021", "k3x9q2a"));
    }

    @Test
    public void randomRegisterCreatesAnAccount() throws Exception {
        SnailCommplatform.getInstance().snailAutoRegister(activity);
        assertTrue(untilNativeStop(() -> false));
        assertTrue(DataCache.getInstance().account.account.startsWith("rnd"));
        assertTrue(server.hasAccount(DataCache.getInstance().account.account, DataCache.getInstance().account.pwd));
    }

    @Test
    public void phoneLoginOfANewSimCardRegistersItsNumber() throws Exception {
        simCard("460001234567801");
        server.setImsi("460001234567801", "13800000022");
        LoginSDKUtil.snailPhoneLogin(activity, ignored);
        assertTrue(untilNativeStop(() -> false));
        assertEquals("13800000022", DataCache.getInstance().account.account);
        assertEquals("13800000022", server.boundMobile("13800000022"));
    }

    @Test
    public void phoneLoginOfAKnownSimCardLogsItsAccountIn() throws Exception {
        register("13800000023", "k3x9q2a");
        simCard("460001234567802");
        server.setImsi("460001234567802", "13800000023");
        LoginSDKUtil.snailPhoneLogin(activity, ignored);
        assertTrue(untilNativeStop(() -> false));
        assertTrue(server.loggedIn("13800000023"));
    }

    /** the device's SMS service splits a message into parts; a short one is one part */
    @Implements(SmsManager.class)
    public static class ShadowSmsParts extends ShadowSmsManager {
        @Implementation
        protected ArrayList<String> divideMessage(String text) {
            ArrayList<String> parts = new ArrayList<>();
            parts.add(text);
            return parts;
        }
    }

    @Test
    public void oneKeyLoginByUplinkSmsRegistersTheNumber() throws Exception {
        // a SIM card the carrier record does not name: the SDK asks the phone to send its uuid
        simCard("460001234567804");
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        LoginSDKUtil.snailQuickLogin(activity, ignored);
        untilNativeStop(() -> sms.getLastSentTextMessageParams() != null, Duration.ofMillis(100));
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertNotNull(sent);
        assertEquals(AccountServer.UPLINK_NUMBER, sent.getDestinationAddress());

        // the carrier hands the SMS on, and the phone reports it sent
        server.receiveSms("13800000034", sent.getText());
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        assertTrue(untilNativeStop(() -> false, Duration.ofMillis(100)));
        assertEquals("13800000034", server.boundMobile("13800000034"));
        assertEquals("13800000034", DataCache.getInstance().account.account);
    }

    @Test
    public void snLoginWithTheAccountSign() throws Exception {
        register("player_24", "k3x9q2a");
        final int[] failed = { 0 };
        OnLoginListener listener = new OnLoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                failed[0] = code;
            }
        };
        SnailCommplatform.getInstance().snLogin(activity, "SN0024", "player_24", "00000000000000000000000000000000",
                listener);
        untilNativeStop(() -> failed[0] != 0);
        assertEquals("wrong password", -14, failed[0]);
        assertFalse(server.loggedIn("player_24"));

        SnailCommplatform.getInstance().snLogin(activity, "SN0024", "player_24", MD5.encrypt("k3x9q2a"), listener);
        assertTrue(untilNativeStop(() -> false));
        assertTrue(server.loggedIn("player_24"));
    }

    @Test
    public void bindMobileWithTheCodeSentToIt() throws Exception {
        logIn("player_25", "k3x9q2a");
        LoginSDKUtil.snailBindMobileGetCode("13800000025", new OnGetMobileCodeListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        untilNativeStop(() -> server.lastSmsCode("13800000025") != null);
        assertNotNull(server.lastSmsCode("13800000025"));
        LoginSDKUtil.snailBindMobile("13800000025", server.lastSmsCode("13800000025"), new OnBindMobileListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        untilNativeStop(() -> "13800000025".equals(server.boundMobile("player_25")));
        assertEquals("13800000025", server.boundMobile("player_25"));
    }

    @Test
    public void bindEmailScreenSendsTheMail() throws Exception {
        logIn("player_26", "k3x9q2a");
        storeLogIn(String.valueOf(DataCache.getInstance().account.aid), DataCache.getInstance().account.sessionId);
        BindEmailActivity screen = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.snail_user_center_bind_email)).setText("p26@mail.example");
        screen.findViewById(R.id.snail_user_center_bind_email_btn).performClick();
        untilNativeStop(() -> server.lastSmsCode("p26@mail.example") != null);
        assertNotNull(server.lastSmsCode("p26@mail.example"));
    }

    @Test
    public void changePasswordFromTheUserCentre() throws Exception {
        logIn("player_27", "k3x9q2ab");
        storeLogIn(String.valueOf(DataCache.getInstance().account.aid), DataCache.getInstance().account.sessionId);
        // the account name a finished login saves (after the native-key step)
        new SharedWriter().saveAccount("player_27");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        centre.findViewById(R.id.snail_user_center_change_pwd).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());

        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.snail_user_center_pwd_input_old)).setText("k3x9q2ab");
        ((EditText) screen.findViewById(R.id.snail_user_center_pwd_input_new)).setText("n3wpass88");
        ((EditText) screen.findViewById(R.id.snail_user_center_pwd_input_new_again)).setText("n3wpass88");
        screen.findViewById(R.id.snail_submit).performClick();
        untilNativeStop(() -> server.hasAccount("player_27", "n3wpass88"));
        assertTrue(server.hasAccount("player_27", "n3wpass88"));
    }

    @Test
    public void logoutEndsTheSignInSession() throws Exception {
        logIn("player_28", "k3x9q2a");
        SnailCommplatform.getInstance().snailLogout(activity);
        untilNativeStop(() -> !server.loggedIn("player_28"));
        assertFalse(server.loggedIn("player_28"));
    }

    @Test
    public void userCentreShowsTheBalanceAndAnExpiredSessionAsksForLoginAgain() throws Exception {
        register("player_29", "k3x9q2a");
        JSONObject answer = new JSONObject((String) run(new CommonLoginSession("player_29", "k3x9q2a", "uuid-29"))
                .getHttpSession().getResponseData());
        storeLogIn(answer.getString("aid"), answer.getString("sessionId"));
        // the account name a finished login saves (after the native-key step)
        new SharedWriter().saveAccount("player_29");
        server.setBalance("player_29", 5, 120);

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        final TextView balance = centre.findViewById(R.id.balance_textview);
        untilNativeStop(() -> balance.getText().length() > 0);
        assertEquals("余额：120 金 / 5 银", balance.getText().toString());

        server.expireStoreSessions("player_29");
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        untilNativeStop(again::isFinishing);
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull("the login screen opens again", next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", new SharedReader().getSessionId());
    }
}
