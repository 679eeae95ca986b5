package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.snail.card.MainAct;
import com.snail.card.createcenter.AccountDetailAct;
import com.snail.card.createcenter.AccountDetailFm;
import com.snail.card.createcenter.CreateCenterAct;
import com.snail.card.createcenter.CreateListAct;
import com.snail.card.createcenter.CreateListFm;
import com.snail.card.createcenter.DraftsAct;
import com.snail.card.createcenter.WorkDataAct;
import com.snail.card.publishvideo.AuditAct;
import com.snail.card.publishvideo.PublishVideoAct;
import com.snail.card.publishvideo.PublishVideoFm;
import com.snail.card.publishvideo.entity.PublishInfo;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cardserver.CardServer;

/**
 * Publishing a video ad (pick, upload, category, targeting, dates, the balance check, publish or
 * draft) and what follows it: drafts, the creation centre, works by status, statistics, account
 * detail. The card holder has 2048 MB of data to give away.
 */
public class PublishJobsTest extends JobTest {

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis());
    }

    /** Fills the targeting: people × free data per person is what the ad takes from the balance. */
    private static void target(PublishVideoAct publish, String people, String free) {
        type(publish.vb.itemMarketPerson, people);
        type(publish.vb.itemWatchFree, free);
        type(publish.vb.itemDailyInvestment, "10");
        publish.vb.itemStartMarketTime.setTip(today());
        publish.vb.itemStopMarketTime.setTip(today());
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
    public void publishUploadsTheVideoAndKeepsToTheBalance() throws Exception {
        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        main.vb.rbPublishVideo.setChecked(true);
        layout(main);
        PublishVideoFm form = fragment(main, PublishVideoFm.class);

        // Pick a video: the upload sends it, the server gives its address and a cover.
        form.vb.llUpload.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        waitFor("upload", () -> form.vb.llUpload.getVisibility() == View.GONE);

        form.vb.etTitle.setText("我的第一条广告");
        form.vb.itemAdClassify.performClick();
        Intent classes = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(classes, Activity.RESULT_OK,
                new Intent().putExtra("menuId", "21").putExtra("menuName", "数码"));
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
        click(publish.vb.tvPublish::performClick);
        waitFor("published", publish::isFinishing);
        assertEquals(AuditAct.class.getName(), nextStarted(publish).getComponent().getClassName());

        CreateCenterAct centre = open(CreateCenterAct.class);
        waitFor("balance left", () -> texts(centre.vb.getRoot()).contains("548MB"));

        // Works by status: waiting for review, then running once passed.
        CreateListAct works = open(CreateListAct.class);
        assertTrue(texts(worksTab(works, 1).vb.rvCreateList).contains("我的第一条广告"));
        assertFalse(texts(worksTab(works, 4).vb.rvCreateList).contains("我的第一条广告"));
        CardServer.review(NEW_AD, true, null);
        CreateListAct after = open(CreateListAct.class);
        assertTrue(texts(worksTab(after, 4).vb.rvCreateList).contains("我的第一条广告"));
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
    public void draftIsKeptThenPublishedFromTheDrafts() {
        PublishVideoAct publish = form();
        settle();
        target(publish, "10", "20");
        click(publish.vb.tvSaveDraft::performClick);
        settle();

        DraftsAct drafts = open(DraftsAct.class);
        waitFor("drafts", () -> drafts.vb.rvDrafts.getAdapter().getItemCount() == 1);
        layout(drafts);
        assertTrue(texts(drafts.vb.rvDrafts).contains("草稿里的广告"));
        drafts.vb.rvDrafts.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.snail.card.R.id.tv_publish).performClick();
        waitFor("draft published", () -> drafts.vb.rvDrafts.getAdapter().getItemCount() == 0);

        // The ad left 200 MB out of the balance, as account detail shows.
        AccountDetailAct account = open(AccountDetailAct.class);
        layout(account);
        waitFor("residue", () -> {
            AccountDetailFm fm = fragment(account, AccountDetailFm.class);
            return fm != null && fm.vb != null && fm.vb.tvResidue.getText().toString().equals("1848MB");
        });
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
