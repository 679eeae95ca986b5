/*
 * Downloads an update of this app in the background and, when its task reports state 8, shows a
 * dialog offering to install the file. A start intent that carries the update item is turned into
 * an AppInfo and handed to an AppDownloadTask. Download state events from the main thread bus then
 * drive handleTaskState, which shows the dialog, opens the file or cancels the task. The bus
 * registration made in onCreate is undone in onDestroy, which also cancels the download task.
 */
package com.tortetro.cjg.settings;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.DownloadStateEvent;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.model.TaskInfo;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.update.model.UpdateModel$ModelItem;
import com.tortetro.cjg.util.ApkInstaller;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.DownloadFileOpener;
import com.tortetro.cjg.util.PackageUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SilenceUpdateServices extends Service implements View.OnClickListener {

	private AlertDialog            dialog;
	private UpdateModel$ModelItem  updateItem;
	private AppDownloadTask        downloadTask;

	@Subscribe
	public void onDownloadInfoChange(DownloadStateEvent event) {
		// Only the first task for package "com.tortetro.cjg" is handled. Any others in the same
		// event are ignored.
		ArrayList<TaskInfo> tasks = event.getTasks(false);
		if (tasks != null) {
			for (TaskInfo task : tasks) {
				if (task.getPkgName().equals("com.tortetro.cjg")) {
					handleTaskState(task);
					break;
				}

			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MainThreadBus.getInstance().register(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getExtras() != null && intent.getExtras().get("key_snail_store_update_info") != null) {
			// The item is kept in a field because showInstallDialog later reads its version and
			// description from it.
			updateItem = (UpdateModel$ModelItem)intent.getExtras().get("key_snail_store_update_info");
			if (updateItem != null) {
				AppInfo appInfo = new AppInfo();
				appInfo.setApkUrl(updateItem.getcApkUrl());
				appInfo.setAppName(updateItem.getsName());
				// The package name is this app's own, not one taken from the update item.
				appInfo.setPkgName(getPackageName());
				appInfo.setIcon(updateItem.getcIcon());
				// Integer.parseInt needs the version code, app id and size strings to be plain
				// decimal integers; anything else throws NumberFormatException out of
				// onStartCommand.
				appInfo.setVersionCode(Integer.parseInt(updateItem.getnVersionCode()));
				appInfo.setAppId(Integer.parseInt(updateItem.getnAppId()));
				appInfo.setVersionName(updateItem.getcVersion());
				appInfo.setMd5(updateItem.getcMd5Code());

				appInfo.setApkSize(Integer.parseInt(updateItem.getcSize()));
				appInfo.setIsUpdate(1);
				appInfo.setIsPatch(0);
				startDownload(appInfo);


			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void showInstallDialog(final String path) {
		View dialogView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.dialog_upgrade_button, null);
		AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this).setView(dialogView);
		dialog = customizeDialog.create();
		// The system-alert window type lets a dialog built from a Service context appear without
		// an activity window; its width is fixed at 320 dp converted to pixels.
		android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();// 获取窗口的布局参数
		layoutParams.width = PackageUtils.dpToPx(320);// 设置窗口宽度
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置高度
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		dialog.getWindow().setAttributes(layoutParams);

		Button ok = ButterKnife.findById(dialogView, R.id.btn_ok);
		Button cancel = ButterKnife.findById(dialogView, R.id.btn_cancel);
		TextView message = ButterKnife.findById(dialogView, R.id.message);
		TextView title = ButterKnife.findById(dialogView, R.id.title);
		TextView size = ButterKnife.findById(dialogView, R.id.size);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);

		
		dialog.setCanceledOnTouchOutside(true);
		title.setText(getResources().getString(R.string.version) + updateItem.getcVersion());
		size.setText(getResources().getString(R.string.silence_download_finish));
		message.setText(updateItem.getsDesc());
		ok.setTag(getString(R.string.silence_install));
		// onClick reads the OK button's tag back as the file path to install.
		ok.setTag(path);
		dialog.show();
	}

	/**
	 * Acts on the state of this app's download task. State 8 shows the install prompt. State 16
	 * opens the file, but only when the helper reports status 1 for that id. State 4 cancels the
	 * task. Other states are ignored.
	 */
	private void handleTaskState(TaskInfo task) {
		switch (task.getState()) {
		case 8:
			showInstallDialog(task.getFilePath());
			break;
		case 16:
			if (DownloadHelper.getInstance(this).getTaskStatus(task.getId()) == 1) {
				DownloadFileOpener.openDownloadedFile(task.getFilePath());
			}
			break;
		case 4:
			DownloadHelper.cancelTask(this, task.getId());
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the download task and leaving the bus stop any further events from reaching a
		// destroyed service.
		if (downloadTask != null) {
			downloadTask.cancel(true);
		}
		MainThreadBus.getInstance().unregister(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The install runs before the dialog is dismissed; dismiss is guarded because dialog is
		// only set once a prompt has been shown.
		case R.id.btn_ok:
			installApk((String) v.getTag());
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case R.id.btn_cancel:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		default:
			break;
		}

	}

	private void installApk(String filePath) {
		try {
			// The path part of the parsed address is passed to ApkInstaller; any exception is
			// printed and swallowed, so a failed install does not crash the click handler.
			Uri uri = Uri.parse(filePath);
			if (uri != null) {
				new ApkInstaller(this, 0L, uri.getPath(), "com.tortetro.cjg").install();
			} else {
				ApkInstaller.installFromPath(filePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startDownload(AppInfo appInfo) {
		downloadTask = new AppDownloadTask(this, appInfo);
		downloadTask.execute();
	}

}
