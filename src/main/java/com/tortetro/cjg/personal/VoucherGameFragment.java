/*
 * Shows one voucher's details (name, description, expiry, amount or discount, used and remaining
 * totals, usage tip) above a list of the games it can be used on, and keeps each listed game's
 * download state current. The newIntent factories store arguments that handleIntent reads;
 * handleIntent also registers on the main-thread bus. initView fills the header views, and
 * onViewCreated either binds a passed-in game list or fetches one through loadData. Both paths end
 * in refreshDate, which rebuilds appInfoList and starts a QueryTaskListTask to read download state
 * in the background, while bus events patch the same list in place. appInfoList is shared by the
 * adapter, the bus handler and the background task, and refreshDate and the task lock on it while
 * they change it.
 */
package com.tortetro.cjg.personal;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.BaseAppInfo;
import com.tortetro.cjg.common.model.CollectionModel;
import com.tortetro.cjg.common.ui.BaseLoadingEmptyFragment;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.model.TaskInfo;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.home.adapter.ThreeContentGameAdapter;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.personal.model.MyVoucherModel;
import com.tortetro.cjg.personal.widget.FullListView;
import com.tortetro.cjg.util.AppInfoUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExtendJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.ListUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;
import third.com.zhy.base.loadandretry.OnLoadingAndRetryListener;

/**
 * description：特定代金券支持游戏列表
 */

public class VoucherGameFragment extends BaseLoadingEmptyFragment {
    private static final String TAG = "VoucherGameFragment";
    private static final String KEY_VOUCHER = "key_voucher";
    private static final String KEY_VOUCHER_ONCEUSE = "key_voucher_onceuse";
    private static final String KEY_APP_LIST = "key_app_list";
    private static final String KEY_VOUCHER_COLOR = "key_voucher_color";
    TextView mVoucherNameView;
    TextView mVoucherDescView;
    TextView mVoucherAmountView;
    TextView mVoucherValidityView;
    TextView mVoucherTotalView;
    TextView mVoucherUsedView;
    TextView mVoucherAvailableView;
    TextView mVoucherCooperUseTipView;
    RelativeLayout mVoucherAmountLayout;
    FullListView mSupportGameListView;
    TextView amountHeaderView;
    TextView amountFooterView;
    View amountTitleLayout;
    View contentLayout;

    List<BaseAppInfo> baseAppInfos;

    private MyVoucherModel.ModelItem item;
    private boolean onceUse;
    private QueryTaskListTask task;
    private ThreeContentGameAdapter mAdapter;
    private List<AppInfo> appInfoList = new ArrayList<>();
    private int themeColor;

