/*
 * Runs the launch screen: it sets up channel, analytics and screen metrics, shows a saved-money
 * tip and an animated badge when the stored flow-free flag is on for a logged-in user, and removes
 * this app's own downloaded packages. It then walks a chain of steps: getHistoryList, an optional
 * background sync of flow-free states whose reply comes back through mHandler, then isFirstIn,
 * initUserVolume and jumpToHome. jumpToHome posts a delayed message that opens the guide or home
 * screen and finishes this activity. Each step calls the next one itself, so the chain moves on
 * only when a step calls onward.
 */
package com.tortetro.cjg.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.statistic.register.UserDefHttpUtil;
import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.download.core.Downloads;
import com.tortetro.cjg.download.core.FlowFreeStateInfo;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.statistics.StatisticsReceiver;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.NetworkUtils;
import com.tortetro.cjg.util.PackageInfoUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.cjg.util.SystemConfigUtil;
import com.tortetro.cjg.util.json.JSONUtils;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @Title: 闪屏页
 */
public class SplashActivity extends Activity {
    /**
     * Values of Message.what sent by jumpToHome and dispatched by mHandler to goHome or goGuide.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;

    private SharedPreferencesHelper mSharedPre;

    /**
     * beginTime is taken in onCreate and endTime in jumpToHome; their difference sets how long the
     * splash still stays up.
     */
    private long beginTime, endTime;

    /**
     * Values read from Message.arg1 in mHandler: FAIL opens the exit dialog, SUCC hands the String
     * in msg.obj to handlerFlowFreeState.
     */
    private static final int SYNC_FLOW_FREE_STATE_FAIL = -1;
    private static final int SYNC_FLOW_FREE_STATE_SUCC = 1;
    //3G流量free图标
    private View mFlowFreeView;


    /**
     * Filled by getHistoryList on the main thread and then read by the SyncFlowFreeState thread,
     * which is started only after the assignment.
     */
    private List<TaskInfo> downloadTasks = null;

    /** Starts the app from its splash, as a message or notification does. */
    public static Intent newIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化屏幕宽高
        StaticsUtils.init(getWindowManager(), this);
        SnailCommplatform.getInstance().setChannelID(this,
                String.valueOf(ComUtil.getChannelID()));
        // Start of the minimum display time that jumpToHome measures against.
        beginTime = System.currentTimeMillis();
        MobclickAgent.updateOnlineConfig(this);
        // 禁止默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        // The layout must be set before the findViewById calls below and in isShowFreeVolumeTip,
        // or they return null.
        setContentView(R.layout.splash);
        mFlowFreeView = findViewById(R.id.iv_flow_free);
        // Reads through this helper use the default preferences; isShowFreeVolumeTip also opens a
        // per-user one keyed by uid.
        mSharedPre = new SharedPreferencesHelper();
        isShowFreeVolumeTip();

        // The isSuccessInsertDB flag picks the mode passed to getInstalledApk: 0 while it is unset
        // or false, 1 once it is true.
        if (!mSharedPre.getValue(getString(R.string.isSuccessInsertDB), false)) {
            MyGameDBUtil.getInstalledApk(SplashActivity.this, 0);
        } else {
            MyGameDBUtil.getInstalledApk(SplashActivity.this, 1);
        }
        // 版本升级和系统配置信息
        SystemConfigUtil.getUpdateConfigData("http://api.app.example/cms/appstore/systemConf/systemConfig.json");

        showFlowFreeAnim();


