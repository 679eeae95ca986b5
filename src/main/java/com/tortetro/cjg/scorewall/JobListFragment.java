/*
 * Fills a job list tab with ads from two optional offer-wall platforms whose on/off flags
 * ConfigStore supplies in onCreate. loadOffers builds the adapters and registers platform
 * listeners, refreshAll starts fresh loads, and each load call hands this fragment to a callback
 * object. Login and logout events from EventBus update the user id given to the platforms and
 * refresh the list. listView and jobAdapter are static and shared by every instance, and
 * adjustScroll keeps the list aligned with the given scroll height.
 */
package com.tortetro.cjg.scorewall;

import a.b.c.AdManager;
import a.b.c.os.OffersManager;
import a.b.c.os.df.DiyAppNotify;
import a.b.c.os.df.DiyOfferWallManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.shangdian.DevInit;
import com.tortetro.cjg.R;
import com.tortetro.cjg.event.UserLoginEvent;
import com.tortetro.cjg.event.UserLogoutEvent;
import com.tortetro.cjg.request.RequestTask;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.offer.DevOfferTask;
import com.tortetro.cjg.scorewall.offer.DiyOfferTask;
import com.tortetro.cjg.scorewall.adapter.FlowHeaderAdapter;
import com.tortetro.cjg.scorewall.adapter.GiftPackageAdapter;
import com.tortetro.cjg.scorewall.adapter.JobListAdapter;
import com.tortetro.cjg.scorewall.model.ListItem.JobListItem;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ConfigStore;
import com.tortetro.cjg.util.EventBus;
import com.tortetro.cjg.util.LoginState;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.image.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import third.lib.stats.core.StatsHelper;
import third.scrolltab.ScrollTabHolder;
import third.scrolltab.ScrollTabHolderFragment;

public class JobListFragment extends ScrollTabHolderFragment {

    /**
     * Static, so every instance sees the list last set by setupListView; onDestroyView clears it
     * only when it belongs to the view being destroyed.
     */
    static LoadMoreListView listView;
    static JobListAdapter jobAdapter;
    GiftPackageAdapter giftAdapter;
    Context appContext;
    StatsHelper statsHelper;
    /**
     * Passed with every data update to jobAdapter; onResume refreshes only once it holds entries.
     */
    SparseArray<Double> scoreMap;
    FlowHeaderAdapter headerAdapter;

    private DevOfferTask devOfferTask;
    private DiyAppNotify diyNotify;

    boolean offerWallEnabled;
    private boolean devAdEnabled;

    private RequestTask userTask;

    private AdapterView.OnItemClickListener itemClickListener = new OffsetItemClickListener(this);

