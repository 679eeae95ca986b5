package com.tortetro.cjg.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.common.server.DownloadObserverService;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.download.core.Downloads;
import com.tortetro.cjg.global.GlobalVar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** Downloading a game from the store's list: the task's states, resuming, failing, and its notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private static AppInfo game(int id) {
        AppInfo app = new AppInfo();
        app.setAppId(id);
        app.setAppLabel("Game " + id);
        app.setPkgName("example.game.g" + id);
        app.setApkUrl("http://static.appstore.example/apk/" + id + ".apk");
        app.setApkSize(1048576);
        return app;
    }

    private TaskInfo waitFor(long id, int states) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            List<TaskInfo> tasks = DownloadHelper.getDownloadTasks(context, 2, (int) id);
            if (!tasks.isEmpty() && (tasks.get(0).getDownloadState() & states) != 0) {
                return tasks.get(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("task " + id + " never reached " + states);
    }

    private static byte[] expected(int from, int size) {
        byte[] b = new byte[size - from];
        for (int i = from; i < size; i++) {
            b[i - from] = (byte) (i * 31L + (i >> 8));
        }
        return b;
    }

    /** The app's broadcasts so far, copied, as a task's worker may be adding its own meanwhile. */
    private List<Intent> broadcasts() {
        return new ArrayList<>(shadowOf((android.app.Application) context).getBroadcastIntents());
    }

    /**
     * A relay between the app and the store that holds its first answer after one MiB until
     * {@code go} opens, so that a task is still running when the test pauses it.
     */
    private HttpServer relay(CountDownLatch go) throws IOException {
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicBoolean first = new AtomicBoolean(true);
        relay.createContext("/", ex -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(store.server.getRoot() + ex.getRequestURI())
                    .openConnection();
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null) {
                conn.setRequestProperty("Range", range);
            }
            ex.sendResponseHeaders(conn.getResponseCode(), conn.getContentLengthLong());
            boolean hold = first.getAndSet(false);
            try (InputStream in = conn.getInputStream(); OutputStream out = ex.getResponseBody()) {
                byte[] buffer = new byte[8192];
                for (int n, sent = 0; (n = in.read(buffer)) != -1; sent += n) {
                    if (hold && sent >= 1 << 20) {
                        go.await();
                        hold = false;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        relay.setExecutor(Executors.newCachedThreadPool());
        relay.start();
        return relay;
    }

    @Test
    public void downloadsGameFromStoreAndTellsTheScreens() throws Exception {
        // signed out on mobile data, the hot list's download asks first; the formal download starts it
        AppListFragment hot = BrowseJobTest.page(StoreScreens.home(), AppListFragment.class, 0);
        StoreScreens.waitFor(() -> hot.getAdapter().getCount() > 0);
        AppInfo app = hot.getAdapter().getItem(0);
        assertEquals(1001, app.getAppId());
        hot.getAdapter().getView(0, null, null).findViewById(R.id.btn_state_download).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.free_download), ((TextView) ask.findViewById(R.id.sure)).getText().toString());
        ask.findViewById(R.id.cancle).performClick();
        assertFalse(ask.isShowing());
        assertEquals(DownloadManager.STATUS_PENDING, app.getDownloadState());
        assertTrue(broadcasts().stream().anyMatch(i -> "android.intent.action.DOWNLOAD_START".equals(i.getAction())));
        // a second start of the same running game keeps its task
        long id = app.getApkDownloadId();
        assertTrue(DownloadHelper.startDownload(context, app, false));

        TaskInfo done = waitFor(id, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(1048576, done.getDownloadedSize());
        assertEquals(100, done.getTaskPercent());
        File apk = new File(Uri.parse(done.getApkLocalUri()).getPath());
        assertArrayEquals(expected(0, 1048576), Files.readAllBytes(apk.toPath()));
        assertEquals(1, DownloadHelper.getDownloadTasks(context, new DownloadManager.Query()).size());
        // the worker announces the task right after marking it finished
        StoreScreens.waitFor(() -> broadcasts().stream()
                .anyMatch(i -> "android.intent.action.DOWNLOAD_COMPLETE".equals(i.getAction())
                        && i.getLongExtra("extra_download_id", 0) == id));
        // a finished task can no longer be paused
        assertFalse(DownloadHelper.pauseDownload(context, id));

        // the download service the task's start asked for, coming up after the task finished,
        // posts the finished notification
        Intent service = shadowOf((android.app.Application) context).getAllStartedServices().stream()
                .filter(i -> DownloadObserverService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().get();
        Robolectric.buildService(DownloadObserverService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(nm).getNotification((int) id);
            Thread.sleep(50);
        }
        assertEquals(context.getString(com.tortetro.cjg.R.string.notification_download_complete),
                shadowOf(shown).getContentText().toString());
        assertEquals("Star Road", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void pausedDownloadResumesFromTheBytesItHas() throws Exception {
        AppInfo app = game(1012);
        ContentValues row = new ContentValues();
        row.put(Downloads.COLUMN_URI, app.getApkUrl());
        row.put(Downloads.COLUMN_TITLE, app.getAppLabel());
        row.put(Downloads.COLUMN_PACKAGE, app.getPkgName());
        row.put(Downloads.COLUMN_STATUS, DownloadManager.STATUS_PAUSED);
        row.put(Downloads.COLUMN_REASON, DownloadManager.PAUSED_BY_APP);
        long id = ContentUris.parseId(context.getContentResolver().insert(Downloads.CONTENT_URI, row));
        File dir = new File(context.getExternalFilesDir(null), "downloads");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, app.getPkgName() + "_" + id + ".apk"))) {
            out.write(expected(0, 300000));
        }

        CountDownLatch go = new CountDownLatch(1);
        HttpServer relay = relay(go);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, "http://127.0.0.1:" + relay.getAddress().getPort()).commit();
        assertTrue(DownloadHelper.resumeDownload(context, id));
        // paused while running and continued at once, only one worker goes on writing the file
        TaskInfo running;
        do {
            running = waitFor(id, DownloadManager.STATUS_RUNNING);
        } while (running.getDownloadedSize() <= 300000);
        assertTrue(DownloadHelper.pauseDownload(context, id));
        assertTrue(DownloadHelper.resumeDownload(context, id));
        // the paused worker, held in its read meanwhile, sees the change when the relay lets it go on
        Thread.sleep(1000);
        go.countDown();
        TaskInfo done = waitFor(id, DownloadManager.STATUS_SUCCESSFUL);
        File apk = new File(Uri.parse(done.getApkLocalUri()).getPath());
        // the store's package of game 1012 has 12 MiB
        assertArrayEquals(expected(0, 12582912), Files.readAllBytes(apk.toPath()));
        relay.stop(0);

        // cancelling removes the task and its file
        assertTrue(DownloadHelper.cancelDownload(context, id));
        assertFalse(apk.exists());
        assertTrue(DownloadHelper.getDownloadTasks(context, 2, (int) id).isEmpty());
    }

    @Test
    public void gameTheStoreDoesNotHaveFailsWithHttpReason() throws Exception {
        AppInfo app = game(4040);
        assertTrue(DownloadHelper.startDownload(context, app, false));
        TaskInfo failed = waitFor(app.getApkDownloadId(), DownloadManager.STATUS_FAILED);
        assertEquals(DownloadManager.ERROR_HTTP_DATA_ERROR, failed.getReason());
        // a failed task may be resumed, a running one not restarted twice
        assertTrue(DownloadHelper.resumeDownload(context, app.getApkDownloadId()));
        waitFor(app.getApkDownloadId(), DownloadManager.STATUS_FAILED);
    }
}
