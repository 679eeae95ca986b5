package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.createcenter.AccountDetailAct;
import com.snail.card.createcenter.AccountDetailFm;
import com.snail.card.createcenter.CreateCenterAct;
import com.snail.card.createcenter.CreateListAct;
import com.snail.card.createcenter.CreateListFm;
import com.snail.card.createcenter.DetailDataAct;
import com.snail.card.createcenter.DraftsAct;
import com.snail.card.createcenter.WorkDataAct;
import com.snail.card.home.HomeClassFm;
import com.snail.card.home.HomeFm;
import com.snail.card.publishvideo.AuditAct;
import com.snail.card.publishvideo.ClassAct;
import com.snail.card.publishvideo.MultipleChoicesAct;
import com.snail.card.publishvideo.PreviewVideoAct;
import com.snail.card.publishvideo.PublishVideoAct;
import com.snail.card.publishvideo.PublishVideoFm;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.setting.SettingAct;
import com.snail.card.video.VideoAct;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import cardserver.CardServer;

/**
 * Publishing a video ad (pick, upload, category, targeting, dates, the balance check, publish or
 * draft) and what follows it: drafts, the creation centre, works by status, statistics, account
 * detail. The card holder has 2048 MB of data to give away.
 */
public class PublishJobsTest extends JobTest {

