package com.tortetro.cjg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.benefit.BenefitJobsTest;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.ArcProgress;
import com.tortetro.cjg.free.adpater.ConsumeAdapter;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.member.MemberCenterActivity;
import com.tortetro.cjg.news.NewsActivity;
import com.tortetro.cjg.news.model.NewsListModel;
import com.tortetro.cjg.store.GoodsListActivity;
import com.tortetro.cjg.store.StoreServerRule;
import com.tortetro.cjg.util.SystemConfigUtil;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.AccountServerRule;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The later main screen: its module pages from the store stand-in (home, store and discover). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private ActivityController<MainActivity> screen;

    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        return screen.get();
    }

    /** The pages leave the app's event bus with the screen. */
    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    public static ListView list(MainActivity main, int page, int id) {
        return (ListView) main.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    /** The row of the list's adapter holding a view with this id, drawn afresh. */
    public static View row(ListView list, int id) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (v.findViewById(id) != null) {
                return v;
            }
        }
        return null;
    }

    private static boolean showsText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return true;
            if (child instanceof ViewGroup && showsText((ViewGroup) child, text)) return true;
        }
        return false;
    }

    /** The first row of the list's adapter that shows this text, drawn afresh. */
    private static View rowWithText(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (v instanceof ViewGroup && showsText((ViewGroup) v, text)) {
                return v;
            }
        }
        return null;
    }

    private static int rowsWithText(ListView list, String text) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v instanceof ViewGroup && showsText((ViewGroup) v, text)) count++;
        }
        return count;
    }

    @Test
    public void homePageShowsItsModulesAndTheNewsOfAChosenChannel() throws Exception {
        // as the start does before the home (the news requests send the device id)
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        MainActivity main = start();
        ListView homeList = list(main, 0, R.id.homeContent);
        waitFor(() -> rowWithText(homeList, "New on the store") != null);
        assertNotNull(rowWithText(homeList, "Top downloads"));
        // each games module lists its own games under one header, and a game opens its detail
        assertEquals(1, rowsWithText(homeList, "New on the store"));
        assertEquals(1, rowsWithText(homeList, "Star Road"));
        assertNotNull(rowWithText(homeList, "Paper Pilot"));
        rowWithText(homeList, "Star Road").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("id", 0));

        ListView newsList = list(main, 0, R.id.home_news_list_view);
        waitFor(() -> newsList.getAdapter().getCount() > 0);
        assertEquals(10013, ((NewsListModel.ModelItem.DataBean) newsList.getAdapter().getItem(0)).getNChannelId());
        ViewGroup channels = (ViewGroup) main.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.home_news_title);
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (channels.getChildAt(i) instanceof TextView && "Guides".contentEquals(((TextView) channels.getChildAt(i)).getText())) {
                channels.getChildAt(i).performClick();
            }
        }
        waitFor(() -> newsList.getAdapter().getCount() > 0
                && ((NewsListModel.ModelItem.DataBean) newsList.getAdapter().getItem(0)).getNChannelId() == 10015);

        channels.getChildAt(channels.getChildCount() - 1).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storePageShowsItsModulesAndAHeaderOpensItsGoods() throws Exception {
        MainActivity main = start();
        ListView storeList = list(main, 1, R.id.store_list);
        waitFor(() -> storeList.getAdapter() != null && storeList.getAdapter().getCount() > 0);

        assertEquals(View.VISIBLE, storeList.getVisibility());
        View picks = row(storeList, R.id.image_vertical);
        assertNotNull(picks);
        assertTrue(showsText((ViewGroup) picks, "Picks of the week"));
        picks.findViewById(R.id.headerRoot).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("7", goods.getStringExtra("key_id"));
    }

    @Test
    public void findPageShowsItsModulesAndRefreshesOne() throws Exception {
        // as the start does before the home (the discover page sends the device id)
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        MainActivity main = start();
        main.findViewById(R.id.tabs_rg).post(() -> ((ViewGroup) main.findViewById(R.id.tabs_rg)).getChildAt(3).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ListView findList = list(main, 3, R.id.content);
        waitFor(() -> findList.getAdapter() != null && row(findList, R.id.siv_content_left) != null);

        View coolPlay = row(findList, R.id.siv_content_left);
        assertEquals("Cool play 2", ((ContentModel) coolPlay.findViewById(R.id.siv_content_left).getTag(R.id.tag_first)).getsTitle());
        coolPlay.findViewById(R.id.iv_refresh).performClick();
        waitFor(() -> "Cool play 6".equals(((ContentModel) row(findList, R.id.siv_content_left)
                .findViewById(R.id.siv_content_left).getTag(R.id.tag_first)).getsTitle()));
    }

    private ListView openFreePage() throws Exception {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.tabs_rg)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView freeList = list(main, 2, R.id.content);
        waitFor(() -> freeList.getAdapter() != null && row(freeList, R.id.consume_layout) != null);
        return freeList;
    }

    @Test
    public void freePageShowsTheConsumeArcsOfTheSignedInUsersFreeTasks() throws Exception {
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        // signed out: the login prompt, and the consume block stays collapsed
        ListView freeList = openFreePage();
        assertEquals(View.VISIBLE, row(freeList, R.id.not_login_layout).findViewById(R.id.not_login_layout).getVisibility());
        assertEquals(0, row(freeList, R.id.consume_layout).findViewById(R.id.consume_layout).getLayoutParams().height);
        close();

        account.signIn("player_5301");
        // as the splash does before the home: the store's settings name the free page's pages
        SystemConfigUtil.getUpdateConfigData("http://api.app.example/cms/appstore/systemConf/systemConfig.json");
        waitFor(() -> PersistentVar.getInstance().getSystemConfig().getAchieveTaskUrl() != null);
        ListView signedIn = openFreePage();
        RecyclerView communicate = row(signedIn, R.id.rv_consume_communicate).findViewById(R.id.rv_consume_communicate);
        waitFor(() -> communicate.getAdapter().getItemCount() > 1);
        assertTrue(row(signedIn, R.id.consume_layout).findViewById(R.id.consume_layout).getLayoutParams().height > 0);
        ConsumeAdapter adapter = (ConsumeAdapter) communicate.getAdapter();
        // the two tasks of the user and the footer
        assertEquals(3, adapter.getItemCount());
        assertEquals("Free data", adapter.getItem(1).getsTypeName());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(communicate, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        ArcProgress arc = holder.itemView.findViewById(R.id.arc_progress);
        assertEquals(500, arc.getMax());
        assertEquals(0, arc.getProgress());
        assertEquals("Use 500 MB of free data: 80 points",
                ((TextView) holder.itemView.findViewById(R.id.description)).getText().toString());

        // the block shows the tabs and the arcs under them, and a task opens its achievement page
        View block = row(signedIn, R.id.consume_layout);
        View item = block.findViewById(R.id.item);
        item.measure(View.MeasureSpec.makeMeasureSpec(block.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(block.findViewById(R.id.consume_layout).getLayoutParams().height >= item.getMeasuredHeight());
        assertEquals("Free game data", ((TextView) block.findViewById(R.id.tv_consume_game)).getText().toString());
        holder.itemView.performClick();
        Intent task = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("http://api.appstore.example/achieve/task.html?iGroupId=302", task.getStringExtra("webviewurl"));
    }

    @Test
    public void aMembersFreePageListsTheLevelsPrivilegesAndItsMoreCellOpensTheMemberCentre() throws Exception {
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        account.signIn("player_5302");
        // two shares earn 20 points: a Bronze member
        BenefitJobsTest.share();
        BenefitJobsTest.share();
        ListView freeList = openFreePage();
        // the page asks the app's service for the user's membership
        Intent load;
        do {
            load = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UserInfoGetService.class.getName().equals(load.getComponent().getClassName()));
        Robolectric.buildIntentService(UserInfoGetService.class, load).handleIntent();
        GridView grid = row(freeList, R.id.grid_view).findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        assertEquals("Birthday gift", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.name)).getText().toString());

        // Bronze has four privileges: three show, the MORE cell opens the member centre at the user's level
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.root_view).performClick();
        Intent more = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), more.getComponent().getClassName());
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class, more).setup().get();
        ListView page = (ListView) centre.findViewById(R.id.list_view);
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getCount() > 1);
        View header = page.getAdapter().getView(0, null, page);
        assertEquals(View.GONE, header.findViewById(R.id.overlay_img).getVisibility());
        assertEquals("20", ((TextView) header.findViewById(R.id.tv_current_point)).getText().toString());
        assertEquals("Silver", ((TextView) header.findViewById(R.id.tv_level)).getText().toString());
    }
}
