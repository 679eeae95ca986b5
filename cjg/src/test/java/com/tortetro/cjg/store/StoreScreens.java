package com.tortetro.cjg.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.downloadmanager.broadcast.AppInstallReceiver;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.mobilesdk.SnailCommplatform;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

/** The app as the splash leaves it for the store screens: the account SDK set up, the home open. */
public final class StoreScreens {

    private StoreScreens() {
    }

    /** The home screen after the splash (which hands the account SDK its context). */
    static HomeActivity home() {
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the main looper until done holds, while the stand-in answers. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /** The store's download of a catalogue game, then the system's word to the store that it is installed. */
    public static void installFromStore(int id, String pkg) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInfo app = new AppInfo();
        app.setAppId(id);
        app.setAppLabel("Game " + id);
        app.setPkgName(pkg);
        app.setApkUrl("http://static.appstore.example/apk/" + id + ".apk");
        assertTrue(DownloadHelper.startDownload(context, app, false));
        long task = app.getApkDownloadId();
        waitFor(() -> {
            List<TaskInfo> t = DownloadHelper.getDownloadTasks(context, 2, (int) task);
            return !t.isEmpty() && t.get(0).getDownloadState() == DownloadManager.STATUS_SUCCESSFUL;
        });
        new AppInstallReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }
}
