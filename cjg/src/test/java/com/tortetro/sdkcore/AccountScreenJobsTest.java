package com.tortetro.sdkcore;

import static com.tortetro.sdkcore.AccountRequests.call;
import static com.tortetro.sdkcore.AccountRequests.run;
import static com.tortetro.sdkcore.AccountRequests.signIn;
import static com.tortetro.sdkcore.AccountRequests.waitFor;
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

import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;
import com.albedex.SnailSSOManager;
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
import com.tortetro.mobilesdk.aas.ui.ShopRegisterActivity;
import com.tortetro.mobilesdk.aas.ui.UserCenterActivity;
import com.tortetro.sdkcore.AccountRequests.Answer;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.BBSLoginUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The account jobs from the SDK's screens and the calls the store's login screens make
 * (LoginSDKUtil, SnailCommplatform), with the SDK as the app sets it up at its start, against the
 * sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountScreenJobsTest.ShadowSmsParts.class)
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void register(String account, String password) throws Exception {
        SnailSDK.initContext(activity);
        run(new RegisterCommonSession(account, password, "Tester", "110101199003074514"));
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
        waitFor(() -> SnailCommplatform.getInstance().isLogined(activity));
        assertTrue(SnailCommplatform.getInstance().isLogined(activity));
        assertTrue(server.loggedIn("player_20"));
        assertEquals("player_20", SnailCommplatform.getInstance().getAccount());
    }

    @Test
    public void emailRegisterFromTheLaunchScreenSignsIn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.common_login_btn).performClick();
        Intent toLogin = shadowOf(launch).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.register_button).performClick();
        ShopRegisterActivity register = Robolectric.buildActivity(ShopRegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.account_input)).setText("p20@mail.example");
        ((EditText) register.findViewById(R.id.password_input)).setText("k3x9q2ab");
        ((EditText) register.findViewById(R.id.repassword_input)).setText("k3x9q2ab");
        register.findViewById(R.id.register_button).performClick();

        shadowOf(launch).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // the login follows the registration after a pause
        waitFor(launch::isFinishing, Duration.ofMillis(100));
        assertTrue(server.hasAccount("p20@mail.example", "k3x9q2ab"));
        assertTrue(server.loggedIn("p20@mail.example"));
        assertEquals(Activity.RESULT_OK, shadowOf(launch).getResultCode());
    }

    @Test
    public void registerByNameCreatesTheAccount() throws Exception {
        final int[] result = { -99 };
        OnRegistListener listener = new OnRegistListener() {
            @Override
            public void onSuccess() {
                result[0] = 0;
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = code;
            }
        };
        SnailCommplatform.getInstance().sdkAccountRegist("player_21", "k3x9q2a", "", "", listener);
        waitFor(() -> result[0] != -99);
        assertTrue("a real name is asked for", result[0] != 0);
        assertFalse(server.hasAccount("player_21", "k3x9q2a"));

        result[0] = -99;
        SnailCommplatform.getInstance().sdkAccountRegist("player_21", "k3x9q2a", "Tester", "110101199003074514", listener);
        waitFor(() -> result[0] != -99);
        assertEquals(0, result[0]);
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
        waitFor(() -> sent[0] != -99);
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
        waitFor(() -> registered[0] != -99);
        assertEquals(0, registered[0]);
        assertTrue(server.hasAccount("13800000021", "k3x9q2a"));
    }

    @Test
    public void randomRegisterCreatesAnAccount() throws Exception {
        SnailCommplatform.getInstance().snailAutoRegister(activity);
        waitFor(() -> LoginSDKUtil.isLogined());
        assertTrue(LoginSDKUtil.isRandomReg());
        assertTrue(DataCache.getInstance().account.account.startsWith("rnd"));
        assertTrue(server.hasAccount(DataCache.getInstance().account.account, DataCache.getInstance().account.pwd));
    }

    @Test
    public void phoneLoginOfANewSimCardRegistersItsNumber() throws Exception {
        simCard("460001234567801");
        server.setImsi("460001234567801", "13800000022");
        LoginSDKUtil.snailPhoneLogin(activity, ignored);
        // the login follows the registration after a pause
        waitFor(() -> LoginSDKUtil.isLogined(), Duration.ofMillis(100));
        assertEquals("13800000022", SnailCommplatform.getInstance().getAccount());
        assertEquals("13800000022", server.boundMobile("13800000022"));
    }

    @Test
    public void phoneLoginOfAKnownSimCardLogsItsAccountIn() throws Exception {
        register("13800000023", "k3x9q2a");
        simCard("460001234567802");
        server.setImsi("460001234567802", "13800000023");
        LoginSDKUtil.snailPhoneLogin(activity, ignored);
        waitFor(() -> LoginSDKUtil.isLogined());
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
        waitFor(() -> sms.getLastSentTextMessageParams() != null, Duration.ofMillis(100));
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertNotNull(sent);
        assertEquals(AccountServer.UPLINK_NUMBER, sent.getDestinationAddress());

        // the carrier hands the SMS on, and the phone reports it sent
        server.receiveSms("13800000034", sent.getText());
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        waitFor(() -> LoginSDKUtil.isLogined(), Duration.ofMillis(100));
        assertEquals("13800000034", server.boundMobile("13800000034"));
        assertEquals("13800000034", SnailCommplatform.getInstance().getAccount());
    }

    @Test
    public void oneKeyLoginRetriedAfterAFailedSendEndsTheFailedTryOnlyOnce() throws Exception {
        simCard("460001234567805");
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        final List<String> first = new ArrayList<>();
        OnLoginListener firstTry = new OnLoginListener() {
            @Override
            public void onSuccess() {
                first.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                first.add("failure " + code);
            }
        };

        // the phone reports the first SMS not sent
        sms.clearLastSentTextMessageParams();
        LoginSDKUtil.snailQuickLogin(activity, firstTry);
        waitFor(() -> sms.getLastSentTextMessageParams() != null, Duration.ofMillis(100));
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null,
                SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null);
        waitFor(() -> !first.isEmpty(), Duration.ofMillis(100));
        assertEquals(1, first.size());

        // the user tries again, and this SMS goes out
        sms.clearLastSentTextMessageParams();
        LoginSDKUtil.snailQuickLogin(activity, ignored);
        waitFor(() -> sms.getLastSentTextMessageParams() != null, Duration.ofMillis(100));
        server.receiveSms("13800000035", sms.getLastSentTextMessageParams().getText());
        activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        waitFor(() -> LoginSDKUtil.isLogined(), Duration.ofMillis(100));
        assertEquals("13800000035", SnailCommplatform.getInstance().getAccount());
        // the failed try heard its failure and nothing of the second send
        assertEquals(1, first.size());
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
        waitFor(() -> failed[0] != 0);
        assertEquals("wrong password", -14, failed[0]);
        assertFalse(server.loggedIn("player_24"));

        SnailCommplatform.getInstance().snLogin(activity, "SN0024", "player_24", MD5.encrypt("k3x9q2a"), listener);
        waitFor(() -> LoginSDKUtil.isLogined());
        assertTrue(server.loggedIn("player_24"));
    }

    @Test
    public void bindMobileWithTheCodeSentToIt() throws Exception {
        signIn(activity, "player_25", "k3x9q2a");
        LoginSDKUtil.snailBindMobileGetCode("13800000025", new OnGetMobileCodeListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        waitFor(() -> server.lastSmsCode("13800000025") != null);
        assertNotNull(server.lastSmsCode("13800000025"));
        LoginSDKUtil.snailBindMobile("13800000025", server.lastSmsCode("13800000025"), new OnBindMobileListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        waitFor(() -> "13800000025".equals(server.boundMobile("player_25")));
        assertEquals("13800000025", server.boundMobile("player_25"));
    }

    @Test
    public void bindEmailScreenSendsTheMail() throws Exception {
        signIn(activity, "player_26", "k3x9q2a");
        BindEmailActivity screen = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.snail_user_center_bind_email)).setText("p26@mail.example");
        screen.findViewById(R.id.snail_user_center_bind_email_btn).performClick();
        waitFor(() -> server.lastSmsCode("p26@mail.example") != null);
        assertNotNull(server.lastSmsCode("p26@mail.example"));
    }

    @Test
    public void passwordResetByTheCodeMailedToTheBoundAddress() throws Exception {
        // an account with a phone and an e-mail bound
        signIn(activity, "player_27r", "k3x9q2a");
        call(c -> AlbeDexManager.requestSMSForBindPhone(activity, "13800000027", c));
        call(c -> AlbeDexManager.bindPhoneBySMS(activity, "13800000027", server.lastSmsCode("13800000027"), c));
        call(c -> AlbeDexManager.requestCodeForBindEmail(activity, "p27@mail.example", c));
        call(c -> AlbeDexManager.verifyEmailByCode(activity, "p27@mail.example", server.lastSmsCode("p27@mail.example"), c));

        assertEquals("13800000027", server.boundMobile("player_27r"));
        call(c -> AlbeDexManager.requestEmailCodeForResetPwd(activity, "player_27r", c));
        Answer reset = call(c -> AlbeDexManager.resetPwdByEmail(activity, "player_27r", "n3wpass27",
                server.lastSmsCode("p27@mail.example"), c));
        assertEquals(reset.response(), "1", new JSONObject(reset.response()).getString("code"));
        assertTrue(server.hasAccount("player_27r", "n3wpass27"));
    }

    @Test
    public void guestUpgradeRefusesAWrongOldPassword() throws Exception {
        // the guest registration closes the screen it is given once signed in, so calls go from another
        SnailCommplatform.getInstance().snailAutoRegister(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> LoginSDKUtil.isLogined());
        Answer wrong = call(c -> AlbeDexManager.bindAccount(activity, "player_31", "n3wpass31", "000000", c));
        assertEquals("-1", new JSONObject(wrong.response()).getString("code"));
        assertFalse(server.hasAccount("player_31", "n3wpass31"));
    }

    @Test
    public void ssoCheckSignsTheAppInOnceWithAServiceTicket() throws Exception {
        signIn(activity, "player_32", "k3x9q2a");
        Answer tgt = call(c -> SnailSSOManager.SSOLogin(activity, "player_32", "k3x9q2a", c));
        Answer st = call(c -> SnailSSOManager.requestST(activity, tgt.objs()[0], BBSLoginUtil.BBS_SERVICE, c));
        final List<Integer> codes = new ArrayList<>();
        BBSLoginUtil.BBSLoginListener listener = (context, appCode, bbsCode) -> codes.add(appCode);
        BBSLoginUtil.getInstance(activity).startLogin(st.objs()[0], false, true, listener);
        waitFor(() -> codes.size() == 1);
        // a service ticket is good once
        BBSLoginUtil.getInstance(activity).startLogin(st.objs()[0], false, true, listener);
        waitFor(() -> codes.size() == 2);
        assertEquals(Arrays.asList(1, 0), codes);
    }

    @Test
    public void changePasswordFromTheUserCentre() throws Exception {
        signIn(activity, "player_27", "k3x9q2ab");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        centre.findViewById(R.id.snail_user_center_change_pwd).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());

        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        EditText oldPwd = screen.findViewById(R.id.snail_user_center_pwd_input_old);
        oldPwd.setText("wr0ngpass27");
        ((EditText) screen.findViewById(R.id.snail_user_center_pwd_input_new)).setText("n3wpass88");
        ((EditText) screen.findViewById(R.id.snail_user_center_pwd_input_new_again)).setText("n3wpass88");
        screen.findViewById(R.id.snail_submit).performClick();
        waitFor(() -> "旧密码不正确，请确认后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧密码不正确，请确认后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(server.hasAccount("player_27", "n3wpass88"));

        oldPwd.setText("k3x9q2ab");
        screen.findViewById(R.id.snail_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("密码已经修改，请用新密码登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(server.hasAccount("player_27", "n3wpass88"));
        assertEquals(MD5.encrypt("n3wpass88"), new SharedReader().getPassword());
    }

    @Test
    public void logoutEndsTheSignInSession() throws Exception {
        signIn(activity, "player_28", "k3x9q2a");
        SnailCommplatform.getInstance().snailLogout(activity);
        waitFor(() -> !server.loggedIn("player_28"));
        assertFalse(server.loggedIn("player_28"));
        assertFalse(LoginSDKUtil.isLogined());
    }

    @Test
    public void userCentreShowsTheBalanceAndAnExpiredSessionAsksForLoginAgain() throws Exception {
        signIn(activity, "player_29", "k3x9q2a");
        server.setBalance("player_29", 5, 120);

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        final TextView balance = centre.findViewById(R.id.balance_textview);
        waitFor(() -> balance.getText().length() > 0);
        assertEquals("余额：120 金 / 5 银", balance.getText().toString());

        server.expireStoreSessions("player_29");
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull("the login screen opens again", next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", new SharedReader().getSessionId());
    }
}
