/*
 * Sends the app's own version code to a remote version endpoint on a worker thread and passes the
 * raw response back through CallBack. It also offers two static checks against ActivityManager:
 * whether a service with a given class name is running, and what the foreground activity is. The
 * constructor initialises the shared HTTP client in NetworkUtils, so an instance should exist
 * before checkUpdate is called.
 */
package com.tortetro.cjg.settings;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.Logger;
import com.tortetro.cjg.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateUtil {

    private static final String  UPDATE_URL ="https://api.appstore.example/store/platform/center/check/version";

    /**
     * Holds the fields of a version response; nothing in this class fills it, so callers parse the
     * string from CallBack themselves.
     */
    public static class VersionInfo {
        public String CSize;
        public String CApkUrl;
        public String SDesc;
        public String CVersion;
        public String CIcon;
        public String SName;
        public Boolean BUpdate;
    }

    public interface CallBack {
        public void onCompleted(String result);
    }

    public UpdateUtil() {
        NetworkUtils.initHttpClient();
    }

    public void checkUpdate(final Context context,final CallBack callback){
        // The Handler binds to the calling thread's Looper, so onCompleted runs on that thread;
        // checkUpdate must be called from a thread that has a Looper, such as the main thread.
        final Handler mHandler = new Handler();
        Thread t = new Thread(){
            @Override
            public void run() {
                try{
                    Map<String,Object> params = new HashMap<String,Object>();
                    params.put("cVersionCode", ComUtil.getSelfVersionCode(context));
                    final String result = NetworkUtils.getJson("GET", UPDATE_URL, params);
                    mHandler.post(new Runnable() {
                        public void run() {
                            callback.onCompleted(result);
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }
    public static boolean isServiceRunning(Context mContext) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, so the loop compares class names
        // across the whole list and stops at the first match.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            if ("com.tortetro.cjg.settings.AotuUpdateMyselfService".equals(info.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean getTopActivity(Context context){
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the top activity of the most recent task. The method returns false only when that
        // activity is one of the two class names below, and true for anything else.
        ComponentName name = activityManager.getRunningTasks(1).get(0).topActivity;
        Logger.d("getTopActivity", name.getClassName());
        if(!name.getClassName().equals("com.estrongs.android.pop.app.InstallMonitorActivity") && !name.getClassName().equals("com.tortetro.cjg.HomeActivity")) {
            return true;
        }
        return false;
    }
}
