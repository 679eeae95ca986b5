package com.tortetro.cjg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.benefit.ProfileJobsTest;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.friend.FriendAddActivity;
import com.tortetro.cjg.friend.FriendContactActivity;
import com.tortetro.cjg.friend.FriendMainActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.news.NewsActivity;
import com.tortetro.cjg.news.NewsFragment;
import com.tortetro.cjg.push.GTCustomIntentService;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.AccountServerRule;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The later-version screens: the notice centre, the news, a game's detail by the later name, the friends and their contacts. */
@RunWith(RobolectricTestRunner.class)
public class LaterScreensTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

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

    /** A voucher notice that names no page: a tap opens nothing. */
    @Test
    public void aVoucherNoticeWithoutItsPageOpensNothing() throws Exception {
        account.signIn("player_5002");
        Context context = RuntimeEnvironment.getApplication();
        push(context, "{\"msgId\":\"41\",\"title\":\"Vouchers\",\"content\":\"New vouchers\",\"expandMsg\":{\"type\":12}}");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(context)).setup().get();
        ListView list = (ListView) notices.findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        ((android.view.View) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_title).getParent()).performClick();
        assertNull(shadowOf(notices).getNextStartedActivity());
    }

    /** A friend notice pushed to the signed-in user, opened from the notice centre. */
    private static FriendMainActivity friendsFromNotice(String msgId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        push(context, "{\"msgId\":\"" + msgId + "\",\"title\":\"Friends\",\"content\":\"A friend request\","
                + "\"expandMsg\":{\"type\":17}}");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(context)).setup().get();
        ListView list = (ListView) notices.findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        ((android.view.View) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_title).getParent()).performClick();
        android.content.Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(FriendMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FriendMainActivity.class, next).setup().get();
    }

    /** The names shown by the rows of a friends list. */
    private static List<String> names(android.widget.AbsListView list, int nameId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(nameId)).getText().toString());
        }
        return out;
    }

    @Test
    public void aFriendRequestFromAddFriendsIsAcceptedFromTheFriendNotice() throws Exception {
        account.signIn("player_5002");
        String asked = "user" + LoginSDKUtil.getLoginUin();
        FriendMainActivity first = friendsFromNotice("31");
        waitFor(() -> first.findViewById(R.id.content_container).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((ListView) first.findViewById(R.id.lv_friend_apply)).getAdapter().getCount());

        // another player asks the first, found among the players the store recommends
        account.signIn("player_5003");
        String asking = "user" + LoginSDKUtil.getLoginUin();
        FriendMainActivity other = friendsFromNotice("32");
        other.getSupportActionBar().getCustomView().findViewById(R.id.tv_ab_right_tv).performClick();
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class, shadowOf(other).getNextStartedActivity())
                .setup().get();
        GridView players = (GridView) add.findViewById(R.id.gv_recommend_friend);
        waitFor(() -> names(players, R.id.tv_friend_title).contains(asked));
        int cell = names(players, R.id.tv_friend_title).indexOf(asked);
        players.getAdapter().getView(cell, null, players).findViewById(R.id.tv_friend_add).performClick();
        String sent = add.getString(R.string.friend_applied);
        waitFor(() -> sent.contentEquals(((TextView) players.getAdapter().getView(cell, null, players)
                .findViewById(R.id.tv_friend_add)).getText()));

        account.signIn("player_5002");
        FriendMainActivity friends = friendsFromNotice("33");
        ListView requests = (ListView) friends.findViewById(R.id.lv_friend_apply);
        ListView mine = (ListView) friends.findViewById(R.id.lv_friend_list);
        waitFor(() -> names(requests, R.id.tv_friend_name).equals(Arrays.asList(asking)));
        assertEquals(android.view.View.GONE, friends.findViewById(R.id.tv_my_friend_title).getVisibility());
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.tv_friend_receive).performClick();
        waitFor(() -> names(mine, R.id.tv_friend_name).equals(Arrays.asList(asking)));
        assertEquals(0, requests.getAdapter().getCount());
        assertEquals(android.view.View.GONE, friends.findViewById(R.id.tv_friend_apply_title).getVisibility());
    }

    @Test
    public void contactsFromAddFriendsFindThePlayerByTheBoundPhoneAndAskThem() throws Exception {
        account.signIn("player_5003");
        ProfileJobsTest.bindPhone(server, "13900000007");
        account.signIn("player_5002");
        // the phone's contacts: the player's number as people write it, and a number no player has
        RoboCursor phone = new RoboCursor();
        phone.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        phone.setResults(new Object[][] {{"Ann", "139 0000-0007"}, {"Bob", "150 1111 2222"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, phone);

        FriendMainActivity friends = friendsFromNotice("34");
        friends.getSupportActionBar().getCustomView().findViewById(R.id.tv_ab_right_tv).performClick();
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class, shadowOf(friends).getNextStartedActivity())
                .setup().get();
        add.findViewById(R.id.friend_contact_container).performClick();
        FriendContactActivity screen = Robolectric.buildActivity(FriendContactActivity.class, shadowOf(add).getNextStartedActivity())
                .setup().get();
        // reading the contacts is asked for, and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        ListView contacts = (ListView) screen.findViewById(R.id.lv_friend_contact);
        waitFor(() -> names(contacts, R.id.tv_account_name).equals(Arrays.asList("player_5003", "")));
        assertEquals(Arrays.asList("Ann", "Bob"), names(contacts, R.id.tv_contact_name));
        android.view.View bob = contacts.getAdapter().getView(1, null, contacts);
        assertEquals(android.view.View.VISIBLE, bob.findViewById(R.id.tv_friend_text_hint).getVisibility());
        assertEquals(android.view.View.GONE, bob.findViewById(R.id.tv_friend_add).getVisibility());
        contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.tv_friend_add).performClick();
        String sent = screen.getString(R.string.friend_applied);
        waitFor(() -> names(contacts, R.id.tv_friend_add).get(0).equals(sent));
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
