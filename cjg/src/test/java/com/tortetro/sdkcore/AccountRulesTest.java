package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.albedex.SnailSDK;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.data.HostParams;
import com.albedex.data.ImportParams;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.snail.CommonLoginSession;
import com.albedex.session.snail.ForgetPwdQueryMobileSession;
import com.albedex.utils.AccountCheck;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.os.MyEngine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The rules the account jobs rest on: account checks and request signing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRulesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        MyEngine.getEngine().setContext(context);
        DataCache cache = DataCache.getInstance();
        cache.isSandbox = true;
        cache.importParams = new ImportParams();
        cache.importParams.accessId = "7";
        cache.importParams.accessType = "1";
        cache.importParams.accessPasswd = "pw";
        cache.importParams.seed = "seed";
        cache.hostParams = new HostParams();
        cache.hostParams.hostLogin = "http://127.0.0.1:18300";
        cache.hostParams.hostSecurity = "http://127.0.0.1:18300";
    }

    private static String code(String error) throws Exception {
        return error.isEmpty() ? "" : new JSONObject(error).getString("errorcode");
    }

    @Test
    public void accountCheckRejectsBadNamesAndPasswords() throws Exception {
        assertEquals("", AccountCheck.invalidAccount("player_01"));
        assertEquals("-10103", code(AccountCheck.invalidAccount("abc")));
        assertEquals("-10102", code(AccountCheck.invalidAccount("1player")));
        assertEquals("-10101", code(AccountCheck.invalidAccount("player-01")));
        assertEquals("-10105", code(AccountCheck.invalidAccount("Snail2024")));
        assertEquals("-10106", code(AccountCheck.invalidAccount("gmplayer")));

        assertEquals("", AccountCheck.invalidPwd("player_01", "k3x9q2"));
        assertEquals("-10202", code(AccountCheck.invalidPwd("player_01", "k3x")));
        assertEquals("-10201", code(AccountCheck.invalidPwd("player_01", "k3x9q2!")));
        assertEquals("-10204", code(AccountCheck.invalidPwd("player_01", "123456")));
        assertEquals("-10203", code(AccountCheck.invalidPwd("player_01", "kkkkkk")));
        assertEquals("-10205", code(AccountCheck.invalidPwd("player01", "PLAYER01")));
        assertEquals("-10206", code(AccountCheck.invalidPwd("player_01", "k3x9q2", "K3X9Q2")));
        // the message comes from the string resources
        assertTrue(new JSONObject(AccountCheck.invalidAccount("abc")).getString("errormsg").length() > 0);
    }

    private static Map<String, String> params(HttpSession session) {
        Map<String, String> map = new LinkedHashMap<>();
        for (HttpPair pair : session.getRequestParams()) {
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }

    @Test
    public void loginRequestIsSignedOverTheAccessKeysAndValues() {
        // the class is in use before the sandbox credentials are set; the request takes the new ones
        assertNotNull(BillingSecurity.securitySandbox);
        SnailSDK.setSandBox(true);
        CommonLoginSession session = new CommonLoginSession("player_01", "k3x9q2", "uuid-1");
        Map<String, String> p = params(session);
        String account = BillingEncode.enCode("player_01", "GBK");
        assertEquals("706C617965725F3031", account);
        assertEquals(account, p.get("account"));
        assertEquals(BillingEncode.MD5("k3x9q2"), p.get("pwd"));
        // the sandbox credentials, as the SDK took them from the import parameters
        BillingSecurity s = BillingSecurity.securitySandbox;
        assertEquals(DataCache.getInstance().importParams.accessId, p.get("accessId"));
        assertEquals(s.accessId, p.get("accessId"));
        assertEquals("json", p.get("returnType"));
        String values = account + BillingEncode.MD5("k3x9q2") + BillingEncode.enCode("uuid-1", "GBK") + "36";
        assertEquals(BillingEncode.MD5(s.accessId + s.accessPasswd + s.accessType + values + "json" + s.seed), p.get("sVerifyStr"));
        assertEquals("http://127.0.0.1:18300/passport/generalLogin.do", session.getAddress());
    }

    @Test
    public void securityRequestIsSignedOverSortedNamesAndValues() {
        ForgetPwdQueryMobileSession session = new ForgetPwdQueryMobileSession("player_01");
        Map<String, String> p = params(session);
        BillingSecurity s = BillingSecurity.securitySandbox;
        assertEquals(s.accessId, p.get("accessId"));
        assertEquals(BillingEncode.MD5("account" + "player_01" + s.seed), p.get("sign"));
        assertEquals("http://127.0.0.1:18300/api/" + s.accessId + "/" + s.accessType + "/querypassportmobile", session.getAddress());
    }
}
