package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.View;

import com.snail.card.base.entity.EventInfo;
import com.snail.card.custompackage.CustomPackageFm;
import com.snail.card.home.HomeFm;
import com.snail.card.mine.fragment.MineFm;
import com.snail.card.publishvideo.PublishVideoFm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The four tabs of the main screen, each switched from its radio button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    @Test
    public void tabsShowTheirScreens() {
        MainAct main = Screens.openMain();
        HomeFm home = Screens.fragment(main, HomeFm.class);
        assertTrue(home.vb.tvClassSearch.isShown());
        assertNotNull(home.vb.magicIndicatorHome);

        main.vb.rbCustomPackage.performClick();
        Screens.idle();
        assertEquals(1, main.vb.viewpager.getCurrentItem());
        CustomPackageFm custom = Screens.fragment(main, CustomPackageFm.class);
        assertEquals(main.getString(R.string.ad_custom_package), custom.vb.commonTitle.tvTitleText.getText().toString());
        assertEquals(View.GONE, custom.vb.commonTitle.ivTitleLeft.getVisibility());

        main.vb.rbPublishVideo.performClick();
        Screens.idle();
        assertEquals(2, main.vb.viewpager.getCurrentItem());
        assertTrue(Screens.fragment(main, PublishVideoFm.class).vb.getRoot().isShown());

        main.vb.rbMine.performClick();
        Screens.idle();
        assertEquals(3, main.vb.viewpager.getCurrentItem());
        MineFm mine = Screens.fragment(main, MineFm.class);
        assertTrue(mine.vb.ivUserSetting.isShown());
        assertTrue(mine.vb.tbiMineWritingCenter.isShown());

        main.vb.rbHome.performClick();
        Screens.idle();
        assertEquals(0, main.vb.viewpager.getCurrentItem());
    }

    @Test
    public void eventsSwitchTabs() {
        MainAct main = Screens.openMain();
        EventInfo toMine = new EventInfo();
        toMine.code = 3;
        EventBus.getDefault().postSticky(toMine);
        Screens.idle();
        assertTrue(main.vb.rbMine.isChecked());
        assertEquals(3, main.vb.viewpager.getCurrentItem());

        Message toPublish = Message.obtain();
        toPublish.what = 10011;
        EventBus.getDefault().post(toPublish);
        Screens.idle();
        assertTrue(main.vb.rbPublishVideo.isChecked());
        assertEquals(2, main.vb.viewpager.getCurrentItem());
        EventBus.getDefault().removeAllStickyEvents();
    }
}
