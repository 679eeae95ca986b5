package com.tortetro.cjg.downloadmanager;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.download.core.DownloadListAdapter;
import com.tortetro.cjg.download.core.Downloads;

import java.util.ArrayList;
import java.util.List;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The game manager: the user's downloads with their progress and buttons (pause, resume,
 * install), kept up to date from the download table.
 */
public class GameManageActivity extends SwipeBackActivity {

    private final List<AppInfo> mAppInfos = new ArrayList<AppInfo>();
    private DownloadListAdapter mAdapter;

    private final ContentObserver mObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.game_manage_start);
        ListView listView = new ListView(this);
        setContentView(listView);
        mAdapter = new DownloadListAdapter(this, mAppInfos, R.layout.app_list_item_start);
        listView.setAdapter(mAdapter);
        getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, mObserver);
        refresh();
    }

    private void refresh() {
        mAppInfos.clear();
        for (TaskInfo task : DownloadHelper.getDownloadTasks(this, new DownloadManager.Query())) {
            AppInfo info = new AppInfo();
            info.setAppId(task.getAppId());
            info.setAppLabel(task.getAppLabel());
            info.setPkgName(task.getAppPkgName());
            info.setIconUrl(task.getAppIconUrl());
            info.setAppVersionCode(task.getAppVersionCode());
            info.setAppVersion(task.getAppVersionName());
            info.setApkDownloadId(task.getTaskId());
            info.setApkSize(task.getApkTotalSize());
            info.setDownloadTotalSize(task.getApkTotalSize());
            info.setDownloadedSize(task.getDownloadedSize());
            info.setDownloadedPercent(task.getTaskPercent());
            info.setDownloadState(task.getDownloadState());
            info.setLocalUri(task.getApkLocalUri());
            DownloadHelper.calcDownloadSpeed(this, info, task);
            mAppInfos.add(info);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(mObserver);
        super.onDestroy();
    }

    /** The game manager has one page (the downloads), which opens whatever the tab. */
    public static android.content.Intent newIntentForShowFirstTab(android.content.Context context, int tab) {
        return new android.content.Intent(context, GameManageActivity.class);
    }

    /** The route of a jump from the user's tasks: nine slots, none of them known here. */
    public static int[] createRoute() {
        return new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
    }
}
