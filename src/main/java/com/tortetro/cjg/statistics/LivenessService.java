package com.tortetro.cjg.statistics;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.StaticsUtils;

import java.util.List;

/**
 * Liveness service
 */
public class LivenessService extends IntentService {

    public static final String TAG = LivenessService.class.getSimpleName();
    private String lastPackage;

    public LivenessService() {
        super(LivenessService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // query install
        ContentResolver resolver = getContentResolver();
        Cursor c = resolver.query(MyGameProvider.INSTALL_URI, AppConstants.INSTALL_PROJECTION, null, null, null);
        List<AppInfo> appInfos = QueryMyGameHandler.parseData(this, c);

        // With no installed games nothing could match, so the service returns before asking for
        // the running task.
        if (appInfos == null || appInfos.size() == 0) {
            return;
        }

        // query activity of current
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the frontmost task is requested. The null check below covers a null entry in the
        // list.
        ActivityManager.RunningTaskInfo runningActivity = activityManager.getRunningTasks(1).get(0);

        if (runningActivity == null) {
            return;
        }

        // The last package is read from preferences rather than the field, so it survives the
        // service being destroyed between intents.
        lastPackage = new SharedPreferencesHelper().getValue("key_package", "");

        // The foreground app is unchanged since the last run, so one stay in a game is reported
        // only once.
        if (lastPackage.equals(runningActivity.topActivity.getPackageName())) {
            return;
        }

        // the foreground package changed: remember it and report if it is an installed game
        lastPackage = runningActivity.topActivity.getPackageName();
        // The package is saved before the game lookup, so a non-game app also replaces it. Game,
        // then another app, then the same game reports twice.
        SharedPreferencesHelper helper = new SharedPreferencesHelper();
        helper.putValue("key_package", lastPackage);
        helper.commitValue();

        for (AppInfo item : appInfos) {
            if (item.getPkgName().equals(runningActivity.topActivity.getPackageName())) {
                StaticsUtils.openGame(this, item.getAppId());
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