    /**
     * Called by the bus between registration in handleIntent and unregistration in onDestroy; it
     * applies every task in the event to its matching game, then redraws the list once instead of
     * once per task.
     */
    @Subscribe
    public void onDownloadInfoChange(DownloadInfoChangeEvent event) {
        ArrayList<TaskInfo> taskInfos = event.getTaskInfos(false);
        if (appInfoList != null && taskInfos != null) {
            for (TaskInfo taskInfo : taskInfos) {
                updateProgress(taskInfo);
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Factory used when no game list is supplied; without KEY_APP_LIST, onViewCreated falls back
     * to loadData.
     */
    public static VoucherGameFragment newIntent(MyVoucherModel.ModelItem item, boolean onceUse, int voucherColor) {
        VoucherGameFragment voucherGameFragment = new VoucherGameFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_VOUCHER, item);
        args.putBoolean(KEY_VOUCHER_ONCEUSE, onceUse);
        args.putInt(KEY_VOUCHER_COLOR, voucherColor);
        voucherGameFragment.setArguments(args);
        return voucherGameFragment;
    }

    /**
     * Same as the other factory plus a prepared game list, which onViewCreated binds directly,
     * without a request, when it is non-empty.
     */
    public static VoucherGameFragment newIntent(MyVoucherModel.ModelItem item, boolean onceUse, ArrayList<BaseAppInfo> arrayList, int voucherColor) {
        VoucherGameFragment voucherGameFragment = new VoucherGameFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_VOUCHER, item);
        args.putBoolean(KEY_VOUCHER_ONCEUSE, onceUse);
        args.putInt(KEY_VOUCHER_COLOR, voucherColor);
        args.putParcelableArrayList(KEY_APP_LIST, arrayList);
        voucherGameFragment.setArguments(args);
        return voucherGameFragment;
    }

    /**
     * Copies one download task's progress onto the game with the same app id; null entries are
     * skipped and a task matching no game changes nothing.
     */
    protected void updateProgress(TaskInfo taskInfo) {
        for (AppInfo appInfo : appInfoList) {
            if (null == appInfo) {
                continue;
            }
            if (taskInfo.getAppId() == appInfo.getAppId()) {
                DownloadHelper.calcDownloadSpeed(getActivity(), appInfo, taskInfo);
                appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
                // A task total of -1 is treated as unknown, so the size comes from
                // AppInfoUtils.getPatchApkSize for that game instead.
                long totalSize = (-1 == taskInfo.getApkTotalSize() ? AppInfoUtils.getPatchApkSize(appInfo) : taskInfo.getApkTotalSize());
                appInfo.setDownloadTotalSize(totalSize);
                appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
                appInfo.setDownloadState(taskInfo.getDownloadState());
                appInfo.setLocalUri(taskInfo.getApkLocalUri());
                appInfo.setApkDownloadId(taskInfo.getTaskId());
                appInfo.setInDownloadDB(true);
                // Flags a patch download when the size being fetched is below the full APK size,
                // e.g. a 20 MB total against a 50 MB APK gives true.
                appInfo.setDownloadPatch(totalSize < appInfo.getApkSize());
                int reason = taskInfo.getReason();
                DownloadHelper.handleMsgForPauseOrError(getActivity(), appInfo.getAppName(), taskInfo.getDownloadState(), reason);
                // Stops at the first match, so only one entry per app id is updated.
                break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voucher_cooper_fragment;
    }

    @Override
    protected void handleIntent() {
        // Without arguments the fields keep their defaults: item stays null and themeColor 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            item = bundle.getParcelable(KEY_VOUCHER);
            onceUse = bundle.getBoolean(KEY_VOUCHER_ONCEUSE, false);
            baseAppInfos = bundle.getParcelableArrayList(KEY_APP_LIST);
            themeColor = bundle.getInt(KEY_VOUCHER_COLOR);
        }
        // Paired with the unregister in onDestroy.
        MainThreadBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // The retry view shown over the game list reruns loadData.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSupportGameListView, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                loadData();
            }
        });

        amountHeaderView.setTextColor(ResUtil.getColor(themeColor));
        amountFooterView.setTextColor(ResUtil.getColor(themeColor));

        mVoucherAmountView.setTextColor(ResUtil.getColor(themeColor));
        if (item != null) {
            mVoucherNameView.setText(item.getsVoucherName());
            mVoucherDescView.setText(item.getsDesc());
            mVoucherValidityView.setText(getString(R.string.my_voucher_deadline, item.getFormatteddEnd()));

            // A positive iAmount means a fixed-value voucher, shown as its remaining balance with
            // the header label; otherwise dDiscount is scaled by ten, e.g. 0.8 becomes 8.0, and
            // shown with the footer label.
            if (item.getiAmount() > 0) {
                mVoucherAmountView.setText(String.valueOf(item.getiBalance()));
                amountHeaderView.setVisibility(View.VISIBLE);
                amountFooterView.setVisibility(View.GONE);
            } else {
                double discount = item.getdDiscount() * 10.0;
                mVoucherAmountView.setText(String.valueOf(discount));
                amountHeaderView.setVisibility(View.GONE);
                amountFooterView.setVisibility(View.VISIBLE);
            }

            // The total/used/available block appears only for reusable fixed-value vouchers, with
            // used as amount minus balance, e.g. 100 - 30 = 70; otherwise the block is hidden and
            // the title gets 20dp top and bottom margins.
            if (!onceUse && item.getiAmount() > 0) {
                int iUse = item.getiAmount() - item.getiBalance();
                mVoucherAmountLayout.setVisibility(View.VISIBLE);
                mVoucherTotalView.setText(String.valueOf(item.getiAmount()));
                mVoucherUsedView.setText(String.valueOf(iUse));
                mVoucherAvailableView.setText(String.valueOf(item.getiBalance()));
            } else {
                mVoucherAmountLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) amountTitleLayout.getLayoutParams();
                layoutParams.setMargins(0, ComUtil.dpToPx(20), 0, ComUtil.dpToPx(20));
            }

