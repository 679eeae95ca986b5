package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tortetro.sdkcore.AccountRequests.run;
import static com.tortetro.sdkcore.AccountRequests.signIn;
import static com.tortetro.sdkcore.AccountRequests.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.albedex.SnailSDK;
import com.albedex.data.AccountManager;
import com.albedex.session.snail.RegisterCommonSession;
import com.tortetro.cjg.guide.GetAccountActivity;
import com.tortetro.mobilesdk.DataProvider;
import com.tortetro.mobilesdk.OnGetSTListener;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

import accountserver.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account jobs through the SDK's entry class (SnailCommplatform, as the store's screens call
 * it, set up by the app at its start) and the store-side classes, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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

    @Test
    public void theSignedInAccountOutlivesARestart() throws Exception {
        signIn(activity, "player_02", "k3x9q2");
        // the saved-account list is kept encrypted; the next start reads it back
        AccountManager.initAccountManager(RuntimeEnvironment.getApplication());
        assertEquals("player_02", AccountManager.getCurrentAccount().getAccount());
        assertEquals("player_02", AccountManager.getAccountList().getAll().get(0).getAccount());
    }

    @Test
    public void serviceTicketForTheSignedInUser() throws Exception {
        final String[] st = new String[1];
        OnGetSTListener listener = new OnGetSTListener() {
            @Override
            public void onGetSt(String service, String ticket) {
                st[0] = ticket;
            }
        };
        SnailCommplatform.getInstance().snailGetSt("http://bbs.example/login", listener);
        assertEquals("signed out, nothing is asked", null, st[0]);

        signIn(activity, "player_05", "k3x9q2");
        SnailCommplatform.getInstance().snailGetSt("http://bbs.example/login", listener);
        waitFor(() -> st[0] != null);
        assertTrue(st[0], st[0].startsWith("ST-"));
        assertTrue(SnailCommplatform.getInstance().snailGetTgt().contains("/v1/tickets/TGT-"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheBoundPhone() throws Exception {
        SnailSDK.initContext(activity);
        run(new RegisterCommonSession("13800000002", "k3x9q2", "Tester", "110101199003074514"));
        final int[] sent = { -99 };
        SnailCommplatform.getInstance().sdkGetResetPwdCode("13800000002", new OnQueryMobileListener() {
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
        String code = server.lastSmsCode("13800000002");
        assertNotNull(code);

        final int[] reset = { -99 };
        OnResetPwdListener listener = new OnResetPwdListener() {
            @Override
            public void onSuccess() {
                reset[0] = 0;
            }

            @Override
            public void onFailure(int c, String msg) {
                reset[0] = c;
            }
        };
        SnailCommplatform.getInstance().sdkResetPassword("13800000002", "000000", "n3wpass88", listener);
        waitFor(() -> reset[0] != -99);
        assertEquals("a wrong code is refused", -1, reset[0]);
        assertTrue(server.hasAccount("13800000002", "k3x9q2"));

        reset[0] = -99;
        SnailCommplatform.getInstance().sdkResetPassword("13800000002", code, "n3wpass88", listener);
        waitFor(() -> reset[0] != -99);
        assertEquals(0, reset[0]);
        assertTrue(server.hasAccount("13800000002", "n3wpass88"));
        assertEquals(MD5.encrypt("n3wpass88").toUpperCase(), new SharedReader().getPassword());
    }

    @Test
    public void phoneRegisterSendsTheSmsCode() throws Exception {
        final int[] outcome = { -99 };
        SnailCommplatform.getInstance().getCodeBydownlinkRegist("13800000001", new OnDownlinkSmsListener() {
            @Override
            public void onSuccess() {
                outcome[0] = 0;
            }

            @Override
            public void onFailure(int code, String msg) {
                outcome[0] = code;
            }
        });
        waitFor(() -> outcome[0] != -99);
        assertEquals(0, outcome[0]);
        assertNotNull(server.lastSmsCode("13800000001"));
    }

    @Test
    public void loginDataGoesToOtherAppsOnceSignedIn() throws Exception {
        Intent ask = new Intent("com.snail.store.logindata");
        ask.setClass(activity, GetAccountActivity.class);
        GetAccountActivity signedOut = Robolectric.buildActivity(GetAccountActivity.class, ask).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signedOut).getResultCode());

        signIn(activity, "player_04", "k3x9q2");
        GetAccountActivity getAccount = Robolectric.buildActivity(GetAccountActivity.class, ask).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(getAccount).getResultCode());
        Intent data = shadowOf(getAccount).getResultIntent();
        assertFalse(data.getBooleanExtra("is_one_key", true));
        assertEquals("player_04", data.getStringExtra("com.tortetro.cjg.ACCOUNT"));
        assertEquals(MD5.encrypt("k3x9q2").toUpperCase(), data.getStringExtra("com.tortetro.cjg.password"));

        Uri uri = Uri.parse("content://" + DataProvider.AUTHORITY + "/" + DataProvider.GET_LOGIN_DATA);
        Robolectric.setupContentProvider(DataProvider.class, DataProvider.AUTHORITY);
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("player_04", cursor.getString(cursor.getColumnIndex("p_n")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndex("o_k")));
        }
    }

    @Test
    public void savedAccountListKeepsNewestFirstOnce() throws Exception {
        signIn(activity, "alpha_1", "k3x9q2");
        signIn(activity, "beta_2", "k3x9q2");
        int saved = LoginDispatcher.getInstance().getAccountArray().size();
        signIn(activity, "alpha_1", "k3x9q2");
        assertEquals(saved, LoginDispatcher.getInstance().getAccountArray().size());
        assertEquals("alpha_1", LoginDispatcher.getInstance().getAccountArray().get(0).accountName);
        assertEquals("beta_2", LoginDispatcher.getInstance().getAccountArray().get(1).accountName);
        assertEquals(MD5.encrypt("k3x9q2").toUpperCase(), new SharedReader().getPassword("ALPHA_1"));

        SnailCommplatform.getInstance().removeAccount("alpha_1");
        assertEquals(saved - 1, LoginDispatcher.getInstance().getAccountArray().size());
        assertEquals("", new SharedReader().getPassword("alpha_1"));
    }
}
