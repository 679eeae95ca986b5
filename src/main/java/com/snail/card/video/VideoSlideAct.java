/*
 * Shows a full-screen vertical pager of videos. Settling on a page plays that page's player and
 * sends a play-start report to the server; leaving a page releases its player. Callers go through
 * start(), which passes the initial list, the start position and a mode. The mode decides which
 * request refills the shared list on pull-to-refresh and extends it on load-more. Messages posted
 * on EventBus send the stop report and can advance, mark the current video as uninterested, or ask
 * before leaving. The fields pos and list are shared by every path, and each report reads list at
 * index pos.
 */
package com.snail.card.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.mine.entity.CollectInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.entity.VideoStartInfo;
import com.snail.card.entity.VideoStopInfo;
import com.snail.card.widget.CustomHeader;
import com.snail.card.widget.dialog.CommonDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏上下滑动视频播放
 */
public class VideoSlideAct extends AppCompatActivity {

    private static final String TAG = "VideoSlideAct";

    /**
     * 类型
     */
    public static final int TYPE_BANNER = 1;      //顶置
    public static final int TYPE_RECOMMEND =  2;         //推荐
    public static final int TYPE_CHANNEL =  3;         //频道
    public static final int TYPE_CUSTOM =  4;         //定制专题
    public static final int TYPE_COLLECT =  5;         //收藏

