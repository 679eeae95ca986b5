/*
 * Shows the module page for the tab reported at position 3. It fetches a HomePageModel from the
 * find URL and renders its modules through a MergeAdapter, using the base class's showUI. A
 * FindRefreshEvent refreshes one module in place. The fragment registers on the main-thread bus in
 * handleIntent and unregisters in onDestroy; while registered it receives download, appointment,
 * news-ignore, refresh and tab-click events. Pull-to-refresh sets refreshType to REFRESH, so
 * loadData skips the full loading view and its callbacks finish the pull. saveData keeps the
 * module list and scroll position across recreation, and restoreData reads them back.
 */
package com.tortetro.cjg.find;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.ui.BaseModuleFragment;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.PullDownRefreshHeader;
import com.tortetro.cjg.event.AppAppointmentEvent;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.event.FindRefreshEvent;
import com.tortetro.cjg.event.NewsIgnoreEvent;
import com.tortetro.cjg.event.TabClickedEvent;
import com.tortetro.cjg.find.model.FindModel;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;
import com.tortetro.cjg.util.ExtendJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.fastdev.util.ListUtils;
import com.squareup.otto.Subscribe;

import butterknife.BindView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;

import third.commonsware.cwac.merge.MergeAdapter;
import third.scrolltab.ScrollTabHolder;

public class FindFragment extends BaseModuleFragment implements ScrollTabHolder {
    private static final String KEY_DATA = "key_data";
    private static final String KEY_LISTVIEW_POSITION = "scroll_position";
    private static final String KEY_LISTVIEW_TOP = "listview_top";
    /**
     * Value of refreshType while a pull-to-refresh request is in flight; 0 marks a normal load,
     * and every loadData callback sets it back to 0.
     */
    private static final int REFRESH = 1;

    /**
     * First visible row and its pixel offset below the list's top padding, read in restoreData and
     * applied once the adapter is rebuilt.
     */
    private int listviewPosition;
    private int listviewTop;
    private int refreshType = 0;

