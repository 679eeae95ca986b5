package com.tortetro.cjg.store;

import static com.tortetro.cjg.store.StoreScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.common.ui.ImageFullScreenActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.sdkcore.AccountServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game's detail: its store entry, the star that collects it for the user, its screenshots, its forum. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private static CommonDetailActivity open(int id) throws Exception {
        Intent intent = new Intent(GlobalVar.getInstance(), CommonDetailActivity.class).putExtra("id", id);
        CommonDetailActivity detail = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.appinfo_title);
        waitFor(() -> "River Chess".contentEquals(title.getText()));
        return detail;
    }

    private static Object star(CommonDetailActivity detail) {
        return detail.findViewById(R.id.btn_collection).getTag();
    }

    @Test
    public void detailCollectsTheGameAndShowsItsScreenshots() throws Exception {
        account.signIn("player_7001");
        StoreScreens.home();

        CommonDetailActivity detail = open(1002);
        assertEquals(false, star(detail));
        detail.findViewById(R.id.btn_collection).performClick();
        waitFor(() -> Boolean.TRUE.equals(star(detail)));

        // the store keeps it: the next visit shows the star set, and a tap takes it off
        CommonDetailActivity again = open(1002);
        waitFor(() -> Boolean.TRUE.equals(star(again)));
        again.findViewById(R.id.btn_collection).performClick();
        waitFor(() -> Boolean.FALSE.equals(star(again)));
        account.signIn("player_7002");
        CommonDetailActivity other = open(1002);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(false, star(other));

        // a screenshot opens full screen
        ViewGroup shots = (ViewGroup) detail.findViewById(R.id.layoutDetailImage);
        assertEquals(1, shots.getChildCount());
        shots.getChildAt(0).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageFullScreenActivity.class.getName(), full.getComponent().getClassName());
        ImageFullScreenActivity images = Robolectric.buildActivity(ImageFullScreenActivity.class, full).setup().get();
        ViewPager pager = (ViewPager) images.findViewById(R.id.viewPagerImage);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void detailListsTheGamesForumPostsAndOpensOne() throws Exception {
        StoreScreens.home();
        CommonDetailActivity detail = open(1002);
        android.widget.ListView posts = ((third.pulltorefresh.library.PullToRefreshListView) detail.findViewById(R.id.content))
                .getRefreshableView();
        waitFor(() -> posts.getAdapter().getCount() - posts.getHeaderViewsCount() == 2);
        android.view.View first = posts.getAdapter().getView(posts.getHeaderViewsCount(), null, posts);
        assertEquals("river_fan", ((TextView) first.findViewById(R.id.forum_title)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.forum_reply_number)).getText().toString());
        first.findViewById(R.id.forum_layout).performClick();
        Intent post = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://bbs.example/forum/1002/1.html", post.getStringExtra("recommend_html"));

        // a game without a service line says so when its phone button is tapped
        detail.findViewById(R.id.phone_btn).performClick();
        assertEquals(detail.getString(R.string.service_phone_lose), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The share button offers the targets; Weibo gets the game's page and name, "more" the text with the page. */
    @Test
    public void detailSharesTheGamesPage() throws Exception {
        StoreScreens.home();
        CommonDetailActivity detail = open(1002);
        String page = "http://api.store.example/appSpace/0/0/1/1002.html";

        detail.findViewById(R.id.btn_shared).performClick();
        PopupWindow targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        targets.getContentView().findViewById(R.id.btnShareWeibo).performClick();
        assertEquals(false, targets.isShowing());
        Intent weibo = shadowOf(detail).getNextStartedActivity();
        assertEquals(SinaShareActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals(page, weibo.getStringExtra("share_url"));
        assertEquals("River Chess", weibo.getStringExtra("app_name"));

        detail.findViewById(R.id.btn_shared).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.moreShare).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(true, text.contains("River Chess") && text.endsWith(" " + page));
    }
}
