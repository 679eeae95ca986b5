/*
 * Shows the play-game screen: a pull-to-refresh list whose only content is a header holding two
 * grids, one for the user's games and one for recommended games. The games grid is filled once by
 * MyGameDBChangeObserver.queryApkInfo, which reports back through Callback, and again whenever the
 * observer registered on MyGameProvider.INSTALL_URI posts message 1 to the handler. The
 * recommended grid is loaded by getFavouriteApp when the view is created and on each pull-down,
 * and each of its three response paths calls resetRefreshUi to release the pull indicator. The
 * observer lives from onCreate to onDestroy, while views and adapters are built in onCreateView.
 */
package com.tortetro.cjg.playgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.common.widget.MyGirdView;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.playgame.adapter.FavouriteAdapter;
import com.tortetro.cjg.playgame.adapter.MyGameApdapter;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.json.JSONUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class PlayGameFragment extends Fragment implements
        AdapterView.OnItemClickListener, QueryMyGameHandler.MyGameCallback,PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = PlayGameFragment.class.getSimpleName();
    private Context context;
    private PullToRefreshListView listPlay;
    private MyGirdView horizontalListView;
    private FavouriteAdapter favouriteAdapter;
    private MyGameApdapter myGameApdapter;
    /**
     * Starting list given to MyGameApdapter; once the adapter's refreshData runs, the adapter
     * holds the new list and this field keeps the old one.
     */
    private List<AppInfo> appInfos = new ArrayList<AppInfo>();
    /**
     * The same instance is passed to FavouriteAdapter and refilled in place by getCjgSearchInfos.
     */
    private List<CjgSearchInfo> cjgSearchInfos = new ArrayList<CjgSearchInfo>();
    private MyGameDBChangeObserver changeObserver;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Receives change notices from changeObserver, which is built in onCreate with code 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The list goes to the adapter as received, without the exclusiveDownload pass
                // that Callback applies.
                case 1:
                    myGameApdapter.refreshData((List<AppInfo>) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void Callback(List<AppInfo> appInfos) {
        // Results of the initial query from onCreateView are passed through
        // MyGameDBUtil.exclusiveDownload before being shown.
        myGameApdapter.refreshData(MyGameDBUtil.exclusiveDownload(appInfos,
                context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        changeObserver = new MyGameDBChangeObserver(handler, context, 1);
        // With notifyForDescendants set to true, changes under child URIs of INSTALL_URI also
        // reach the observer; onDestroy removes it.
        context.getContentResolver().registerContentObserver(
                MyGameProvider.INSTALL_URI, true, changeObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View playGameView = inflater.inflate(R.layout.play_game_single_ptr, null);
        //单窗口PullToRefresh widget
        listPlay = (PullToRefreshListView) playGameView.findViewById(R.id.content);
        //显示我的游戏内容和猜你喜欢
        View playGameHead = getActivity().getLayoutInflater().inflate(R.layout.play_game_head, null);
        MyGirdView myGameGridView = (MyGirdView) playGameHead.findViewById(R.id.my_game_list);
        horizontalListView = (MyGirdView) playGameHead.findViewById(R.id.favourite);
        //adapter
        favouriteAdapter = new FavouriteAdapter(context, cjgSearchInfos);
        horizontalListView.setAdapter(favouriteAdapter);
        myGameApdapter = new MyGameApdapter(context, appInfos);
        myGameGridView.setAdapter(myGameApdapter);
        // The header is added before the list's adapter is set, since older ListView versions
        // reject addHeaderView after setAdapter.
        listPlay.getRefreshableView().addHeaderView(playGameHead);
        // Zero rows, so the list shows nothing but the header; it exists only to give the
        // pull-to-refresh list an adapter.
        listPlay.setAdapter(new NullAdapter());
        listPlay.setOnRefreshListener(this);
        listPlay.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Both grids start loading here; the games grid answers through Callback.
        getFavouriteApp();
        MyGameDBChangeObserver.queryApkInfo(this, context);
        sharedPreferencesHelper = new SharedPreferencesHelper();
        listPlay.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull is allowed only while the first item, the header, is visible; lower down it
                // is disabled so scrolling back up cannot start a refresh.
                if (firstVisibleItem == 0) {
                    listPlay.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listPlay.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
        return playGameView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position indexes favouriteAdapter directly because this listener is attached only to the
        // favourite grid, in bindDataToControls.
        CjgSearchInfo cjgSearchInfo = favouriteAdapter.getItem(position);
        Intent intent = new Intent(context, CommonDetailActivity.class);
        intent.putExtra("id", cjgSearchInfo.getGameid());
        context.startActivity(intent);
        ActivityTrans.rightInAnimation((Activity) context);
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase refreshView) {
        getFavouriteApp();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase refreshView) {

    }

    /**
     * 获取猜你喜欢游戏
     */
    private void getFavouriteApp() {
        String url;
        // Logged-in users get the login parameters from ComUtil appended to the request.
        if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
            url = "http://api.app.gamestore.example/store/platform/game/user/favorite" + ComUtil.getLoginParams();
        } else {
            url = "http://api.app.gamestore.example/store/platform/game/user/favorite";
        }

        new BaseGetData(url) {
            @Override
            protected void bindDataToControls(String resultStr) {
                // Called first so the pull indicator is released even when the result is empty.
                resetRefreshUi();
                List<CjgSearchInfo> favouriteApp = JSONUtils.getSearchInfo(resultStr).cjgSearchInfos;
                // An empty result keeps the previous selection, and the click listener stays unset
                // until some response has items.
                if (favouriteApp.size() > 0) {
                    getCjgSearchInfos(favouriteApp);
                    favouriteAdapter.refreshData(cjgSearchInfos);
                    horizontalListView.setOnItemClickListener(PlayGameFragment.this);
                }
                // The hint toast shows only once; the flag is committed to shared preferences
                // after the first display.
                if (!sharedPreferencesHelper.getValue("play_game_guess_toast", false)) {
                    ToastUtils.showMsg(context, context.getString(R.string.play_game_guess_toast));
                    sharedPreferencesHelper.putValue("play_game_guess_toast", true);
                    sharedPreferencesHelper.commitValue();
                }
            }

            @Override
            protected void bindNetworkErrorMsg(String networkErrorMsg) {
                resetRefreshUi();
            }

            @Override
            protected void bindServerErrorMsg(String serverErrorCode) {
                resetRefreshUi();
            }

        }.getChacheData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("play_game");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("play_game");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.getContentResolver().unregisterContentObserver(changeObserver);
    }

    /**
     * Replaces the shared list with entries of favouriteApp at the indexes returned by
     * ComUtil.getRandomValue for its size; the favourite adapter sees the change because it holds
     * this same list.
     */
    private void getCjgSearchInfos(List<CjgSearchInfo> favouriteApp) {
        cjgSearchInfos.clear();
        int[] indexs = ComUtil.getRandomValue(favouriteApp.size());
        for (int index : indexs) {
            cjgSearchInfos.add(favouriteApp.get(index));
        }
    }

    /**
     * Empty adapter: zero rows, so getItem and getView are never asked for a real position.
     */
    class NullAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }

    /**
     * Completion is posted to the list's message queue 200 ms later rather than run inline.
     */
    protected void resetRefreshUi() {
        listPlay.postDelayed(new Runnable() {


            @Override
            public void run() {
                listPlay.onRefreshComplete();
            }
        }, 200);

    }
}