            mVoucherCooperUseTipView.setText(getString(R.string.voucher_cooper_use_tip) + Html.fromHtml(item.getsUsage()));
        }

        // The adapter holds this same appInfoList instance, so refreshDate can clear and refill it
        // and just call notifyDataSetChanged.
        mAdapter = new ThreeContentGameAdapter(getActivity(), appInfoList, createRoute().clone());
        mSupportGameListView.setAdapter(mAdapter);
        // Waits for the first layout so the tip's measured height is known, removes itself so it
        // runs once, then sets contentLayout's bottom margin to that height plus 16dp.
        mVoucherCooperUseTipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mVoucherCooperUseTipView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mVoucherCooperUseTipView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int userTipHeight = mVoucherCooperUseTipView.getMeasuredHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, userTipHeight + ComUtil.dpToPx(16));

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty list from the arguments is bound at once; otherwise the games are requested.
        if (!ListUtils.isEmpty(baseAppInfos)) {
            refreshDate(baseAppInfos);
        } else {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // The path is "5" followed by the voucher id when cSource is "2", or by cSource itself
        // otherwise; e.g. source "2" with id 37 gives "537", so the request ends in
        // 537/537_1.json.
        String path = "5" + (TextUtils.equals(item.getcSource(), "2")?item.getiVoucherId():item.getcSource());
        String requestUrl = JsonUrl.getJsonUrl().JSON_URL_VOUCHER_COOPER + path + "/" + path + "_1.json";

        FSRequestHelper.newGetRequest(requestUrl, TAG, CollectionModel.class, new IFSResponse<CollectionModel>() {
                    @Override
                    public void onException(final CollectionModel data) {
                        showExceptionMsg(data, null);
                    }


                    @Override
                    public void onSuccess(final CollectionModel model) {
                        // Empty state appears only when the response has no games and the list is
                        // already empty; otherwise content is shown and refreshDate replaces the
                        // list with the response.
                        if (ListUtils.isEmpty(model.getInfos()) && ListUtils.isEmpty(VoucherGameFragment.this.appInfoList)) {
                            showEmpty();
                        } else {
                            showContent();
                            refreshDate(model.getInfos());
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        showError();
                    }

                    @Override
                    public void onServerError() {
                        showError();
                    }
                },
                true, true, new ExtendJsonUtil());
    }

    /**
     * Creates the list if null, then clears and refills it from the BaseAppInfo items under the
     * list's lock and starts a download-state query; the adapter redraws now and again when that
     * query finishes.
     */
    private void refreshDate(List<BaseAppInfo> baseAppInfos) {
        if(null == appInfoList) {
            appInfoList = new ArrayList<>();
        }
        synchronized (appInfoList) {
            appInfoList.clear();
            AppInfoUtils.bindData(getActivity(), baseAppInfos, appInfoList, TAG);
            queryDb();
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Download state is read again on every resume, so changes made while the fragment was
        // paused reach the list.
        queryDb();
    }

    private void queryDb() {
        // A cancelled AsyncTask does not run onPostExecute, so only the newest query redraws the
        // list.
        if (null != task) {
            task.cancel(true);
        }
        task = new QueryTaskListTask();
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadBus.getInstance().unregister(this);
        // Cancelling here stops the pending query from redrawing after the fragment is destroyed.
        if (null != task) {
            task.cancel(true);
        }
    }

    /**
     * Reads download state for the listed games off the main thread; it returns false without work
     * for an empty list and true otherwise, which makes onPostExecute redraw.
     */
    public class QueryTaskListTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            if (ListUtils.isEmpty(appInfoList)) {
                return false;
            }
            // Same lock as refreshDate, so the list is not cleared or refilled while its states
            // are being updated.
            synchronized (appInfoList) {
                AppInfoUtils.updateDownloadState(getActivity(), appInfoList);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean hasDownState) {
            super.onPostExecute(hasDownState);
            if (hasDownState && null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new nine-element array on each call, which initView clones again before passing it
     * to the adapter.
     */
    private int[] createRoute() {
        return new int[]{
                -1, -1, -1, -1, 68,
                -1, -1, -1,
                -1
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife fills the view fields from the view built by the base class.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
