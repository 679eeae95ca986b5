package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.card.MainAct;
import com.snail.card.mine.activity.EarnDetailAct;
import com.snail.card.mine.activity.HomepageAct;
import com.snail.card.mine.activity.OrderAct;
import com.snail.card.mine.activity.ReceiveSetAct;
import com.snail.card.mine.fragment.FlowDetailFm;
import com.snail.card.mine.fragment.MineFm;
import com.snail.card.mine.fragment.MyOrderFm;
import com.snail.card.mine.fragment.NoteDetailFm;
import com.snail.card.mine.fragment.VoiceDetailFm;
import com.snail.card.setting.AccountManageAct;
import com.snail.card.setting.EditPwdAct;
import com.snail.card.setting.SettingAct;

import org.junit.Test;


/** The mine tab and what it opens: receive settings, earnings, orders, the homepage, the password. */
public class MineJobsTest extends JobTest {

    private MineFm mine(MainAct main) {
        main.vb.rbMine.setChecked(true);
        layout(main);
        MineFm[] mine = new MineFm[1];
        waitFor("mine", () -> (mine[0] = fragment(main, MineFm.class)) != null && mine[0].vb != null
                && "17000****01".equals(mine[0].vb.tvMinePhone.getText().toString()));
        return mine[0];
    }

    private MainAct main() {
        return open(MainAct.class, new Intent(app, MainAct.class).putExtra("mobile", "13800000000"));
    }

    @Test
    public void mineShowsTheUserAndSavesReceiveSettings() {
        // The tab asks the server only for a logged-in user.
        loginBySms("17000000001");
        MainAct main = main();
        MineFm mine = mine(main);
        waitFor("receive settings", () -> "50".equals(mine.vb.tvUserNote.getText().toString())
                && "30".equals(mine.vb.tvUserVoice.getText().toString()));

        mine.vb.rlUserSetNote.performClick();
        ReceiveSetAct set = follow(main, ReceiveSetAct.class);
        assertEquals("50", set.vb.etReceiveSetNumber.getText().toString());
        set.vb.etReceiveSetNumber.setText("80");
        // more than 100 minutes is sent as 100
        set.vb.etReceiveSetDuration.setText("150");
        set.vb.commonTitle.tvTitleRight.performClick();
        waitFor("saved", set::isFinishing);

        // The tab hears of the change and reads it back from the server.
        waitFor("new settings", () -> "80".equals(mine.vb.tvUserNote.getText().toString())
                && "100".equals(mine.vb.tvUserVoice.getText().toString()));
        // 100, the most either setting takes, is the top of its bar
        assertEquals("/100分钟", mine.vb.tvUserVoiceMax.getText().toString());
    }

    @Test
    public void ordersListTheRechargesOfTheMonth() {
        OrderAct orders = open(OrderAct.class);
        layout(orders);
        waitFor("recharges", () -> {
            layout(orders);
            MyOrderFm all = fragment(orders, MyOrderFm.class);
            return all != null && all.vb != null && all.vb.rvMyOrder.getAdapter() != null
                    && all.vb.rvMyOrder.getAdapter().getItemCount() == 3;
        });
        layout(orders);
        assertTrue(texts(fragment(orders, MyOrderFm.class).vb.rvMyOrder).contains("20元-2048MB"));
    }

    @Test
    public void homepageShowsTheAdvertiserAndItsAds() {
        HomepageAct page = open(HomepageAct.class, new Intent(app, HomepageAct.class).putExtra("companyId", "1002"));
        waitFor("its ads", () -> page.vb.rvHomepage.getAdapter().getItemCount() == 3);
        waitFor("the advertiser", () -> "极客数码".equals(page.vb.header.tvHomepageName.getText().toString()));
        assertEquals("简介：新品评测与使用技巧", page.vb.header.tvHomepageIntroduction.getText().toString());
        layout(page);
        assertTrue(texts(page.vb.rvHomepage).contains("新款手机上手体验"));

        // The user's own homepage (from the mine tab) lists the user's own running ads: none yet.
        loginBySms("17000000001");
        MainAct main = main();
        mine(main).vb.tvMineHomepage.performClick();
        HomepageAct own = follow(main, HomepageAct.class);
        settle();
        assertEquals(0, own.vb.rvHomepage.getAdapter().getItemCount());
    }

