package com.tortetro.cjg;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cjgserver.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's games table that the splash fills and the home's play tab and update badge read:
 * installed apps matched against the store by package, marked when the store has a newer one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StoreServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void install(Application app, String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Cursor waitForRows(Application app, int rows) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Cursor c = app.getContentResolver().query(MyGameProvider.INSTALL_URI,
                    new String[]{"apkPkgName", "isUpdate"}, null, null, "apkPkgName");
            if (c.getCount() >= rows) {
                return c;
            }
            c.close();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("the games table got no rows");
    }

    @Test
    public void installedStoreGamesAreKeptWithTheirUpdateMarkAndOthersAreLeftOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        install(app, "example.game.g1", 0);
        install(app, "example.game.g2", 2);
        install(app, "example.other.app", 1);
        String flag = app.getString(R.string.isSuccessInsertDB);
        assertFalse(new SharedPreferencesHelper().getValue(flag, false));

        MyGameDBUtil.getInstalledApk(app, 0);

        Cursor c = waitForRows(app, 2);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("example.game.g1", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.moveToNext();
        assertEquals("example.game.g2", c.getString(0));
        assertEquals(0, c.getInt(1));
        c.close();
        for (int i = 0; i < 20 && !new SharedPreferencesHelper().getValue(flag, false); i++) {
            Thread.sleep(50);
        }
        assertTrue(new SharedPreferencesHelper().getValue(flag, false));
    }
}