    private long lastRefreshTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.load_more_listview_gap_container;
    }

    @Override
    protected void setupListView(View view) {
        listView = (LoadMoreListView) view.findViewById(R.id.content);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        View placeHolderView = getActivity().getLayoutInflater().inflate(
                R.layout.view_header_placeholder, listView, false);
        // The placeholder occupies row 0, so real items start at row 1, the row adjustScroll
        // positions.
        listView.addHeaderView(placeHolderView);
    }

    @Override
    protected void loadOffers() {
        // initAdapters must run first: it creates diyNotify and devOfferTask, which would
        // otherwise be null here.
        initAdapters();

        if (offerWallEnabled) {
            DiyOfferWallManager.getInstance(getActivity()).setRequestCount(
                    50);
            DiyOfferWallManager.getInstance(getActivity()).registerListener(
                    diyNotify);
        }

        if (devAdEnabled) {
            devOfferTask.register();
        }
    }

    @Override
    protected LoadMoreListView getListView() {
        return listView;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getActivity();
        // Both flags are read once per fragment creation and gate every platform call in this
        // class.
        offerWallEnabled = ConfigStore.getInstance().isOfferWallEnabled();
        devAdEnabled = ConfigStore.getInstance().isDevAdEnabled();
        statsHelper = new StatsHelper();
        scoreMap = new SparseArray<>();

        if (offerWallEnabled) {
            // 初始化广告平台
            AdManager.getInstance(GlobalVar.getInstance()).init("YOUR_APP_ID",
                    "YOUR_APP_SECRET", false);
            DiyOfferWallManager.getInstance(GlobalVar.getInstance()).onAppLaunch();
        }

        if (devAdEnabled) {
            // 开发者积分墙SDK初始化
            DevInit.a(getActivity(), "YOUR_DEV_APP_ID");
        }

        EventBus.getInstance().register(this);
    }

    @Subscribe
    public void onUserLogin(UserLoginEvent event) {
        onUserChanged();
    }

    @Subscribe
    public void onUserLogout(UserLogoutEvent event) {
        onUserChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the listener registration of loadOffers for whichever platforms are enabled.
        if (offerWallEnabled) {
            DiyOfferWallManager.getInstance(GlobalVar.getInstance()).removeListener(
                    diyNotify);
            DiyOfferWallManager.getInstance(GlobalVar.getInstance()).onAppExit();
        }

        if (devAdEnabled && devOfferTask != null) {
            devOfferTask.unregister();
        }

        if (userTask != null) {
            userTask.cancel();
        }

        // Drop the shared references if they still belong to this fragment's view.
        if (getView() != null && listView == getView().findViewById(R.id.content)) {
            listView = null;
            jobAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is refreshed on resume until scoreMap has entries.
        if (scoreMap == null || scoreMap.size() == 0) {
            return;
        }

        // 距上次刷新超过3分钟时刷新
        if ((System.currentTimeMillis() - lastRefreshTime) > (3 * 60 * 1000)) {
            // The threshold is 3 * 60 * 1000 = 180000 ms; 170000 ms since the last refresh skips,
            // 190000 ms refreshes.
            refreshAll();
        }
    }

    final void onUserChanged() {
        // When logged in, the user name is passed to OffersManager as the custom user id and to
        // DevInit.a; after logout both receive an empty string.
        if (LoginState.isLogin(appContext)) {
            final String userName = LoginState
                    .getUserName(appContext);

            if (offerWallEnabled) {
                OffersManager.getInstance(GlobalVar.getInstance()).setCustomUserId(
                        userName);
            }

            if (devAdEnabled) {
                DevInit.a(GlobalVar.getInstance(),
                        userName);
            }

        } else {
            if (offerWallEnabled) {
                OffersManager.getInstance(GlobalVar.getInstance()).setCustomUserId(
                        "");
            }

            if (devAdEnabled) {
                DevInit.a(GlobalVar.getInstance(), "");
            }
        }

        // After the id changes, the offer wall is launched again with server callbacks on, and
        // then the list reloads.
        if (offerWallEnabled) {
            OffersManager.setUsingServerCallBack(true);
            DiyOfferWallManager.getInstance(GlobalVar.getInstance()).onAppLaunch();
        }

        refreshAll();
    }

    private void initAdapters() {
        // Adapters start with null data; content arrives later through updateData.
        giftAdapter = new GiftPackageAdapter(getActivity(), null);
        jobAdapter = new JobListAdapter(getActivity(), null, null);
        if (offerWallEnabled) {
            diyNotify = new DiyOfferTask(jobAdapter);
        }
        if (devAdEnabled) {
            devOfferTask = new DevOfferTask(jobAdapter);
        }
        headerAdapter = new FlowHeaderAdapter(getActivity());

        // Uses listView directly, so setupListView must already have run.
        listView.setOnItemClickListener(itemClickListener);
        listView.setScrollHolder(mScrollTabHolder);
        listView.setLoadMoreEnabled(true);
        if (getLoadingView() != null) {
            getLoadingView().setTopOffset(PackageUtils.dpToPx(20));
            showLoadingView();
        }

        ImageLoader.load(ConfigStore.getInstance().getIconUrl(),
                new UserLoadCallback(this)
        );
    }

    @Override
    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        super.setScrollTabHolder(scrollTabHolder);
        // When the holder arrives before the list exists, initAdapters applies it later instead.
        if (listView != null) {
            listView.setScrollHolder(mScrollTabHolder);
        }
    }

    final void loadUserTask() {
        // Kept in a field so onDestroyView can cancel it.
        userTask = new UserLoadTask(this, AppConfig.getInstance().userTaskUrl);
        userTask.execute();
    }

    /**
     * 刷新列表内容
     */
    private void refreshAll() {
        // Stamped before the loads start, so onResume measures from the request, not from its
        // result.
        lastRefreshTime = System.currentTimeMillis();

        if (offerWallEnabled) {
            loadOfferWallAds();
        }

        if (devAdEnabled) {
            loadDevAds();
        }

        // 当前两个广告平台都不开启
        if (!offerWallEnabled && !devAdEnabled) {
            // With neither platform on, no load is started, so the success state is set at once.
            setLoading(true);
        }
    }

    /**
     * Does nothing once jobAdapter is gone; a null or empty list clears the adapter and reports
     * failure, otherwise the jobs are shown and success is reported.
     */
    private synchronized void showJobs(ArrayList<JobListItem> jobs) {
        if (jobAdapter == null) {
            return;
        }
        if (jobs != null && !jobs.isEmpty()) {
            jobAdapter.updateData(jobs, scoreMap);
            setLoading(true);
        } else {
            jobAdapter.updateData(null, scoreMap);
            setLoading(false);
        }
    }

    private void setLoading(boolean success) {
        if (getActivity() != null) {
            // Posted to the UI thread so callers on other threads can use it; skipped when the
            // fragment is detached.
            getActivity().runOnUiThread(new ScrollRunnable(this, success));
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        if (JobListFragment.listView == null) {
            return;
        }
        // With scrollHeight 0 and row 1 or later already at the top, the list stays where it is;
        // otherwise row 1 is placed scrollHeight pixels from the top.
        if (scrollHeight == 0
                && JobListFragment.listView.getFirstVisiblePosition() >= 1) {
            return;
        }

        JobListFragment.listView.setSelectionFromTop(1, scrollHeight);
    }

    /**
     * 加载积分墙广告列表
     */
    private void loadOfferWallAds() {

        DiyOfferWallManager.getInstance(GlobalVar.getInstance()).loadOfferWallAdList(1,
                true, new OfferWallCallback(this));
    }

    /**
     * 加载开发者积分墙广告列表
     */
    private void loadDevAds() {
        DevInit.a(GlobalVar.getInstance(), 1, 20,
                new DevAdCallback(this));
    }

}
