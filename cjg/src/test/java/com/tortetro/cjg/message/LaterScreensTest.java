package com.tortetro.cjg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.news.NewsActivity;
import com.tortetro.cjg.news.NewsFragment;
import com.tortetro.cjg.push.GTCustomIntentService;
import com.tortetro.mobilesdk.SnailCommplatform;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** The later-version screens: the notice centre, the news, a game's detail by the later name. */
@RunWith(RobolectricTestRunner.class)
public class LaterScreensTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        // The account SDK's context, as the splash sets it at start.
        SnailCommplatform.getInstance().setContext(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    private static void push(Context context, String json) {
        new GTCustomIntentService().onReceiveMessageData(context,
                new GTTransmitMessage("task", "msg", json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void noticeCentreListsPushedMessagesNewestFirstClearsTheirNotificationsAndOpensATappedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        push(context, "{\"msgId\":\"1\",\"title\":\"Older\",\"content\":\"first text\"}");
        Thread.sleep(5);
        push(context, "{\"msgId\":\"2\",\"title\":\"Newer\",\"content\":\"second text\",\"expandMsg\":{\"type\":6,\"pageId\":\"12\"}}");
        push(context, "not json");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());

        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(context))
                .setup().get();
        ListView list = (ListView) activity.findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        TextView first = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_title);
        assertEquals("Newer", first.getText().toString());
        assertEquals(0, shadowOf(manager).size());

        // A tap opens what the message points to: type 6, the detail of game 12.
        ((android.view.View) first.getParent()).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
    }

    private static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_news_title))
                .getText().toString();
    }

    @Test
    public void newsListsTheChannelsAndPagesThroughTheHotChannel() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class,
                NewsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // The app's own hot channel first, then the store's others.
        assertEquals("\u70ed\u70b9", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Reviews", pager.getAdapter().getPageTitle(1).toString());
        // The hot channel is not listed again among the other channels.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.ll_channel_container)).getChildCount());

        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) fragment.getView().findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        assertEquals("Hot news 25", title(list, 0));
        ((NewsFragment) fragment).onLoadMore();
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 20);
        assertEquals("Hot news 15", title(list, 10));
    }
}
