package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.App;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.JavaScriptInterface;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.classification.ClassDetailAct;
import com.snail.card.classification.ClassFm;
import com.snail.card.custompackage.CustomContentAct;
import com.snail.card.custompackage.CustomPackageFm;
import com.snail.card.home.HomeFm;
import com.snail.card.mine.activity.HomepageAct;
import com.snail.card.recommend.RecommendFm;
import com.snail.card.search.SearchAct;
import com.snail.card.search.SearchResultAct;
import com.snail.card.setting.AttentionChannelAct;
import com.snail.card.setting.EditDetailAct;
import com.snail.card.setting.SettingAct;
import com.snail.card.video.VideoAct;
import com.snail.card.video.VideoSlideAct;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cardserver.CardServer;

/**
 * Search with its history and a picture ad's page, following channels, the custom packages and
 * their progress, the category and recommendation screens (fragments that nothing opens yet).
 */
public class ContentJobsTest extends JobTest {

    private SearchAct search(String word) {
        SearchAct search = open(SearchAct.class);
        search.vb.etSearch.setText(word);
        search.vb.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return search;
    }

    @Test
    public void searchFindsAdsAndKeepsHistoryPerUser() {
        SearchAct search = search("数码");
        SearchResultAct result = follow(search, SearchResultAct.class);
        waitFor("results", () -> result.vb.rvSearchResultList.getAdapter().getItemCount() == 2);
        layout(result);
        String shown = texts(result.vb.rvSearchResultList);
        assertTrue(shown.contains("新款手机上手体验"));
        assertTrue(shown.contains("数码好物清单"));
        // A video result opens the video screen.
        result.vb.rvSearchResultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(result);
        assertEquals(VideoAct.class.getName(), next.getComponent().getClassName());
        assertEquals(104, next.getIntExtra("adId", 0));
        // A picture result opens the ad's H5 page.
        result.vb.rvSearchResultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = nextStarted(result);
        assertEquals(ProgressWebViewAct.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webUrl").contains("adId=105"));
        ProgressWebViewAct web = open(ProgressWebViewAct.class, page);
        assertEquals(page.getStringExtra("webUrl"), shadowOf(web.vb.webView).getLastLoadedUrl());
        assertEquals("数码好物清单", web.vb.commonTitle.tvTitleText.getText().toString());
        // The page's advertiser link (through the script bridge) opens the advertiser's homepage.
        ((JavaScriptInterface) shadowOf(web.vb.webView).getJavascriptInterface(JavaScriptInterface.NAME)).toAdvertiserAct("1002");
        HomepageAct advertiser = follow(web, HomepageAct.class);
        waitFor("advertiser", () -> "极客数码".equals(advertiser.vb.header.tvHomepageName.getText().toString()));

        // The history is this user's: another user starts with none, and back again it is there.
        assertEquals(1, open(SearchAct.class).vb.tfSearchTag.getChildCount());
        App.getClientUser().setUserId("1");
        assertEquals(0, open(SearchAct.class).vb.tfSearchTag.getChildCount());
        App.getClientUser().setUserId("0");
        assertEquals("数码", texts(open(SearchAct.class).vb.tfSearchTag).trim());
    }

    @Test
    public void followedChannelsAreEditedFromTheProfileAndBecomeTheHomeTabs() {
        SettingAct settings = open(SettingAct.class);
        settings.vb.itemSetEdit.performClick();
        ActivityController<EditDetailAct> profile = Robolectric.buildActivity(EditDetailAct.class, nextStarted(settings)).setup();
        waitFor("followed", () -> "美食、数码、影视".equals(profile.get().vb.itemEditDetailAttention.getTip().toString()));
        profile.get().vb.itemEditDetailAttention.performClick();
        AttentionChannelAct channels = follow(profile.get(), AttentionChannelAct.class);
        waitFor("channels", () -> channels.vb.rvAttention.getAdapter().getItemCount() == 3
                && channels.vb.rvClass.getAdapter().getItemCount() == 3);
        layout(channels);
        channels.vb.edit.performClick();
        layout(channels);
        // Unfollow 美食, follow 汽车 (科技's second channel).
        channels.vb.rvAttention.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).performClick();
        RecyclerView tech = channels.vb.rvClass.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_class_list);
        tech.findViewHolderForAdapterPosition(1).itemView.performClick();
        channels.vb.edit.performClick();
        settle();

