package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.createcenter.CreateCenterAct;
import com.snail.card.createcenter.CreateListAct;
import com.snail.card.createcenter.WorkDataAct;
import com.snail.card.mine.fragment.MineFm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The creation centre, opened from the mine tab, and the screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCenterTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    private CreateCenterAct openCreateCenter() {
        MainAct main = Screens.openMain();
        main.vb.rbMine.performClick();
        Screens.idle();
        Screens.fragment(main, MineFm.class).vb.tbiMineWritingCenter.performClick();
        CreateCenterAct center = Screens.follow(CreateCenterAct.class);
        assertNotNull(center.vb.rvTariff.getAdapter());
        assertTrue(center.vb.tbiCreateList.isShown());
        return center;
    }

    @Test
    public void tariffPageGetsThePhoneCookie() {
        CreateCenterAct center = openCreateCenter();
        center.vb.rlTariff.performClick();
        ProgressWebViewAct web = Screens.follow(ProgressWebViewAct.class);
        assertEquals("资费包", web.vb.commonTitle.tvTitleText.getText().toString());
        String url = web.getIntent().getStringExtra("webUrl");
        assertTrue(CookieManager.getInstance().getCookie(url).contains("phoneNum=13800000000"));
    }

    @Test
    public void worksListHasStatusTabs() {
        CreateCenterAct center = openCreateCenter();
        center.vb.tbiCreateList.performClick();
        CreateListAct list = Screens.follow(CreateListAct.class);
        assertEquals(list.getString(R.string.create_list), list.vb.commonTitle.tvTitleText.getText().toString());
        assertTrue(list.vb.viewpagerCreateList.getAdapter().getItemCount() > 1);
        assertTrue(list.vb.magicIndicatorCreateList.isShown());
    }

    @Test
    public void workDataPeriodComesFromTheBottomDialog() {
        CreateCenterAct center = openCreateCenter();
        center.vb.tbiWorkData.performClick();
        WorkDataAct data = Screens.follow(WorkDataAct.class);
        assertTrue(data.vb.pieChart.isShown());
        assertTrue(data.vb.lineChartWatch.isShown());

        data.vb.tvWatchTime.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView month = dialog.findViewById(R.id.tv_month);
        month.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(month.getText().toString(), data.vb.tvWatchTime.getText().toString());
    }
}