    @Test
    public void passwordChangeFollowsTheRuleAndTheOldPassword() {
        SettingAct settings = open(SettingAct.class);
        settings.vb.itemSetAccount.performClick();
        AccountManageAct account = follow(settings, AccountManageAct.class);
        account.vb.itemAccountPwd.performClick();
        EditPwdAct edit = follow(account, EditPwdAct.class);

        edit.vb.etEditPwdPhone.setText("13800000000");
        edit.vb.etEditPwdOld.setText("wrong1");
        edit.vb.etEditPwdNew.setText("good_pw2");
        edit.vb.btnEditPwdSave.performClick();
        settle();
        // refused: the fields stay
        assertEquals("wrong1", edit.vb.etEditPwdOld.getText().toString());

        // against the rule: refused before any request
        edit.vb.etEditPwdOld.setText("abc123");
        edit.vb.etEditPwdNew.setText("bad pw!");
        edit.vb.btnEditPwdSave.performClick();
        settle();
        assertEquals("abc123", edit.vb.etEditPwdOld.getText().toString());

        edit.vb.etEditPwdNew.setText("good_pw2");
        edit.vb.btnEditPwdSave.performClick();
        waitFor("changed", () -> edit.vb.etEditPwdOld.getText().length() == 0);

        // The old password no longer works, the new one does.
        edit.vb.etEditPwdOld.setText("abc123");
        edit.vb.etEditPwdNew.setText("other_3");
        edit.vb.btnEditPwdSave.performClick();
        settle();
        assertEquals("abc123", edit.vb.etEditPwdOld.getText().toString());
        edit.vb.etEditPwdOld.setText("good_pw2");
        edit.vb.btnEditPwdSave.performClick();
        waitFor("changed again", () -> edit.vb.etEditPwdOld.getText().length() == 0);
    }

    @Test
    public void earningsListVoiceSmsAndDataFromTheServer() {
        EarnDetailAct earnings = open(EarnDetailAct.class);
        layout(earnings);
        waitFor("voice", () -> {
            layout(earnings);
            VoiceDetailFm voice = fragment(earnings, VoiceDetailFm.class);
            return voice != null && voice.vb != null && texts(voice.vb.rvItemEarnDetail).contains("+2分钟\n");
        });
        assertTrue(texts(fragment(earnings, VoiceDetailFm.class).vb.rvItemEarnDetail).contains("语音广告"));

        // The tabs of the indicator switch the lists.
        tab(earnings, "短信详单").performClick();
        waitFor("sms", () -> {
            layout(earnings);
            NoteDetailFm sms = fragment(earnings, NoteDetailFm.class);
            return sms != null && sms.vb != null && texts(sms.vb.rvItemEarnDetail).contains("+3条");
        });
        assertFalse(texts(fragment(earnings, NoteDetailFm.class).vb.rvItemEarnDetail).contains("语音广告"));

        // No data earned yet: the data list is empty.
        tab(earnings, "流量详单").performClick();
        waitFor("data", () -> {
            layout(earnings);
            FlowDetailFm data = fragment(earnings, FlowDetailFm.class);
            return data != null && data.vb != null && data.vb.layoutNone.rlNone.getVisibility() == View.VISIBLE;
        });
        assertEquals(0, fragment(earnings, FlowDetailFm.class).vb.rvItemEarnDetail.getAdapter().getItemCount());
    }

    private static View tab(EarnDetailAct earnings, String title) {
        return find(earnings.vb.miEarnDetailTitle, title);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