        // Back on the profile, and on the home tabs, the new channels show.
        profile.pause().resume();
        waitFor("followed now", () -> "数码、影视、汽车".equals(profile.get().vb.itemEditDetailAttention.getTip().toString()));
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        HomeFm home = fragment(main, HomeFm.class);
        waitFor("tabs", () -> home.vb.viewpagerHome.getAdapter() != null);
        layout(main);
        String tabs = texts(home.vb.magicIndicatorHome);
        assertEquals("推荐\n数码\n影视\n汽车\n", tabs);
    }

    @Test
    public void customPackageListsItsAdsAndCountsThoseWatched() {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        main.vb.rbCustomPackage.setChecked(true);
        layout(main);
        waitFor("packages", () -> {
            CustomPackageFm fm = fragment(main, CustomPackageFm.class);
            return fm != null && fm.vb != null && fm.vb.rvCustomContent.getAdapter().getItemCount() == 2;
        });
        layout(main);
        CustomPackageFm packages = fragment(main, CustomPackageFm.class);
        assertTrue(texts(packages.vb.rvCustomContent).contains("美食礼包"));
        packages.vb.rvCustomContent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_custom_look).performClick();

        ActivityController<CustomContentAct> screen = Robolectric.buildActivity(CustomContentAct.class, nextStarted(main)).setup();
        CustomContentAct content = screen.get();
        waitFor("package ads", () -> content.vb.rvCustomContentList.getAdapter().getItemCount() == 2);
        layout(content);
        assertTrue(texts(content.vb.rvCustomContentList).contains("三分钟学会番茄炒蛋"));
        assertEquals(0, content.vb.pbCustomContentNum.getProgress());
        assertEquals("最高可得50MB流量", content.vb.tvCustomContentEarn.getText().toString());

        // A video of the package plays as part of it: watched to the end, it counts on the ring.
        content.vb.rvCustomContentList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = nextStarted(content);
        assertEquals(VideoAct.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("groupId"));
        playable(CardServer.baseUrl() + "files/video-101.mp4");
        VideoAct watching = open(VideoAct.class, video);
        waitFor("playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();
        watching.finish();
        screen.pause().resume();
        waitFor("one of two watched", () -> content.vb.pbCustomContentNum.getProgress() == 1);
    }

    /** Puts the fragment on a screen of its own, as an activity holding it would. */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void categoryOpensTheAdsOfItsChannel() {
        ClassFm classes = host(new ClassFm());
        waitFor("categories", () -> classes.vb.rvClassMenu.getAdapter().getItemCount() == 3);
        layout(classes.requireActivity());
        classes.vb.rvClassMenu.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(classes.requireActivity());
        assertEquals("数码\n汽车\n", texts(classes.vb.rvClassContent));
        classes.vb.rvClassContent.findViewHolderForAdapterPosition(0).itemView.performClick();

        ClassDetailAct detail = follow(classes.requireActivity(), ClassDetailAct.class);
        assertEquals("数码", detail.vb.commonTitle.tvTitleText.getText().toString());
        waitFor("its ads", () -> detail.vb.rvClassifyDetailList.getAdapter().getItemCount() == 1);
        layout(detail);
        assertTrue(texts(detail.vb.rvClassifyDetailList).contains("新款手机上手体验"));

        // While a refresh loads, no row of the emptied list is left to tap.
        detail.vb.xrvClassifyDetailRefresh.startRefresh();
        assertEquals(0, detail.vb.rvClassifyDetailList.getAdapter().getItemCount());
        waitFor("its ads again", () -> detail.vb.rvClassifyDetailList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void recommendationsPutThePinnedAdsFirst() {
        RecommendFm recommend = host(new RecommendFm());
        waitFor("recommended", () -> recommend.vb.rvRecommendList.getAdapter().getItemCount() == 11);
        assertEquals("为你推荐了11条内容", recommend.vb.tvRecommendTip.getText().toString());
        layout(recommend.requireActivity());
        // A pinned row carries the ad mark before its title; a video opens the video pager.
        assertTrue(texts(recommend.vb.rvRecommendList).startsWith("  "));
        recommend.vb.rvRecommendList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VideoSlideAct.class.getName(), nextStarted(recommend.requireActivity()).getComponent().getClassName());
        // Every running ad is shown: pulling up adds none again.
        pullUp(recommend.vb.rvRecommendList);
        assertEquals(11, recommend.vb.rvRecommendList.getAdapter().getItemCount());
        // While a refresh waits for the recommended ads, only the two pinned rows the list holds show.
        recommend.vb.xrvRecommendRefresh.startRefresh();
        waitFor("pinned only", () -> recommend.vb.rvRecommendList.getAdapter().getItemCount() == 2);
        waitFor("recommended again", () -> recommend.vb.rvRecommendList.getAdapter().getItemCount() == 11);
    }
}