    /**
     * 启动参数的key
     */
    private static final String KEY_TYPE = "type";
    /**
     * Each key is written by the seven-argument start and read back in initView, so renaming one
     * side alone silently makes initView use its fallback values.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_VIDEO_LIST = "videoList";
    private static final String KEY_CODE_ID = "codeId";
    private static final String KEY_AUTO_PLAY_NEXT = "autoPlayNext";
    private static final String KEY_GROUP_ID = "groupId";

    /**
     * SOURCE retention makes this a lint-time check only; at runtime any int passes, and
     * getVideoList simply does nothing for a value outside the five constants.
     */
    @IntDef({TYPE_BANNER, TYPE_RECOMMEND, TYPE_CHANNEL, TYPE_CUSTOM, TYPE_COLLECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        //基于注解的IntDef，用于限制int形参和类属性的取值范围。
    }
    /**
     * The adapter is handed the same list instance every time via setData, so it always reflects
     * the current contents of list.
     */
    private VideoAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the player of the most recently played page, so onPause, onResume, onDestroy and the
     * exit dialog act on that one player only.
     */
    private NiceVideoPlayer mNiceVideoPlayer;
    private MyLayoutManager myLayoutManager;
    /**
     * Index of the current video in list. moveToPos and both pager callbacks set it; startPlay,
     * stopPlay, unInterest and moveToNext read it.
     */
    private int pos;
    private boolean autoPlayNext;
    private String groupId;

    /**
     * Launch mode chosen from the TYPE constants. It selects the fetch method in getVideoList and
     * whether page numbers are used at all.
     */
    private int type;
    private int codeId;

    private XRefreshView mRefresh;
    /**
     * Replaced by the list from the launch extras in initView, appended to by every fetch, and
     * cleared on pull-to-refresh.
     */
    private List<HomeInfo.Data> list = new ArrayList<>();
    /**
     * One-based page number, used only in collection mode. It is incremented before a load-more
     * and stepped back when that request fails.
     */
    private int page = 1;
    private final int limit = 20;
    /**
     * Only meaningful in collection mode. For example, a page returning 20 items (equal to limit)
     * sets it true, and a page of 13 sets it false, which stops further load-more.
     */
    private boolean hasMore = false;
    /**
     * Created on first use and reused for later prompts; it is set back to null after a confirmed
     * exit.
     */
    private CommonDialog dialog;

    /**
     * MAIN thread mode lets each branch touch views and the player directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        switch (msg.what) {
            // The stop report always goes out first for the video at pos; advancing happens only
            // when the caller launched with autoPlayNext set.
            case 10007:
                stopPlay();
                if (autoPlayNext) {
                    moveToNext();     //自动播放下一条
                }
                break;
            case 10005:
                unInterest();
                break;
            case 10008:
                myDialog();
                break;
            default:
                break;
        }
    }
    
    /**
     * 入口
     * @param context
     * @param type
     * @param position
     * @param videos
     */
    public static void start(Context context, @TYPE int type, int position, List<HomeInfo.Data> videos) {
        // The short forms all delegate to the seven-argument start. The defaults are codeId 0, an
        // empty groupId and no auto-advance, and each short form overrides just one of these.
        start(context, type, position,  videos, 0, "", false);
    }

    /**
     * 入口
     * @param context
     * @param type
     * @param position
     * @param videos
     */
    public static void start(Context context, @TYPE int type, int position,  List<HomeInfo.Data> videos, int codeId) {
        start(context, type, position,  videos, codeId, "", false);
    }

    /**
     * 入口
     * @param context
     * @param type
     * @param position
     * @param videos
     */
    public static void start(Context context, @TYPE int type, int position,  List<HomeInfo.Data> videos, String groupId) {
        start(context, type, position,  videos, 0, groupId, false);
    }

    /**
     * 入口
     * @param context
     * @param type
     * @param position
     * @param videos
     * @param autoPlayNext
     */
    public static void start(Context context, @TYPE int type, int position,  List<HomeInfo.Data> videos, boolean autoPlayNext) {
        start(context, type, position,  videos, 0, "", autoPlayNext);
    }

    /**
     * 入口
     * @param context     context
     * @param videos      视频列表
     * @param codeId       频道id
     */
    public static void start(Context context, @TYPE int type, int position, List<HomeInfo.Data> videos, int codeId, String groupId, boolean autoPlayNext) {
        Intent intent = new Intent(context, VideoSlideAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        // The cast requires videos to really be an ArrayList of Parcelable items; any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList(KEY_VIDEO_LIST, (ArrayList<? extends Parcelable>) videos);
        bundle.putInt(KEY_CODE_ID, codeId);
        bundle.putBoolean(KEY_AUTO_PLAY_NEXT, autoPlayNext);
        bundle.putString(KEY_GROUP_ID, groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_slide);
        App.getApp().addActivity(this);
        initView();    //初始化View
    }

    private void initView() {
        // Registration here is paired with the unregister in onDestroy, so events are delivered
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.rv_videoSlide);
        mRefresh = findViewById(R.id.xrv_videoSlide_refresh);  //下拉刷新
        myLayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mAdapter = new VideoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        type  = bundle != null ? bundle.getInt(KEY_TYPE, TYPE_RECOMMEND) : TYPE_RECOMMEND;
        int position  = bundle != null ? bundle.getInt(KEY_POSITION, 0) : 0;
        // When extras exist, this replaces the empty list from the field initializer with the
        // caller's list, which is later appended to or cleared.
        list = bundle != null  ? bundle.getParcelableArrayList(KEY_VIDEO_LIST) : new ArrayList<>();
        codeId = bundle != null ? bundle.getInt(KEY_CODE_ID, 0) : 0;
        autoPlayNext = bundle != null && bundle.getBoolean(KEY_AUTO_PLAY_NEXT, false);
        groupId = bundle != null ? bundle.getString(KEY_GROUP_ID, "") : "";

        // The adapter gets the data before moveToPos scrolls, so the target position already
        // exists when the scroll is requested.
        mAdapter.setData(list);
        moveToPos(position);
        initXRefreshView();   //初始化刷新
        setListener();
    }

    private void setListener() {
        // Both the initial page and every newly selected page update pos before playing. This
        // keeps the start report, the stop report and the uninterest report pointed at the page on
        // screen.
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete(int position, boolean isBottom, View rootView) {
                LogUtils.i(TAG, "初始化位置:" + position + " 是否到底部:" + isBottom);
                pos = position;
                playVideo(pos, rootView);    //播放视频
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View rootView) {
                LogUtils.i(TAG, "释放位置:" + position + " 下一页:" + isNext);
                releaseVideo(rootView);   //释放视频
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View rootView) {
                LogUtils.i(TAG, "选择位置:" + position + " 是否到底部:" + isBottom);
                pos = position;
                playVideo(pos, rootView);    //播放视频
            }
        });
    }

    /**
     * 获取视频列表
     * @param type "1" 刷新，"0" 加载更多
     */
    private void getVideoList(String type) {
        // The parameter is only the refresh flag ("1" refresh, "0" load more), while this.type is
        // the launch mode. Only the recommend and channel requests pass the flag on; collection
        // mode pages with page instead, and the top request takes neither.
        switch (this.type) {
            case TYPE_BANNER:
                getTop();    //获取顶置
                break;
            case TYPE_RECOMMEND:
                getRecommend(type);    //获取推荐
                break;
            case TYPE_CHANNEL:
                getAdListByMenuId(type);
                break;
            case TYPE_CUSTOM:
                getCustomPackage();
                break;
            case TYPE_COLLECT:
                getCollect();
                break;
            default:
                break;
        }
    }
    private void getCollect() {
        // Collection results are paged explicitly with page and limit, unlike the other modes.
        NetRequest.getMyCollection("videoCollect",  page,  limit, new AbsRequestCallback<CollectInfo>() {

            @Override
            public void onSuccess(CollectInfo data) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more requests, and only one of them is active.
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                if (data.code == 0) {
                    if (data.data != null) {
                        // Each collection entry is copied field by field into a HomeInfo.Data, so
                        // the adapter and the reports only ever deal with one item type.
                        for (CollectInfo.Data homeData : data.data) {
                            HomeInfo.Data videoData = new HomeInfo.Data();
                            videoData.adId = homeData.adId;
                            videoData.companyId = homeData.companyId;
                            videoData.firstFrameUrl = homeData.firstFrameUrl;
                            videoData.sketch = homeData.sketch;
                            videoData.isCollected = homeData.isCollected;
                            videoData.portraitUrl = homeData.portraitUrl;
                            videoData.title = homeData.title;
                            videoData.videoUrl = homeData.videoUrl;
                            videoData.watched = homeData.watched;
                            videoData.presentValue = homeData.presentValue;

                            list.add(videoData);
                        }

                        //是否有更多
                        hasMore = data.data.size() >= limit;
                    }
                    mAdapter.setData(list);
                } else {
                    // This undoes the increment made by onLoadMore. For example, a failed load of
                    // page 3 returns page to 2, so the next attempt retries page 3. A failed
                    // refresh leaves page at 1 instead of dropping it to 0.
                    page = page == 1 ? page : --page;
                    ToastUtils.showLong(data.msg);
                }
            }

            @Override
            public void onError(String msg) {
                page = page == 1 ? page : --page;
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                ToastUtils.showLong(msg);
            }
        });
    }

    private void getCustomPackage() {
        //定制
    }

    private void getTop() {
        // This request carries no page or refresh flag; whatever comes back is appended to list.
        NetRequest.getTopAd("getTopAd", new AbsRequestCallback<HomeInfo>() {

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        list.addAll(homeInfo.data);
                    }
                    mAdapter.setData(list);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getRecommend(String type) {
        // The refresh flag is passed to the server, which decides what a "0" load returns; the
        // result is always appended.
        NetRequest.getHomeRecommend("getRecommendAd",  type, new AbsRequestCallback<HomeInfo>() {

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        list.addAll(homeInfo.data);
                    }
                    mAdapter.setData(list);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getAdListByMenuId(String refresh) {
        // The channel id is sent as a string together with the refresh flag. With the default
        // codeId this sends "0".
        NetRequest.getAdListByMenuId("getClassifyDetail", String.valueOf(codeId), refresh, new AbsRequestCallback<HomeInfo>() {

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        list.addAll(homeInfo.data);
                    }
                    mAdapter.setData(list);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (mRefresh != null) {
                    mRefresh.stopRefresh();
                    mRefresh.stopLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void moveToNext() {
        // The last video stays on screen. For example, with 5 items and pos 4, nextPos is 5, so
        // the method returns without scrolling.
        int nextPos = pos + 1;
        if (nextPos >= list.size()) {
            return;
        }
        LogUtils.i("moveToNext：已进入播放下一条 nextPos=" + nextPos + " state=" + NiceVideoPlayer.getCurrentState());
        moveToPos(nextPos);
    }

    /**
     * 移动到指定位置
     * @param pos
     */
    private void moveToPos(int pos) {
        // pos changes before any layout callback fires, so a report sent in between already uses
        // the new index.
        this.pos = pos;
        mRecyclerView.smoothScrollToPosition(pos);
        myLayoutManager.scrollToPosition(pos);
    }

    /**
     * 播放当前视频
     * @param pos
     * @param rootView
     */
    private void playVideo(int pos, View rootView) {
        // A null rootView means there is no page view to play, so neither playback nor the start
        // report happens.
        if (rootView != null) {
            mNiceVideoPlayer = rootView.findViewById(R.id.nice_video_player);
            mNiceVideoPlayer.start(pos);
            startPlay();
        }
    }

    /**
     * 释放当前视频
     * @param rootView
     */
    private void releaseVideo(View rootView) {
        if (rootView != null) {
            NiceVideoPlayer niceVideoPlayer = rootView.findViewById(R.id.nice_video_player);
            niceVideoPlayer.releasePlayer();
        }
    }

    private void startPlay() {
        // This reads list at pos without a bounds check, so pos must be a valid index whenever a
        // page is played.
        NetRequest.startPlay("startPlay", list.get(pos).adId, groupId, new AbsRequestCallback<VideoStartInfo>() {

            @Override
            public void onSuccess(VideoStartInfo videoStartInfo) {
                // A non-zero code skips to the next video after a toast. A network error only
                // shows a toast, and the current video keeps playing.
                if (videoStartInfo.code != 0) {
                    ToastUtils.showShort(videoStartInfo.msg + ":已为您自动播放下一条");
                    moveToNext();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void stopPlay() {
        // The guard stops an out-of-range pos from reaching list.get, for example after a refresh
        // has cleared list.
        if (pos >= list.size()) {
            return;
        }
        NetRequest.stopPlay("stopPlay", list.get(pos).adId, groupId, new AbsRequestCallback<VideoStopInfo>() {

            @Override
            public void onSuccess(VideoStopInfo videoStartInfo) {
                if (videoStartInfo.code != 0) {
                    ToastUtils.showShort(videoStartInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void unInterest() {
        if (pos >= list.size()) {
            return;
        }
        // Only the server is told about the choice; the video stays in list and on screen.
        NetRequest.unInterest("unInterest", list.get(pos).adId, new AbsRequestCallback<CommonInfo>() {

            @Override
            public void onSuccess(CommonInfo commonInfo) {
                if (commonInfo.code == 0) {
                    ToastUtils.make()
                            .setGravity(Gravity.CENTER, 0, 0)
                            .setBgColor(Color.BLACK)
                            .setTextColor(Color.WHITE)
                            .show(R.string.unInterest);
                } else {
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void myDialog() {
        // The player is paused while the prompt is open, so the video does not advance behind it.
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.pause();
        }
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        dialog.setTitle("确认操作")
                .setContent("直接退出无法获得奖励，确定退出吗?")
                .setSureText("退出")
                .setSureColor(R.color.red)
                .setOnDialogClickListener(isSure -> {
                    // On confirm, clearing dialog makes the next prompt build a fresh
                    // CommonDialog. The activity still stays open if the player manager reports
                    // that it handled the back press.
                    if (isSure) {
                        dialog.cancel();
                        dialog = null;
                        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
                        // super here reaches AppCompatActivity's onBackPressed and skips this
                        // class's override, so the prompt is not shown a second time.
                        super.onBackPressed();
                    } else {
                        // Declining closes the prompt and resumes the paused player.
                        dialog.dismiss();
                        if (mNiceVideoPlayer != null) {
                            mNiceVideoPlayer.restart();
                        }
                    }
                })
                .show();
    }

    /**
     * 初始化XRefreshView
     */
    private void initXRefreshView() {
        //是否支持水平滑动
        mRefresh.setMoveForHorizontal(true);
        //是否开启释放到加载更多
        mRefresh.enableReleaseToLoadMore(false);
        //是否允许RecyclerView上拉
        mRefresh.enableRecyclerViewPullUp(true);
        //加载完成后是否仍可上拉
        mRefresh.enablePullUpWhenLoadCompleted(true);
        //允许上拉加载
        mRefresh.setPullLoadEnable(true);
        //允许下拉刷新
        mRefresh.setPullRefreshEnable(true);
        //自动加载更多
        mRefresh.setAutoLoadMore(true);
        //设置刷新完成以后，headerview固定的时间 1000ms
        mRefresh.setPinnedTime(1000);
        //设置刷新 header视图
        mRefresh.setCustomHeaderView(new CustomHeader(this, 1000, Color.BLACK));
        // 设置刷新监听器.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            /**
             * 下拉刷新时回调
             * @param isPullDown 是否是下拉刷新
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                // Only collection mode pages by number, so only it resets page here. The other
                // modes rely on the "1" flag instead.
                if (type == TYPE_COLLECT) {
                    page = 1;
                }
                // The list and the adapter are emptied before the request, so fresh results are
                // not mixed with stale ones. setLoadComplete(false) re-enables load-more after an
                // earlier "no more" state.
                list.clear();
                mAdapter.setData(list);
                mRefresh.setLoadComplete(false);
                getVideoList("1");
            }

            /**
             * 上拉加载时回调
             * @param isSilence 是否静默加载
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                if (type == TYPE_COLLECT) {
                    // Once a short page has set hasMore false, load-more is marked complete
                    // instead of requesting another page.
                    if (hasMore) {
                        ++page;
                        getVideoList("0");
                    } else {
                        mRefresh.setLoadComplete(true);
                    }
                } else {
                   // The other modes always request more, and the server's response to the "0"
                   // flag decides what gets appended.
                   getVideoList("0");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here is what lets onResume recognise the paused state and resume only that case.
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.pause();     //这里没区分当前视频播放的状态
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 4: 暂停状态
        if (mNiceVideoPlayer != null && NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PAUSED) {
            mNiceVideoPlayer.restart();   //视频恢复
        }
    }

    @Override
    public void onBackPressed() {
        // 7: 播放完成，-1: 出错
        if (NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_COMPLETED || NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_ERROR) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) {
                return;
            }
            super.onBackPressed();
        } else {
            myDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNiceVideoPlayer != null) {
            // Only the last played page's player gets its saved position cleared, and the manager
            // then releases its current player. Unregistering last stops EventBus deliveries to
            // this destroyed activity.
            mNiceVideoPlayer.clearPosition();   //清除保存的位置
        }
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();   //释放
        EventBus.getDefault().unregister(this);
    }
}
