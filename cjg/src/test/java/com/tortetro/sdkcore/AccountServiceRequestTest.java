package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tortetro.sdkcore.AccountRequests.run;

import android.app.Application;

import com.albedex.data.DataCache;
import com.albedex.data.HostParams;
import com.albedex.data.ImportParams;
import com.albedex.session.snail.CommonLoginSession;
import com.albedex.session.snail.RegisterCommonSession;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.os.MyEngine;

import accountserver.AccountServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Register and log in with the SDK's own sessions and HTTP stack against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountServiceRequestTest {

    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        MyEngine.getEngine().setContext(RuntimeEnvironment.getApplication());
        DataCache cache = DataCache.getInstance();
        cache.isSandbox = true;
        cache.importParams = new ImportParams();
        cache.importParams.accessId = "7";
        cache.importParams.accessType = "1";
        cache.importParams.accessPasswd = "pw";
        cache.importParams.seed = "seed";
        cache.hostParams = new HostParams();
        cache.hostParams.hostLogin = "http://127.0.0.1:" + AccountServer.PORT;
        cache.hostParams.hostRegister = "http://127.0.0.1:" + AccountServer.PORT;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        HttpResult registered = run(new RegisterCommonSession("player_01", "k3x9q2", "Tester", "110101199003074514"));
        assertTrue(registered.isSuccess());
        assertEquals(1, new JSONObject((String) registered.getHttpSession().getResponseData()).getInt("code"));

        HttpResult login = run(new CommonLoginSession("player_01", "k3x9q2", "uuid-1"));
        JSONObject answer = new JSONObject((String) login.getHttpSession().getResponseData());
        assertEquals(1, answer.getInt("msgcode"));
        assertTrue(server.hasSession(answer.getString("sessionId")));
        assertEquals("player_01", answer.getString("account"));

        HttpResult refused = run(new CommonLoginSession("player_01", "wrong1", "uuid-1"));
        assertEquals(13104, new JSONObject((String) refused.getHttpSession().getResponseData()).getInt("msgcode"));
    }
}
