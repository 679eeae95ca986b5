package com.tortetro.cjg.network;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.model.H5GameBuyModel;
import com.tortetro.cjg.h5game.model.H5GameLoginModel;
import com.tortetro.cjg.store.StoreServerRule;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.sdkcore.AccountServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the later screens' requests end against the store stand-in: which IFSResponse callback
 * each kind of answer reaches (the callers branch on the answer's code only in onSuccess).
 */
@RunWith(RobolectricTestRunner.class)
public class FSRequestHelperTest {

    @Rule
    public final StoreServerRule store = new StoreServerRule();
    @Rule
    public final AccountServerRule account = new AccountServerRule();

    /** Records the one callback a request reaches. */
    private static class Recorder<T extends BaseDataModel> implements IFSResponse<T> {
        String outcome;
        T model;

        @Override
        public void onSuccess(T response) {
            outcome = "success";
            model = response;
        }

        @Override
        public void onException(T response) {
            outcome = "exception";
            model = response;
        }

        @Override
        public void onNetWorkError() {
            outcome = "network";
        }

        @Override
        public void onServerError() {
            outcome = "server";
        }

        Recorder<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (outcome == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    private static <T extends BaseDataModel> Recorder<T> post(String url, Class<T> clazz, Map<String, String> params)
            throws InterruptedException {
        Recorder<T> recorder = new Recorder<>();
        FSRequestHelper.newPostRequest(url, "test", clazz, recorder, params);
        return recorder.await();
    }

    private static Recorder<BaseDataModel> get(String url) throws InterruptedException {
        Recorder<BaseDataModel> recorder = new Recorder<>();
        FSRequestHelper.newGetRequest(url, "test", BaseDataModel.class, recorder, false);
        return recorder.await();
    }

    @Test
    public void aRefusalIsASuccessWithItsCodeAndAnErrorStatusAnExceptionWithTheServersMessage() throws Exception {
        account.signIn("player_5002");
        Map<String, String> params = new HashMap<>();
        params.put("nFAppId", "101");
        Recorder<H5GameLoginModel> login = post(JsonUrl.getJsonUrl().URL_H5_GAME_LOGIN, H5GameLoginModel.class, params);
        assertEquals("success", login.outcome);

        // The new user's balance is 0: the store refuses the purchase with 5112, which the web
        // game's purchase turns into the charge centre.
        params.put("sFClientInfo", login.model.getItem().toJsonString());
        params.put("cOrderNum", "H5-9");
        params.put("iOrderMoney", "5");
        Recorder<H5GameBuyModel> buy = post(JsonUrl.getJsonUrl().URL_H5_GAME_BUY, H5GameBuyModel.class, params);
        assertEquals("success", buy.outcome);
        assertEquals(5112, buy.model.getCode());
        assertEquals("balance too low", buy.model.getMsg());

        Recorder<BaseDataModel> unknown = get(JsonUrl.ROOT_URL + "/store/platform/no/such/list");
        assertEquals("exception", unknown.outcome);
        assertEquals(404, unknown.model.getCode());
        assertEquals("not found", unknown.model.getMsg());
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, "http://127.0.0.1:" + closedPort).commit();
        assertEquals("network", get(JsonUrl.getJsonUrl().JSON_URL_HOME).outcome);
    }
}
