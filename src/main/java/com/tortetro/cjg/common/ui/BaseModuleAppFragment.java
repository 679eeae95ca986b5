/*
 * Keeps a list of AppInfo entries built from home-page content models and keeps their download
 * fields in step with the download store. A parse method turns content into BaseAppInfo objects
 * and merges them into appInfoList under syncObj through AppInfoUtils.bindHomeData. queryDb then
 * runs a background task that refreshes download state for the same list under the same lock and
 * afterwards redraws the adapters. Download change events that arrive through the Otto subscriber
 * copy progress into matching entries and refresh the merge adapter. onCreate must run before
 * parsing or before any event is handled, since it creates appInfoList and mergeAdapter.
 */
package com.tortetro.cjg.common.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.BaseAppInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.find.adpater.FindGameAdapter;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.AppInfoUtils;
import com.tortetro.fastdev.util.ListUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import third.commonsware.cwac.merge.MergeAdapter;

public abstract class BaseModuleAppFragment extends AbsBaseFragment {

    /**
     * Adapters keyed by an int, filled by subclasses. The constructor only creates the empty map,
     * and onPostExecute notifies each non-null value.
     */
    protected Map<Integer, FindGameAdapter> findGameAdapterMap;
    protected List<AppInfo> appInfoList;
    /**
     * Held around both bindHomeData and updateDownloadState, so the parse methods and the
     * background task never change appInfoList at the same time.
     */
    protected final Object syncObj = new Object();
    /**
     * Latest query task. queryDb cancels the previous one before replacing it, and onDestroy
     * cancels it.
     */
    protected QueryTaskListTask task;
    protected MergeAdapter mergeAdapter;

    public BaseModuleAppFragment() {
        super();
        findGameAdapterMap = new HashMap<>();
    }

