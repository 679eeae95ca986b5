/*
 * Shows the user's achievement list. It fetches JSON from the activity-center effort endpoint with
 * the login parameters appended, parses it into AchievementInfo objects and puts a new adapter on
 * the inherited list view. A fetch runs on every onResume, and again through loadData whenever the
 * adapter sends any message to refreshandler; each one shows the loading state first. A network
 * error shows the base fragment's error view.
 */
package com.tortetro.cjg.getbenefit;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tortetro.cjg.getbenefit.adapter.AchievementFragmentAdapter;
import com.tortetro.cjg.getbenefit.model.AchievementInfo;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementFragment extends GetBenefitBaseFragment {

    private static final String TAG = " AchievementFragment";

    private List<AchievementInfo> achievementList;
    private AchievementFragmentAdapter mAdapter;

    @Override
    protected void initUiID(View view) {
        super.initUiID(view);

        // Starts empty; the whole list reference is replaced when data arrives.
        achievementList = new ArrayList<AchievementInfo>();
    }

    private void getAchievementDatas() {
        String url = "https://api.appstore.example/store/platform/activitycenter/user/effort"
                + ComUtil.getLoginParams();
        new BaseGetData(url) {

            @Override
            protected void bindDataToControls(String json) {
                // Each successful fetch builds a new list and a new adapter rather than updating
                // the old ones.
                achievementList = JSONUtils.parseJson2ObjectList(json,
                        AchievementInfo.class);

                // The adapter gets refreshandler, so its rows can trigger a full reload.
                mAdapter = new AchievementFragmentAdapter(achievementList, getActivity(), refreshandler);
                mListView.setAdapter(mAdapter);
            }

            @Override
            protected void bindNetworkErrorMsg(String errorMsg) {
                showError();
            }
        }.getNewData(false);
    }

    /**
     * Every message, whatever its content, triggers loadData.
     */
    private Handler refreshandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        getAchievementDatas();
    }

    @Override
    protected void loadData() {
        showLoading();
        getAchievementDatas();
    }

}
