package com.snail.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.snail.statistic.log.SnailLog;
import com.snail.statistic.update.ActiveCheckUpdateListener;
import com.snail.statistic.update.VersionUtil;
import com.tortetro.cjg.store.StoreServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The SDK's gateway log, crash log and update check, against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayLogAndUpdateTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void loginRecordReachesTheGatewayWithItsKeyAndDeviceFields() throws Exception {
        SnailLog.dataCollectionInit(5, 7, "game.example", "abc", "hero", "beta", store.server.getRoot() + "/log", "ch1");

        SnailLog.collectLogin(RuntimeEnvironment.getApplication(), true, 12);

        // the gateway keeps a record only when its key matches its ids and account
        waitUntil(() -> !store.server.gateway.received("/log").isEmpty());
        Map<String, String> record = store.server.gateway.received("/log").get(0);
        assertEquals("2", record.get("act_id"));
        assertEquals("12", record.get("act_time"));
        assertEquals("abc", record.get("acount"));
        // device fields end with the channel, the app's version and the game's note
        assertTrue(record.get("extend_data"), record.get("extend_data").endsWith("|ch1|1.0|beta|"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // an install older than the store's newest version
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "0.9";

        VersionUtil.checkUpdate(activity, store.server.getRoot() + "/version");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.0,是否更新？\nCurrent version", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer
                && "下载完成，请点击安装。".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the whole package of that version (store.json: cSize)
        assertEquals(1048576, new File(install.getData().getPath()).length());
    }

    @Test
    public void newerVersionIsOfferedToAnInstallWithAThreePartVersion() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // an install older than the store's newest version (1.0), named with three parts
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "0.9.1";

        VersionUtil.checkUpdate(activity, store.server.getRoot() + "/version");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本1.0,是否更新？\nCurrent version",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void sameVersionEndsTheCheckWithItsMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] message = new String[1];

        VersionUtil.activeCheckUpdate(activity, store.server.getRoot() + "/version",
                (ActiveCheckUpdateListener) msg -> message[0] = msg);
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
            com.snail.util.GlobalExceptionHandler handler = new com.snail.util.GlobalExceptionHandler("app1",
                    store.server.getRoot() + "/crash");
            IllegalStateException crash = new IllegalStateException("boom");

            handler.uncaughtException(Thread.currentThread(), crash);

            waitUntil(() -> !store.server.gateway.received("/crash").isEmpty());
            List<Map<String, String>> reports = store.server.gateway.received("/crash");
            org.json.JSONObject report = new org.json.JSONObject(reports.get(0).get("jsonString"));
            assertEquals("app1", report.getString("AppId"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.getString("AppPackage"));
            assertTrue(report.getString("CrashDetails").contains("boom"));
            assertEquals(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
