/*
 * Shows a notice screen: a list of stored push messages under a header that summarizes pending app
 * updates. Two separate flows feed the screen. getMsgInfo runs on start and on unread-push events;
 * it loads push records on a plain thread, looks up caller names in contacts, marks all records
 * read and refreshes the adapter. The app-info query starts on resume and on update or download
 * events, and returns through Callback into handMsgNum, which works out the updates off the main
 * thread and rebuilds the header flipper. Each flow shows the empty state only if the other flow's
 * data is also empty, so whichever finishes last decides.
 */
package com.tortetro.cjg.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.db.dao.PushModel;
import com.tortetro.cjg.common.db.daoHelper.MyGameDaoHelper;
import com.tortetro.cjg.common.db.daoHelper.PushModelDaoHelper;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.ui.BaseLoadingAndEmptyActivity;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.downloadmanager.GameManageUtil;
import com.tortetro.cjg.event.DownloadManageChangeEvent;
import com.tortetro.cjg.event.MyGameDBChangeEvent;
import com.tortetro.cjg.event.UpdateChangeEvent;
import com.tortetro.cjg.event.UpdateNotificationEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.message.adapter.PushAdapter;
import com.tortetro.cjg.message.model.MessagePushExInfo;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.SharedPreferencesUtil;
import com.tortetro.fastdev.util.ListUtils;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;
import third.com.zhy.base.loadandretry.OnLoadingAndRetryListener;

