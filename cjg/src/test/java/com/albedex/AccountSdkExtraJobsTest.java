package com.albedex;

import static com.tortetro.sdkcore.AccountRequests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.cyrorel.login.FacebookLogin;
import com.cyrorel.utils.ResUtil;
import com.tortetro.mobilesdk.SnailCommplatform;

import accountserver.AccountServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/**
 * The account SDK's own calls (AlbeDexManager, SnailSSOManager, ArkLoginManager), its question
 * page entry (SnailUIManager.questionButton) and the old SDK's Facebook sign-in (FacebookLogin),
 * as the app sets the SDK up at its start, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSdkExtraJobsTest {

    private AccountServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the callback's four values, once it has been called */
    private static final class Answer implements SnailSDK.Callback {
        Boolean success;
        String response;
        String[] objs;
        String error;

        @Override
        public void onCallback(boolean success, String response, String[] objs, String error) {
            this.success = success;
            this.response = response;
            this.objs = objs;
            this.error = error;
        }

        int code() throws Exception {
            assertTrue(error, success);
            return new JSONObject(response).getInt("code");
        }
    }

    /** Makes the call and runs the main looper until its answer comes. */
    private static Answer call(Consumer<SnailSDK.Callback> request) throws Exception {
        Answer answer = new Answer();
        request.accept(answer);
        for (int i = 0; i < 400 && answer.success == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void arkLoginSignsInAndGetsAServiceTicketForItsToken() throws Exception {
        Answer login = call(c -> ArkLoginManager.arkLogin(activity, "token-from-ark-sdk", "777", c));
        assertTrue(login.error, login.success);
        assertEquals("ark777", AccountManager.getCurrentAccount().getAccount());
        String token = server.arkToken("777");
        assertNotNull(token);

        call(c -> ArkLoginManager.arkRequestST(activity, "not-" + token, "777", "36", "1", c));
        assertNull(server.arkTicket("777"));
        Answer st = call(c -> ArkLoginManager.arkRequestST(activity, token, "777", "36", "1", c));
        assertTrue(st.success);
        assertTrue(server.arkTicket("777").startsWith("ST-36-1-"));
    }

    @Test
    public void arkCallsWithAnEmptyValueSendNothing() throws Exception {
        Answer login = new Answer();
        ArkLoginManager.arkLogin(activity, "token-from-ark-sdk", "", login);
        assertFalse(login.success);
        assertEquals("-10001", new JSONObject(login.error).getString("errorcode"));
        assertNull(server.arkToken(""));

        Answer st = new Answer();
        ArkLoginManager.arkRequestST(activity, "t", "777", "36", "", st);
        assertFalse(st.success);
        assertTrue(new JSONObject(st.error).getString("errormsg").startsWith("areaID"));
    }

    @Test
    public void ssoTicketsForTheAccountAndItsPassword() throws Exception {
        signIn(activity, "player_40", "k3x9q2");
        Answer refused = call(c -> SnailSSOManager.SSOLogin(activity, "player_40", "00000000000000000000000000000000", c));
        assertFalse(refused.success);

        Answer tgt = call(c -> SnailSSOManager.SSOLogin(activity, "player_40", "k3x9q2", c));
        assertTrue(tgt.error, tgt.success);
        assertTrue(tgt.objs[0].startsWith("TGT-"));
        Answer st = call(c -> SnailSSOManager.requestST(activity, tgt.objs[0], "http://bbs.example/login", c));
        assertTrue(st.objs[0].startsWith("ST-"));
    }

    @Test
    public void smsCodeLoginSignsInTheNumber() throws Exception {
        call(c -> AlbeDexManager.requestSMSForLogin(activity, "13800000041", c));
        String code = server.lastSmsCode("13800000041");
        assertNotNull(code);
        Answer login = call(c -> AlbeDexManager.loginBySMS(activity, "13800000041", code, "", "", "", c));
        assertTrue(login.success);
        assertTrue(server.loggedIn("13800000041"));
        assertEquals("13800000041", AccountManager.getCurrentAccount().getAccount());
    }

    @Test
    public void guestAccountIsUpgradedToANameOfItsOwn() throws Exception {
        SnailCommplatform.getInstance().snailAutoRegister(activity);
        for (int i = 0; i < 400 && !SnailCommplatform.getInstance().isLogined(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SnailCommplatform.getInstance().isLogined());
        // the register screen it was started from has closed; the user centre asks for the upgrade
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        String guestPwd = DataCache.getInstance().account.pwd;
        Answer upgraded = call(c -> AlbeDexManager.bindAccount(centre, "player_45", "n3wpass88", guestPwd, c));
        assertEquals(1, upgraded.code());
        assertTrue(server.hasAccount("player_45", "n3wpass88"));
    }

    @Test
    public void questionPageAsksForASignInAfterASignOut() throws Exception {
        signIn(activity, "player_50", "k3x9q2");
        SnailCommplatform.getInstance().snailLogout(activity);
        for (int i = 0; i < 400 && AccountManager.getCurrentAccount() != null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SnailUIManager.questionButton(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(ResUtil.getViewId("alert_dialog_text_message"));
        assertEquals("当前账号未登录，请重新登录", message.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookSignInOpensFacebooksScreenAndACancelReachesTheListener() {
        final Object[] heard = new Object[2];
        // the SDK's background fetches (its app settings from its servers) do not run here
        com.facebook.FacebookSdk.setExecutor(task -> { });
        FacebookLogin facebook = new FacebookLogin(activity);
        facebook.login((success, error, userId, token) -> {
            heard[0] = success;
            heard[1] = userId;
        });
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", signIn.intent.getComponent().getClassName());
        assertNull(heard[0]);

        facebook.onActivityResult(signIn.requestCode, Activity.RESULT_CANCELED, new Intent());
        assertEquals(false, heard[0]);
        assertNull(heard[1]);
    }
}
