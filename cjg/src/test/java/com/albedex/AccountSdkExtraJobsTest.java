package com.albedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account SDK's ARK sign-in (ArkLoginManager), its question page entry
 * (SnailUIManager.questionButton) and the old SDK's Facebook sign-in (FacebookLogin), set up as
 * the store sets up the SDK, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSdkExtraJobsTest {

    private AccountServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnailCommplatform platform = SnailCommplatform.getInstance();
        platform.sdkInit(activity, "630", "36", "key");
        platform.sdkSandBox(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the callback's four values, once it has been called */
    private static final class Answer implements SnailSDK.Callback {
        Boolean success;
        String response;
        String error;

        @Override
        public void onCallback(boolean success, String response, String[] objs, String error) {
            this.success = success;
            this.response = response;
            this.error = error;
        }
    }

    /** Runs the main looper until the answer comes; a LinkageError on the way is returned. */
    private static LinkageError await(Answer answer) throws Exception {
        try {
            for (int i = 0; i < 400 && answer.success == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (LinkageError e) {
            return e;
        }
        return null;
    }

    @Test
    public void arkLoginAndItsServiceTicketEndAtTheNativeKey() throws Exception {
        Answer login = new Answer();
        ArkLoginManager.arkLogin(activity, "token-from-ark-sdk", "777", login);
        // The stand-in gives the box account and a token; the SDK then saves the account with the
        // key from its native library, which cannot load here (as every login does).
        assertNotNull("the saved-account step needs the native key", await(login));
        assertNull(login.success);
        String token = server.arkToken("777");
        assertNotNull(token);

        // Each answer is saved with the signed-in account too, so the ticket requests end there.
        Answer refused = new Answer();
        ArkLoginManager.arkRequestST(activity, "not-" + token, "777", "36", "1", refused);
        assertNotNull(await(refused));
        assertNull(server.arkTicket("777"));

        Answer st = new Answer();
        ArkLoginManager.arkRequestST(activity, token, "777", "36", "1", st);
        assertNotNull(await(st));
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
    public void questionPageAsksForASignInFirst() {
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
