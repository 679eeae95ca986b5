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
import com.albedex.wechat.WeChatLoginHelper;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/**
 * The account SDK's own calls (AlbeDexManager, SnailSSOManager, SnailRoleManager, SnailPayManager,
 * ArkLoginManager), its question page entry (SnailUIManager.questionButton) and the old SDK's
 * Facebook sign-in (FacebookLogin), as the app sets the SDK up at its start, against the sign-in
 * stand-in.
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
    public void boundMobileIsChangedOnceTheOldNumberIsProven() throws Exception {
        signIn(activity, "player_42", "k3x9q2");
        call(c -> AlbeDexManager.requestSMSForBindPhone(activity, "13800000042", c));
        assertEquals(1, call(c -> AlbeDexManager.bindPhoneBySMS(activity, "13800000042",
                server.lastSmsCode("13800000042"), c)).code());
        call(c -> AlbeDexManager.requestSMSForVerifyNewPhone(activity, "13800000043", c));
        Answer early = call(c -> AlbeDexManager.verifyNewPhoneBySMS(activity, "13800000043",
                server.lastSmsCode("13800000043"), c));
        assertEquals("the old number comes first", -3, early.code());

        call(c -> AlbeDexManager.requestSMSForVerifyOldPhone(activity, "13800000042", c));
        Answer old = call(c -> AlbeDexManager.verifyOldPhoneBySMS(activity, "13800000042",
                server.lastSmsCode("13800000042"), c));
        assertEquals(1, old.code());
        Answer changed = call(c -> AlbeDexManager.verifyNewPhoneBySMS(activity, "13800000043",
                server.lastSmsCode("13800000043"), c));
        assertEquals(1, changed.code());
        assertEquals("13800000043", server.boundMobile("player_42"));
    }

    @Test
    public void boundEmailIsBoundAndChanged() throws Exception {
        signIn(activity, "player_44", "k3x9q2");
        call(c -> AlbeDexManager.requestCodeForBindEmail(activity, "p44@mail.example", c));
        assertEquals(1, call(c -> AlbeDexManager.verifyEmailByCode(activity, "p44@mail.example",
                server.lastSmsCode("p44@mail.example"), c)).code());

        call(c -> AlbeDexManager.requestCodeForVerifyOldEmail(activity, "player_44", c));
        call(c -> AlbeDexManager.verifyOldEmailByCode(activity, "player_44", server.lastSmsCode("p44@mail.example"), c));
        call(c -> AlbeDexManager.requestCodeForVerifyNewEmail(activity, "player_44", "new44@mail.example", c));
        Answer changed = call(c -> AlbeDexManager.verifyNewEmailByCode(activity, "player_44", "new44@mail.example",
                server.lastSmsCode("new44@mail.example"), c));
        assertEquals(1, changed.code());
        Answer bound = call(c -> AlbeDexManager.requestBindInfo(activity, c));
        assertEquals("new44@mail.example", new JSONObject(bound.response).getString("email"));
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
    public void rolesAreSavedAndQueriedPerServer() throws Exception {
        signIn(activity, "player_46", "k3x9q2");
        Answer saved = call(c -> SnailRoleManager.saveRole(activity, "36", "1", "Knight", "player_46", "7", "7", "10",
                "r1", c));
        assertEquals(1, saved.code());
        Answer roles = call(c -> SnailRoleManager.queryRole(activity, "36", "player_46", "7", c));
        assertEquals("Knight", new JSONObject(roles.response).getJSONArray("roles").getJSONObject(0).getString("role"));
        Answer other = call(c -> SnailRoleManager.queryRole(activity, "36", "player_46", "8", c));
        assertEquals(0, new JSONObject(other.response).getJSONArray("roles").length());
    }

    @Test
    public void realNameRecordIsKeptAndChecked() throws Exception {
        signIn(activity, "player_47", "k3x9q2");
        Answer updated = call(c -> AlbeDexManager.updateEPS(activity, "player_47", "13800000047", "Li Lei",
                "110101199003074514", c));
        assertEquals(1, updated.code());
        Answer record = call(c -> AlbeDexManager.queryEPS(activity, "player_47", c));
        assertEquals("Li Lei", new JSONObject(record.response).getString("realName"));
        Answer wrong = call(c -> SnailRoleManager.checkAccountInfo(activity, "110101199003074514", "player_47", "Han Meimei", c));
        assertEquals(-2, wrong.code());
        Answer right = call(c -> SnailRoleManager.checkAccountInfo(activity, "110101199003074514", "player_47", "Li Lei", c));
        assertEquals(1, right.code());
        String aid = String.valueOf(AccountManager.getCurrentAccount().getAid());
        Answer anti = call(c -> AlbeDexManager.antiIndulgenceQuery(activity, aid, "36", c));
        assertEquals("1", new JSONObject(anti.response).getString("adult"));
    }

    @Test
    public void friendsAreRecommendedUpToTheLimit() throws Exception {
        signIn(activity, "player_48", "k3x9q2");
        Answer put = call(c -> AlbeDexManager.recommendFriendsSendPhoneSession(activity, "13900000001,13900000002,123", c));
        assertEquals("[\"123\"]", new JSONObject(put.response).getJSONArray("failPutIn").toString());
        Answer list = call(c -> AlbeDexManager.recommendFriendsGetPhone(activity, c));
        assertEquals(2, new JSONObject(list.response).getInt("current_number"));
    }

    @Test
    public void orderNumbersAreNew() throws Exception {
        signIn(activity, "player_49", "k3x9q2");
        Answer first = call(c -> SnailPayManager.createOrder(activity, null, c));
        Answer second = call(c -> SnailPayManager.createOrder(activity, null, c));
        String one = new com.albedex.session.pay.CreateOrderSession.Response(first.response).getOrderNo();
        assertNotNull(one);
        assertFalse(one.equals(new com.albedex.session.pay.CreateOrderSession.Response(second.response).getOrderNo()));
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
    public void weChatSignInSaysWeChatIsNotInstalled() {
        new WeChatLoginHelper(activity, "wx0000000000000000").weChatLogin((code, reason, user) -> { });
        assertEquals(ResUtil.getString("wechat_error_uninstall"), ShadowToast.getTextOfLatestToast());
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
