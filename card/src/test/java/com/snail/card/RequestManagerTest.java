package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.snail.card.base.entity.CommonInfo;
import com.snail.card.setting.entity.AttentionChannelInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.RequestFactory;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The request manager that App installs: the user's token goes in the Authorization header, an
 * answer is parsed into the callback's type on the main thread, a failed answer gives the
 * server's msg, and an upload is sent as multipart with its progress reported.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RequestManagerTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    private HttpServer server;
    private String base;
    private final AtomicReference<String> authorization = new AtomicReference<>();
    private final AtomicReference<String> body = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            body.set(read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            int status = path.endsWith("/fail") ? 500 : 200;
            String answer = status == 500 ? "{\"code\":1,\"msg\":\"服务器忙\"}"
                    : path.endsWith("/user-tag") ? "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":5,\"name\":\"体育\"}]}"
                    : "{\"code\":0,\"msg\":\"ok\",\"data\":true}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.get() != null);
    }

    @Test
    public void answerIsParsedAndTokenSent() throws Exception {
        App.getClientUser().setUserId("7").setToken("bearer abc");
        AtomicReference<AttentionChannelInfo> result = new AtomicReference<>();
        RequestFactory.getManager().get("tag", base + "user-tag", new AbsRequestCallback<AttentionChannelInfo>() {
            @Override
            public void onSuccess(AttentionChannelInfo data) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result.set(data);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        await(result);
        assertEquals("bearer abc", authorization.get());
        assertEquals(0, result.get().code);
        assertEquals(5, result.get().data.get(0).id);
        assertEquals("体育", result.get().data.get(0).name);
    }

    @Test
    public void jsonBodyIsSentAndServerErrorGivesItsMessage() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        JSONObject params = new JSONObject().put("userId", "7");
        RequestFactory.getManager().put("tag", base + "fail", params, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo data) {
                throw new AssertionError("no success expected");
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
        await(error);
        assertEquals("服务器忙", error.get());
        assertEquals("7", new JSONObject(body.get()).getString("userId"));
        // Without a stored token the fixed client credentials are sent.
        assertEquals("Basic cGlnOnBpZw==", authorization.get());
    }

    @Test
    public void uploadIsMultipartWithProgress() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[20000]);
        }
        JSONObject params = new JSONObject();
        params.put("multipartFile", file);
        params.put("Type", "VIDEO");
        List<long[]> progress = new ArrayList<>();
        AtomicReference<CommonInfo> result = new AtomicReference<>();
        RequestFactory.getManager().uploadFile("tag", base + "file/uploadFile", params, file, "VIDEO",
                (current, total) -> progress.add(new long[]{current, total}),
                new AbsRequestCallback<CommonInfo>() {
                    @Override
                    public void onSuccess(CommonInfo data) {
                        result.set(data);
                    }

                    @Override
                    public void onError(String message) {
                        throw new AssertionError(message);
                    }
                });
        await(result);
        assertTrue(body.get().contains("name=\"multipartFile\"; filename=\"" + file.getName() + "\""));
        assertTrue(body.get().contains("name=\"Type\""));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(last[1], last[0]);
        assertTrue(last[1] > 20000);
        file.delete();
    }
}
