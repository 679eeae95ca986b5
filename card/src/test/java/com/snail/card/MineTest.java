package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.snail.card.mine.activity.BrowsingHistoryAct;
import com.snail.card.mine.activity.CollectAct;
import com.snail.card.mine.activity.EarnDetailAct;
import com.snail.card.mine.activity.HomepageAct;
import com.snail.card.mine.activity.OrderAct;
import com.snail.card.mine.activity.ReceiveSetAct;
import com.snail.card.mine.fragment.MineFm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab's entries, each opening its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    @Test
    public void mineEntriesOpenTheirScreens() {
        MainAct main = Screens.openMain();
        main.vb.rbMine.performClick();
        Screens.idle();
        MineFm mine = Screens.fragment(main, MineFm.class);

        mine.vb.tvDetail.performClick();
        EarnDetailAct earn = Screens.follow(EarnDetailAct.class);
        assertEquals(3, earn.vb.vpEarnDetailBody.getAdapter().getItemCount());
        assertTrue(earn.vb.miEarnDetailTitle.isShown());

        mine.vb.tbiMineMyOrder.performClick();
        OrderAct order = Screens.follow(OrderAct.class);
        assertTrue(order.vb.vpEarnDetailBody.getAdapter().getItemCount() > 0);

        mine.vb.tbiMineMyCollection.performClick();
        CollectAct collect = Screens.follow(CollectAct.class);
        assertNotNull(collect.vb.rvCollectContent.getAdapter());
        assertTrue(collect.vb.xrvCollectRefresh.isShown());

        mine.vb.tbiMineBrowsingHistory.performClick();
        BrowsingHistoryAct history = Screens.follow(BrowsingHistoryAct.class);
        assertNotNull(history.vb.rvHistoryList.getAdapter());

        mine.vb.rlUserSetNote.performClick();
        ReceiveSetAct receive = Screens.follow(ReceiveSetAct.class);
        assertTrue(receive.vb.etReceiveSetNumber.isShown());

        mine.vb.tvMineHomepage.performClick();
        HomepageAct homepage = Screens.follow(HomepageAct.class);
        assertNotNull(homepage.vb.rvHomepage.getAdapter());
        assertTrue(homepage.vb.header.getRoot().isShown());
    }
}
