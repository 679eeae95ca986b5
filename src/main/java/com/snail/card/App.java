/*
 * Process-wide holder for the Application, the client user, a login-change observable and a list
 * of tracked activities. App2 calls init once at startup. Until then getApp, getApplication and
 * getOLogin return null, and getClientUser would build its ClientUser with a null Application.
 * Login changes flow through LoginObservable: clearUserInfo resets the stored user and notifies
 * each registered Observer, which init sets to this App. The phone number lives in the
 * "app_config" shared preferences, not in a field.
 */
package com.snail.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.CrashUtils;
import com.snail.card.base.entity.ClientUser;
import com.snail.card.util.SPUtils;
import com.snail.card.util.http.OkHttpRequestManager;
import com.snail.card.util.http.RequestFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class App implements Observer {
    /**
     * Holder is loaded, and the single App built, on the first getInstance call, so JVM class
     * initialization yields one instance without explicit locking.
     */
    private static final class Holder {
        private static final App instance = new App();
    }

    //true的时候进入
    private static boolean canInstance = true;
    /**
     * Both hold seconds since the epoch, taken when App is first loaded and truncated to int.
     */
    public static int startuse = (int) (System.currentTimeMillis() / 1000);
    public static int stopuse = (int) (System.currentTimeMillis() / 1000);
    public boolean isActive;

    private App() {
    }

    public static App getInstance() {
        return Holder.instance;
    }

    @SuppressLint("CheckResult")
    public void init(Application appInstance) {
        // canInstance is static, so any later init call does nothing, even one with another
        // Application.
        if (canInstance) {
            canInstance = false;
            mApplication = appInstance;
            mInstance = this;
            RequestFactory.init(new OkHttpRequestManager());
            // oLogin must exist before the observer is added. clearUserInfo and LoginAct2 call
            // update on it, so they need init to have run.
            oLogin = new LoginObservable();
            //添加观察
            oLogin.addObserver(mInstance);

            CrashUtils.init();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public static class LoginObservable extends Observable {
        public void update(Object isLogin) {
            // java.util.Observable notifies only when its changed flag is set, so without
            // setChanged this call would reach no observer; notifyObservers clears the flag again.
            setChanged();
            notifyObservers(isLogin);
        }
    }

    private static Application mApplication;

    private Activity mTopActivity;
    private static App mInstance;

    private LoginObservable oLogin;//被观察者
    private final List<Activity> mList = new LinkedList<>();

    public void setMobile(String mMobile) {
        SPUtils.put(SPUtils.getSp(getApplication(), "app_config"), "phone", mMobile);
    }

    public String getMobile() {
        // Returns "0" when no number was saved, so MainAct.start treats any real number as a
        // change of user.
        return SPUtils.getString(getApplication(), "app_config", "phone", "0");
    }

    private static ClientUser mClientUser;

    public static ClientUser getClientUser() {
        if (mClientUser == null) {
            mClientUser = new ClientUser(mApplication);
        }
        return mClientUser;
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static App getApp() {
        return mInstance;
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    //判断应用在前台还是后台
    public boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mApplication.getApplicationContext().getPackageName();
        @SuppressLint("MissingPermission") List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case is treated as not in the foreground.
        if (runningProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Only the process named after the package counts, and only at IMPORTANCE_FOREGROUND;
            // lower importance levels yield false.
            if (processInfo.processName.equals(packageName)
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public LoginObservable getOLogin() {
        return oLogin;
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        // Activities are only added here; exit is the one place the list is emptied.
        mList.add(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        // Finishes each activity, then empties mList.
        for (Activity activity : mList) {
            if (activity != null)
                activity.finish();
        }
        // Clearing drops the references, so a second exit does not finish the same activities
        // again.
        mList.clear();
    }

    public void clearUserInfo() {
        // Ensures mClientUser exists before it is changed below.
        if (mClientUser == null) {
            getClientUser();
        }
        // Resets the user id to "0" and the token to a fixed Basic value through the chained
        // setters, then notifies observers with a null argument. This needs init to have run,
        // since oLogin is null before it.
        mClientUser.setUserId("0").setToken("Basic cGlnOnBpZw==");
        oLogin.update(null);
    }
}
