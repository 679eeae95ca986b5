package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.home.HomeClassFm;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.mine.activity.BrowsingHistoryAct;
import com.snail.card.mine.activity.CollectAct;
import com.snail.card.mine.activity.EarnDetailAct;
import com.snail.card.mine.fragment.FlowDetailFm;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.video.VideoSlideAct;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cardserver.CardServer;

/** Video ads: the detail screen (play, collect, not interested), the sliding feed, what watching earns. */
public class VideoJobsTest extends JobTest {

    private VideoAct video(int adId) {
        playable(CardServer.baseUrl() + "files/video-" + adId + ".mp4");
        return open(VideoAct.class, new Intent(app, VideoAct.class).putExtra("adId", adId));
    }

    private static List<String> recommendedTitles() {
        AtomicReference<List<String>> titles = new AtomicReference<>();
        NetRequest.getHomeRecommend("feed", "1", new AbsRequestCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo data) {
                List<String> list = new ArrayList<>();
                data.data.forEach(d -> list.add(d.title));
                titles.set(list);
            }

            @Override
            public void onError(String message) {
                titles.set(new ArrayList<>());
            }
        });
        waitFor("feed", () -> titles.get() != null);
        return titles.get();
    }

    @Test
    public void watchingToTheEndEarnsTheAdsDataOnceAndLandsInHistory() {
        VideoAct video = video(101);
        waitFor("playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();

        // The data earned shows in the data list of the earnings detail.
        EarnDetailAct earnings = open(EarnDetailAct.class);
        earnings.vb.vpEarnDetailBody.setCurrentItem(2, false);
        layout(earnings);
        waitFor("earning", () -> {
            FlowDetailFm flow = fragment(earnings, FlowDetailFm.class);
            layout(earnings);
            return flow != null && flow.vb != null && texts(flow.vb.rvItemEarnDetail).contains("+20MB");
        });
        assertTrue(texts(fragment(earnings, FlowDetailFm.class).vb.rvItemEarnDetail).contains("三分钟学会番茄炒蛋"));

        BrowsingHistoryAct history = open(BrowsingHistoryAct.class);
        waitFor("history", () -> history.vb.rvHistoryList.getAdapter().getItemCount() == 1);
        layout(history);
        assertTrue(texts(history.vb.rvHistoryList).contains("三分钟学会番茄炒蛋"));

        // A second time to the end earns nothing more.
        video.finish();
        video(101);
        waitFor("playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();
        EarnDetailAct again = open(EarnDetailAct.class);
        again.vb.vpEarnDetailBody.setCurrentItem(2, false);
        layout(again);
        waitFor("earnings", () -> {
            FlowDetailFm flow = fragment(again, FlowDetailFm.class);
            layout(again);
            return flow != null && flow.vb != null && flow.vb.rvItemEarnDetail.getAdapter().getItemCount() > 0;
        });
        assertEquals(1, fragment(again, FlowDetailFm.class).vb.rvItemEarnDetail.getAdapter().getItemCount());
    }

    @Test
    public void collectNotInterestedAndTheAdsLinkFromTheDetail() {
        VideoAct video = video(103);
        waitFor("detail", () -> NiceVideoPlayer.getCurrentState() != NiceVideoPlayer.STATE_IDLE);
        // 去看看 opens the ad's link.
        video.findViewById(R.id.tv_video_go).performClick();
        ProgressWebViewAct web = follow(video, ProgressWebViewAct.class);
        assertEquals("http://shop.example/item/103", shadowOf(web.vb.webView).getLastLoadedUrl());
        video.findViewById(R.id.ll_video_collect).performClick();
        settle();

        CollectAct collect = open(CollectAct.class);
        waitFor("favourites", () -> collect.vb.rvCollectContent.getAdapter().getItemCount() == 1);
        layout(collect);
        assertTrue(texts(collect.vb.rvCollectContent).contains("周末露营好去处\n15MB\n"));

        // Not interested: the ad leaves the recommended feed.
        assertTrue(recommendedTitles().contains("周末露营好去处"));
        // 不感兴趣 stands on the player while it plays.
        assertTrue(video.findViewById(R.id.tv_customController_lose).isShown());
        video.findViewById(R.id.tv_customController_lose).performClick();
        settle();
        assertFalse(recommendedTitles().contains("周末露营好去处"));
    }

    @Test
    public void goTappedWhileTheDetailLoadsOpensTheLinkOnceItArrived() {
        playable(CardServer.baseUrl() + "files/video-103.mp4");
        ActivityController<VideoAct> screen = Robolectric.buildActivity(VideoAct.class,
                new Intent(app, VideoAct.class).putExtra("adId", 103)).create();
        VideoAct video = screen.get();
        // 去看看 tapped before the detail came opens nothing yet.
        video.findViewById(R.id.tv_video_go).performClick();
        assertNull(shadowOf(video).getNextStartedActivity());
        screen.start().resume().visible();
        waitFor("detail", () -> NiceVideoPlayer.getCurrentState() != NiceVideoPlayer.STATE_IDLE);
        video.findViewById(R.id.tv_video_go).performClick();
        ProgressWebViewAct web = follow(video, ProgressWebViewAct.class);
        assertEquals("http://shop.example/item/103", shadowOf(web.vb.webView).getLastLoadedUrl());
    }

    @Test
    public void feedItemOpensTheSlidingFeed() {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        waitFor("feed", () -> {
            HomeClassFm fm = fragment(main, HomeClassFm.class);
            return fm != null && fm.vb != null && fm.vb.rvHomeClass.getAdapter().getItemCount() == 6;
        });
        layout(main);
        RecyclerView list = fragment(main, HomeClassFm.class).vb.rvHomeClass;
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        first.itemView.performClick();
        Intent slide = nextStarted(main);
        assertEquals(VideoSlideAct.class.getName(), slide.getComponent().getClassName());

        playable(CardServer.baseUrl() + "files/video-104.mp4");
        VideoSlideAct feed = open(VideoSlideAct.class, slide);
        layout(feed);
        waitFor("playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);

        // The feed holds every running video already: pulling up at its end adds none again.
        RecyclerView rows = feed.findViewById(R.id.rv_videoSlide);
        assertEquals(5, rows.getAdapter().getItemCount());
        pullUp(rows);
        assertEquals(5, rows.getAdapter().getItemCount());
    }
}
