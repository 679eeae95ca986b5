package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.mine.fragment.MineFm;
import com.snail.card.setting.AboutUsAct;
import com.snail.card.setting.CooperationAct;
import com.snail.card.setting.SettingAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, opened from the mine tab: help, about us with its pages, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    private SettingAct openSettings() {
        MainAct main = Screens.openMain();
        main.vb.rbMine.performClick();
        Screens.idle();
        Screens.fragment(main, MineFm.class).vb.ivUserSetting.performClick();
        SettingAct setting = Screens.follow(SettingAct.class);
        assertEquals(setting.getString(R.string.set), setting.vb.commonTitle.tvTitleText.getText().toString());
        return setting;
    }

    @Test
    public void helpAboutUsAgreementAndCooperationPages() {
        SettingAct setting = openSettings();
        setting.vb.itemSetHelp.performClick();
        ProgressWebViewAct help = Screens.follow(ProgressWebViewAct.class);
        assertEquals("http://adsim.app.example/advert-card-h5/#/guide-pages/help",
                shadowOf(help.vb.webView).getLastLoadedUrl());

        setting.vb.itemSetUs.performClick();
        AboutUsAct about = Screens.follow(AboutUsAct.class);
        assertEquals("Version 1.1.7", about.vb.tvUsVersion.getText().toString());

        about.vb.itemUsAgreement.performClick();
        ProgressWebViewAct web = Screens.follow(ProgressWebViewAct.class);
        assertEquals("http://h5.example/advert-card-h5/#/guide-pages/user-agreement",
                shadowOf(web.vb.webView).getLastLoadedUrl());
        assertTrue(web.vb.webBar.getParent() != null);

        about.vb.itemUsCooperation.performClick();
        CooperationAct cooperation = Screens.follow(CooperationAct.class);
        assertEquals("商务合作", cooperation.vb.commonTitle.tvTitleText.getText().toString());
    }

    @Test
    public void logoutForgetsTheUserAndGoesToLogin() {
        App.getClientUser().setUserId("42").setToken("bearer t");
        SettingAct setting = openSettings();
        setting.vb.tvSetLoginOut.performClick();
        assertEquals("0", App.getClientUser().getUserId());
        assertEquals("Basic cGlnOnBpZw==", App.getClientUser().getToken());
        assertTrue(setting.isFinishing());
        Screens.follow(LoginAct2.class);
    }
}