public class NoticeActivity extends BaseLoadingAndEmptyActivity implements
        MyGameDaoHelper.MyGameCallback {

    /**
     * Used as the request tag, so onDestroy can cancel this screen's pending requests on the
     * global queue.
     */
    static String TAG = NoticeActivity.class.getName();
    LoadMoreListView loadMoreListView;
    private PushAdapter mPushAdapter;
    ViewFlipper viewFlipper;
    /**
     * getMsgInfo's background thread replaces this whole list, and the adapter is then refreshed
     * with the new list.
     */
    private List<PushModel> mPushModels;
    /**
     * Held only so that onDestroy can cancel queries still running.
     */
    private AsyncTask queryTask, downloadChangeTask;
    TextView appUpdateNumber, noUpdateTextView;
    View updateLayoutView;

    @SuppressWarnings("unused")
    @Subscribe
    public void onMyGameDbChanged(MyGameDBChangeEvent myGameDBChangeEvent) {
        // The event already carries the app list, so no database query is needed here.
        handMsgNum(myGameDBChangeEvent.getAppInfoList());
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void updateChange(UpdateChangeEvent updateChangeEvent) {
        // Starts a new query whose result comes back through Callback.
        queryTask = MyGameDaoHelper.queryForAppInfoInThread(this, this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void downloadManageChange(DownloadManageChangeEvent downloadManageChangeEvent) {
        downloadChangeTask = MyGameDaoHelper.queryForAppInfoInThread(this, this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPushMsgReceived(UpdateNotificationEvent updateNotificationEvent) {
        // getMsgInfo itself posts this event with the flag set to true, so this check keeps that
        // post from starting another reload.
        if(!updateNotificationEvent.isAllHasReadUpdate) {
            getMsgInfo();
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, NoticeActivity.class);
    }

    /**
     * Each flag is OR-ed into the intent; with no flags the result matches newIntent(context).
     */
    public static Intent newIntent(Context context, int... flags) {
        Intent intent = newIntent(context);
        for (int i = 0; i < flags.length; i++) {
            intent.addFlags(flags[i]);
        }
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        // Inflated without a parent; the list supplies layout params when the view is added as a
        // header.
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_notice_head, null);
        viewFlipper = (ViewFlipper) headerView.findViewById(R.id.viewFlipper);
        appUpdateNumber = (TextView) headerView
                .findViewById(R.id.app_update_number);
        noUpdateTextView = (TextView) headerView.findViewById(R.id.no_update);
        updateLayoutView = headerView.findViewById(R.id.update_layout);
        updateLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(GameManageActivity.newIntentForShowFirstTab(NoticeActivity.this, 2));
            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        loadMoreListView.addHeaderView(headerView);
        mPushModels = new ArrayList<>();
        // The adapter starts with the same empty list instance that getMsgInfo later replaces.
        mPushAdapter = new PushAdapter(this, mPushModels);
        loadMoreListView.setAdapter(mPushAdapter);
        Animation rotateIn = AnimationUtils.loadAnimation(this,
                R.anim.push_top_in);
        Animation rotateOut = AnimationUtils.loadAnimation(this,
                R.anim.push_top_out);
        viewFlipper.setInAnimation(rotateIn);
        viewFlipper.setOutAnimation(rotateOut);
        // Pages flip every 1500 ms once started; handMsgNum decides whether flipping starts.
        viewFlipper.setFlipInterval(1500);
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the SDK only when the global flag says it has not been done yet.
        if (!GlobalVar.isInitSDK) {
            LoginSDKUtil.snailSdkInit(this, String.valueOf(ComUtil.getChannelID()));
        }

        ActionBarUtils.makeNotificationActionbar(this, getSupportActionBar(),
                R.string.notice_center_actionbar_title);
        // The retry callback is empty, so tapping the retry view does nothing.
        mLoadingAndRetryManager = new LoadingAndRetryManager(loadMoreListView, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {

            }
        });
        // The loading view stays until one of the two flows calls showContent or showEmpty.
        showLoading();
        clearNotification();
        // Pairs with unregister in onDestroy; the @Subscribe methods get events only after this
        // call.
        MainThreadBus.getInstance().register(this);
    }

    @Override
    public void Callback(List<AppInfo> appInfoList) {
        handMsgNum(appInfoList);
    }

    /**
     * Filters the given apps down to those with updates on an io thread. Then, on the main thread,
     * it sorts them by install count, highest first, shows the total and builds at most five
     * flipper pages.
     */
    private void handMsgNum(final List<AppInfo> appInfoList) {
        Observable.create(new Observable.OnSubscribe<List<AppInfo>>() {
            @Override
            public void call(Subscriber<? super List<AppInfo>> subscriber) {
                subscriber.onNext(GameManageUtil.getUpdateInfos(NoticeActivity.this, appInfoList, false));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AppInfo>>() {
                    @Override
                    public void call(List<AppInfo> appInfos) {
                        // Sorts in place, highest install count first; Collections.sort is stable,
                        // so ties keep their order.
                        Collections.sort(appInfos, comparator);
                        List<AppInfo> maxAppInfos;
                        // subList is a view of the sorted list; for example, 8 updates give five
                        // pages while the counter shows 8.
                        if(appInfos.size() > 5) {
                            maxAppInfos = appInfos.subList(0, 5);
                        }else {
                            maxAppInfos = appInfos;
                        }
                        // Stored in a field so that getMsgInfo's UI step can tell whether any
                        // updates exist.
                        updateCount = appInfos.size();
                        if (updateCount > 0) {
                            showContent();
                            viewFlipper.setVisibility(View.VISIBLE);
                            noUpdateTextView.setVisibility(View.GONE);
                            appUpdateNumber.setVisibility(View.VISIBLE);
                            updateLayoutView.setVisibility(View.VISIBLE);
                            appUpdateNumber.setText(String.valueOf(updateCount));
                            // Old pages are cleared first so that repeated events don't pile up
                            // duplicate pages.
                            viewFlipper.removeAllViews();
                            for (AppInfo appInfo : maxAppInfos) {
                                View view = LayoutInflater.from(NoticeActivity.this).inflate(R.layout.activity_manage_app_update, null);
                                TextView peopleUpdate = (TextView) ButterKnife.findById(view, R.id.people_update_num);
                                FSSimpleImageView appIcon = (FSSimpleImageView) ButterKnife.findById(view, R.id.app_icon);
                                // Worked example: 300 installs give 15300, above 10000, so 1.53 is
                                // formatted as 1.5 in the ten-thousand string; 30 installs give
                                // 1530, shown as is; 10 give 510, below 1000, so the next branch
                                // replaces it.
                                int peopleTotal = appInfo.getTotalIntsallNum() * 51;
                                if (peopleTotal > 10000) {
                                    double person = (double) peopleTotal / 10000;
                                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                    String str = ResUtil.getString(R.string.num_people_ten_thousand_update, decimalFormat.format(person));
                                    peopleUpdate.setText(str);
                                } else if (peopleTotal < 1000) {
                                    // Math.round of 1000 plus a value in [0, 500) yields a number
                                    // from 1000 to 1500.
                                    peopleTotal = (int) Math.round((1000 + Math.random() * 500));
                                    String str = ResUtil.getString(R.string.num_people_update, peopleTotal);
                                    peopleUpdate.setText(str);
                                } else {
                                    String str = ResUtil.getString(R.string.num_people_update, peopleTotal);
                                    peopleUpdate.setText(str);
                                }
                                appIcon.setImageUrl(appInfo.getIcon());
                                viewFlipper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                            // Flipping needs two or more pages; a single page is held still.
                            if (updateCount > 1) {
                                if (!viewFlipper.isFlipping())
                                    viewFlipper.startFlipping();
                            } else {
                                viewFlipper.stopFlipping();
                            }
                        } else {
                            // The empty state appears only when there are no push messages either.
                            if(ListUtils.isEmpty(mPushModels)) {
                                showEmpty();
                            }
                            updateLayoutView.setVisibility(View.GONE);
                            viewFlipper.setVisibility(View.GONE);
                            noUpdateTextView.setVisibility(View.VISIBLE);
                            appUpdateNumber.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Cancels each system notification whose ID is stored in preferences as a comma-separated
     * list, then clears that stored list so the same IDs are not cancelled again.
     */
    private void clearNotification() {
        String idstr =
                SharedPreferencesUtil.getInstance().getNotificationID();
        String[] ids = idstr.split(",");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (ids.length > 0) {
            for (String id : ids) {
                // Blank or non-numeric entries are skipped; for example, "12,,abc,7" cancels 12
                // and 7.
                if (!TextUtils.isEmpty(id)
                        && TextUtils.isDigitsOnly(id)) {
                    notificationManager.cancel(Integer.parseInt(id));
                }
            }
        }
        SharedPreferencesUtil.getInstance().setNotificationID("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the messages each time the screen becomes visible.
        getMsgInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NoticeScreen");
        // Re-queries on each resume so the update header reflects changes made elsewhere.
        queryTask = MyGameDaoHelper.queryForAppInfoInThread(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoticeScreen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) allows a running query to be interrupted.
        if (queryTask != null) {
            queryTask.cancel(true);
        }
        if(downloadChangeTask != null) {
            downloadChangeTask.cancel(true);
        }
        MainThreadBus.getInstance().unregister(this);
        // Drops every queued request tagged with TAG.
        GlobalVar.getRequestQueue().cancelAll(TAG);
    }

    /**
     * Runs on a new thread: loads all push records, keeps the list that deleteExtraMsgs returns,
     * fills the contact map, marks everything read, then switches to the UI thread to show content
     * or the empty state.
     */
    private void getMsgInfo() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<PushModel> pushModels = PushModelDaoHelper.queryForAll(NoticeActivity.this);
                // The list returned by deleteExtraMsgs, not the full query, becomes the shown
                // data.
                mPushModels = PushModelDaoHelper.deleteExtraMsgs(NoticeActivity.this, pushModels);
                // Runs before the UI update so that the shared contact map is filled before the
                // list is displayed.
                getMissCallName(mPushModels);
                // Records are marked read only after they have been loaded for display.
                PushModelDaoHelper.updateAllHasRead(NoticeActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks updateCount from the update flow, so the screen is empty only
                        // when both flows found nothing.
                        if(ListUtils.isEmpty(mPushModels) && updateCount < 1) {
                            showEmpty();
                        }else {
                            showContent();
                            mPushAdapter.refreshData(mPushModels);
                        }
                    }
                });
                // The true flag makes onPushMsgReceived ignore this event instead of reloading.
                MainThreadBus.getInstance().post(new UpdateNotificationEvent(true));
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * Stays 0 until the first handMsgNum result, so getMsgInfo may show the empty state before
     * updates are known.
     */
    private int updateCount = 0;

    /**
     * Orders by install count, highest first; equal counts compare as 0.
     */
    private Comparator<AppInfo> comparator = new Comparator<AppInfo>() {

        @Override
        public int compare(AppInfo lhs, AppInfo rhs) {
            if (lhs.getTotalIntsallNum() > rhs.getTotalIntsallNum()) {
                return -1;
            } else if (lhs.getTotalIntsallNum() < rhs.getTotalIntsallNum()) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * For each message whose extra JSON has type 26 and a caller, looks for a contact whose
     * number, with spaces removed, contains the caller. It stores the first match's name in the
     * global contact map, keyed by the cleaned number.
     */
    void getMissCallName(List<PushModel> pushModels) {
        if (ListUtils.isEmpty(pushModels)) {
            return;
        }
        Cursor cursor = null;
        try {
            for (PushModel pushModel : pushModels) {
                if (!TextUtils.isEmpty(pushModel.getExpandMsg())) {
                    MessagePushExInfo messagePushExInfo = JSON.parseObject(pushModel.getExpandMsg(), MessagePushExInfo.class);
                    if (messagePushExInfo.getType() == 26 && !TextUtils.isEmpty(messagePushExInfo.getCaller())) {
                        // 查询联系人
                        if (GlobalVar.getInstance().getContactList().containsKey(messagePushExInfo.getCaller())) {
                            // Skips the lookup when the caller is already in the map.
                            continue;
                        }
                        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                        // REPLACE strips spaces from the stored number before matching; for
                        // example, a stored "12 34" matches caller "1234".
                        final String selection = "REPLACE (" + ContactsContract.CommonDataKinds.Phone.NUMBER + ", \" \" , \"\" )  like ?";
                        final String[] args = new String[]{"%" + messagePushExInfo.getCaller() + "%"};
                        // The previous cursor is closed before it is reused; the last one is
                        // closed in finally.
                        if (cursor != null) {
                            cursor.close();
                        }
                        cursor = GlobalVar.getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null);

                        if (cursor != null && !cursor.isClosed()) {
                            if (cursor.moveToFirst()) {
                                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                String callerNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                if (!TextUtils.isEmpty(name)) {
                                    // Double quotes in the name are escaped with a backslash.
                                    name = name.replaceAll("\"", "\\\\\"");
                                }
                                if (!TextUtils.isEmpty(callerNumber)) {
                                    // Dashes and spaces are removed and quotes escaped; for
                                    // example, "123-45 6" becomes "123456".
                                    callerNumber = callerNumber.replaceAll("-", "").replaceAll(" ", "").replaceAll("\"", "\\\\\"");
                                }

                                LogUtils.d("query contact  ---> " + callerNumber + " / " + name);
                                GlobalVar.getInstance().getContactList().put(callerNumber, name);
                            }
                        } else {
                            // A null cursor ends the whole loop, so later messages are not looked
                            // up.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, stops the loop and is only logged.
            LogUtils.e(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
