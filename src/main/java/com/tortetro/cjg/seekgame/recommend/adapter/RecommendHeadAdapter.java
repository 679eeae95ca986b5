package com.tortetro.cjg.seekgame.recommend.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.seekgame.recommend.model.RecommendInfo;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import third.viewPager.LoopViewPager;
import third.viewpagerindicator.IconPagerAdapter;

/**
 * The banners of the recommendation header, one picture a page; a tap opens what the banner
 * leads to, as the list's own entries do (AppListFragment.startActivity).
 */
public class RecommendHeadAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

    private final List<RecommendInfo> mInfos;

    public RecommendHeadAdapter(FragmentManager fm, List<RecommendInfo> infos) {
        super(fm);
        mInfos = infos;
    }

    @Override
    public Fragment getItem(int position) {
        return BannerFragment.newInstance(mInfos.get(LoopViewPager.toRealPosition(position, getCount())));
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public int getIconResId(int index) {
        return index;
    }

    public static class BannerFragment extends Fragment {
        private RecommendInfo mInfo;

        static BannerFragment newInstance(RecommendInfo info) {
            BannerFragment fragment = new BannerFragment();
            fragment.mInfo = info;
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = (ImageView) inflater.inflate(R.layout.recommend_head_item_start, container, false);
            if (mInfo != null) {
                BitmapManager.showImgRagle(mInfo.getcPicUrl(), view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (Fragment f : getFragmentManager().getFragments()) {
                            if (f instanceof AppListFragment && f.isVisible()) {
                                ((AppListFragment) f).startActivity(mInfo);
                                return;
                            }
                        }
                    }
                });
            }
            return view;
        }
    }
}
