/*
 * Shows one offer-wall app task: name, icon, screenshots, task rows with points, and a button that
 * opens or downloads the app and tracks download and install progress. onCreate takes the list
 * item from the intent, sets up the button and an empty task list, asks DiyOfferWallManager to
 * load the app's detail and registers for download callbacks. When the detail arrives,
 * showAppDetail stores it, builds the task rows and posts the screen update through a static
 * Handler. The stored detail gates the click handler and every download callback. The listener is
 * removed again in onDestroy.
 */
package com.tortetro.cjg.scorewall;

import a.b.c.os.df.AppDetailDataInterface;
import a.b.c.os.df.AppDetailObject;
import a.b.c.os.df.AppExtraTaskObject;
import a.b.c.os.df.AppExtraTaskObjectList;
import a.b.c.os.df.DiyAppNotify;
import a.b.c.os.df.DiyOfferWallManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.RippleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.TaskDescAdapter;
import com.tortetro.cjg.scorewall.model.ListItem.YoumiJobListItem;
import com.tortetro.cjg.scorewall.model.TaskDescObject;
import com.tortetro.cjg.util.ActionBarHelper;
import com.tortetro.cjg.util.ImageLoaderHolder;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.SizeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoumiJobDetailActivity extends JobDetailActivity
        implements AppDetailDataInterface, DiyAppNotify {

    /**
     * One Handler shared by all instances; the load callbacks post Runnables through it instead of
     * touching views directly.
     */
    private static final Handler mainHandler = new Handler();
    private ArrayList<Bitmap> screenShotBitmaps;
    /**
     * Rate factors from the intent; null when the extra is absent, and handed to the adapter as
     * is.
     */
    double[] rateDoubles;
    @InjectView(R.id.detailpage_listview)
    ListView listView;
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
    TextView collectTitleView;
    @InjectView(R.id.btn_detailpage_open_or_install)
    Button openOrDownloadBtn;
    @InjectView(R.id.layoutDetailImage)
    LinearLayout mGameScreenShotView;
    @InjectView(R.id.LayoutMain)
    View LayoutMain;
    @InjectView(R.id.LayoutShow)
    View LayoutShow;
    @InjectView(R.id.pg_loading)
    CustomLoadingView pgLoading;
    @InjectView(R.id.tv_msg)
    TextView tvMsg;
    public YoumiJobListItem jobItem;
    private TaskDescAdapter taskAdapter;
    /**
     * Null until the detail load succeeds; the click handler and all download callbacks do nothing
     * while it is null.
     */
    AppDetailObject appDetail;
    /**
     * Read once in onCreate; it only picks the button label in updateOpenButton, not whether the
     * button is enabled.
     */
    private boolean appInstalled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_wall_app_detail);
        ButterKnife.inject(this);

        ActionBarHelper.setupActionBar(this, "", true, true, true);

        rateDoubles = getIntent().getDoubleArrayExtra("job_rateDoubles");

        Serializable ad = getIntent().getSerializableExtra("job_ad");
        // Anything but a YoumiJobListItem closes the screen before any view setup or load request.
        if (ad == null || !(ad instanceof YoumiJobListItem)) {
            finish();
        } else {
            jobItem = (YoumiJobListItem) ad;
            appInstalled = PackageUtils.isAppInstalled(this, jobItem.getAat().getPackageName());
            // setupViews runs before the load request so taskAdapter and the button already exist
            // when the detail result comes back.
            setupViews();
            DiyOfferWallManager.getInstance(this).loadAppDetailData(jobItem.getAat(), this);
            // Registering here pairs with removeListener in onDestroy, which only happens for a
            // valid item.
            DiyOfferWallManager.getInstance(this).registerListener(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mGameScreenShotView != null) {
            mGameScreenShotView.removeAllViews();
        }

        // Errors from removing the listener are swallowed so teardown always completes.
        try {
            DiyOfferWallManager.getInstance(this).removeListener(this);
        } catch (Throwable e) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (taskAdapter != null) {
            // Re-reads isPrivilegeData on each resume so the adapter follows its current value,
            // not only the one given at construction.
            taskAdapter.setUseAltRate(isPrivilegeData());
        }
    }

    private void setupViews() {
        // A failure while reading the item's status shows a toast and calls finish, but the rest
        // of setupViews still runs in this call.
        try {
            updateOpenButton(jobItem.getAat().getAdTaskStatus());
        } catch (Throwable e) {
            Toast.makeText(this, getString(R.string.score_wall_crash_notify), Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
        collectTitleView = (TextView) findViewById(R.id.tv_collect_title);
        listView.setEnabled(false);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
        listView.setDividerHeight(1);
        // The adapter starts with no tasks; rows arrive later through updateTaskList.
        taskAdapter = new TaskDescAdapter(this, null, isPrivilegeData(), rateDoubles);
        listView.setAdapter(taskAdapter);
    }

    private void updateOpenButton(int status) {
        // Status 1 or 4 shows task_uncomplete when installed, else download_install; status 3
        // shows task_complete or install_retry. Any other status leaves the button as the layout
        // defines it.
        switch (status) {
            case 1:
            case 4:
                openOrDownloadBtn.setEnabled(true);
                openOrDownloadBtn.setText(
                        appInstalled ? getString(R.string.task_uncomplete) : getString(R.string.download_install));
                break;
            case 3:
                openOrDownloadBtn.setEnabled(true);
                openOrDownloadBtn.setText(
                        appInstalled ? getString(R.string.task_complete) : getString(R.string.install_retry));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_detailpage_open_or_install)
    void openOrInstallApp() {
        // Clicks before the detail has loaded are ignored; a failure inside the manager shows a
        // toast instead of propagating.
        if (appDetail != null) {
            try {
                DiyOfferWallManager.getInstance(YoumiJobDetailActivity.this)
                        .openOrDownloadApp(appDetail);
            } catch (Throwable e) {
                Toast.makeText(this, getString(R.string.score_wall_crash_notify2),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Nothing changes on start; the progress bar only appears with the first progress update.
     */
    @Override
    public void onDownloadStart(int adId) {


    }


    @Override
    public void onDownloadSuccess(int adId) {
        try {
            // Each download callback reacts only to events for the ad whose detail is shown; other
            // ids, and calls before the detail loads, are ignored, and any error is swallowed.
            if (appDetail != null && appDetail.getAdId() == adId) {
                downlaodProgressBar.setProgress(0);
                downlaodProgressBar.setVisibility(View.GONE);
                openOrDownloadBtn.setEnabled(true);
                openOrDownloadBtn.setText(R.string.job_detail_download_complete);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDownloadFailed(int adId) {
        try {
            if (appDetail != null && appDetail.getAdId() == adId) {
                downlaodProgressBar.setProgress(0);
                downlaodProgressBar.setVisibility(View.GONE);
                openOrDownloadBtn.setEnabled(true);
                openOrDownloadBtn.setText(R.string.down_fail_retry);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDownloadProgressUpdate(int adId, long downloadedBytes, long totalBytes,
                                         int percent, long speed) {
        try {
            // While downloading, the button is disabled and shows percent and formatted speed;
            // success, failure or install later hide the bar, reset it to 0 and enable the button
            // again.
            if (appDetail != null && appDetail.getAdId() == adId) {
                downlaodProgressBar.setVisibility(View.VISIBLE);
                downlaodProgressBar.setProgress(percent);
                openOrDownloadBtn.setEnabled(false);
                openOrDownloadBtn.setText(
                        String.format(GlobalVar.getContext().getString(R.string.job_detail_downloading_with_speed), percent,
                                SizeFormatter.formatSpeed(this, speed)));
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onInstallSuccess(int adId) {
        try {
            if (appDetail != null && appDetail.getAdId() == adId) {
                downlaodProgressBar.setProgress(0);
                downlaodProgressBar.setVisibility(View.GONE);
                openOrDownloadBtn.setEnabled(true);
                openOrDownloadBtn.setText(R.string.job_detail_install_complete);
            }
        } catch (Throwable e) {
        }
    }


    @Override
    public void onLoadAppDetailDataSuccess(Context context, AppDetailObject data) {
        showAppDetail(data);
    }

    @Override
    public void onLoadAppDetailDataFailed() {
        // Both failure callbacks hand their work to the handler instead of acting in the callback.
        mainHandler.post(new FailedRunnable(YoumiJobDetailActivity.this));
    }

    @Override
    public void onLoadAppDetailDataFailedWithErrorCode(int i) {
        mainHandler.post(new ErrorCodeRunnable(YoumiJobDetailActivity.this));
    }

    private void showAppDetail(AppDetailObject appDetail) {
        // Must be stored before buildTaskList, which reads this.appDetail rather than the
        // parameter.
        this.appDetail = appDetail;
        List<TaskDescObject> tasks = buildTaskList();
        screenShotBitmaps = new ArrayList<Bitmap>();
        // One loading placeholder per screenshot URL; three URLs give three copies of pic_loading.
        for (int i = 0; i < this.appDetail.getScreenShotUrls().length; i++) {
            screenShotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.pic_loading));
        }
        mainHandler.post(new ShowDetailRunnable(YoumiJobDetailActivity.this, tasks));
    }

    /**
     * Sums the main task's points, while unfinished, plus those of open extra tasks, each scaled
     * by rate. Example: main 100 at rate 1.5 gives 150, one extra task of 20 with status 1 adds
     * 30, result 180.
     */
    final int calculatePoints(AppDetailObject appDetail, double rate) {
        int points = 0;
        if (!jobItem.isNormalFinished()) {
            points += (int) (appDetail.getPoints() * rate);
        }
        AppExtraTaskObjectList extraTasks = appDetail.getExtraTaskList();
        if (extraTasks != null && extraTasks.size() > 0) {
            for (int i = 0; i < extraTasks.size(); i++) {
                AppExtraTaskObject task = extraTasks.get(i);
                // Only extra tasks with status 0 or 1 count; each product is truncated to int on
                // its own, so 15 points at rate 1.5 add 22.
                if (task.getStatus() == 0 || task.getStatus() == 1) {
                    points += (int) (task.getPoints() * rate);
                }
            }
        }
        return points;
    }

    private void updateTaskList(List<TaskDescObject> tasks) {
        // A null or empty list hides the list view instead of showing an empty one.
        if (tasks != null && !tasks.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            taskAdapter.setTasks(tasks);
            taskAdapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    private void showScreenShots(String[] screenShots) {
        // Clearing first keeps repeated calls from stacking thumbnails; a null array leaves the
        // strip empty.
        mGameScreenShotView.removeAllViews();
        if (screenShots == null) {
            return;
        }
        for (int i = 0; i < screenShots.length; i++) {
            RippleImageView imageView = new RippleImageView(YoumiJobDetailActivity.this);
            imageView.getImgView().setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderHolder.ImageLoader.loadImage(screenShots[i], imageView.getImgView());
            // The listener gets the tapped index together with the whole URL array.
            imageView.setOnClickListener(new ScreenShotClickListener(this, i, screenShots));
            // Each thumbnail is 109 by 146 dp with 2 dp left and right margins and none above or
            // below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    PackageUtils.dpToPx(109), PackageUtils.dpToPx(146));
            params.setMargins(PackageUtils.dpToPx(2), PackageUtils.dpToPx(0),
                    PackageUtils.dpToPx(2), PackageUtils.dpToPx(0));

            mGameScreenShotView.addView(imageView, params);
        }
    }

    private List<TaskDescObject> buildTaskList() {
        List<TaskDescObject> tasks = new ArrayList<>();
        // Ad task status 3 or 4 shows as 2, status 1 as 1, anything else as 0
        int mainTaskStatus = 0;
        if (appDetail.getAdTaskStatus() == 3 || (appDetail.getAdTaskStatus() == 4)) {
            mainTaskStatus = 2;
        } else if (appDetail.getAdTaskStatus() == 1) {
            mainTaskStatus = 1;
        }
        // The main task is row 1 and extra task i becomes row i + 2, so extras number from 2
        // upward; every row carries the app's package name.
        tasks.add(new MainTaskDesc(YoumiJobDetailActivity.this, 1, appDetail.getTaskSteps(),
                mainTaskStatus, appDetail.getPoints(), appDetail.getPackageName()));
        AppExtraTaskObjectList extraTasks = appDetail.getExtraTaskList();
        if (extraTasks != null && extraTasks.size() > 0) {
            for (int i = 0; i < extraTasks.size(); i++) {
                AppExtraTaskObject task = extraTasks.get(i);
                tasks.add(new ExtraTaskDesc(YoumiJobDetailActivity.this, i + 2, task.getAdText(),
                        task.getStatus(), task.getPoints(), appDetail.getPackageName()));
            }
        }
        return tasks;
    }


}
