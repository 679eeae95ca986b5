/*
 * Fragment hosting the five-tab game pager: it inflates a layout with a ViewPager and a
 * PagerSlidingTabStrip and wires both to a SeekGameAdapter on the child fragment manager. Each
 * page selection stores the index in the application-wide GlobalVar, logs one analytics event per
 * tab through MobclickAgent, and sets the sliding menu's touch mode according to whether the first
 * tab is showing. The wiring runs in onActivityCreated because it needs both the inflated view and
 * the host activity's application, and the host must be a SlidingFragmentActivity. Page start and
 * end for "seek_game" are reported in onResume and onPause.
 */
package com.tortetro.cjg.seekgame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.global.GlobalVar;
import com.umeng.analytics.MobclickAgent;

import third.slideMenu.lib.app.SlidingFragmentActivity;

public class SeekGameFragment extends Fragment {
	private GlobalVar mGlobalVar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.home_content_fragment,
				null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mGlobalVar = (GlobalVar) getActivity().getApplication();
		ViewPager mViewPager = (ViewPager) getView().findViewById(
				R.id.viewpager);
		// The child fragment manager makes this fragment, not the activity, own the tab fragments.
		FragmentManager fragmentManager = getChildFragmentManager();
		SeekGameAdapter mAdapter = new SeekGameAdapter(fragmentManager);
		// With five pages, a limit of 4 keeps every page within reach of any other, so once
		// created no tab is destroyed when switching.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setAdapter(mAdapter);

		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) getView()
				.findViewById(R.id.tabs);
		tabs.setViewPager(mViewPager, 5, new ViewPagerSelectedEvent());
		// The pager starts on page 0, so the shared index and the "recommend" event are recorded
		// here for that first page.
		mGlobalVar.setViewPagerItemIndex(0);
		MobclickAgent.onEvent(getActivity(), "recommend");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("seek_game");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("seek_game");
	}

    private class ViewPagerSelectedEvent implements PagerSlideEventInterface {

        @Override
        public void viewPagerPageSelected(int selectIndex) {
            mGlobalVar.setViewPagerItemIndex(selectIndex);
            String mEvent = null;
            switch (selectIndex) {
                case 0:
                    mEvent = "recommend";
                    break;
                case 1:
                    mEvent = "theme";
                    break;
                case 2:
                    mEvent = "sort";
                    break;
                case 3:
                    mEvent = "rank";
                    break;
                case 4:
                    mEvent = "company";
                    break;
            }
            // mEvent stays null only for an index outside 0 to 4, which skips logging.
            if (mEvent != null)
                MobclickAgent.onEvent(getActivity(), mEvent);

            // Passes touch mode 1 on the first tab and 2 on every other tab straight to
            // setTouchModeAbove.
            switch (selectIndex) {
                case 0:
                    configSlidingMenu(1);

                    break;
                default:
                    configSlidingMenu(2);
                    break;
            }

        }

        private void configSlidingMenu(int type) {
            ((SlidingFragmentActivity) getActivity()).getSlidingMenu().setTouchModeAbove(type);

        }
    }
}
