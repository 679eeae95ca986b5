/*
 * Shows an app list whose source depends on intent extras: handleIntent reads them, sets up the
 * action bar with a download counter, and installs an AppListFragment as the whole content view. A
 * broadcast receiver registered in onCreate and removed in onDestroy refreshes the download count
 * whenever a download starts or completes, and onResume refreshes it as well. newIntent builds the
 * intent for a category collection with its album header shown.
 */
package com.tortetro.cjg.seekgame.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.umeng.analytics.MobclickAgent;

import third.me.imid.swipebacklayout.lib.app.SwipeBackFragmentActivity;

public class CollectionActivity extends SwipeBackFragmentActivity {
    private AppListFragment fragment;
    public static TextView tvDownloadCount;
    protected long companyId;
    protected int appModel;
    private TextView mDownloadCountView;
    private TextView mActionTitleView;
    private boolean isShowHeader = false;
    private int sortType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the receiver is registered, so mDownloadCountView is already found when the
        // first broadcast tries to update it.
        handleIntent();

        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        intentFilter.addAction("android.intent.action.DOWNLOAD_START");
        // Paired with the unregister in onDestroy, so the receiver lives as long as the activity.
        registerReceiver(downloadReceiver,intentFilter);

    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Missing extras fall back to -1 (false for show_album), and an appModel of -1 sends the
        // screen to the final category branch below.
        appModel = intent.getIntExtra("app_model", -1);
        companyId = intent.getLongExtra("id", -1);
        sortType = intent.getIntExtra("sortType", -1);
        isShowHeader = intent.getBooleanExtra("show_album",false);

        View view = ActionBarUtils.makeDetailActionbarStyle(this,intent.getStringExtra("company_name"),true);
        mDownloadCountView = (TextView) view.findViewById(R.id.download_count);
        mActionTitleView = (TextView) view.findViewById(R.id.tv_collect_title);

        // 30: app list of a single company; otherwise a category list
        if (appModel == 30) {

            // The company id becomes the JSON file name in the path, and the header flag is forced
            // to true here whatever show_album says.
            fragment = AppListFragment.create("http://api.store.example/oss/appstore/company/" + companyId + ".json",
                    2, true);
        } else if (appModel == 4) {
            // The prefix ends with sortType and an underscore, e.g. sortType 7 gives a path ending
            // in category/7_.
            String collectionURL = "http://api.store.example/cms/appstore/category/" + sortType + "_";
            fragment = AppListFragment.create(collectionURL,
                    4, isShowHeader);
        } else {
            String collectionURL = "http://api.store.example/cms/appstore/category/" + sortType + "_";
            fragment = AppListFragment.create(collectionURL,
                    1, isShowHeader);
        }

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing it if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextView marquee scrolling only runs while the view is selected.
                mActionTitleView.setSelected(true);
            }
        },1000);
    }

    private DownloadReceiver downloadReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTrans.rightOutAnimation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("collection");
        // Refreshes the counter each time the screen comes back, on top of the broadcast-driven
        // updates.
        DownloadHelper.upgradeDownloadingCounts(this, mDownloadCountView);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("collection");
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction()) || "android.intent.action.DOWNLOAD_START".equals(intent.getAction())) {
                DownloadHelper.upgradeDownloadingCounts(CollectionActivity.this, mDownloadCountView);
            }
        }
    }

    /** The collection with this id, with its album header; route is where the tap came from. */
    public static Intent newIntent(Context context, int collectionId, int[] route) {
        // Without app_model the activity takes its final branch, so this opens category list type
        // 1 for collectionId with the album header shown.
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("sortType", collectionId);
        intent.putExtra("show_album", true);
        return intent;
    }
}
