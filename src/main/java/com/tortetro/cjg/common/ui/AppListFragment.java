/*
 * Shows a pull-to-refresh list of apps whose data source and header depend on the appModel
 * argument, loading JSON through AppListTask and binding it into appInfoLists behind one
 * CommonListItemAdapter. create packs the URL, model and album flag into arguments; onCreate turns
 * them into the first request URL, initUiID builds the list, optional header and download
 * listeners, and loadData fetches once. Models 1 and 3 page forward by appending nextPage and
 * ".json" to pageUrl, started by pull-up or by scrolling near the end, while the refreshing flag
 * stops onScroll from starting another request. Download progress reaches appInfoLists through the
 * handler, fed by DownloadChangeObserver, and through a completion broadcast; model 3 also
 * auto-advances a banner pager with the same handler.
 */
package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.adapter.CommonListItemAdapter;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.CollectionModel;
import com.tortetro.cjg.common.model.DownListModel;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.common.server.DownloadChangeObserver;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.download.core.Downloads;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.seekgame.company.model.CompanyDetailModel;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;
import com.tortetro.cjg.seekgame.recommend.RecommendType;
import com.tortetro.cjg.seekgame.recommend.adapter.RecommendHeadAdapter;
import com.tortetro.cjg.seekgame.recommend.model.RecommendInfo;
import com.tortetro.cjg.seekgame.recommend.model.RecommendModel;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.AppInfoUtils;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.json.AlbumHeaderVO;
import com.tortetro.cjg.util.json.JSONUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;
import third.viewPager.AbsNestedViewPager;
import third.viewPager.LoopViewPager;
import third.viewpagerindicator.CirclePageIndicator;

