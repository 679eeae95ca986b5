package com.snail.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.snail.statistics.db.DBManager;
import com.snail.statistics.model.DBModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.sdkcore.auth.logic.StatisticsReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import cjgserver.StoreServer;

import static org.robolectric.Shadows.shadowOf;

/** The statistics queue of the app and its SDK, sending to the store stand-in through the store root setting. */
@RunWith(RobolectricTestRunner.class)
public class SnailStatisticsTest {
    private StoreServer store;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the manager is a process singleton: start each test on this application's database
        java.lang.reflect.Field instance = DBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        store = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(GlobalVar.PREF_STORE_ROOT, store.getRoot()).commit();
    }

    @After
    public void tearDown() {
        store.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<String> queued() {
        return DBManager.getInstancs(app).query().stream().map(DBModel::getReqUrl).collect(Collectors.toList());
    }

    @Test
    public void theSplashSendsItsUsageAtOnceToTheAddressInTheSetting() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup().pause();

        waitFor(() -> store.gateway.received("/userdef").size() == 2);
        List<Map<String, String>> events = store.gateway.received("/userdef");
        assertEquals(List.of("pause", "resume"), events.stream().map(e -> e.get("act")).sorted().collect(Collectors.toList()));
        for (Map<String, String> event : events) {
            assertEquals("36", event.get("app_id"));
            assertEquals(ComUtil.getChannelID(), event.get("channel_id"));
        }
    }

    @Test
    public void queuedRecordsAreSentAndRemovedOrKeptForRetry() throws Exception {
        // the SDK's sign-in record, and one for an address the collector does not serve
        StatisticsReporter.collectLogin(app, 2500, 1);
        SnailStatistics.commitOneEvent(app, "http://stats.example/missing.json?a=1");
        waitFor(() -> queued().size() == 2);

        assertEquals(2, SnailStatistics.sendStatistics(app, false));
        waitFor(() -> queued().equals(List.of("http://stats.example/missing.json?a=1")));
        assertEquals("2", store.gateway.received("/actionimp.json").get(0).get("act_id"));
        assertEquals(1, SnailStatistics.sendStatistics(app, false));
    }

    /**
     * The next alarm is set the given time after a moment between before and now (the app's start
     * requests retry on other threads through SystemClock.sleep, which moves the test clock).
     */
    private static void assertAlarmIn(long millis, ShadowAlarmManager alarms, long before) {
        long at = alarms.peekNextScheduledAlarm().triggerAtTime;
        assertTrue(at - before >= millis && at - SystemClock.elapsedRealtime() <= millis);
    }

    @Test
    public void timedResendBacksOffWhileNothingIsSentAndResetsWhenSomethingIs() throws Exception {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(am);
        long before = SystemClock.elapsedRealtime();
        ServiceController<SdkTimingService> controller = Robolectric.buildService(SdkTimingService.class).create();
        assertAlarmIn(5 * 60 * 1000L, alarms, before);

        Intent send = new Intent("com.snail.statics.send.staticsdata");
        for (long minutes : new long[]{10, 20, 40}) {
            before = SystemClock.elapsedRealtime();
            controller.withIntent(send).startCommand(0, 1);
            assertAlarmIn(minutes * 60 * 1000L, alarms, before);
        }

        StatisticsReporter.collectLogin(app, 2500, 1);
        waitFor(() -> DBManager.getInstancs(app).query().size() == 1);
        before = SystemClock.elapsedRealtime();
        controller.withIntent(send).startCommand(0, 2);
        assertAlarmIn(5 * 60 * 1000L, alarms, before);

        for (int i = 0; i < 4; i++) {
            controller.withIntent(send).startCommand(0, 3 + i);
        }
        assertEquals(SdkTimingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