    @Subscribe
    public void onDownloadInfoChange(DownloadInfoChangeEvent event) {
        ArrayList<TaskInfo> taskInfoList = event.getTaskInfos(false);
        // appInfoList is null before onCreate, and an event that arrives then is ignored.
        if (appInfoList != null && taskInfoList != null) {
            for (TaskInfo taskInfo : taskInfoList) {
                updateProgress(taskInfo);
            }
            if (mergeAdapter != null) {
                mergeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mergeAdapter = new MergeAdapter();
        appInfoList = new ArrayList<>();
    }

    /**
     * Finds the first entry whose app id equals the task's, copies the task's download fields into
     * it and stops. Null entries are skipped, and if no entry matches nothing changes.
     */
    protected void updateProgress(TaskInfo taskInfo) {
        for (AppInfo info : appInfoList) {
            if (info == null || taskInfo.getAppId() != info.getAppId()) {
                continue;
            }

            DownloadHelper.calcDownloadSpeed(getActivity(), info, taskInfo);
            info.setDownloadedSize(taskInfo.getDownloadedSize());
            // When the task reports -1 as the apk total size, the total comes from
            // AppInfoUtils.getPatchApkSize(info) instead.
            info.setDownloadTotalSize(-1 == taskInfo.getApkTotalSize() ? AppInfoUtils
                    .getPatchApkSize(info) : taskInfo.getApkTotalSize());
            info.setDownloadedPercent(taskInfo.getTaskPercent());
            info.setDownloadState(taskInfo.getDownloadState());
            info.setLocalUri(taskInfo.getApkLocalUri());
            info.setApkDownloadId(taskInfo.getTaskId());
            info.setInDownloadDB(true);
            // True only when the task has a total other than -1 that is smaller than the full apk
            // size. For example, a total of 20 with an apk size of 50 gives true, and a total of
            // -1 gives false.
            info.setDownloadPatch(-1 != taskInfo.getApkTotalSize()
                    && taskInfo.getApkTotalSize() < info.getApkSize());

            int reason = taskInfo.getReason();
            DownloadHelper.handleMsgForPauseOrError(getActivity(), info.getAppName(),
                    taskInfo.getDownloadState(), reason);

            break;
        }
    }

    /**
     * Builds a BaseAppInfo from each content's extend JSON, overwrites its corner label, name,
     * icon and description with the content's own fields, and tags it with mainType. A content is
     * dropped when its extend string is empty, parses to null or throws JSONException. Unlike the
     * four-argument form, this one does not call queryDb afterwards.
     */
    protected void parseGameExtras(List<ContentModel> contents, int mainType) {
        List<BaseAppInfo> list = new ArrayList<>(contents.size());
        for (ContentModel content : contents) {
            String extend = content.getsExtend();
            if (!TextUtils.isEmpty(extend)) {
                try {
                    BaseAppInfo extraInfo = JSON.parseObject(extend, BaseAppInfo.class);
                    if (extraInfo != null) {
                        extraInfo.setCornerLabel(content.getsCornerText());
                        extraInfo.setAppName(content.getsTitle());
                        extraInfo.setIcon(content.getsImageUrl());
                        extraInfo.setsAppDesc(content.getsSubtitle());
                        //拓展字段中mainType设为标题类型的主类型
                        extraInfo.setcMainType(mainType);

                        list.add(extraInfo);
                    }
                } catch (JSONException e) {
                    //do nothing
                }

            }
        }
        // Merged under syncObj because a running QueryTaskListTask reads and updates appInfoList
        // under the same lock.
        synchronized (syncObj) {
            AppInfoUtils.bindHomeData(getActivity(), list, appInfoList, TAG);
        }
    }

    /**
     * Like the two-argument form, but it takes the summary instead of the subtitle, sets no corner
     * label, records the template and adds template-specific URLs, then starts queryDb.
     */
    protected void parseGameExtras(List<ContentModel> contents, int mainType, String template,
            boolean special) {
        List<BaseAppInfo> list = new ArrayList<>(contents.size());
        for (ContentModel content : contents) {
            String extend = content.getsExtend();
            if (!TextUtils.isEmpty(extend)) {
                try {
                    BaseAppInfo extraInfo = JSON.parseObject(extend, BaseAppInfo.class);
                    if (extraInfo != null) {
                        extraInfo.setAppName(content.getsTitle());
                        extraInfo.setIcon(content.getsImageUrl());
                        extraInfo.setsAppDesc(content.getsSummary());

                        // special is the same for the whole call, so when it is true every content
                        // in this call is tagged 2000.
                        if (special) {
                            mainType = 2000;
                        }
                        // Template 38 takes both the big image and the jump URL, while templates
                        // 14 and 40 take only the jump URL. template must not be null, because
                        // equals is called on it.
                        if (template.equals("38")) {
                            extraInfo.setcPicUrl(content.getsImageBig());
                            extraInfo.setcHtmlUrl(content.getsJumpUrl());
                        }

                        if (template.equals("14")
                                || template.equals("40")) {
                            extraInfo.setcHtmlUrl(content.getsJumpUrl());
                        }

                        extraInfo.setcMainType(mainType);
                        extraInfo.setTemplateType(template);

                        list.add(extraInfo);
                    }
                } catch (JSONException e) {

                }

            }
        }
        synchronized (syncObj) {
            AppInfoUtils.bindHomeData(getActivity(), list, appInfoList, TAG);
            // queryDb only starts the task here. The task's doInBackground waits on its own thread
            // for syncObj, so it sees the fully merged list.
            queryDb();
        }
    }

    /**
     * Returns a new list of the entries whose cMainType equals mainType, in their original order,
     * or an empty list when none match. Entries must be non-null.
     */
    protected List<AppInfo> filterGameLists(int mainType) {
        List<AppInfo> list = new ArrayList<>();
        for (AppInfo appInfo : appInfoList) {
            if (appInfo.getcMainType() == mainType) {
                list.add(appInfo);
            }
        }
        return list;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Re-reads download state on every resume, so progress made while the fragment was not
        // resumed is shown.
        queryDb();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(true);
        }
    }

    protected void queryDb() {
        if (task != null) {
            task.cancel(true);
        }
        task = new QueryTaskListTask();
        task.execute();
    }

    /**
     * Refreshes download state off the main thread, then redraws the adapters on the main thread.
     * An empty list returns false, which skips the redraw.
     */
    public class QueryTaskListTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (ListUtils.isEmpty(appInfoList)) {
                return false;
            }
            synchronized (syncObj) {
                AppInfoUtils.updateDownloadState(mParentActivity, appInfoList);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                if (findGameAdapterMap != null) {
                    for (FindGameAdapter adapter : findGameAdapterMap.values()) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                if (mergeAdapter != null) {
                    mergeAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
