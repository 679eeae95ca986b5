package com.snail.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.snail.statistics.db.DBManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnailStatisticsTest {
    private HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the manager is a process singleton: start each test on this application's database
        java.lang.reflect.Field instance = DBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // stand-in of the statistics collector, on loopback
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + body.toString(StandardCharsets.UTF_8) + " " + exchange.getRequestHeaders().getFirst("X-WN-Id"));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void queuedEventsAreSentAndRemovedOrKeptForRetry() throws Exception {
        SnailStatistics.commitOneEvent(app, base + "/collect?a=1");
        SnailStatistics.commitOneEvent(app, "-" + base + "/live?name=x&no=1@@Headers:X-WN-Id=42", false);
        waitFor(() -> DBManager.getInstancs(app).query().size() == 2);

        status = 500;
        assertEquals(2, SnailStatistics.commitAllData(app));
        waitFor(() -> received.size() == 2 && DBManager.getInstancs(app).query().size() == 2);

        received.clear();
        status = 200;
        assertEquals(2, SnailStatistics.sendStatistics(app, false));
        waitFor(() -> received.size() == 2 && DBManager.getInstancs(app).query().isEmpty());
        assertTrue(received.contains("GET /collect?a=1  null"));
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.startsWith("POST /live ")
                && r.contains("name=x") && r.contains("no=1") && !r.contains("Headers") && r.endsWith(" 42")));
        assertEquals(0, SnailStatistics.sendStatistics(app, false));
    }

    @Test
    public void timedResendBacksOffWhileNothingIsSentAndResetsWhenSomethingIs() throws Exception {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(am);
        ServiceController<SdkTimingService> controller = Robolectric.buildService(SdkTimingService.class).create();
        assertEquals(5 * 60 * 1000L, alarms.getNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());

        Intent send = new Intent("com.snail.statics.send.staticsdata");
        for (long minutes : new long[]{10, 20, 40}) {
            controller.withIntent(send).startCommand(0, 1);
            assertEquals(minutes * 60 * 1000L, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        }

        SnailStatistics.commitOneEvent(app, base + "/collect?a=2");
        waitFor(() -> DBManager.getInstancs(app).query().size() == 1);
        controller.withIntent(send).startCommand(0, 2);
        assertEquals(5 * 60 * 1000L, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());

        for (int i = 0; i < 4; i++) {
            controller.withIntent(send).startCommand(0, 3 + i);
        }
        assertEquals(SdkTimingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
