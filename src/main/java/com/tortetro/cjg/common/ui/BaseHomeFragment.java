/*
 * Base for home-screen fragments that keep a list of AppInfo entries, fill it from content modules
 * and keep its download fields in step with download events. onCreate creates the adapter and the
 * list, so the other methods rely on it having run. addContentApps parses content into entries and
 * merges them into the list under lock, and filterModuleApps selects entries by main type.
 * onDownloadInfoChange copies task progress into matching entries and then refreshes the adapter.
 * refreshData replaces any running HomeDataTask with a new one.
 */
package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.BaseAppInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.model.TaskInfo;
import com.tortetro.cjg.event.DownloadEvent;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.AppUtils;
import com.squareup.otto.Subscribe;
import third.widget.list.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页界面基类
 */
public abstract class BaseHomeFragment extends AbsBaseFragment {
    protected List<AppInfo> appList;  //所有应用列表
    protected HomeDataTask loadTask; //加载数据异步任务
    protected ContentAdapter adapter; //列表适配器
    /**
     * Held while addContentApps merges new entries into appList.
     */
    protected final Object lock = new Object();


    /**
     * 下载进度变更响应
     *
     * @param event 下载事件
     */
    @Subscribe
    public void onDownloadInfoChange(final DownloadEvent event) {
        ArrayList<TaskInfo> taskInfoList = event.getTaskList(false);
        // Nothing is updated before onCreate has created appList, or when the event has no task
        // list. The adapter is notified once after all tasks are applied, not once per task.
        if (appList != null && taskInfoList != null) {
            for (TaskInfo taskInfo : taskInfoList) {
                updateAppDownload(taskInfo);
            }
            if(null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ContentAdapter();
        appList = new ArrayList<>();
    }

    /**
     * @param taskInfo 下载任务
     */
    protected void updateAppDownload(final TaskInfo taskInfo) {
        // Linear scan by app id. Only the first matching entry is updated, because of the break
        // after it.
        for (AppInfo appInfo : appList) {
            if (appInfo != null && taskInfo.getAppId() == appInfo.getAppId()) {
                DownloadHelper.updateAppInfo(getActivity(), appInfo, taskInfo);
                appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
                // When the task reports -1, the size AppUtils.getTotalSize derives from this entry
                // is stored instead. For example, a task total of -1 with a derived size of 5000
                // stores 5000.
                long totalSize = -1L == taskInfo.getApkTotalSize() ? AppUtils
                        .getTotalSize(appInfo) : taskInfo.getApkTotalSize();
                appInfo.setDownloadTotalSize(totalSize);
                appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
                appInfo.setDownloadState(taskInfo.getDownloadState());
                appInfo.setLocalUri(taskInfo.getApkLocalUri());
                appInfo.setApkDownloadId(taskInfo.getTaskId());
                appInfo.setInDownloadDB(true);
                // A task total size smaller than the full APK size marks the download as a patch.
                // A size of -1 is compared using the fallback total size computed above.
                appInfo.setDownloadPatch(totalSize < appInfo.getApkSize());

                int reason = taskInfo.getReason();
                // The state notification is sent after the entry is fully updated and carries the
                // task's reason code.
                DownloadHelper.notifyDownloadState(getActivity(), appInfo.getAppName(), taskInfo.getDownloadState(), reason);
                break;
            }
        }
    }

    protected List<AppInfo> filterModuleApps(final ModuleModel module) {
        List<AppInfo> appList1 = new ArrayList<AppInfo>();
        String type = module.getcTemplateId();

        // A template id that is empty or not all digits becomes -1, so only entries whose main
        // type is -1 are kept. For example, "12" keeps entries of type 12.
        int moduleType = TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type) ? -1 : Integer.parseInt(type);
        for (AppInfo app : appList) {
            if (app.getcMainType() == moduleType) {
                appList1.add(app);
            }
        }

        return appList1;
    }

    /**
     * @param list         列表数据
     * @param type         模块类型
     * @param addToAppList 为 true 时类型改为 20
     */
    protected void addContentApps(final List<ContentModel> list, final String type,
                                  final boolean addToAppList) {
        // Items with an empty extend string, or whose JSON fails to parse, are skipped. Each
        // remaining item takes its name, icon and description from the content title, image URL
        // and summary.
        List<BaseAppInfo> subAppList = new ArrayList<BaseAppInfo>(list.size());
        int moduleType = TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type) ? -1 : Integer.parseInt(type);
        for (ContentModel content : list) {
            String ext = content.getsExtend();
            if (!TextUtils.isEmpty(ext)) {
                BaseAppInfo baseAppInfo;
                try {
                    baseAppInfo = JSON.parseObject(ext, BaseAppInfo.class);
                    baseAppInfo.setAppName(content.getsTitle());
                    baseAppInfo.setIcon(content.getsImageUrl());
                    baseAppInfo.setsAppDesc(content.getsSummary());
                    if (addToAppList) {
                        // With addToAppList true, every parsed entry gets type 20 whatever the
                        // type argument is. Otherwise it gets the parsed type, or -1.
                        moduleType = 20;
                    }
                } catch (JSONException e) {
                    continue;
                }

                try {
                    baseAppInfo.setcMainType(moduleType);
                    subAppList.add(baseAppInfo);
                } catch (JSONException e) {
                }
            }
        }

        synchronized (lock) {

            // The collected entries, appList and requestTag are handed to AppUtils.mergeAppInfo
            // while lock is held.
            AppUtils.mergeAppInfo(getActivity(), subAppList, appList, requestTag);
        }
    }

    protected void refreshData() {
        // The previous task is cancelled, with interruption if it is running, before a new one is
        // created and started.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new HomeDataTask(this);
        loadTask.execute();
    }

}
