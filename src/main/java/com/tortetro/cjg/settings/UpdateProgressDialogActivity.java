/*
 * Dialog-style activity that shows the download progress of this app's update. onCreate reads the
 * AppInfo and the force flag from the intent, binds the views, registers on the main thread bus
 * and starts a ProgressPollTask. Download state events for this app's package then drive
 * handleTaskChange, which updates the speed, size and progress, shows the retry views on state 16,
 * or installs and closes on state 8. Cancel deletes the task and, in force mode, posts
 * CancelUpdateEvent.
 */
package com.tortetro.cjg.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.CancelUpdateEvent;
import com.tortetro.cjg.event.DownloadStateEvent;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.model.TaskInfo;
import com.tortetro.cjg.util.ApkInstaller;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.SizeFormatter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class UpdateProgressDialogActivity extends Activity implements View.OnClickListener {

	private ProgressPollTask	downloadTask;

	/**
	 * Id of this app's download task, taken from the latest matching event; retry, cancel and
	 * state 4 all use it.
	 */
	long                  taskId;
	private AppInfo       appInfo;
	private boolean       forceUpdate = false;

	@InjectView(R.id.layout_update)
	LinearLayout layout_update;

	@InjectView(R.id.progressBar)
	ProgressBar  progressBar;

	@InjectView(R.id.tv_cancel)
	TextView     tv_cancel;

	@InjectView(R.id.tv_download_size)
	TextView     tv_download_size;

	@InjectView(R.id.tv_fail)
	TextView     tv_fail;

	@InjectView(R.id.tv_retry)
	TextView     tv_retry;

	@InjectView(R.id.tv_speed)
	TextView     tv_speed;

	@InjectView(R.id.tv_total_size)
	TextView     tv_total_size;

	@InjectView(R.id.v_line)
	View         v_line;

	public static Intent createIntent(Context context, AppInfo shelfInfo, boolean _forceUpdate) {
		Intent intent = new Intent(context, UpdateProgressDialogActivity.class);
		intent.putExtra("update_myshelf", shelfInfo);
		intent.putExtra("update_myshelf_force", _forceUpdate);
		return intent;
	}

	@Subscribe
	public void onDownloadInfoChange(DownloadStateEvent event) {
		ArrayList<TaskInfo> tasks = event.getTasks(false);
		if (tasks != null) {
			for (TaskInfo task : tasks) {
				if (task.getPkgName().equals("com.tortetro.cjg")) {
					handleTaskChange(task, tasks);
					// taskId is assigned only after handleTaskChange returns, so inside that call
					// it still holds the previous event's id, or 0 before the first event.
					taskId = task.getId();
					break;
				}

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// appInfo must be present, because resetViews reads its size straight away.
		appInfo = getIntent().getParcelableExtra("update_myshelf");
		forceUpdate = getIntent().getBooleanExtra("update_myshelf_force", false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update_progress);
		// Injection must follow setContentView so that the ids are found in the inflated layout.
		ButterKnife.inject(this);

		tv_cancel.setOnClickListener(this);
		tv_retry.setOnClickListener(this);
		resetViews();

		MainThreadBus.getInstance().register(this);
		startDownloadTask();
	}

	private void startDownloadTask() {
		downloadTask = new ProgressPollTask(this);
		downloadTask.execute();
	}

	final void handleTaskChange(TaskInfo task, List<TaskInfo> tasks) {
		switch (task.getState()) {
		case 1:
			// 处理其他等待或下载中的任务
			if (tasks != null && tasks.size() > 1) {
				// Gathers the ids of tasks from other packages that are in state 1 or 2. For
				// example, three tasks of which one such other qualifies give count 1.
				long[] taskIds = new long[tasks.size()];
				int count = 0;
				for (TaskInfo other : tasks) {
					if (!other.getPkgName().equals(task.getPkgName()) && (other.getState() == 2 || other.getState() == 1)) {
						taskIds[count] = other.getId();
						count++;
					}
				}
				// A trimmed copy, because taskIds was sized for every task but only count slots
				// were filled.
				long[] otherIds = new long[count];
				System.arraycopy(taskIds, 0, otherIds, 0, count);
				DownloadHelper.pauseTasks(getApplicationContext(), otherIds);
				DownloadHelper.cancelTask(getApplicationContext(), task.getId());
			}
			break;
		case 2:

			break;
		case 8:
			try {
				Uri uri = Uri.parse(task.getFilePath());
				new ApkInstaller(this, 0L, uri.getPath(), task.getPkgName()).install();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The activity closes even if the install threw.
			finish();
			break;
		case 16:
			tv_fail.setVisibility(View.VISIBLE);
			layout_update.setVisibility(View.GONE);
			tv_retry.setVisibility(View.VISIBLE);
			v_line.setVisibility(View.VISIBLE);

			break;
		case 4:
			DownloadHelper.cancelTask(this, taskId);
			tv_speed.setText("0KB/S");
			break;

		default:
			break;
		}
		// Progress is in bytes cast to int, matching the max that resetViews set from the APK
		// size; the speed text is read from appInfo after appInfo is passed to updateTaskProgress.
		if (task.getState() == 2) {
			tv_download_size.setText(SizeFormatter.format(this, task.getDownloadedSize()));
			progressBar.setProgress((int) task.getDownloadedSize());
			DownloadHelper.updateTaskProgress(this, appInfo, task);
			// 更新下载速度
			tv_speed.setText(appInfo.getDownloadSpeed() + "/S");

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MainThreadBus.getInstance().unregister(this);
		if (downloadTask != null) {
			downloadTask.cancel(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_retry:
			DownloadHelper.restartTask(this, taskId);
			resetViews();
			break;
		case R.id.tv_cancel:
			DownloadHelper.deleteTask(this, taskId);
			// Only a forced update posts CancelUpdateEvent, so other bus listeners learn of the
			// cancel.
			if (forceUpdate) {
				MainThreadBus.getInstance().post(new CancelUpdateEvent());
			}
			finish();
			break;
		default:
			break;
		}
	}

	private void resetViews() {
		// Restores the starting state: zero speed and size, the total and the bar max taken from
		// the APK size, and the failure views hidden.
		tv_speed.setText(0 + "KB/S");
		tv_download_size.setText("0");
		tv_total_size.setText(SizeFormatter.format(this, appInfo.getApkSize()));
		progressBar.setMax((int) appInfo.getApkSize());
		tv_fail.setVisibility(View.GONE);
		layout_update.setVisibility(View.VISIBLE);
		tv_retry.setVisibility(View.GONE);
		v_line.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for Back consumes the key, so the dialog can only be left through its
		// cancel button or through state changes; other keys get the default handling.
		return (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
	}

}
