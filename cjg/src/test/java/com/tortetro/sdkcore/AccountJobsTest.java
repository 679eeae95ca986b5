package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.tortetro.sdkcore.AccountRequests.run;
import static com.tortetro.sdkcore.AccountRequests.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.albedex.SnailSDK;
import com.albedex.session.snail.CommonLoginSession;
import com.cyrorel.net.http.HttpResult;
import com.albedex.session.snail.RegisterCommonSession;
import com.tortetro.cjg.guide.GetAccountActivity;
import com.tortetro.mobilesdk.DataProvider;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.open.QueryBalanceListener;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

import accountserver.AccountServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The account jobs through the SDK's entry class (SnailCommplatform, as the store's screens call
 * it) and the store-side classes, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {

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

    /** a sign-in session for an account that the stand-in knows, as the AX login answers it */
    private JSONObject signIn(String account, String password) throws Exception {
        SnailSDK.initContext(activity);
        run(new RegisterCommonSession(account, password, "Tester", "110101199003074514"));
        HttpResult login = run(new CommonLoginSession(account, password, "uuid-1"));
        return new JSONObject((String) login.getHttpSession().getResponseData());
    }

    @Test
    public void accountLoginStopsAtTheSavedAccountStepWithoutTheNativeKey() throws Exception {
        run(new RegisterCommonSession("player_02", "k3x9q2", "Tester", "110101199003074514"));
        final boolean[] called = new boolean[1];
        SnailCommplatform.getInstance().sdkAccountLogin(activity, "player_02",
                MD5.encrypt("k3x9q2").toUpperCase(), false, new OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        called[0] = true;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        called[0] = true;
                    }
                });
        // The stand-in accepts the password; the SDK then saves the account list encrypted with
        // the key from its native library, which cannot load here, and nothing catches that.
        Throwable thrown = null;
        try {
            for (int i = 0; i < 400 && thrown == null && !called[0]; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (LinkageError e) {
            thrown = e;
        }
        assertNotNull("the saved-account step needs the native key", thrown);
        assertFalse(called[0]);
        assertFalse(new SharedReader().checkAccount());
        assertFalse(SnailCommplatform.getInstance().isLogined(activity));
    }

    @Test
    public void storeLoginGivesBalanceAndAnExpiredSessionAsksForLoginAgain() throws Exception {
        JSONObject answer = signIn("player_03", "k3x9q2");
        final boolean[] forwarded = new boolean[1];
        SdkServerUtil.login(answer.getString("aid"), SnailData.getInstance().getAppId(),
                answer.getString("sessionId"), new LoginCallbackListener() {
                    @Override
                    public void forwardTo() {
                        forwarded[0] = true;
                    }

                    @Override
                    public void end(int notifyTarget, int subTarget) {
                        fail("store login refused: " + subTarget);
                    }
                });
        waitFor(() -> forwarded[0]);
        assertTrue(forwarded[0]);
        String identity = new SharedReader().getSessionId();
        assertTrue(server.hasStoreSession(identity));
        assertEquals(answer.getString("aid"), LoginDispatcher.getInstance().getUid());

        server.setBalance("player_03", 5, 120);
        final int[] result = new int[3];
        result[0] = Integer.MIN_VALUE;
        QueryBalanceListener listener = new QueryBalanceListener() {
            @Override
            public void onResult(int code, int slv, int gold) {
                result[0] = code;
                result[1] = slv;
                result[2] = gold;
            }
        };
        LoginDispatcher.getInstance().queryBalance(activity, listener);
        waitFor(() -> result[0] != Integer.MIN_VALUE);
        assertEquals(0, result[0]);
        assertEquals(5, result[1]);
        assertEquals(120, result[2]);

        server.expireStoreSessions("player_03");
        result[0] = Integer.MIN_VALUE;
        LoginDispatcher.getInstance().queryBalance(activity, listener);
        waitFor(() -> result[0] != Integer.MIN_VALUE);
        assertEquals(1008, result[0]);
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
    public void loginDataForOtherAppsFollowsTheLoginKind() {
        Uri uri = Uri.parse("content://" + DataProvider.AUTHORITY + "/" + DataProvider.GET_LOGIN_DATA);
        Robolectric.setupContentProvider(DataProvider.class, DataProvider.AUTHORITY);
        SharedWriter writer = new SharedWriter();
        writer.saveBoolIsOneKey(false);
        assertNull(activity.getContentResolver().query(uri, null, null, null, null));

        writer.saveAccount("player_04");
        writer.savePassword("0123456789ABCDEF0123456789ABCDEF");
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("player_04", cursor.getString(cursor.getColumnIndex("p_n")));
            assertEquals("0123456789ABCDEF0123456789ABCDEF", cursor.getString(cursor.getColumnIndex("n_n_u")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndex("o_k")));
        }

        Intent ask = new Intent("com.snail.store.logindata");
        ask.setClass(activity, GetAccountActivity.class);
        GetAccountActivity getAccount = Robolectric.buildActivity(GetAccountActivity.class, ask).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(getAccount).getResultCode());
        Intent data = shadowOf(getAccount).getResultIntent();
        assertFalse(data.getBooleanExtra("is_one_key", true));
        assertEquals("player_04", data.getStringExtra("com.tortetro.cjg.ACCOUNT"));

        writer.saveBoolIsOneKey(true);
        assertNull("a one-key login without aid and uuid gives nothing",
                activity.getContentResolver().query(uri, null, null, null, null));
    }

    @Test
    public void savedAccountListKeepsNewestFirstAndTheLatestPassword() {
        SharedWriter writer = new SharedWriter();
        writer.saveAccountArray("alpha_1", "PWDA", false);
        writer.saveAccountArray("beta_2", "PWDB", false);
        writer.saveAccountArray("alpha_1", "PWDA2", false);
        assertEquals(2, LoginDispatcher.getInstance().getAccountArray().size());
        assertEquals("alpha_1", LoginDispatcher.getInstance().getAccountArray().get(0).accountName);
        assertEquals("PWDA2", new SharedReader().getPassword("ALPHA_1"));

        SnailCommplatform.getInstance().removeAccount("alpha_1");
        assertEquals(1, LoginDispatcher.getInstance().getAccountArray().size());
        assertEquals("", new SharedReader().getPassword("alpha_1"));
    }
}