    /** Today as the date picker gives it (no zero padding), years on. */
    private static String day(int years) {
        Calendar c = Calendar.getInstance();
        return (c.get(Calendar.YEAR) + years) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Fills the targeting: people × free data per person is what the ad takes from the balance.
     * The dates come from the date picker: today to the same day a year on.
     */
    private static void target(PublishVideoAct publish, String people, String free) {
        type(publish.vb.itemMarketPerson, people);
        type(publish.vb.itemWatchFree, free);
        type(publish.vb.itemDailyInvestment, "10");
        publish.vb.itemStartMarketTime.performClick();
        ((DatePicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        publish.vb.itemStopMarketTime.performClick();
        DatePicker stop = (DatePicker) ShadowDialog.getLatestDialog();
        stop.getWheelLayout().getYearWheelView().setDefaultValue(stop.getWheelLayout().getSelectedYear() + 1);
        stop.getOkView().performClick();
        assertFalse(stop.isShowing());
    }

    /** Types into the input field of a form row. */
    private static void type(View row, String text) {
        EditText input = find(row, EditText.class);
        input.setText(text);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Runnable click) {
        // The publish buttons ignore a second click within a second.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click.run();
    }

    private static CreateListFm worksTab(CreateListAct works, int tab) {
        works.vb.viewpagerCreateList.setCurrentItem(tab, false);
        layout(works);
        CreateListFm[] shown = new CreateListFm[1];
        waitFor("works tab", () -> {
            layout(works);
            shown[0] = works.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreateListFm && f.isResumed()).map(f -> (CreateListFm) f)
                    .findFirst().orElse(null);
            return shown[0] != null && shown[0].vb != null;
        });
        settle();
        layout(works);
        return shown[0];
    }

    @Test
    public void titleLongerThanTwentyIsCut() {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        main.vb.rbPublishVideo.setChecked(true);
        layout(main);
        PublishVideoFm form = fragment(main, PublishVideoFm.class);
        form.vb.etTitle.setText("一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(20, form.vb.etTitle.getText().length());
        assertEquals("20/20", form.vb.tvWordCount.getText().toString());
    }

    @Test
    public void publishUploadsTheVideoAndKeepsToTheBalance() throws Exception {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        main.vb.rbPublishVideo.setChecked(true);
        layout(main);
        PublishVideoFm form = fragment(main, PublishVideoFm.class);
        // No video yet: nothing to play or edit.
        assertEquals(View.GONE, form.vb.ivPlay.getVisibility());
        assertEquals(View.GONE, form.vb.rlEdit.getVisibility());

        // Pick a video: the upload sends it, the server gives its address and a cover.
        form.vb.llUpload.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        waitFor("upload", () -> form.vb.llUpload.getVisibility() == View.GONE);
        waitFor("upload progress at its end", () -> form.vb.progress.getProgress() == 100);

        // The preview plays the uploaded video.
        form.vb.ivPlay.performClick();
        Intent previewing = nextStarted(main);
        String uploaded = previewing.getStringExtra("videoUrl");
        assertTrue(uploaded.startsWith(CardServer.baseUrl() + "files/"));
        playable(uploaded);
        PreviewVideoAct preview = open(PreviewVideoAct.class, previewing);
        waitFor("preview playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);
        preview.finish();

        // The category comes from the category screen: 科技 / 数码.
        form.vb.etTitle.setText("我的第一条广告");
        form.vb.itemAdClassify.performClick();
        Intent classes = shadowOf(main).getNextStartedActivityForResult().intent;
        ClassAct classAct = open(ClassAct.class, classes);
        waitFor("categories", () -> classAct.vb.rvList.getAdapter().getItemCount() == 3);
        layout(classAct);
        RecyclerView tech = classAct.vb.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_class_list);
        tech.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(classAct.isFinishing());
        shadowOf(main).receiveResult(classes, shadowOf(classAct).getResultCode(), shadowOf(classAct).getResultIntent());
        assertEquals("数码", form.vb.itemAdClassify.getTip().toString());
        type(form.vb.itemJumpConnection, "http://shop.example/item");
        form.vb.tvNextStep.performClick();
        PublishVideoAct publish = follow(main, PublishVideoAct.class);
        settle();

        // 100 people × 30 MB is more than the balance: nothing is sent.
        target(publish, "100", "30");
        waitFor("balance shown", () -> publish.vb.tvExplain.getText().toString().contains("2048MB"));
        click(publish.vb.tvPublish::performClick);
        settle();
        assertFalse(publish.isFinishing());

        // 50 × 30 MB fits: the ad goes to review.
        target(publish, "50", "30");
        assertEquals(day(0), publish.vb.itemStartMarketTime.getTip().toString());
        assertEquals(day(1), publish.vb.itemStopMarketTime.getTip().toString());
        click(publish.vb.tvPublish::performClick);
        waitFor("published", publish::isFinishing);
        assertEquals(AuditAct.class.getName(), nextStarted(publish).getComponent().getClassName());

        CreateCenterAct centre = open(CreateCenterAct.class);
        waitFor("balance left", () -> texts(centre.vb.getRoot()).contains("548MB"));

        // Works by status: waiting for review, then running once passed.
        CreateListAct works = open(CreateListAct.class);
        assertTrue(texts(worksTab(works, 1).vb.rvCreateList).contains("我的第一条广告"));
        assertFalse(texts(worksTab(works, 4).vb.rvCreateList).contains("我的第一条广告"));
        RecyclerView digital = digitalChannel();
        waitFor("数码's video", () -> digital.getAdapter().getItemCount() == 1);
        CardServer.review(NEW_AD, true, null);
        CreateListAct after = open(CreateListAct.class);
        assertTrue(texts(worksTab(after, 4).vb.rvCreateList).contains("我的第一条广告"));
        // Pulling up on the channel adds the running ad alone, then nothing.
        pullUp(digital);
        assertEquals(2, digital.getAdapter().getItemCount());
        layout((Activity) digital.getContext());
        assertTrue(texts(digital).contains("我的第一条广告"));
        pullUp(digital);
        assertEquals(2, digital.getAdapter().getItemCount());
    }

    /** The list of the 数码 channel, the third tab of the home page. */
    private RecyclerView digitalChannel() {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        HomeFm home = fragment(main, HomeFm.class);
        waitFor("channels", () -> home.vb.viewpagerHome.getAdapter() != null);
        home.vb.viewpagerHome.setCurrentItem(2, false);
        HomeClassFm[] shown = new HomeClassFm[1];
        waitFor("channel", () -> {
            layout(main);
            shown[0] = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeClassFm && f.isResumed() && f.requireArguments().getInt("pos") == 2)
                    .map(f -> (HomeClassFm) f).findFirst().orElse(null);
            return shown[0] != null && shown[0].vb != null;
        });
        return shown[0].vb.rvHomeClass;
    }

    /** The id the server gives the first new ad (the seed ads are 101-109). */
    private static final int NEW_AD = 110;

    private PublishVideoAct form() {
        PublishInfo info = new PublishInfo();
        info.companyId = "0";
        info.adType = "VIDEO";
        info.typesetting = "ON";
        info.adText = CardServer.baseUrl() + "files/clip.mp4";
        info.sketch = CardServer.baseUrl() + "files/clip.png";
        info.adSize = "4096";
        info.adTitle = "草稿里的广告";
        info.menuId = "11";
        info.adTag = "美食";
        info.adUrl = "http://shop.example/item";
        return open(PublishVideoAct.class, new Intent(app, PublishVideoAct.class).putExtra("PublishInfo", info));
    }

    @Test
    public void targetedDraftIsKeptEditedThenPublished() {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        main.vb.rbPublishVideo.setChecked(true);
        layout(main);
        PublishVideoAct publish = form();
        settle();
        target(publish, "10", "20");

        // Targeting: men of 18-23 in the place the address picker gives.
        publish.vb.rlMultipleChoices.performClick();
        Intent choosing = shadowOf(publish).getNextStartedActivityForResult().intent;
        MultipleChoicesAct choices = open(MultipleChoicesAct.class, choosing);
        layout(choices);
        choices.vb.rvSex.findViewHolderForAdapterPosition(1).itemView.performClick();
        choices.vb.rvAge.findViewHolderForAdapterPosition(1).itemView.performClick();
        choices.vb.tvChooseArea.performClick();
        ((AddressPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        assertEquals("北京市北京市", choices.vb.tvChooseArea.getText().toString());
        choices.vb.tvConfirm.performClick();
        shadowOf(publish).receiveResult(choosing, shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());
        assertTargeting(publish);

        click(publish.vb.tvSaveDraft::performClick);
        waitFor("saved", publish::isFinishing);
        DraftsAct drafts = follow(publish, DraftsAct.class);
        waitFor("drafts", () -> drafts.vb.rvDrafts.getAdapter().getItemCount() == 1);
        layout(drafts);
        assertTrue(texts(drafts.vb.rvDrafts).contains("草稿里的广告"));

        // Editing the draft goes back to the publish tab, filled from what the server kept.
        drafts.vb.rvDrafts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        assertEquals(MainAct.class.getName(), nextStarted(drafts).getComponent().getClassName());
        assertEquals(2, main.vb.viewpager.getCurrentItem());
        waitFor("draft in the publish tab", () -> {
            layout(main);
            PublishVideoFm fm = fragment(main, PublishVideoFm.class);
            return fm != null && fm.vb != null && "美食".equals(fm.vb.itemAdClassify.getTip().toString());
        });
        PublishVideoFm tab = fragment(main, PublishVideoFm.class);
        assertEquals("草稿里的广告", tab.vb.etTitle.getText().toString());
        tab.vb.tvNextStep.performClick();
        assertTargeting(follow(main, PublishVideoAct.class));

        // Published from the drafts, the ad leaves 200 MB out of the balance, as account detail shows.
        tab.vb.commonTitle.tvTitleRight.performClick();
        DraftsAct again = follow(main, DraftsAct.class);
        waitFor("drafts", () -> again.vb.rvDrafts.getAdapter().getItemCount() == 1);
        layout(again);
        again.vb.rvDrafts.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_publish).performClick();
        waitFor("draft published", () -> again.vb.rvDrafts.getAdapter().getItemCount() == 0);
        AccountDetailAct account = open(AccountDetailAct.class);
        layout(account);
        waitFor("residue", () -> {
            AccountDetailFm fm = fragment(account, AccountDetailFm.class);
            return fm != null && fm.vb != null && fm.vb.tvResidue.getText().toString().equals("1848MB");
        });
    }

    private static void assertTargeting(PublishVideoAct publish) {
        String tags = texts(publish.vb.llTag);
        assertTrue(tags, tags.contains("男\n") && tags.contains("18-23\n") && tags.contains("北京市北京市\n"));
        assertEquals(View.GONE, publish.vb.tvMultipleChoices.getVisibility());
    }

    @Test
    public void adDataChartsItsWatchesByThePeriodPickedAndTheShareDone() {
        PublishVideoAct publish = form();
        settle();
        target(publish, "10", "20");
        click(publish.vb.tvPublish::performClick);
        waitFor("published", publish::isFinishing);
        CardServer.review(NEW_AD, true, null);
        // Another user watches the running ad once to the end (one of the ten planned), then
        // logs out: the app is the advertiser's again.
        loginBySms("17000000001");
        playable(CardServer.baseUrl() + "files/clip.mp4");
        VideoAct video = open(VideoAct.class, new Intent(app, VideoAct.class).putExtra("adId", NEW_AD));
        waitFor("playing", () -> NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        settle();
        video.finish();
        open(SettingAct.class).vb.tvSetLoginOut.performClick();

        CreateCenterAct centre = open(CreateCenterAct.class);
        waitFor("recent work", () -> "草稿里的广告".equals(centre.vb.tvAdTitle.getText().toString()));
        centre.vb.tvDetail.performClick();
        DetailDataAct detail = follow(centre, DetailDataAct.class);
        waitFor("a week of watches", () -> detail.vb.lineChartWatch.getData() != null
                && detail.vb.lineChartWatch.getData().getEntryCount() == 7
                && detail.vb.lineChartPresent.getData() != null);
        // today's point is the one watch
        assertEquals(1f, detail.vb.lineChartWatch.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0f);
        assertEquals(7, detail.vb.lineChartPresent.getData().getEntryCount());
        waitFor("share done", () -> "10%".equals(detail.vb.tvDone.getText().toString()));
        assertEquals(1000, detail.vb.progress.getProgress());

        // The bottom dialog picks a month of the watch chart.
        detail.vb.tvWatchTime.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView month = dialog.findViewById(R.id.tv_month);
        month.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(month.getText().toString(), detail.vb.tvWatchTime.getText().toString());
        waitFor("a month of watches", () -> detail.vb.lineChartWatch.getData().getEntryCount() == 30);
        // Work data shows the share done of all the advertiser's ads.
        WorkDataAct works = open(WorkDataAct.class);
        waitFor("share of all works", () -> "10%".equals(works.vb.tvDone.getText().toString()));
    }

    @Test
    public void creationCentreWithNoWorkShowsThePackagesInTheirUnits() {
        CreateCenterAct centre = open(CreateCenterAct.class);
        waitFor("packages", () -> {
            layout(centre);
            return centre.vb.rvTariff.getAdapter().getItemCount() == 4;
        });
        settle();
        assertEquals(View.GONE, centre.vb.llRecent.getVisibility());
        String rows = texts(centre.vb.rvTariff);
        assertTrue(rows, rows.contains("1024MB\n") && rows.contains("10.0元/1月"));
    }

    @Test
    public void runningWorkIsTakenDownAndItsDataGoesBack() {
        PublishVideoAct publish = form();
        settle();
        target(publish, "10", "20");
        click(publish.vb.tvPublish::performClick);
        waitFor("published", publish::isFinishing);
        CardServer.review(NEW_AD, true, null);
        CreateCenterAct centre = open(CreateCenterAct.class);
        waitFor("balance", () -> texts(centre.vb.getRoot()).contains("1848MB"));

        CreateListFm running = worksTab(open(CreateListAct.class), 4);
        running.vb.rvCreateList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sold_out).performClick();
        waitFor("taken down", () -> running.vb.rvCreateList.getAdapter().getItemCount() == 0);
        assertTrue(texts(worksTab(open(CreateListAct.class), 5).vb.rvCreateList).contains("草稿里的广告"));
        // The data not yet given away goes back to the balance.
        CreateCenterAct after = open(CreateCenterAct.class);
        waitFor("balance back", () -> texts(after.vb.getRoot()).contains("2048MB"));
    }

    @Test
    public void workStatisticsShowTheOwnAds() {
        PublishVideoAct publish = form();
        settle();
        target(publish, "10", "20");
        click(publish.vb.tvPublish::performClick);
        waitFor("published", publish::isFinishing);

        WorkDataAct data = open(WorkDataAct.class);
        layout(data);
        waitFor("own ads", () -> "草稿里的广告".equals(data.vb.tvAdName.getText().toString()));
        // a week of watch numbers on the chart
        waitFor("chart", () -> data.vb.lineChartWatch.getData() != null
                && data.vb.lineChartWatch.getData().getEntryCount() == 7);
    }
}
