/*
 * Shows the detail page of one DianleJobListItem passed in the launching intent: name, version,
 * size, point totals per user type, HTML description, icon, screenshots and a list of task steps.
 * onCreate binds views, checks whether the app package is installed, sets up the task list
 * adapter, registers a DevOfferTask built with this activity and then fills the page. The button
 * calls the item's download, and the download callbacks update the progress bar and button only
 * for the item's own orderId. onDestroy undoes the registration.
 */
package com.tortetro.cjg.scorewall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.RippleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.TaskDescAdapter;
import com.tortetro.cjg.scorewall.download.DevOfferTask;
import com.tortetro.cjg.scorewall.download.DownloadListener;
import com.tortetro.cjg.scorewall.model.ListItem.DianleJobListItem;
import com.tortetro.cjg.scorewall.model.TaskDescObject;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.ConfigStore;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.ToastUtil;
import com.tortetro.cjg.util.image.ImageLoaderHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DianleJobDetailActivity extends JobDetailActivity implements DownloadListener {
	public DianleJobListItem listItem;

	@InjectView(R.id.iv_detailpage_appicon)
	ImageView appIcon;
	@InjectView(R.id.tv_detailpage_appname)
	TextView appName;
	@InjectView(R.id.tv_detailpage_apppvn)
	TextView appVersion;
	@InjectView(R.id.tv_detailpage_appsize)
	TextView appSize;
	@InjectView(R.id.tv_detailpage_score)
	TextView appScore;
	@InjectView(R.id.tv_detailpage_appdesc)
	TextView appDesc;
	@InjectView(R.id.pb_download)
	ProgressBar downlaodProgressBar;
	@InjectView(R.id.btn_detailpage_open_or_install)
	Button openOrDownloadBtn;
	@InjectView(R.id.layoutDetailImage)
	LinearLayout mGameScreenShotView;
	@InjectView(R.id.detailpage_listview)
	ListView listView;
	@InjectView(R.id.LayoutMain)
	View LayoutMain;
	@InjectView(R.id.LayoutShow)
	View LayoutShow;
	/**
	 * Not injected; initViews looks it up by id.
	 */
	TextView collectTitleView;

	/**
	 * Set in onCreate before initViews, because updateButtonState reads it to pick the button
	 * text.
	 */
	private boolean isInstalled = false;
	private DevOfferTask downloader;

	private TaskDescAdapter taskAdapter;

	// score rates: normal user, free-card user, VIP user
	private double[] rateDoubles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_wall_app_detail);
		ButterKnife.inject(this);

		ActionBarHelper.setup(this, "", true, true, true);

		// This is optional. When present, bindJobDetail reads indexes 0, 1 and 2, so the array
		// needs at least three entries; when absent, every score shown is 0.
		rateDoubles = getIntent().getDoubleArrayExtra(
				"job_rateDoubles");
		Serializable extra = getIntent().getSerializableExtra(
				"job_ad");
		// A missing or wrongly typed extra ends the activity before any view is bound or the
		// downloader is created.
		if (extra == null || !(extra instanceof DianleJobListItem)) {
			finish();
			return;
		}
		listItem = (DianleJobListItem) extra;
		isInstalled = PackageUtils.isInstalled(this, listItem.getAdPkgName());
		initViews();

		// Registered only after the item is valid; onDestroy unregisters it, and its null check
		// covers the early finish above.
		downloader = new DevOfferTask(this);
		downloader.register();

		bindJobDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the screenshot image views that showScreenshots added.
		if (mGameScreenShotView != null) {
			mGameScreenShotView.removeAllViews();
		}
		if (downloader != null) {
			downloader.unregister();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies the current isPrivilegeData value each time the page resumes; the adapter is
		// null only when onCreate finished early.
		if (taskAdapter != null) {
			taskAdapter.setUseAltRate(isPrivilegeData());
		}
	}

	private void initViews() {
		try {
			// A failure while reading the status shows a crash toast and finishes the activity.
			updateButtonState(listItem.getStatus());

		} catch (Throwable throwable) {
			ToastUtil.show(DianleJobDetailActivity.this,getString(R.string.score_wall_crash_notify));
			finish();
		}

		collectTitleView = (TextView) findViewById(R.id.tv_collect_title);
		listView.setEnabled(false);
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.gray)));
		listView.setDividerHeight(1);
		// Starts with no tasks; bindJobDetail supplies them through updateTaskList.
		taskAdapter = new TaskDescAdapter(this, null, isPrivilegeData(),
				rateDoubles);
		listView.setAdapter(taskAdapter);

	}

	/**
	 * Statuses 0 and 2 share one pair of texts and status 1 has another; in both cases the button
	 * is enabled and isInstalled picks the text. Any other status leaves the button as it is.
	 */
	private void updateButtonState(int status) {
		switch (status) {
		case 0:
		case 2:
			openOrDownloadBtn.setEnabled(true);
			openOrDownloadBtn
					.setText(isInstalled ? R.string.task_uncomplete
							: R.string.download_install);
			break;
		case 1:
			openOrDownloadBtn.setEnabled(true);
			openOrDownloadBtn
					.setText(isInstalled ? R.string.task_complete
							: R.string.install_retry);
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.btn_detailpage_open_or_install)
	void downloadApp() {
		listItem.download();
	}

	/**
	 * Builds the task list first, shows LayoutMain and hides LayoutShow, then fills the texts, the
	 * score line, the description, the button, the list, the icon and the screenshots.
	 */
	private void bindJobDetail() {
		List<TaskDescObject> taskList = buildTaskList();
		LayoutMain.setVisibility(View.VISIBLE);
		LayoutShow.setVisibility(View.GONE);

		openOrDownloadBtn.setVisibility(View.VISIBLE);

		appName.setText(listItem.getAdName());

		collectTitleView.setText(listItem.getAdName());

		appVersion.setText(listItem.getVersion());
		appSize.setText(listItem.getSize());

		int calcScore = 0;
		int vipCalcScore = 0;
		int freeCardScore = 0;
		// All three scores stay 0 when no rates were passed or when the item reports every task
		// finished.
		if (rateDoubles != null && listItem.isAllFinished() == false) {
			double rate = rateDoubles[0];
			double freeCardRate = rateDoubles[1];
			double vipRate = rateDoubles[2];

			calcScore = calcScore(listItem, rate);
			freeCardScore = calcScore(listItem, freeCardRate);
			vipCalcScore = calcScore(listItem, vipRate);
		}
		// The VIP total is appended only when the config switch equals 1, although it is computed
		// either way.
		if (ConfigStore.getInstance().getVipSwitch() == 1){
			appScore.setText(getString(R.string.custom_user) + calcScore
					+ getString(R.string.score) + " "
					+ getString(R.string.free_card_line) + freeCardScore
					+ getString(R.string.score) + " " + "VIP" + "/"
					+ vipCalcScore + getString(R.string.score));
		}else {
			appScore.setText(getString(R.string.custom_user) + calcScore
					+ getString(R.string.score) + " "
					+ getString(R.string.free_card_line) + freeCardScore
					+ getString(R.string.score));
		}


		appDesc.setText(Html.fromHtml(listItem.getDesc()));

		// As in initViews, a failure here toasts and finishes the activity.
		try {
			updateButtonState(listItem.getStatus());
			updateTaskList(taskList);
		} catch (Throwable throwable) {
			ToastUtil.show(DianleJobDetailActivity.this,getString(R.string.score_wall_crash_notify));
			finish();
		}

		ImageLoaderHolder.loadImage(listItem.getAdIconUrl(), new IconLoadCallback(this));

		showScreenshots(listItem.getThumbnail());
	}

	/**
	 * Adds the basic points, unless the normal task is finished, to the points of each step whose
	 * status is 0 or 3. Each term is multiplied by rate and truncated to int on its own. Example:
	 * basic 100 at rate 1.5 gives 150; steps of 20 (status 0), 15 (status 3) and 40 (status 1) add
	 * 30 and 22, so the result is 202. A non-numeric step status throws NumberFormatException.
	 */
	private int calcScore(DianleJobListItem item, double rate) {
		int score = item.isNormalFinished() ? 0
				: (int) (item.getBasicPoints() * rate);
		if (item.getTaskSteps() != null && item.getTaskSteps().isEmpty() == false) {
			List<DianleJobListItem.TaskInfo> infos = item.getTaskSteps();
			for (Iterator iterator = infos.iterator(); iterator.hasNext();) {
				DianleJobListItem.TaskInfo info = (DianleJobListItem.TaskInfo) iterator
						.next();
				int status = Integer.parseInt(info.getStatus());
				if (status == 0 || status == 3) {
					score += (int) (info.getNumber() * rate);
				}
			}
		}

		return score;
	}

	/**
	 * A null or empty list hides the ListView; otherwise the adapter's tasks are replaced and the
	 * list is refreshed.
	 */
	private void updateTaskList(List<TaskDescObject> taskList) {
		if (taskList == null || taskList.isEmpty()) {
			listView.setVisibility(View.GONE);
			return;
		}
		listView.setVisibility(View.VISIBLE);
		taskAdapter.setTasks(taskList);
		taskAdapter.notifyDataSetChanged();

	}

	/**
	 * Clears old thumbnails first so that repeated calls don't stack them. Each screenshot becomes
	 * a 109 by 146 dp RippleImageView with 2 dp side margins, and its click listener gets its
	 * index and the full array.
	 */
	private void showScreenshots(String thumenails[]) {
		mGameScreenShotView.removeAllViews();
		if (thumenails == null) {
			return;
		}
		for (int i = 0; i < thumenails.length; i++) {
			RippleImageView imageView = new RippleImageView(this);
			imageView.getImgView().setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderHolder.displayImage(thumenails[i],
					imageView.getImgView());
			imageView.setOnClickListener(new ScreenshotClickListener(this, i,
					thumenails));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					PackageUtils.dpToPx(109), PackageUtils.dpToPx(146));
			params.setMargins(PackageUtils.dpToPx(2), PackageUtils.dpToPx(0),
					PackageUtils.dpToPx(2), PackageUtils.dpToPx(0));

			mGameScreenShotView.addView(imageView, params);
		}
	}

	/**
	 * The basic task is always row 1, with status 1 when finished and 0 otherwise. Step i becomes
	 * row i + 2 with its status parsed from a string, so the steps start at row 2.
	 */
	private List<TaskDescObject> buildTaskList() {
		List<TaskDescObject> list = new ArrayList<TaskDescObject>();

		list.add(new TaskDescItem(DianleJobDetailActivity.this, 1,
				listItem.getBasicAdSlogan(), listItem.isBasicFinish() ? 1 : 0,
				listItem.getBasicPoints(), listItem.getAdPkgName()));

		List<DianleJobListItem.TaskInfo> taskSteps = listItem.getTaskSteps();
		if (taskSteps != null && taskSteps.size() > 0) {
			for (int i = 0; i < taskSteps.size(); i++) {
				list.add(new TaskDescItem(DianleJobDetailActivity.this, i + 2,
						taskSteps.get(i).getDescription(), Integer
								.parseInt(taskSteps.get(i).getStatus()),
						taskSteps.get(i).getNumber(), listItem.getAdPkgName()));
			}
		}
		return list;
	}

	/**
	 * Reports for other orders are ignored; TextUtils.equals also treats two nulls as equal. A
	 * matching report shows the percent on the bar and in the disabled button, and any exception
	 * while updating is caught and dropped.
	 */
	@Override
	public void onDownloadProgress(int itemId, final String orderId,
			final int percent) {
		try {
			if (listItem == null || !TextUtils.equals(listItem.getOrderId(),orderId)) {
				return;
			}
			downlaodProgressBar.setVisibility(View.VISIBLE);
			downlaodProgressBar.setProgress(percent);
			openOrDownloadBtn.setEnabled(false);
			openOrDownloadBtn
					.setText(String.format(GlobalVar
							.getInstance()
							.getString(R.string.job_detail_downloading),
							percent));
		} catch (Throwable throwable) {

		}

	}

	/**
	 * For the matching order only, this resets and hides the bar and re-enables the button with
	 * the complete text.
	 */
	@Override
	public void onDownloadSuccess(int itemId, String orderId) {
		try {
			if (listItem == null || !TextUtils.equals(listItem.getOrderId(),orderId)) {
				return;
			}
			downlaodProgressBar.setProgress(0);
			downlaodProgressBar.setVisibility(View.GONE);
			openOrDownloadBtn.setEnabled(true);
			openOrDownloadBtn
					.setText(R.string.job_detail_download_complete);
		} catch (Throwable throwable) {
		}

	}

	/**
	 * Same reset as on success, but the button text offers a retry.
	 */
	@Override
	public void onDownloadFailed(int itemId, String orderId) {
		try {
			if (listItem == null
					|| !TextUtils.equals(listItem.getOrderId(), orderId)) {
				return;
			}
			downlaodProgressBar.setProgress(0);
			downlaodProgressBar.setVisibility(View.GONE);
			openOrDownloadBtn.setEnabled(true);
			openOrDownloadBtn.setText(R.string.down_fail_retry);
		} catch (Throwable throwable) {
		}
	}

	/**
	 * Pause and cancel leave the page unchanged.
	 */
	@Override
	public void onDownloadPaused(int itemId, String orderId) {

	}

	@Override
	public void onDownloadCanceled(int itemId, String orderId) {

	}
}
