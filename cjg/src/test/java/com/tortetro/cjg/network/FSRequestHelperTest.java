package com.tortetro.cjg.network;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.global.GlobalVar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the later screens' requests end: which IFSResponse callback each kind of answer reaches,
 * on the store root setting, against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class FSRequestHelperTest {

    private HttpServer server;
    private String root;
    /** What the server answers next: status and body. */
    private volatile int status = 200;
    private volatile String body = "";
    private volatile String lastRequest;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                received.write(buffer, 0, n);
            }
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + received.toString("UTF-8");
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        setRoot(root);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void setRoot(String root) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, root).commit();
    }

    /** Records the one callback a request reaches. */
    private static class Recorder implements IFSResponse<BaseDataModel> {
        String outcome;
        BaseDataModel model;

        @Override
        public void onSuccess(BaseDataModel response) {
            outcome = "success";
            model = response;
        }

        @Override
        public void onException(BaseDataModel response) {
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
    }

    private static void awaitOutcome(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (recorder.outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Recorder get(String url) throws InterruptedException {
        Recorder recorder = new Recorder();
        FSRequestHelper.newGetRequest(url, "test", BaseDataModel.class, recorder, false);
        awaitOutcome(recorder);
        return recorder;
    }

    @Test
    public void answerOnTheStoreHostReachesTheRootAndComesBackParsedWhateverItsCode() throws Exception {
        body = "{\"code\":5112,\"msg\":\"balance too low\"}";
        Recorder recorder = get("http://api.appstore.example/store/platform/h5/buy?nFAppId=7");

        assertEquals("GET /store/platform/h5/buy?nFAppId=7 ", lastRequest);
        assertEquals("success", recorder.outcome);
        assertEquals(5112, recorder.model.getCode());
        assertEquals("balance too low", recorder.model.getMsg());
    }

    @Test
    public void errorStatusWithTheServersMessageIsAnExceptionWithoutOneAServerError() throws Exception {
        status = 500;
        body = "{\"code\":3,\"msg\":\"session expired\"}";
        Recorder withMessage = get("http://api.appstore.example/store/platform/center/user/account");
        assertEquals("exception", withMessage.outcome);
        assertEquals("session expired", withMessage.model.getMsg());

        body = "Internal error";
        assertEquals("server", get("http://api.appstore.example/store/platform/center/user/account").outcome);

        status = 200;
        body = "not json";
        assertEquals("server", get("http://api.appstore.example/store/platform/center/user/account").outcome);
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        setRoot("http://127.0.0.1:" + closedPort);
        assertEquals("network", get("http://api.appstore.example/store/platform/game/down/list").outcome);
    }

    @Test
    public void postsSendTheirParametersAsAForm() throws Exception {
        body = "{\"code\":0,\"msg\":\"\"}";
        Map<String, String> params = new HashMap<>();
        params.put("iTaskId", "12");
        Recorder recorder = new Recorder();
        FSRequestHelper.newPostRequest("http://api.appstore.example/store/platform/task/receive", "test",
                BaseDataModel.class, recorder, params);
        awaitOutcome(recorder);
        assertEquals("success", recorder.outcome);
        // Volley writes each parameter as name=value&
        assertEquals("POST /store/platform/task/receive iTaskId=12&", lastRequest);

        recorder = new Recorder();
        FSRequestHelper.newPostRequest("http://api.appstore.example/store/platform/game/appointment", "test",
                BaseDataModel.class, recorder, "iId=7");
        awaitOutcome(recorder);
        assertEquals("success", recorder.outcome);
        assertEquals("POST /store/platform/game/appointment iId=7", lastRequest);
    }
}
