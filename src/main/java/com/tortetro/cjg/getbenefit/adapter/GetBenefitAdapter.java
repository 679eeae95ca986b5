/*
 * Supplies banner pages for a looping view pager with an icon indicator. Each banner model becomes
 * an ImageViewFragment whose arguments carry its end time, picture URL, target URL and name. The
 * fragment shows the picture and an open or closed flag, depending on whether the end time is
 * still in the future. On tap it either starts the login flow or opens the target in
 * CommonWebViewActivity. refreshData swaps the backing list.
 */
package com.tortetro.cjg.getbenefit.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.ImpRefresh;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.getbenefit.model.GetBenefitBannerModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.cjg.util.json.DateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import third.viewPager.LoopViewPager;
import third.viewpagerindicator.IconPagerAdapter;

public class GetBenefitAdapter extends FragmentPagerAdapter implements IconPagerAdapter, ImpRefresh<List<GetBenefitBannerModel.BannerModel>> {

    private List<GetBenefitBannerModel.BannerModel> mInfos;

    public GetBenefitAdapter(FragmentManager fm, List<GetBenefitBannerModel.BannerModel> infos) {
        super(fm);
        this.mInfos = infos;
    }

    @Override
    public int getIconResId(int index) {
        // The page index itself is returned as the icon resource value.
        return index;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager position is converted into an index within mInfos using getCount() before the
        // model is looked up.
        int index = LoopViewPager.toRealPosition(position, getCount());
        return ImageViewFragment.newInstance(mInfos.get(index));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public void refreshData(List<GetBenefitBannerModel.BannerModel> bannerModels) {
        // Only the reference is replaced; nothing here calls notifyDataSetChanged.
        this.mInfos = bannerModels;
    }

    public static class ImageViewFragment extends Fragment {

        public static ImageViewFragment newInstance(GetBenefitBannerModel.BannerModel recommendInfo) {
            ImageViewFragment fragment = new ImageViewFragment();
            // A null model yields a fragment without arguments. That fragment shows the open flag
            // and no picture, and it ignores taps.
            if (recommendInfo != null) {
                Bundle args = new Bundle();
                args.putString("endtime", recommendInfo.dEndtime);
                args.putString("picurl", recommendInfo.cPicUrl);
                args.putString("url", recommendInfo.sUrl);
                args.putString("name", recommendInfo.sName);
                fragment.setArguments(args);
            }
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.get_benefit_banner_item, null);
            ImageView img = (ImageView) view.findViewById(R.id.image_view);
            ImageView flag = (ImageView) view.findViewById(R.id.flag);
            final Bundle args = getArguments();

            // The open flag is the default and stays when there are no arguments.
            int flagSrc = R.drawable.task_open;
            if (args != null) {
                // An end time later than now keeps task_open. One already passed, or one that
                // fails to parse, gives task_close.
                if (checkTaskIsActive(args.getString("endtime"))) {
                    flagSrc = R.drawable.task_open;
                } else {
                    flagSrc = R.drawable.task_close;
                }
            }
            flag.setImageDrawable(getActivity().getResources().getDrawable(flagSrc));

            if (args != null) {
                BitmapManager.showImg(args.getString("picurl"), img);
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (args == null) {
                        return;
                    }
                    // Banners marked islogin=true require a logged-in user before opening
                    if (args.getString("url").trim().contains("islogin=true") && !IdentityHelper.isLogined(GlobalVar.getInstance())) {
                        ComUtil.userLogin(getActivity());
                    } else {
                        // Otherwise the banner's url and name go to the web view activity.
                        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("webviewurl", args.getString("url"));
                        intent.putExtra("company_name", args.getString("name"));
                        getActivity().startActivity(intent);

                    }
                }
            });
            return view;
        }
        /**
         * Parses time with DateUtil.TimeFormat and reports whether now is strictly before it. A
         * ParseException is printed and leaves the result false, so an unparseable end time counts
         * as ended.
         */
        public boolean checkTaskIsActive(String time) {
            boolean result = false;
            try {
                Date taskEndDate = DateUtil.TimeFormat.parse(time);
                Date curDate = new Date();
                result = curDate.before(taskEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

}
