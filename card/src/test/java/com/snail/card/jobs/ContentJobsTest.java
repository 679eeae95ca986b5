package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.App;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.custompackage.CustomContentAct;
import com.snail.card.custompackage.CustomPackageFm;
import com.snail.card.home.HomeFm;
import com.snail.card.search.SearchAct;
import com.snail.card.search.SearchResultAct;
import com.snail.card.setting.AttentionChannelAct;
import com.snail.card.video.VideoAct;

import org.junit.Test;

/** Search with its history and a picture ad's page, following channels, the custom packages. */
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
        open(ProgressWebViewAct.class, page);

        // The history is this user's: another user starts with none, and back again it is there.
        assertEquals(1, open(SearchAct.class).vb.tfSearchTag.getChildCount());
        App.getClientUser().setUserId("1");
        assertEquals(0, open(SearchAct.class).vb.tfSearchTag.getChildCount());
        App.getClientUser().setUserId("0");
        assertEquals("数码", texts(open(SearchAct.class).vb.tfSearchTag).trim());
    }

    @Test
    public void followedChannelsBecomeTheHomeTabs() {
        AttentionChannelAct channels = open(AttentionChannelAct.class);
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

        MainAct main = open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
        HomeFm home = fragment(main, HomeFm.class);
        waitFor("tabs", () -> home.vb.viewpagerHome.getAdapter() != null);
        layout(main);
        String tabs = texts(home.vb.magicIndicatorHome);
        assertEquals("推荐\n数码\n影视\n汽车\n", tabs);
    }

    @Test
    public void customPackageListsItsAds() {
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

        CustomContentAct content = follow(main, CustomContentAct.class);
        waitFor("package ads", () -> content.vb.rvCustomContentList.getAdapter().getItemCount() == 2);
        layout(content);
        assertTrue(texts(content.vb.rvCustomContentList).contains("三分钟学会番茄炒蛋"));
        // A video of the package plays as part of it.
        content.vb.rvCustomContentList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = nextStarted(content);
        assertEquals(VideoAct.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("groupId"));
    }
}
