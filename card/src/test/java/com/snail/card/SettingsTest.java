package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.mine.fragment.MineFm;
import com.snail.card.setting.AboutUsAct;
import com.snail.card.setting.AccountManageAct;
import com.snail.card.setting.EditPwdAct;
import com.snail.card.setting.SettingAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, opened from the mine tab: about us with its web pages, the password rule, logout.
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
    public void aboutUsShowsVersionAndOpensAgreementPage() {
        SettingAct setting = openSettings();
        setting.vb.itemSetUs.performClick();
        AboutUsAct about = Screens.follow(AboutUsAct.class);
        assertEquals("Version 1.1.7", about.vb.tvUsVersion.getText().toString());

        about.vb.itemUsAgreement.performClick();
        ProgressWebViewAct web = Screens.follow(ProgressWebViewAct.class);
        assertEquals("http://h5.example/advert-card-h5/#/guide-pages/user-agreement",
                shadowOf(web.vb.webView).getLastLoadedUrl());
        assertTrue(web.vb.webBar.getParent() != null);
    }

    @Test
    public void newPasswordMustBeSixToTwelveLettersDigitsOrUnderscores() {
        SettingAct setting = openSettings();
        setting.vb.itemSetAccount.performClick();
        AccountManageAct account = Screens.follow(AccountManageAct.class);
        account.vb.itemAccountPwd.performClick();
        EditPwdAct edit = Screens.follow(EditPwdAct.class);

        edit.vb.etEditPwdPhone.setText("13800000000");
        edit.vb.etEditPwdOld.setText("old_pass1");
        edit.vb.etEditPwdNew.setText("bad pass!");
        edit.vb.btnEditPwdSave.performClick();
        assertEquals("密码只能由6-12个字母/数字或下划线组合", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        edit.vb.etEditPwdNew.setText("good_pass1");
        assertTrue(edit.vb.btnEditPwdSave.isEnabled());
        edit.vb.btnEditPwdSave.performClick();
        assertFalse("密码只能由6-12个字母/数字或下划线组合".equals(ShadowToast.getTextOfLatestToast()));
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