        // 删除掉自身下载任务
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery
                .setFilterByStatus(159);
        // Of the tasks matching the status filter, those for this app's own package have their
        // file deleted and task cancelled, each inside its own try so one failure does not skip
        // the rest.
        List<TaskInfo> taskInfoList = DownloadHelper
                .getDownloadTasks(this, downloadQuery);
        String curPackName = getPackageName();
        for (TaskInfo taskInfo : taskInfoList) {
            try {
                String downPackageName = taskInfo.getAppPkgName();
                taskInfo.getAppVersionCode();
                if (curPackName.equals(downPackageName)) {
                    PackageInfoUtil.deleteApkFromDiskByUri(taskInfo.getApkLocalUri());
                    DownloadHelper.cancelDownload(this, taskInfo.getTaskId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 历史记录
        getHistoryList();

    }


    /**
     * 是否显示3G免流量布局
     */
    private void isShowFreeVolumeTip() {
        // Shows the saved-money row only for a logged-in user with flow_is_free set whose saved
        // amount reaches the baseline.
        TextView tvSpendMoney = (TextView) findViewById(R.id.tvSpendMoney);
        LinearLayout logo_top_space = (LinearLayout) findViewById(R.id.logo_top_space);
        LinearLayout layoutTotalData = (LinearLayout) findViewById(R.id.layoutTotalData);
        if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
            SharedPreferencesHelper sharedPreFirst = new SharedPreferencesHelper();
            boolean isFree = sharedPreFirst.getValue("flow_is_free", false);
            if (isFree) {
                String accountXmlKey = String.valueOf(IdentityHelper.getUid(GlobalVar.getInstance())) + "account_xml";
                SharedPreferencesHelper sharedPre = new SharedPreferencesHelper(accountXmlKey);
                String sMoney = sharedPre.getValue("sMoney", "0.00元");
                String sMoneyBaseline = sharedPreFirst.getValue("splay_save_mony", "2.00");
                double dMoney = 0.00d;
                double dMoneyBaseline = 2.00d;
                try {
                    // Worked example: sMoney "3.50元" gives 3.50 and baseline "2.00" gives 2.00, so
                    // the row shows. If sMoney fails to parse, the exception also skips the
                    // baseline parse, leaving 0.00 against 2.00, so the row stays hidden.
                    dMoney = Double.valueOf(sMoney.replace("元", ""));
                    dMoneyBaseline = Double.valueOf(sMoneyBaseline);
                } catch (Exception e) {
                }
                if (dMoney >= dMoneyBaseline) {
                    tvSpendMoney.setText(sMoney);
                    // Sets the spacer above the row to 1 dp wide and 50 dp tall before the row is
                    // made visible.
                    logo_top_space.setLayoutParams(new LinearLayout.LayoutParams(ComUtil.dpToPx(1),
                            ComUtil.dpToPx(50)));
                    layoutTotalData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示免流量标示
     */
    private void showFlowFreeAnim() {
        if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
            // The badge is hidden when the flag is false; for logged-out users its visibility is
            // left as the layout sets it.
            Boolean isShowFlowFree = sharedPreferencesHelper.getValue("flow_is_free", false);
            mFlowFreeView.setVisibility(isShowFlowFree ? View.VISIBLE : View.GONE);
            if (isShowFlowFree) {
                // AnimationSet(false) lets each child keep its own interpolator; setDuration below
                // still applies 800 ms to all three.
                AnimationSet as = new AnimationSet(false);
                // Shrinks from 1.5x to normal size about the view's top-left corner, since no
                // pivot is given.
                Animation animationScale = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f);
                // AccelerateInterpolator(4) on each child puts most of the motion and fade near
                // the end of the animation.
                animationScale.setInterpolator(new AccelerateInterpolator(4));
                as.addAnimation(animationScale);

                // Starts offset left and up by half the parent's width and height and ends at the
                // view's own place.
                Animation animationTranslate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                        -0.5f, Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_PARENT, -0.5f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                animationTranslate.setInterpolator(new AccelerateInterpolator(4));
                as.addAnimation(animationTranslate);

                Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
                animationAlpha.setInterpolator(new AccelerateInterpolator(4));
                as.addAnimation(animationAlpha);
                as.setDuration(800);
                mFlowFreeView.startAnimation(as);
            }
        }
    }

    /**
     * Loads download tasks with status filter 23 into downloadTasks, then starts the flow-free
     * sync when flow_free_state_flag is set and tasks exist, or else goes straight to isFirstIn.
     */
    private void getHistoryList() {
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterByStatus(23);
        downloadTasks = DownloadHelper.getDownloadTasks(this, downloadQuery);
        boolean flowFreeStateFlag = mSharedPre.getValue("flow_free_state_flag", false);
        if (flowFreeStateFlag) {
            if (!downloadTasks.isEmpty()) {
                // The sync thread does not call isFirstIn itself; the chain resumes only when
                // mHandler receives its SUCC reply.
                new SyncFlowFreeState().start();
            } else {
                // With no tasks there is nothing to sync, so the flag is cleared and committed
                // before moving on.
                mSharedPre.putValue("flow_free_state_flag", false);
                mSharedPre.commitValue();
                isFirstIn();
            }
        } else {
            isFirstIn();
        }

    }
    /**
     * 判断是否第一次打开应用
     */
    private void isFirstIn() {
        // Alarms are scheduled on every launch that reaches this step, before the first-boot
        // check.
        StatisticsReceiver.scheduleAlarms(this);
        // A missing key reads as true, so a fresh install counts as a first boot.
        boolean isFirstBoot = mSharedPre.getValue("frist_boot", true);
        if (isFirstBoot) {// 第一次打开应用
            StaticsUtils.activeChannelId(this, ComUtil.getChannelID());
        }
        initUserVolume();
    }

    private void initUserVolume() {
        // Without network or a login the statistics request is skipped and navigation is scheduled
        // at once.
        if (NetworkUtils.isNetworkAvailable(this) && IdentityHelper.isLogined(GlobalVar.getInstance())) {
            // Every callback of GetVloumeData, whether success, network error or server error,
            // ends in jumpToHome, so the splash moves on once the request finishes.
            new GetVloumeData("http://api.app.example/store/platform/freeflow/user/statistic"
                    + ComUtil.getLoginParams()).getNewData(false);
        } else {
            jumpToHome();
        }
    }

    /**
     * 跳转
     */
    private void jumpToHome() {
        // Keeps the splash up about 2000 ms from onCreate but waits at least 200 ms from now:
        // needTime 500 gives 1500; 1900 gives 100, raised to 200; 3000 keeps the default 200.
        endTime = System.currentTimeMillis();
        long overTime = 200;
        long needTime = endTime - beginTime;
        if (needTime < 2000) {
            overTime = 2000 - needTime;
        }
        if (overTime < 200) {
            overTime = 200;
        }
        if (!SnailCommplatform.getInstance().shouldShowGuide(this)) {
            mHandler.sendEmptyMessageDelayed(GO_HOME, overTime);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, overTime);
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so it binds to the main
     * looper and every callback here, including the POST reply, runs on the UI thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            // Both switches run for each message; the delayed navigation messages carry arg1 0,
            // which falls to default here.
            switch (msg.arg1) {
                case SYNC_FLOW_FREE_STATE_FAIL:
                    confirmToExit();
                    break;
                case SYNC_FLOW_FREE_STATE_SUCC:
                    // The reply body is passed on only when obj is a String.
                    if (msg.obj instanceof String) {
                        handlerFlowFreeState(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取用户免流量统计数据
     */

    private class GetVloumeData extends BaseGetData {

        public GetVloumeData(String urlArgs) {
            super(urlArgs);
        }

        @Override
        protected void bindDataToControls(String resultStr) {
            // Saves the parsed statistics, then schedules navigation.
            ComUtil.parseVolumeAndSave(resultStr);
            jumpToHome();
        }

        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
            jumpToHome();
        }

        @Override
        protected void bindServerErrorMsg(String serverErrorCode) {
            jumpToHome();
        }

    }

    /**
     * Runs the POST off the main thread; the reply reaches mHandler, not this thread.
     */
    private class SyncFlowFreeState extends Thread {

        @Override
        public void run() {
            fullFlowFreeStateIfNull();
        }

    }

    /**
     * Finishes the splash after starting the guide, so Back does not return to it.
     */
    private void goGuide() {
        Intent intent = new Intent(
                SplashActivity.this, GuideActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        SplashActivity.this.finish();
    }

    /**
     * Finishes the splash after starting the home screen, so Back does not return to it.
     */
    private void goHome() {
        Intent intent = new Intent(
                SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        SplashActivity.this.finish();
    }

    /**
     * Joins the app ids of downloadTasks with commas, e.g. ids 12 and 34 give "12,34", and posts
     * them as iGameIds; nothing is posted when the joined text is empty.
     */
    private void fullFlowFreeStateIfNull() {

        StringBuilder appIdSb = new StringBuilder(10);
        for (int i = 0; i < downloadTasks.size(); i++) {
            appIdSb.append(downloadTasks.get(i).getAppId());
            if (i < downloadTasks.size() - 1) {
                appIdSb.append(",");
            }
        }
        if (appIdSb.length() != 0) {
            HttpGetAndPost.doPost("http://api.app.example/store/platform/game/down/list", mHandler,
                    "iGameIds=" + appIdSb.toString());
        }
    }

    /**
     * Runs on the main thread from mHandler: writes each returned flow_free_state into the
     * download rows with the matching app_id, clears flow_free_state_flag so later launches skip
     * the sync, and resumes the chain at isFirstIn.
     */
    private void handlerFlowFreeState(String resultStr) {

        List<FlowFreeStateInfo> flowFreeStateInfoList = JSONUtils.parseJson2ObjectList(resultStr,
                FlowFreeStateInfo.class);
        for (FlowFreeStateInfo info : flowFreeStateInfoList) {
            ContentValues values = new ContentValues();
            values.put("flow_free_state", info.getFlowFreeState());
            getContentResolver().update(Downloads.ALL_DOWNLOADS_CONTENT_URI, values,
                    "app_id=?",
                    new String[]{String.valueOf(info.getAppId())});
        }
        mSharedPre.putValue("flow_free_state_flag", false);
        mSharedPre.commitValue();
        isFirstIn();
    }

    /**
     * Shown on a failed sync: the left button opens system settings and leaves the dialog up, the
     * right one dismisses it and closes the splash; touches outside do not cancel it.
     */
    private void confirmToExit() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.app_detail_call_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.message);
        textView.setText(getString(R.string.init_fail_in_non_network));
        textView.setLineSpacing(5.4f, 1.0f);
        textView.setTextColor(getResources().getColor(R.color.app_title_color));
        // 左键打开网络设置
        TextView checkNetworkBtn = (TextView) dialog.findViewById(R.id.sure);
        // Each button is wired only if the inflated layout contains its id.
        if(checkNetworkBtn!=null){
            checkNetworkBtn.setText(R.string.btn_set_network);
            checkNetworkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            });
        }
        // 右键退出
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.cancle);
        if(confirmBtn!=null){
            confirmBtn.setText(R.string.btn_exit);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SplashActivity.this.finish();
                }
            });
        }

        dialog.show();
    }

    @Override
    protected void onResume() {
        /**友盟*/
        super.onResume();
        // Because automatic activity tracking is turned off in onCreate, the splash page is timed
        // by this onPageStart and the onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("splash");
        // The resume and pause reports send the same channel, account and fixed code arguments.
        UserDefHttpUtil.resume(this, ComUtil.getChannelID(),
                IdentityHelper.getAccount(GlobalVar.getInstance()), "36", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("splash");
        UserDefHttpUtil.pause(this, ComUtil.getChannelID(),
                IdentityHelper.getAccount(GlobalVar.getInstance()), "36", "");
    }
}