public class AppListFragment extends AbsBasePtrFragment implements
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final String TAG = AppListFragment.class.getSimpleName();
    private static final int MSG_UPDATE_PROGRESS = 0;
    /**
     * Delay before the "all games loaded" toast in loadMore; public and mutable, so any class can
     * change it for every instance.
     */
    public static int TOAST_DELAY_Time = 2000;
    /**
     * Interval between banner auto-advances and the delay before autoplay resumes after a touch on
     * the pager.
     */
    public static int DELAY_MILLIS = 4000;
    private PullToRefreshListView mPtr;
    private View mCommonHeader;
    private LoopViewPager mRecommendViewPager;
    private CommonListItemAdapter appInfoAdapter;
    private RecommendHeadAdapter mViewPagerAdapter;
    private List<AppInfo> appInfoLists = new ArrayList<AppInfo>();
    private Activity mContext;
    /**
     * True only between onResume and onPause for model 3; the banner runnable reposts itself only
     * while this is set.
     */
    private boolean isScrolling;
    private DownloadChangeObserver downloadObserver = null;
    private String url;
    private int appModel;
    /**
     * Makes loadData fetch only once; a network error clears it so the next loadData call retries.
     */
    private boolean isLoaded = false;
    private CollectionModel mCollectionModel = new CollectionModel();
    private RecommendModel mRecommendModel = new RecommendModel();
    private DownListModel rankModel = new DownListModel();
    /**
     * Page number of the next request, starting at 1; models 1 and 4 take it from the server's
     * requestPageNum, model 3 increments it locally.
     */
    private int nextPage = 1;
    private boolean isShowAlbum = false;
    /**
     * Set when onScroll starts a load-more and cleared after a successful bind; the error handlers
     * set it true, which keeps onScroll from triggering again.
     */
    private boolean refreshing = false;
    /**
     * Two slots for the left and right advertisement images in the recommend header; any further
     * advertisement entries are ignored.
     */
    private ImageView[] mAdvertViews = new ImageView[2];
    private View mRecommendHeader;
    private CompanyDetailModel mCompanyGameModel;
    private TextView mDesView;
    private View mCompanyContainer;
    private CirclePageIndicator mRecommendIndicator;
    private boolean isDescriptionClose = false;
    private ImageView mDesExtendView;

    /**
     * The argument keys written here must match those read back in onCreate.
     */
    public static AppListFragment create(String url, int appModel,boolean isShowAlbum) {
        AppListFragment appListFragment = new AppListFragment();
        Bundle arg = new Bundle();
        arg.putString("key_url", url);
        arg.putInt("key_model", appModel);
        arg.putBoolean("show_album", isShowAlbum);
        appListFragment.setArguments(arg);
        return appListFragment;
    }
    /**
     * Base URL without page number for the paged models; loadMore appends the page and ".json" to
     * it.
     */
    private String pageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("key_url");
        appModel = getArguments().getInt("key_model");
        isShowAlbum = getArguments().getBoolean("show_album");
        // For models 1, 3 and 4 the given URL is a prefix: with nextPage 1, a base ending "list_"
        // becomes "list_1.json" while pageUrl keeps the bare prefix. Other models use the URL
        // unchanged.
        if(appModel==1||appModel==3||appModel==4) {
            pageUrl = url;
            url = url + nextPage+".json";
        }
        // 友盟统计：热门榜单
        if (appModel == 0) {
            MobclickAgent.onEvent(getActivity(), "hot_rank");
        }
        mContext=getActivity();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.single_ptr;
    }

    @Override
    protected void initUiID(View cotentView) {
        mPtr= (PullToRefreshListView) cotentView.findViewById(R.id.content);
        // Headers are added here, before setAdapter below, so the list wraps the adapter with
        // them; model 3 gets the recommend header, others get the album header only when
        // show_album was passed.
        if (appModel == 3) {
            initRecommendHeader();
        } else if (isShowAlbum) {
            initCommonHeader();
        }
        if (appModel == 3) {
            appInfoAdapter = new CommonListItemAdapter(mContext, appInfoLists,3);
        } else {
            appInfoAdapter = new CommonListItemAdapter(mContext, appInfoLists);
        }
        mPtr.setOnRefreshListener(this);
        mPtr.setOnItemClickListener(this);
        mPtr.setAdapter(appInfoAdapter);
        mPtr.setOnScrollListener(this);
        // Registered on the activity here and unregistered in onDestroy, so the two must stay
        // paired across the fragment's lifetime.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        // Created here but only registered in onResume and unregistered in onPause; it posts
        // MSG_UPDATE_PROGRESS to the handler.
        downloadObserver = new DownloadChangeObserver(getActivity(), handler, MSG_UPDATE_PROGRESS);
    }

    @Override
    protected void loadData() {
        if (!isLoaded) {
            isLoaded = true;
            showLoading();
            // Requests the first page through getChacheData; results arrive in
            // AppListTask.bindDataToControls.
            new AppListTask(url).getChacheData();
        }
    }

    private void initCommonHeader() {
        // Starts hidden; refreshCommonHeader makes it visible once album data has been parsed.
        mCommonHeader = mContext.getLayoutInflater().inflate(R.layout.company_detail_header, null);
        mCommonHeader.setVisibility(View.GONE);
        mPtr.getRefreshableView().addHeaderView(mCommonHeader);
    }

    private void initRecommendHeader() {
        mRecommendHeader = View.inflate(GlobalVar.getInstance(), R.layout.recommend_list_header, null);
        mAdvertViews[0] = (ImageView) mRecommendHeader.findViewById(R.id.advertisement_left);
        mAdvertViews[1] = (ImageView) mRecommendHeader.findViewById(R.id.advertisement_right);
        // Each image opens whatever RecommendInfo is stored in its tag, so images without a tag do
        // nothing when clicked.
        for (ImageView imageView : mAdvertViews) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendInfo recommendInfo = (RecommendInfo) v.getTag();
                    if (recommendInfo != null) {
                        startActivity(recommendInfo);
                    }
                }
            });
        }

        int index = 0;
        // Fills at most two images from the model held at this time; refreshRecommendHeadView
        // repeats this after real data is parsed.
        for (RecommendInfo recommendInfo : mRecommendModel.advertisementInfo) {
            mAdvertViews[index].setTag(recommendInfo);
            showImgRangle(recommendInfo.getcPicUrl(), mAdvertViews[index]);
            index++;
            if (mAdvertViews == null || index >= mAdvertViews.length) {
                break;
            }
        }
        mRecommendViewPager = (LoopViewPager) mRecommendHeader.findViewById(R.id.recommend_head_pager);
        //设置viewpager头部底下列表数据

        setRecommendHeader();
        mRecommendViewPager.setOnPageChangeListener(this);
        //有自动轮播功能时，需设置监听，重新开启时、关闭后需手动调用开始滚动方法
        mRecommendViewPager.setOnInterceptTouchEventListener(new AbsNestedViewPager.InterceptTouchEventListener() {
            @Override
            public void onInterceptTouchEvent(MotionEvent ev) {
                // Autoplay is paused while a finger is on the pager and rescheduled DELAY_MILLIS
                // after the touch ends or is cancelled.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.postDelayed(runnable, DELAY_MILLIS);
                        break;

                    default:
                        handler.removeCallbacks(runnable);
                        break;
                }
            }
        });
        mRecommendIndicator = (CirclePageIndicator) mRecommendHeader.findViewById(R.id.recommend_head_indicator);
        mRecommendIndicator.setViewPager(mRecommendViewPager);
        mPtr.getRefreshableView().addHeaderView(mRecommendHeader);
        // Stays hidden until refreshRecommendHeadView finds banner data.
        mRecommendHeader.setVisibility(View.GONE);
    }

    /**
     * True only when the parsed recommend model has at least one banner entry.
     */
    public boolean isHasHeaderPagerData() {
        return mRecommendModel.viewPagerInfo != null && mRecommendModel.viewPagerInfo.size()>0;
    }

    public void startActivity(RecommendInfo recommendInfo) {
        Intent intent = new Intent();
        // The parameter id is passed as the "id" extra.
        int id = recommendInfo.getnParamId();
        // The type arrives as a string and is parsed to an int; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException before any routing happens.
        int cType = Integer.parseInt(recommendInfo.getcType());
        switch (RecommendType.valueOf(cType)) {
            case RECOMMEND_DETAIL:
                intent = new Intent(getActivity(), CommonDetailActivity.class);
                intent.putExtra("id", id);
                break;
            case RECOMMEND_COLLECTION:
                // For a collection the parameter id is sent as sortType, and show_album asks the
                // new screen to show the album header.
                intent = new Intent(getActivity(), CollectionActivity.class);
                intent.putExtra("sortType", id);
                intent.putExtra("company_name", recommendInfo.getsGameName());
                intent.putExtra("show_album", true);
                break;
            case RECOMMEND_HTML:
                // HTML entries open the web view with the entry's page URL and name rather than an
                // id.
                intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("recommend_html", recommendInfo.getcHtmlUrl());
                intent.putExtra("company_name", recommendInfo.getsGameName());
                break;
            default:
                break;
        }
        getActivity().startActivity(intent);
        ActivityTrans.rightInAnimation(getActivity());
    }

    @Override
    protected void configPullToRefreshModel() {
        // 应用推荐，汇集里面需要上拉加载更多的功能
        if(appModel==1 || appModel ==3){
            mPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            mPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    protected PullToRefreshBase getPtrl() {
        return mPtr;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    private void loadMore() {
        setPullStart(System.currentTimeMillis());
        // Stays 0 for models other than 1 and 3, so for them nextPage, which is at least 1, always
        // exceeds it and only the toast path runs.
        int totalPageCount = 0;
        if (appModel == 3) {
            totalPageCount = mRecommendModel.page.totalPageCount;
        } else if (appModel == 1) {
            totalPageCount = mCollectionModel.page.totalPageCount;
        }
        // Example: with totalPageCount 3 and nextPage 4, no request is made, the UI is reset at
        // once and the toast follows 2000 ms later.
        if (nextPage > totalPageCount) {
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    // The delayed toast may run after the fragment is detached, when getResources
                    // would fail, so it is skipped then.
                    if (isAdded()) {
                        ToastUtils.showMsg(mContext,getResources().getString(R.string.all_game_loaded));
                    }
                }
            },TOAST_DELAY_Time);
            resetRefreshUi();
        } else {
            // Example: pageUrl "list_" and nextPage 2 fetch "list_2.json"; nextPage advances only
            // when the result is bound.
            new AppListTask(pageUrl + nextPage+".json").getNewData(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Fires when the last visible row is within two of the end: first 10, visible 8, total 20
        // gives 18 >= 18.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
            if ((appModel == 1 || appModel == 3) && !refreshing) {
                Log.d("refreshing","refreshing");
                // Calls setRefreshing, which leads to onPullUpToRefresh and loadMore in the
                // pull-up mode set for these models.
                mPtr.setRefreshing();
                refreshing = true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_company_container:
                // The flag is true while the description is expanded; a click collapses it back to
                // two lines or removes the line limit, and swaps the arrow image to match.
                if (isDescriptionClose) {

                    mDesView.setLines(2);
                    isDescriptionClose = !isDescriptionClose;
                    mDesExtendView.setBackgroundResource(R.drawable.description_extend);
                }else {
                    mDesView.setMaxLines(Integer.MAX_VALUE);
                    isDescriptionClose = !isDescriptionClose;
                    mDesExtendView.setBackgroundResource(R.drawable.description_up_extend);
                }
                break;
            default:
                break;
        }
    }

    private void refreshCommonHeader(AlbumHeaderVO album) {
        String description =album.getAlbumDesc();
        ImageView bannerView = (ImageView) mCommonHeader.findViewById(R.id.companyCard);
        // These views are looked up on every refresh and kept in fields because onClick uses them;
        // the click listener is attached here, so onClick cannot run before they are set.
        mCompanyContainer = mCommonHeader.findViewById(R.id.lv_company_container);
        mDesView = (TextView) mCommonHeader.findViewById(R.id.companyInfo);
        mDesExtendView = (ImageView) mCommonHeader.findViewById(R.id.tv_decription_extend);
        mCompanyContainer.setOnClickListener(this);
        //一行最多显示22个字
        int lines = (description == null ? 0 : description.length() / 22) + 1;
        //当行数大于3时,显示扩展箭头
        boolean isShowExtend = lines > 3 ? true : false;
        mDesView.setLines(isShowExtend ? 2 : 3);
        if (album.getAlbumDesc() != null) {
            mDesView.setText(album.getAlbumDesc().trim());
        }
        mCommonHeader.setVisibility(View.VISIBLE);
        mDesExtendView.setVisibility(isShowExtend ? View.VISIBLE : View.GONE);
        showImgRangle(album.getAlbumIcon(), bannerView);
    }
    private void refreshRecommendHeadView() {
        int index = 0;
        for (RecommendInfo recommendInfo : mRecommendModel.advertisementInfo) {
            mAdvertViews[index].setTag(recommendInfo);
            showImgRangle(recommendInfo.getcPicUrl(), mAdvertViews[index]);
            index++;
            if (index >= mAdvertViews.length) {
                break;
            }
        }
        // The header is shown, and its indicator and pager adapter rebuilt, only when banner data
        // exists; otherwise it stays hidden.
        if (isHasHeaderPagerData()) {
            mRecommendIndicator.notifyDataSetChanged();
            setRecommendHeader();
            mRecommendHeader.setVisibility(View.VISIBLE);
        }
    }

    private void setRecommendHeader() {
        // A new adapter is built from the current viewPagerInfo each time, replacing the previous
        // one.
        mViewPagerAdapter = null;
        mViewPagerAdapter = new RecommendHeadAdapter(getFragmentManager(),mRecommendModel.viewPagerInfo);
        mRecommendViewPager.setAdapter(mViewPagerAdapter);
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Advances the banner by one page with animation whenever the adapter has pages and
            // the fragment is attached.
            if (!getActivity().isFinishing()) {
                if (mRecommendViewPager != null) {
                    PagerAdapter adapter = mRecommendViewPager.getAdapter();
                    if (adapter != null) {
                        int count = adapter.getCount();
                        if (count > 0&&isAdded()) {
                            int id = mRecommendViewPager.getCurrentItem();
                            mRecommendViewPager.setCurrentItem(id + 1, true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // Reposts itself every DELAY_MILLIS while isScrolling holds; onPause clears the
                // flag and removes pending posts, which ends the loop.
                if (isScrolling) {
                    handler.postDelayed(this, DELAY_MILLIS);
                }
            }
        }
    };

    private void resetRefreshStatus() {
        resetRefreshUi();

    }
    

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are taken from the list view itself, so header rows, which carry no AppInfo,
        // come back null and are ignored.
        AppInfo appInfo = (AppInfo) mPtr.getRefreshableView().getItemAtPosition(position);
        if (appInfo != null) {
            if (appModel == 3) {
                // Recommend rows are turned into a RecommendInfo so they follow the same
                // type-based routing as the banner and advertisement images.
                RecommendInfo recommendInfo = new RecommendInfo();
                recommendInfo.setnParamId(appInfo.getAppId());
                recommendInfo.setcType(appInfo.getcType());
                recommendInfo.setcHtmlUrl(appInfo.getcHtmlUrl());
                recommendInfo.setsGameName(appInfo.getAppLabel());
                startActivity(recommendInfo);
            } else {
                Intent intent = new Intent(mContext, CommonDetailActivity.class);
                intent.putExtra("id", appInfo.getAppId());
                getActivity().startActivity(intent);
                ActivityTrans.rightInAnimation(getActivity());
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
                // A missing id extra defaults to 0, which is treated as no download and ignored.
                long downloadApkId = intent.getLongExtra(
                        "extra_download_id", 0);
                if (downloadApkId != 0) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadApkId);
                    List<TaskInfo> taskList = DownloadHelper.getDownloadTasks(getActivity().getApplicationContext(), query);
                    // Only the first task returned for the id is used; every list item with that
                    // download id gets its state.
                    if(!taskList.isEmpty()) {
                        TaskInfo taskInfo = taskList.get(0);
                        if (taskInfo != null) {
                            for (AppInfo appInfo : appInfoLists) {
                                if (taskInfo.getTaskId() == appInfo.getApkDownloadId()) {
                                    appInfo.setDownloadState(taskInfo.getDownloadState());
                                }
                            }
                        }
                    }

                }
            }
        }
    };

    private void updateProgress(TaskInfo taskInfo, List<AppInfo> collectionItemList) {
        for (AppInfo appInfo : collectionItemList) {
            // Updates only the first item whose download id matches the task, then stops.
            if (taskInfo.getTaskId() == appInfo
                    .getApkDownloadId()) {
                DownloadHelper.calcDownloadSpeed(mContext,appInfo,taskInfo);
                appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
                // A task total of -1 means the size is not yet known, so the item's own apk size
                // is used instead.
                appInfo.setDownloadTotalSize(-1 == taskInfo.getApkTotalSize() ? appInfo.getApkSize() : taskInfo.getApkTotalSize());
                appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
                appInfo.setDownloadState(taskInfo.getDownloadState());
                appInfo.setLocalUri(taskInfo.getApkLocalUri());
                int reason = taskInfo.getReason();
                // Passes the task's state and reason to DownloadHelper, which decides whether to
                // report a pause or error for this app.
                DownloadHelper.handleMsgForPauseOrError(getActivity(), appInfo.getAppLabel(), taskInfo.getDownloadState(), reason);
                break;
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // mPtr is null until initUiID runs, so progress that arrives earlier is
                    // dropped; msg.obj must be a List of TaskInfo.
                    if (mPtr != null && msg.obj != null) {
                        @SuppressWarnings("unchecked")
                        List<TaskInfo> taskInfoList = (List<TaskInfo>) msg.obj;
                        for (TaskInfo taskInfo : taskInfoList) {
                            updateProgress(taskInfo, appInfoLists);
                        }
                        // One adapter refresh after every task in the message has been applied.
                        appInfoAdapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }

        }

    };
    @Override
    public void onResume() {
        super.onResume();
        // Registered with descendants enabled so changes under any child URI of the downloads
        // table also reach the observer.
        mContext.getContentResolver().registerContentObserver(Downloads.CONTENT_URI,
                true, downloadObserver);
        // Rechecks each item's download button state whenever the fragment becomes visible again.
        queryDb();
        if (appModel == 3) {
            isScrolling = true;
            // Starts banner autoplay for model 3; onPause stops it.
            handler.postDelayed(runnable, DELAY_MILLIS);
        }
    }

    private void queryDb() {
        QueryTaskListTask query = new QueryTaskListTask();
        query.execute();
    }

    class QueryTaskListTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isListChanged = true;
            // An empty list needs no work, and returning false skips the adapter refresh.
            if (appInfoLists == null || appInfoLists.isEmpty())
                isListChanged = false;

            if (isListChanged) {
                // Runs on a background thread against the shared appInfoLists; the adapter is
                // refreshed afterwards on the UI thread in onPostExecute.
                AppInfoUtils.setDownloadButtonState(mParentActivity, appInfoLists);
            }
            return isListChanged;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result)
                appInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取列表适配器
     */
    public CommonListItemAdapter getAdapter(){
        return appInfoAdapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so progress updates arrive only while the
        // fragment is resumed.
        mContext.getContentResolver().unregisterContentObserver(downloadObserver);
        if (appModel == 3) {
            isScrolling = false;
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initUiID; mContext is the activity captured in onCreate.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    class AppListTask extends BaseGetData {

        public AppListTask(String url) {
            super(url);
        }

        @Override
        protected void bindDataToControls(String jsonData) {
            // Each model parses its own JSON shape; model 0 replaces rankModel and shows the empty
            // view when it has no games.
            if (appModel == 0) {
                rankModel = JSONUtils.getRankModel(jsonData);
                if (!rankModel.gameList.isEmpty())
                    AppInfoUtils.bindData(mParentActivity, rankModel.gameList, appInfoLists, appInfoAdapter);
                else
                    showEmpty();
            } else if (appModel == 1 || appModel == 4) {
                mCollectionModel = JSONUtils.getCollectionModel(jsonData);
                // This early return binds nothing; an empty list shows the empty view and the
                // refresh state is reset.
                if (nextPage > mCollectionModel.page.totalPageCount){
                    if (appInfoLists.isEmpty()) {
                        showEmpty();
                    }
                    resetRefreshStatus();
                    refreshing = false;
                    return;
                }
                if (mCollectionModel.infos.isEmpty()) {
                    showEmpty();
                }
                // The next page comes from the page the server reports: requestPageNum 2 makes
                // nextPage 3.
                nextPage = mCollectionModel.page.requestPageNum+1;
                if (isShowAlbum) {
                    refreshCommonHeader(mCollectionModel.album);
                }
                AppInfoUtils.bindData(mContext, mCollectionModel.infos,appInfoLists, appInfoAdapter);
            } else if (appModel == 2) {
                mCompanyGameModel = JSONUtils.getCompanyDetailModel(jsonData);
                if (mCompanyGameModel.infos.isEmpty()) {
                    showEmpty();
                }
                // Model 2 always fills the album header, whatever isShowAlbum says.
                refreshCommonHeader(mCompanyGameModel.album);
                AppInfoUtils.bindData(mContext, mCompanyGameModel.infos, appInfoLists, appInfoAdapter);

            } else if (appModel == 3) {
                // The first page replaces the whole recommend model, including banners,
                // advertisements and page counts; later pages replace only listViewInfo, so the
                // page counts from the first response stay in use.
                if (nextPage == 1) {
                    mRecommendModel = JSONUtils.getRecommendModel(jsonData);
                    if (mRecommendModel.listViewInfo.isEmpty()){
                        showEmpty();
                    }
                } else {
                    if (nextPage > mRecommendModel.page.totalPageCount){
                        return;
                    }
                    mRecommendModel.listViewInfo = JSONUtils.getRecommendModel(jsonData).listViewInfo;
                }
                //绑定轮播图
                refreshRecommendHeadView();
                AppInfoUtils.bindData(mContext, mRecommendModel.listViewInfo, appInfoLists, appInfoAdapter);
                // Model 3 counts pages locally: after the first bind nextPage goes from 1 to 2.
                nextPage++;
            }
            // Reached by every branch except the early returns, ending the refresh animation and
            // allowing onScroll to trigger again.
            resetRefreshStatus();
            refreshing = false;
        }

        @Override
        protected void bindNetworkErrorMsg(String errorMsg) {
            showError();
            resetRefreshStatus();
            // Clearing isLoaded lets a later loadData retry the first load, while refreshing stays
            // true so onScroll does not start requests.
            isLoaded = false;
            refreshing = true;
        }

        @Override
        protected void bindServerErrorMsg(String errorCode) {
            // The base class handles the error first; then the refresh UI is reset and onScroll
            // stays blocked.
            super.bindServerErrorMsg(errorCode);
            refreshing = true;
            resetRefreshStatus();
        }

    }

}
