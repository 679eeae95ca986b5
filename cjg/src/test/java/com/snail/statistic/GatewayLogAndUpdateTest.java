package com.snail.statistic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.snail.sdk.core.util.MD5;
import com.snail.statistic.log.SnailLog;
import com.snail.statistic.update.ActiveCheckUpdateListener;
import com.snail.statistic.update.VersionUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayLogAndUpdateTest {

    private HttpServer server;
    private String base;
    private final BlockingQueue<String> logBodies = new ArrayBlockingQueue<>(4);
    private volatile String versionJson;
    private final byte[] apk = "PK new version".getBytes(StandardCharsets.UTF_8);

    /** Stand-ins on loopback: the game gateway's log collector, and the version server with its package. */
    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            logBodies.add(read(exchange.getRequestBody()));
            reply(exchange, "ok".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/version", exchange -> reply(exchange, versionJson.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/app-2.0.apk", exchange -> reply(exchange, apk));
        server.createContext("/userdef", exchange -> {
            logBodies.add(exchange.getRequestURI().getRawQuery());
            reply(exchange, "ok".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/crash", exchange -> {
            logBodies.add(java.net.URLDecoder.decode(read(exchange.getRequestBody()), "UTF-8"));
            reply(exchange, "ok".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void loginRecordReachesTheGatewayWithItsKeyAndDeviceFields() throws Exception {
        SnailLog.dataCollectionInit(5, 7, "game.example", "abc", "hero", "beta", base + "/log", "ch1");

        SnailLog.collectLogin(RuntimeEnvironment.getApplication(), true, 12);

        String body = logBodies.poll(5, TimeUnit.SECONDS);
        assertNotNull(body);
        assertTrue(body, body.startsWith("game_id=5&server_id=7&act_id=2&act_result=1&act_time=12&acount=abc&role_name=hero"));
        // the key is the MD5 of the summed ids (5 + 7 + 2) and the account
        assertTrue(body, body.contains("&v_key=" + MD5.encrypt("14abc").toUpperCase() + "&"));
        // device fields end with the channel, the app's version and the game's note
        assertTrue(body, body.endsWith("|ch1|1.0|beta|"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        versionJson = "{\"isforce\":false,\"apppath\":\"" + base + "/app-2.0.apk\",\"appversion\":\"2.0\","
                + "\"appvinfo\":\"Fixes\",\"updatetype\":1}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        VersionUtil.checkUpdate(activity, base + "/version");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本2.0,是否更新？\nFixes", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer
                && "下载完成，请点击安装。".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(install.getData().getPath());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void sameVersionEndsTheCheckWithItsMessage() throws Exception {
        versionJson = "{\"isforce\":true,\"apppath\":\"x\",\"appversion\":\"1.0\",\"appvinfo\":\"\"}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] message = new String[1];

        VersionUtil.activeCheckUpdate(activity, base + "/version", (ActiveCheckUpdateListener) msg -> message[0] = msg);
        waitUntil(() -> message[0] != null);

        assertEquals("当前已是最新版本", message[0]);
        assertTrue(VersionUtil.isBigVersion("1.9.9", "1.10.0"));
        assertTrue(!VersionUtil.isBigVersion("2.0", "1.9"));
    }

    @Test
    public void crashIsReportedToTheCrashLogBeforeTheDefaultHandlerRuns() throws Exception {
        Throwable[] passedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        try {
            com.snail.util.GlobalExceptionHandler handler = new com.snail.util.GlobalExceptionHandler("app1", base + "/crash");
            IllegalStateException crash = new IllegalStateException("boom");

            handler.uncaughtException(Thread.currentThread(), crash);

            String body = logBodies.poll(5, TimeUnit.SECONDS);
            assertNotNull(body);
            assertTrue(body, body.startsWith("jsonString={"));
            org.json.JSONObject report = new org.json.JSONObject(body.substring("jsonString=".length()));
            assertEquals("app1", report.getString("AppId"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.getString("AppPackage"));
            assertTrue(report.getString("CrashDetails").contains("boom"));
            assertEquals(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void usageEventsGoToTheAddressInTheSettingAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int setting = app.getResources().getIdentifier("user_def_stat_url", "string", app.getPackageName());
        // the app's setting, pointed at this test's stand-in instead of its fixed port
        android.content.res.Resources appResources = app.getResources();
        @SuppressWarnings("deprecation")
        android.content.res.Resources resources = new android.content.res.Resources(appResources.getAssets(),
                appResources.getDisplayMetrics(), appResources.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == setting ? base + "/userdef" : super.getString(id);
            }
        };
        android.content.Context pointed = new android.content.ContextWrapper(app) {
            @Override
            public android.content.res.Resources getResources() {
                return resources;
            }
        };

        com.snail.statistic.register.UserDefHttpUtil.resume(pointed, "ch1", "abc", "7", "beta");
        String resume = logBodies.poll(5, TimeUnit.SECONDS);
        com.snail.statistic.register.UserDefHttpUtil.pause(pointed, "ch1", "abc", "7", "beta");
        String pause = logBodies.poll(5, TimeUnit.SECONDS);

        assertNotNull(resume);
        assertTrue(resume, resume.startsWith("act=resume&event_id=&channel_id=ch1&account=abc&app_id=7&extra=beta&duration=0&time="));
        assertNotNull(pause);
        assertTrue(pause, pause.startsWith("act=pause&event_id=&channel_id=ch1&account=abc&app_id=7&extra=beta&duration="));
    }
}
