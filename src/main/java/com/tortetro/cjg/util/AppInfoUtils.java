package com.tortetro.cjg.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tortetro.cjg.common.adapter.CommonListItemAdapter;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.BaseAppInfo;
import com.tortetro.cjg.common.model.CollectionItem;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;

import java.util.List;

public class AppInfoUtils {
	
	/**
	 * 将收藏集合对象的值赋给app集合对象
	 * @param context 上下文
	 * @param infos 收藏数据集合
	 * @param mAppInfoList 绑定到列表的数据集合
	 * @param mAdapter 适配器
	 */
	public static void bindData(Context context, List<CollectionItem> infos,
			List<AppInfo> mAppInfoList,CommonListItemAdapter mAdapter) {
		DownloadManager.Query query = new DownloadManager.Query();
		/*
		 * 筛选条件为查询全部数据
		 */
		query.setFilterByStatus(159);
		// The task list is fetched once and scanned for every item, so the cost is items times
		// tasks.
		List<TaskInfo> downloadTasks = DownloadHelper.getDownloadTasks(
				context, query);
		for (CollectionItem item : infos) {
			AppInfo appInfo = new AppInfo();
			appInfo.setAppId(item.getAppId());
			appInfo.setAppLabel(item.getGameName());
			appInfo.setIconUrl(item.getIcon());
			appInfo.setApkUrl(item.getDownloadUrl());
			appInfo.setApkSize(item.getSize());
			appInfo.setAppVersion(item.getVersionName());
			appInfo.setAppVersionCode(item.getVersionCode());
			appInfo.setPkgName(item.getPkg());
			appInfo.setiFlowFree(item.getiFlowFree());
			
			appInfo.setMD5(item.getMd5());
			appInfo.setDescribe(item.getsInfo());
			appInfo.setcType(item.getcType());
			appInfo.setcPicUrl(item.getcPicUrl());
			appInfo.setcMark(item.getcMark());
			appInfo.setiRefId(item.getiRefId());
			appInfo.setcHtmlUrl(item.getcHtmlUrl());
			// The first task with the same app id wins, and its version code replaces the one from
			// the collection item.
			for (TaskInfo taskInfo : downloadTasks) {

				if (item.getAppId() != taskInfo.getAppId()) {
					continue;
				}
				appInfo.setApkDownloadId(taskInfo.getTaskId());
				appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
				appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
				appInfo.setDownloadTotalSize(taskInfo.getApkTotalSize());
				appInfo.setDownloadState(taskInfo.getDownloadState());
				appInfo.setLocalUri(taskInfo.getApkLocalUri());
				appInfo.setAppVersionCode(taskInfo.getAppVersionCode());
				break;
			}

			// Only states 8 and 0 are adjusted. An installed package with an equal version code
			// becomes 64. In state 0, an older installed version becomes 32, while state 8 is
			// kept.
			PackageInfo packageInfo = PackageInfoUtil.getPackageInfoByName(
					context, appInfo.getPkgName());
			// 下载失败或尚未下载时
			if (packageInfo != null
					&& (appInfo.getDownloadState() == 8 || appInfo
							.getDownloadState() == 0)) {

				if (packageInfo.versionCode == appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(64);
				}
				// 如果下载失败但服务器上又存在更新的版本则提示可更新
				if (appInfo.getDownloadState() != 8
						&& packageInfo.versionCode < appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(32);
				}
			}
			// Items are appended and the list is never cleared here. The caller clears it first,
			// or repeated calls duplicate entries.
			mAppInfoList.add(appInfo);
		}
		// The adapter is notified on the calling thread, which has to be the UI thread.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理客户端与服务器版本 下载状态的不同
	 * @param context 上下文
	 * @param aAppInfoList 绑定到列表的数据集合
	 */
	public static void setDownloadButtonState(Context context,
			List<AppInfo> aAppInfoList) {
		DownloadManager.Query query = new DownloadManager.Query();
		/*
		 * 筛选条件为查询全部数据
		 */
		query.setFilterByStatus(159);
		
		List<TaskInfo>  taskInfoList = DownloadHelper.getDownloadTasks(context, query);
		for (AppInfo appInfo : aAppInfoList) {
			boolean isDownLoad = false;
			for (TaskInfo taskInfo : taskInfoList) {
				if((taskInfoList !=null && !taskInfoList.isEmpty()) &&
						taskInfo.getAppId() == appInfo.getAppId()){
					appInfo.setAppLabel(taskInfo.getAppLabel());
					appInfo.setPkgName(taskInfo.getAppPkgName());
					appInfo.setIconUrl(taskInfo.getAppIconUrl());
					appInfo.setApkDownloadId(taskInfo.getTaskId());
					// A negative total size from the task keeps the size the item already had.
					appInfo.setApkSize(taskInfo.getApkTotalSize() < 0 ? appInfo
							.getApkSize() : taskInfo.getApkTotalSize());
					appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
					appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
					appInfo.setDownloadState(taskInfo.getDownloadState());
					appInfo.setLocalUri(taskInfo.getApkLocalUri());
					appInfo.setDownloadState(taskInfo.getDownloadState());
					appInfo.setAppVersionCode(taskInfo.getAppVersionCode());
					// Speed is only calculated for items that matched a task.
					DownloadHelper.calcDownloadSpeed(context, appInfo,
							taskInfo);
					isDownLoad = true;
					break;
				}
			}

			// Items without a task are reset to 0, so a state left over from an earlier pass does
			// not stay.
			if (!isDownLoad) {
				appInfo.setDownloadState(0);
			}

			PackageInfo packageInfo = PackageInfoUtil.getPackageInfoByName(
					context, appInfo.getPkgName());
			// 下载失败或尚未下载时
			if (packageInfo != null
					&& (appInfo.getDownloadState() == 8 || appInfo
							.getDownloadState() == 0)) {

				if (packageInfo.versionCode == appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(64);
				}
				// 如果下载失败但服务器上又存在更新的版本则提示可更新
				if (appInfo.getDownloadState() != 8
						&& packageInfo.versionCode < appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(32);
				}
			}
		}
	}

	/**
	 * Adds the games of home modules to the list the modules show, one AppInfo each, with the
	 * state of its download task and of an installed copy.
	 */
	public static void bindHomeData(Context context, List<BaseAppInfo> infos, List<AppInfo> appInfoList, String tag) {
		for (BaseAppInfo info : infos) {
			AppInfo appInfo = new AppInfo();
			appInfo.setAppId(info.getAppId());
			appInfo.setAppName(info.getAppName());
			appInfo.setAppLabel(info.getAppName());
			appInfo.setIcon(info.getIcon());
			appInfo.setIconUrl(info.getIcon());
			appInfo.setPkgName(info.getPkgName());
			appInfo.setApkUrl(info.getApkUrl());
			appInfo.setApkSize(info.getApkSize());
			appInfo.setAppVersionCode(info.getAppVersionCode());
			appInfo.setAppVersion(info.getVersionName());
			appInfo.setMD5(info.getMd5());
			appInfo.setcPicUrl(info.getcPicUrl());
			appInfo.setcHtmlUrl(info.getcHtmlUrl());
			appInfo.setcMainType(info.getcMainType());
			appInfo.setcIconLabel(info.getCornerLabel());
			appInfo.setsAppDesc(info.getsAppDesc());
			appInfoList.add(appInfo);
		}
		if (context != null) {
			updateDownloadState(context, appInfoList);
		}
	}

	/** The size the download fetches: the patch when there is one, else the whole apk. */
	public static long getPatchApkSize(AppInfo appInfo) {
		return appInfo.getIsPatch() == 1 && appInfo.getDiffSize() > 0 ? appInfo.getDiffSize() : appInfo.getApkSize();
	}

	/**
	 * Sets each game's download state from its task in the download table, and marks a game
	 * whose package is installed in the same (64) or an older (32) version.
	 */
	public static void updateDownloadState(Context context, List<AppInfo> appInfoList) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterByStatus(159);
		List<TaskInfo> downloadTasks = DownloadHelper.getDownloadTasks(context, query);
		for (AppInfo appInfo : appInfoList) {
			if (downloadTasks != null) {
				for (TaskInfo taskInfo : downloadTasks) {
					if (appInfo.getAppId() != taskInfo.getAppId()) {
						continue;
					}
					appInfo.setApkDownloadId(taskInfo.getTaskId());
					appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
					appInfo.setDownloadedSize(taskInfo.getDownloadedSize());
					appInfo.setDownloadTotalSize(taskInfo.getApkTotalSize());
					appInfo.setDownloadState(taskInfo.getDownloadState());
					appInfo.setLocalUri(taskInfo.getApkLocalUri());
					appInfo.setInDownloadDB(true);
					break;
				}
			}
			PackageInfo packageInfo = PackageInfoUtil.getPackageInfoByName(context, appInfo.getPkgName());
			if (packageInfo != null && (appInfo.getDownloadState() == 8 || appInfo.getDownloadState() == 0)) {
				if (packageInfo.versionCode == appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(64);
				} else if (packageInfo.versionCode < appInfo.getAppVersionCode()) {
					appInfo.setDownloadState(32);
				}
			}
		}
	}
}
