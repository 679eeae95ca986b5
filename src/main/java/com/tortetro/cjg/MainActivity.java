package com.tortetro.cjg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.common.ui.BaseModuleImpFragment;
import com.tortetro.cjg.event.TabClickedEvent;
import com.tortetro.cjg.find.FindFragment;
import com.tortetro.cjg.free.FreeFragment;
import com.tortetro.cjg.home.HomeFragment;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.FastDevActivity;

/**
 * The main screen of the later version: its module pages in a pager under one toolbar, chosen by
 * the tabs at the bottom. Each page is known by its tab id (TAB_HOME, TAB_STORE, TAB_FREE, TAB_FIND), which
 * the pages pass back in changeSearchView and read from TabClickedEvent. A tap on the selected tab posts
 * TabClickedEvent (its page scrolls to the top and refreshes). Scrolling a page's list down fades
 * the toolbar's search box into the toolbar.
 */
public class MainActivity extends FastDevActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_STORE = 1;
    public static final int TAB_FREE = 2;
    public static final int TAB_FIND = 3;

    /** The tab id of each page, in page order. */
    private static final int[] TAB_IDS = {TAB_HOME, TAB_STORE, TAB_FREE, TAB_FIND};
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_store, R.string.main_tab_free, R.string.main_tab_find};

    RadioGroup radioGroup;
    ViewPager mContentPager;
    View mBannerMask;
    Toolbar mToolbarView;
    View mAnimSearchViewContainer;
    FrameLayout mMsgButton;
    View mRedPointView;
    ImageView customerServiceView;
    View mToolbarSearchView;
    View mAnimSearchView;
    View mCityContainerView;
    TextView mCityView;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        mContentPager.setOffscreenPageLimit(TAB_IDS.length);
        mContentPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (TAB_IDS[position]) {
                    case TAB_HOME:
                        return new HomeFragment();
                    case TAB_STORE:
                        return BaseModuleImpFragment.newInstance(BaseModuleImpFragment.FRAGMENT_TYPE_STORE);
                    case TAB_FREE:
                        return new FreeFragment();
                    default:
                        return new FindFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            RadioButton tab = new RadioButton(this);
            tab.setId(View.generateViewId());
            tab.setText(TAB_TITLES[i]);
            tab.setTag(i);
            tab.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContentPager.getCurrentItem() == page) {
                        MainThreadBus.getInstance().post(new TabClickedEvent(TAB_IDS[page]));
                    } else {
                        mContentPager.setCurrentItem(page, false);
                    }
                }
            });
            radioGroup.addView(tab);
        }
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                changeSearchView(TAB_IDS[position], 0);
            }
        });
        changeSearchView(TAB_IDS[0], 0);
    }

    @Override
    protected void loadData() {
    }

    /**
     * A page's list scrolled to scrollY: while it is the shown page, the search box of the toolbar
     * shows once the list has moved by the toolbar's height, and the big search box under the
     * toolbar fades out as it goes.
     */
    public void changeSearchView(int tabId, int scrollY) {
        if (TAB_IDS[mContentPager.getCurrentItem()] != tabId) {
            return;
        }
        int height = Math.max(1, mToolbarView.getHeight());
        float alpha = Math.max(0f, 1f - (float) scrollY / height);
        mAnimSearchView.setAlpha(alpha);
        mAnimSearchViewContainer.setVisibility(alpha > 0f ? View.VISIBLE : View.GONE);
        mToolbarSearchView.setVisibility(alpha > 0f ? View.GONE : View.VISIBLE);
    }

    /**
     * The toolbar and its mask over the banner of the free page: 0 transparent to 255 opaque.
     */
    public void setMineActionBarStatusBarAlpha(int alpha) {
        mToolbarView.getBackground().mutate().setAlpha(alpha);
        mBannerMask.setAlpha(alpha / 255f);
    }
}