    /**
     * Current modules: replaced by a full load that returns a non-empty list, and patched per
     * module by refreshData, which swaps in new children; saveData stores it as a parcelable list.
     */
    ArrayList<ModuleModel> moduleModelList;
    @BindView(R.id.content)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.refresh_header_container)
    PtrFrameLayout mPtrFrame;
    PullDownRefreshHeader pullDownRefreshHeader;

    @Override
    @Subscribe
    public void onDownloadInfoChange(DownloadInfoChangeEvent event) {
        downloadInfoChange(event);
    }

    @Subscribe
    public void appointmentAppEvent(AppAppointmentEvent event) {
        super.appointmentApp(event);
    }

    @Subscribe
    public void refreshNewsViewEvent(NewsIgnoreEvent event) {
        super.refreshNewsView(event);
    }

    /**
     * A null event is ignored; otherwise the event's template id and module id select what
     * refreshData fetches and which adapter it updates.
     */
    @Subscribe
    public void refreshTemplateView(FindRefreshEvent event) {
        String templateId;
        int iHeadlineId;
        if (event == null) {
            return;
        } else {
            templateId = event.getTemplateId();
            iHeadlineId = event.getId();
        }

        refreshData(templateId, iHeadlineId);
    }

    @Subscribe
    public void scrollTop(TabClickedEvent tabClickedEvent) {
        // Reacts only to tab position 3: jumps to the first row and starts an automatic pull,
        // which calls onRefreshBegin and so a REFRESH load.
        if (tabClickedEvent == null || tabClickedEvent.getTabPosition() != 3) {
            return;
        }
        if (loadMoreListView != null) {
            loadMoreListView.setSelection(0);
            mPtrFrame.autoRefresh();
        }
    }

    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        FragmentActivity activity = getActivity();
        // Passes the list's computed scroll offset, tagged with tab index 3, to
        // MainActivity.changeSearchView; under any other host activity the scroll is ignored.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).changeSearchView(3, loadMoreListView.getComputedScrollY());
        }
    }

    /**
     * Required by ScrollTabHolder; this fragment takes no action here.
     */
    @Override
    public void adjustScroll(int i) {
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        // The loading view goes up first. A non-empty saved list is rebuilt without a network
        // call; an empty or absent one falls back to loadData.
        showLoading();
        moduleModelList = savedInstanceState.getParcelableArrayList(KEY_DATA);
        listviewPosition = savedInstanceState.getInt(KEY_LISTVIEW_POSITION);
        listviewTop = savedInstanceState.getInt(KEY_LISTVIEW_TOP);

        if (!ListUtils.isEmpty(moduleModelList)) {
            restoreInBackground();
        } else {
            loadData();
        }
    }

    private void restoreInBackground() {
        // The worker thread only clears appInfoList; all view work is posted back to the UI
        // thread, because the list and adapter must be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (appInfoList != null) {
                    appInfoList.clear();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ListUtils.isEmpty(moduleModelList)) {
                            resetRefreshUi();
                            // A new MergeAdapter each time, with the divider added before showUI
                            // so that the modules follow it, the same order as handleResult.
                            mergeAdapter = new MergeAdapter();
                            // 添加分割条
                            mergeAdapter.addView(FindFragment.this.getTemplateDivider(false));
                            showUI(mergeAdapter, moduleModelList);
                            queryDb();
                            // The saved scroll position is applied only on Lollipop and later; on
                            // older versions the restored list starts at the top.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                loadMoreListView.setSelectionFromTop(listviewPosition, listviewTop);
                            }
                        } else {
                            showEmpty();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void saveData(Bundle outState) {
        outState.putBoolean("key_save", true);
        outState.putParcelableArrayList(KEY_DATA, moduleModelList);
        // The offset is the first child's top minus the top padding; for example, top 30 with
        // padding 10 saves 20. With no children the offset saved is 0.
        outState.putInt(KEY_LISTVIEW_POSITION, loadMoreListView.getFirstVisiblePosition());
        View v = loadMoreListView.getChildAt(0);
        outState.putInt(KEY_LISTVIEW_TOP, (v == null) ? 0 : v.getTop() - loadMoreListView.getPaddingTop());
    }

    @Override
    protected void handleIntent() {
        // A route of nine entries, all -1, built before bus registration.
        mRoute = createRoute();
        // Pairs with the unregister in onDestroy; events start arriving from this point.
        MainThreadBus.getInstance().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pull_refresh_container;
    }

    @Override
    protected void initView() {
        // Moves the refresh container down by the action bar height plus the status bar height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mPtrFrame.getLayoutParams();
        layoutParams.setMargins(0,getResources().getDimensionPixelSize(R.dimen.actionbar_height)+ComUtil.getStatesBarHeight(),0,0);
        mPtrFrame.setLayoutParams(layoutParams);

        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.enableLoadingMore(true);
        loadMoreListView.setScrollHolder(this);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The flag is set before loadData so that loadData skips showLoading and its
                // callbacks complete the pull.
                refreshType = REFRESH;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is allowed only when loadMoreListView itself can scroll no further up,
                // rather than the content view that is passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, loadMoreListView, view1);
            }

            public void onShowHome() {

            }
        });

        pullDownRefreshHeader = new PullDownRefreshHeader(getActivity(), null, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        pullDownRefreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        mPtrFrame.setHeaderView(pullDownRefreshHeader);
        // The header is both the displayed view and a UI handler, so it follows the pull's
        // progress.
        mPtrFrame.addPtrUIHandler(pullDownRefreshHeader);
        mPtrFrame.disableWhenHorizontalMove(true);
    }

    @Override
    protected void loadData() {
        if (refreshType != REFRESH) {
            showLoading();
        }
        // The device UUID goes in the cImei query parameter.
        String jsonUrl = JsonUrl.getJsonUrl().JSON_URL_FIND + "?cImei=" + PhoneUtil.getDeviceUUID(getActivity());
        FSRequestHelper.newGetRequest(jsonUrl, TAG, HomePageModel.class,
            new IFSResponse<HomePageModel>() {
                @Override
                public void onException(HomePageModel model) {
                    // A parse exception shows the exception view in both modes. Network and server
                    // errors show the server-error view only for non-pull loads, so a failed pull
                    // just ends and keeps the current content.
                    if (refreshType == REFRESH) {
                        refreshType = 0;
                        mPtrFrame.refreshComplete();
                    }
                    showException(model, null);
                }

                @Override
                public void onSuccess(HomePageModel homePageModel) {
                    // The refresh UI is reset before the result is handled, whatever the refresh
                    // mode.
                    resetRefreshUi();
                    if (refreshType == REFRESH) {
                        refreshType = 0;
                        mPtrFrame.refreshComplete();
                    }
                    if (homePageModel != null) {
                        handleResult(homePageModel);
                    } else {
                        showEmpty();
                    }
                }

                @Override
                public void onNetWorkError() {
                    if (refreshType == REFRESH) {
                        refreshType = 0;
                        mPtrFrame.refreshComplete();
                    } else {
                        showServerException();
                    }
                }

                @Override
                public void onServerError() {
                    if (refreshType == REFRESH) {
                        refreshType = 0;
                        mPtrFrame.refreshComplete();
                    } else {
                        showServerException();
                    }

                }
            }, true, true, new ExtendHomeJsonUtil());
    }

    /**
     * appInfoList is cleared before rebuilding. With an empty module list, moduleModelList keeps
     * its previous value and the empty view is shown.
     */
    private void handleResult(HomePageModel homePageModel) {
        if (appInfoList != null) {
            appInfoList.clear();
        }
        if (!ListUtils.isEmpty(homePageModel.getList())) {
            moduleModelList = homePageModel.getList();
            mergeAdapter = new MergeAdapter();
            // 添加分割条
            mergeAdapter.addView((getTemplateDivider(false)));
            showUI(mergeAdapter, moduleModelList);
            queryDb();
        } else {
            showEmpty();
        }
    }

    /**
     * Fetches new children for the module whose id is iHeadlineId. Template "20" updates the keyed
     * cool-play adapter, "21" rebuilds that module's app infos and game adapter, and "22" updates
     * the news adapter; other ids update only the model. For "21" the game animation is stopped on
     * every outcome.
     */
    private void refreshData(final String templateId, final int iHeadlineId) {
        String urlRefresh = JsonUrl.getJsonUrl().JSON_URL_FIND_REFRESH + "?cImei=" + PhoneUtil.getDeviceUUID(getActivity()) + "&iHeadlineId=" + iHeadlineId;
        FSRequestHelper.newGetRequest(urlRefresh, TAG, FindModel.class,
            new IFSResponse<FindModel>() {
                @Override
                public void onException(FindModel model) {
                    showException(model, null);
                    if ("21".equals(templateId)) {
                        stopFindGameAnim(iHeadlineId);
                    }
                }

                @Override
                public void onSuccess(FindModel findModel) {
                    // A response that arrives before any module list exists is dropped.
                    if (findModel == null || moduleModelList == null) {
                        return;
                    }
                    // Only the first module with a matching id is updated, and the loop breaks
                    // after it; with no match, nothing changes.
                    for (int i = 0; i < moduleModelList.size(); i++) {
                        if (moduleModelList.get(i).getiId() == iHeadlineId) {

                            //装配新的数据源。
                            ArrayList<ContentModel> tempContentModelList = new ArrayList<>();
                            tempContentModelList.addAll(findModel.getList());
                            moduleModelList.get(i).setChilds(tempContentModelList);
                            switch (templateId) {
                                case "20":   //酷玩
                                    if (coolPlayAdapterMap != null) {
                                        if (coolPlayAdapterMap.get(iHeadlineId) != null) {
                                            coolPlayAdapterMap.get(iHeadlineId).refreshData(tempContentModelList);
                                        }
                                    }
                                    break;
                                case "21"://游戏
                                    // Removes this module's old app infos, matched by cMainType
                                    // against the module id, before parseGameExtras processes the
                                    // new list; entries of other modules remain.
                                    for (Iterator iterator = appInfoList.iterator();
                                         iterator.hasNext(); ) {
                                        AppInfo appInfo = (AppInfo) iterator.next();
                                        if (appInfo.getcMainType() == iHeadlineId) {
                                            iterator.remove();
                                        }

                                    }
                                    parseGameExtras(findModel.getList(), iHeadlineId);
                                    if (findGameAdapterMap != null) {
                                        if (findGameAdapterMap.get(iHeadlineId) != null) {
                                            // The game adapter receives filterGameLists for this
                                            // module id rather than the raw content list.
                                            findGameAdapterMap.get(iHeadlineId).refreshData(filterGameLists(iHeadlineId));
                                        }
                                    }
                                    stopFindGameAnim(iHeadlineId);
                                    break;
                                case "22"://游戏资讯
                                    // One news adapter, not keyed by module id, so any "22" module
                                    // refresh goes to it.
                                    if (snailNewsAdapter != null) {
                                        snailNewsAdapter.refreshDate(tempContentModelList);
                                    }
                                    break;

                            }
                            // Leaves the module loop once the matching module has been handled.
                            break;
                        }
                    }

                }

                @Override
                public void onNetWorkError() {
                    // Refresh failures show no error view; for "21" they only stop the animation.
                    if ("21".equals(templateId)) {
                        stopFindGameAnim(iHeadlineId);
                    }
                }

                @Override
                public void onServerError() {
                    if ("21".equals(templateId)) {
                        stopFindGameAnim(iHeadlineId);
                    }
                }
            }, false, true, new ExtendJsonUtil());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so the bus can deliver events until that call
        // returns.
        MainThreadBus.getInstance().unregister(this);
    }

    private int[] createRoute() {
        return new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
    }
}
