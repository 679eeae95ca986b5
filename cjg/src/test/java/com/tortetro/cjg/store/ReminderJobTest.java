package com.tortetro.cjg.store;

import static com.tortetro.cjg.store.StoreScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.SystemConfigUtil;
import com.tortetro.cjg.util.service.RemindUsrService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Leaving the home starts the reminder when the store's config turns it on; it reminds after the set hours. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Presses back twice on the home; the service that leaving started, if any. */
    private static Intent leave(HomeActivity home) {
        while (shadowOf(home).getNextStartedService() != null) {
            // the services the home started while it opened
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        return shadowOf(home).getNextStartedService();
    }

    @Test
    public void leavingTheHomeRemindsAfterTheStoresInterval() throws Exception {
        // the splash reads the store's config: a 3-hour interval, switched on
        SystemConfigUtil.getUpdateConfigData("http://api.app.example/cms/appstore/systemConf/systemConfig.json");
        waitFor(() -> new SharedPreferencesHelper().getValue("app_remind_time", 0) == 3);

        // leaving starts the reminder, which shows after 3 hours and opens the splash
        Intent remind = leave(StoreScreens.home());
        assertEquals(RemindUsrService.class.getName(), remind.getComponent().getClassName());
        Robolectric.buildService(RemindUsrService.class, remind).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNull(shadowOf(nm).getNotification(888));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        Notification n = shadowOf(nm).getNotification(888);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
