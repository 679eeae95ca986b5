package com.tortetro.cjg.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.downloadmanager.AotuCheckedUpdateService;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.downloadmanager.broadcast.AppInstallReceiver;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Installing a downloaded game puts it among the user's games; a newer store version is an update. */
@RunWith(RobolectricTestRunner.class)
public class GameManageJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = "1." + versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private String labelInMyGames(String pkg) {
        Cursor c = context.getContentResolver().query(MyGameProvider.INSTALL_URI, new String[]{"apkLabel"},
                "apkPkgName=?", new String[]{pkg}, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void gameManagerFromTheMenuShowsAFailedDownloadWithItsRetry() throws Exception {
        AppInfo app = new AppInfo();
        app.setAppId(4040);
        app.setAppLabel("Lost Game");
        app.setPkgName("example.game.g4040");
        app.setApkUrl("http://static.appstore.example/apk/4040.apk");
        assertTrue(DownloadHelper.startDownload(context, app, false));
        idleUntil(() -> DownloadHelper.getDownloadTasks(context, 2, (int) app.getApkDownloadId()).get(0)
                .getDownloadState() == DownloadManager.STATUS_FAILED);

        HomeActivity home = StoreScreens.home();
        ListView menu = (ListView) home.findViewById(R.id.listSildeMenu);
        shadowOf(menu).performItemClick(menu.getAdapter().getCount() - 5);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GameManageActivity.class.getName(), open.getComponent().getClassName());
        ListView games = (ListView) ((ViewGroup) Robolectric.buildActivity(GameManageActivity.class, open).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        View row = games.getAdapter().getView(0, null, games);
        assertEquals("Lost Game", ((TextView) row.findViewById(R.id.app_title)).getText().toString());
        assertEquals(context.getString(R.string.download_state_fail),
                ((TextView) row.findViewById(R.id.tv_download_speed)).getText().toString());
        assertEquals(context.getString(R.string.btn_fail),
                ((TextView) row.findViewById(R.id.btn_state_fail)).getText().toString());
    }

    @Test
    public void installedDownloadBecomesMyGameAndNewerStoreVersionIsAnUpdate() throws Exception {
        AppInfo app = new AppInfo();
        app.setAppId(1001);
        app.setAppLabel("Star Road");
        app.setPkgName("example.game.g1001");
        app.setApkUrl("http://static.appstore.example/apk/1001.apk");
        app.setAppVersionCode(1);
        app.setAppVersion("1.1");
        assertTrue(DownloadHelper.startDownload(context, app, false));
        final long id = app.getApkDownloadId();
        idleUntil(() -> {
            List<TaskInfo> t = DownloadHelper.getDownloadTasks(context, 2, (int) id);
            return !t.isEmpty() && t.get(0).getDownloadState() == DownloadManager.STATUS_SUCCESSFUL;
        });

        // the system installs it and tells the store's install receiver
        install("example.game.g1001", 1);
        new AppInstallReceiver().onReceive(context,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:example.game.g1001")));
        idleUntil(() -> "Star Road".equals(labelInMyGames("example.game.g1001")));

        // the store gets a newer version: the update check counts it and says so
        ContentValues newer = new ContentValues();
        newer.put("apkVersionCode", 2);
        newer.put("isUpdate", 1);
        context.getContentResolver().update(MyGameProvider.INSTALL_URI, newer, "apkPkgName=?",
                new String[]{"example.game.g1001"});
        Robolectric.buildService(AotuCheckedUpdateService.class,
                new Intent().putExtra("update_type", 3)).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> shadowOf(nm).getNotification(288) != null);
        Notification n = shadowOf(nm).getNotification(288);
        assertEquals("1 games can be updated", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void updateServiceSchedulesBothTheRecheckAndTheUpdateReminder() {
        Robolectric.buildService(AotuCheckedUpdateService.class).create();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Set<Integer> types = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            types.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("update_type", 0));
        }
        // the periodic recheck (1) and the update reminder (3) are two alarms
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), types);
    }
}
