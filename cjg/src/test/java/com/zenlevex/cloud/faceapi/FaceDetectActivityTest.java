package com.zenlevex.cloud.faceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.garrador.GarraDorActivity;
import com.garrador.camera.GarraDorLauncher;
import com.garrador.config.ActionConfig;
import com.zenlevex.cloud.util.CryptoUtil;
import com.zenlevex.cloud.util.JsonMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceDetectActivityTest {

    private static final String SECRET = "0123456789abcdef0123456789abcdef";

    private ServerSocket server;
    private Thread serverThread;
    /** What the cloud stand-in received: the decrypted box of each request. */
    private final BlockingQueue<JsonMap> received = new ArrayBlockingQueue<>(4);
    /** The state the stand-in answers with; null echoes the request's. */
    private volatile String answerState;

    /** Stand-in of the cloud face API on loopback: checks the request's signature, answers result 0 with the state. */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"));
        serverThread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    JsonMap head = null;
                    byte[] buf = new byte[1024];
                    while (head == null) {
                        int n = in.read(buf);
                        if (n < 0) break;
                        bytes.write(buf, 0, n);
                        try {
                            head = new JsonMap(bytes.toString("UTF-8"));
                        } catch (Exception partial) {
                            // not all of it yet
                        }
                    }
                    if (head == null) continue;
                    byte[] key = CryptoUtil.deriveKey(SECRET, 16);
                    String data = head.getString("data");
                    if (!CryptoUtil.sign(data, key).equals(head.getString("mac"))) continue;
                    JsonMap box = CryptoUtil.decrypt(key, data);
                    received.add(box);
                    if ("1".equals(box.getString("result"))) {
                        JsonMap reply = new JsonMap().put("result", 0)
                                .put("state", answerState != null ? answerState : box.getString("state"));
                        OutputStream out = socket.getOutputStream();
                        out.write(CryptoUtil.encrypt(key, reply).getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (Exception e) {
                    // closed
                }
            }
        });
        serverThread.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        serverThread.join(2000);
    }

    private ActivityResult run(Bundle liveness) throws Exception {
        Intent start = new Intent().putExtra("appkey", "key").putExtra("appsecret", SECRET)
                .putExtra("appserver", "127.0.0.1:" + server.getLocalPort());
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent faceIntent = shadow.getNextStartedActivity();
        assertEquals(GarraDorActivity.class.getName(), faceIntent.getComponent().getClassName());
        shadow.receiveResult(faceIntent, Activity.RESULT_OK, new Intent().putExtra("result", liveness));
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        return new ActivityResult(shadow.getResultIntent());
    }

    private static final class ActivityResult {
        final int result;
        final byte[] img;

        ActivityResult(Intent data) {
            result = data.getIntExtra("result", -1);
            img = data.getByteArrayExtra("img");
        }
    }

    private static byte[] png() {
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void passedLivenessIsConfirmedByTheCloudAndReturnsTheHeadImage() throws Exception {
        Bundle liveness = new Bundle();
        liveness.putBoolean("check_pass", true);
        liveness.putByteArray("pic_result", png());

        ActivityResult result = run(liveness);

        JsonMap request = received.poll(2, TimeUnit.SECONDS);
        assertEquals("1", request.getString("result"));
        assertEquals(0, result.result);
        assertNotNull(result.img);
        assertTrue(result.img.length > 0);
    }

    @Test
    public void aReplyWithAnotherStateIsRefused() throws Exception {
        answerState = "someoneelsesnonce";
        Bundle liveness = new Bundle();
        liveness.putBoolean("check_pass", true);
        liveness.putByteArray("pic_result", png());

        ActivityResult result = run(liveness);

        assertEquals(103, result.result);
        assertNull(result.img);
    }

    @Test
    public void failedActionIsReportedToTheCloudWithItsCode() throws Exception {
        Bundle liveness = new Bundle();
        liveness.putBoolean("check_pass", false);
        liveness.putString("mRezion", "3");
        liveness.putString("mMove", "s");

        ActivityResult result = run(liveness);

        assertEquals(11, result.result);
        JsonMap report = received.poll(2, TimeUnit.SECONDS);
        assertEquals("2", report.getString("result"));
        assertEquals(CryptoUtil.getMessage(11), report.getString("msg"));
    }

    @Test
    public void shortSecretOrMissingServerEndsAtOnce() {
        Intent shortSecret = new Intent().putExtra("appkey", "key").putExtra("appsecret", "short")
                .putExtra("appserver", "127.0.0.1:1");
        FaceDetectActivity a = Robolectric.buildActivity(FaceDetectActivity.class, shortSecret).setup().get();
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("result", -1));

        Intent badPort = new Intent().putExtra("appkey", "key").putExtra("appsecret", SECRET)
                .putExtra("appserver", "127.0.0.1:port");
        FaceDetectActivity b = Robolectric.buildActivity(FaceDetectActivity.class, badPort).setup().get();
        assertEquals(2, shadowOf(b).getResultIntent().getIntExtra("result", -1));
    }

    @Test
    public void launcherKeepsTheConfigForTheNextCheck() {
        Bundle bundle = new Bundle();
        bundle.putString("actions", "129");
        bundle.putString("singleActionDectTime", "5");
        GarraDorLauncher.startDetect(bundle, 2);
        assertEquals("2", ActionConfig.getMode());
        assertEquals("129", ActionConfig.getActions());
        assertEquals(5, ActionConfig.getSingleActionDectTime());
        assertEquals("3", ActionConfig.getSelectActionsNum());
    }
}
