package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game's page (later version's detail): the game's header (icon, title, version, size, rating,
 * cover), the loading view, and the tabs with their pager.
 */
public class DetailFragment extends FastDevFragment {

    View mParentView;
    FSSimpleImageView iconView;
    FSSimpleImageView iconLabelView;
    TextView mGameTitle;
    TextView mGameVersionView;
    View mGameSizeDivider;
    TextView mGameSizeView;
    View mHeader;
    View mInnerHeader;
    CustomLoadingView loadingGif;
    RatingBar game_rate;
    LinearLayout versionLayout;
    ViewPager detailViewPager;
    PagerSlidingTabStrip tabsScoreWall;
    FrameLayout detailContentLayout;
    ImageView cover;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}
