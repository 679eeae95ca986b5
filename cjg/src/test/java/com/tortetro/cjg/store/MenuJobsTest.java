package com.tortetro.cjg.store;

import static com.tortetro.cjg.store.StoreScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.snail.pushservice.SnailProvider;
import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.server.DownloadObserverService;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.ui.WebViewFragment;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.message.MessageListActivity;
import com.tortetro.cjg.message.NotificationActivity;
import com.tortetro.cjg.settings.AboutActivity;
import com.tortetro.cjg.settings.SettingActivity;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import third.pulltorefresh.library.PullToRefreshListView;

/** The slide menu's messages and settings: the push messages kept on the phone, the store's self-update check. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps the menu row (counted from the end when negative) and returns what it opens. */
    private static Intent menu(HomeActivity home, int row) {
        ListView rows = (ListView) home.findViewById(R.id.listSildeMenu);
        shadowOf(rows).performItemClick(row < 0 ? rows.getAdapter().getCount() + row : row);
        return shadowOf(home).getNextStartedActivity();
    }

    private long pushMessage(String title, String page) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("content", title + " text");
        row.put("expand_message", page);
        row.put("create_date", 1700000000000L);
        return Long.parseLong(context.getContentResolver().insert(SnailProvider.URI, row).getLastPathSegment());
    }

    @Test
    public void messagesOpenFromTheMenuAndFromTheirNotification() throws Exception {
        long first = pushMessage("Weekend gifts", "http://api.appstore.example/activity/gifts.html");
        long second = pushMessage("New games", "http://api.appstore.example/activity/new.html");

        Intent open = menu(StoreScreens.home(), 0);
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        ListView list = ((PullToRefreshListView) messages.findViewById(R.id.content)).getRefreshableView();
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Weekend gifts", ((TextView) row.findViewById(R.id.push_title)).getText().toString());

        // a tap on the list's first row opens that message's page and marks it read
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        Intent fromList = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), fromList.getComponent().getClassName());
        assertEquals("http://api.appstore.example/activity/gifts.html", fromList.getStringExtra("content"));
        assertFalse(new SharedPreferencesHelper().getValue("message_" + first + "_read", true));
        assertTrue(new SharedPreferencesHelper().getValue("message_" + second + "_read", true));

        // a tap on the other message's notification opens its page, which marks it read
        openFromItsNotification(second);
    }

    @Test
    public void aMessageWithoutAPageOpensFromItsNotification() throws Exception {
        openFromItsNotification(pushMessage("Maintenance tonight", null));
    }

    /** Taps the message's notification: its page opens, which marks the message read. */
    private void openFromItsNotification(long message) {
        NotificationActivity tap = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(context, NotificationActivity.class).putExtra("NOTIFICATION_ID", message)).create().get();
        Intent open = shadowOf(tap).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(CommonWebViewActivity.class, open).create();
        assertFalse(new SharedPreferencesHelper().getValue("message_" + message + "_read", true));
    }

    private static TextView dialogText(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void settingsCheckTheStoreForANewerVersion() throws Exception {
        Intent open = menu(StoreScreens.home(), -3);
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.setting_list);

        // the same version as the store's: nothing newer
        ShadowAlertDialog.reset();
        shadowOf(rows).performItemClick(5);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(settings.getString(R.string.no_update),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // an older install: the store offers its version, and taking it downloads the store's apk
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 0;
        ShadowAlertDialog.reset();
        shadowOf(rows).performItemClick(5);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(dialogText(R.id.title).getText().toString().endsWith("1.0"));
        dialogText(R.id.btn_ok).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // the download service that the download's start asked for comes up after the download finished
        waitFor(() -> DownloadHelper.getTaskInfoByPkgName(context, context.getPackageName()).getDownloadState()
                == DownloadManager.STATUS_SUCCESSFUL);
        Intent service = shadowOf((Application) context).getAllStartedServices().stream()
                .filter(i -> DownloadObserverService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().get();
        Robolectric.buildService(DownloadObserverService.class, service).create().startCommand(0, 1);

        // once downloaded, its notification opens the game manager, where the store's apk offers install
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String done = context.getString(R.string.notification_download_complete);
        waitFor(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(
                n -> done.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent manager = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(GameManageActivity.class.getName(), manager.getComponent().getClassName());
        ListView games = (ListView) ((ViewGroup) Robolectric.buildActivity(GameManageActivity.class, manager).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        View row = games.getAdapter().getView(0, null, games);
        assertEquals("cjg", ((TextView) row.findViewById(R.id.app_title)).getText().toString());
        TextView install = (TextView) row.findViewById(R.id.btn_state_install);
        assertEquals(context.getString(R.string.btn_install), install.getText().toString());
        install.performClick();
        Intent installer = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());

        shadowOf(rows).performItemClick(rows.getAdapter().getCount() - 1);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // about: the agreement opens its page from the store
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutScreen.findViewById(R.id.agreenment).performClick();
        Intent agreement = shadowOf(aboutScreen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, agreement).setup().get();
        String url = shadowOf(((WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.webview_content))
                .getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(store.server.getRoot() + "/agreement.html"));
    }
}
