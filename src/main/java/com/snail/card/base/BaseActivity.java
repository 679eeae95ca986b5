/*
 * Base for plain activities: it inflates the subclass's ViewBinding from its generic argument,
 * registers with the App's activity list and login observable, and then calls the subclass's init.
 * onResume and onPause bracket each visible period, storing a start second in App.startuse and
 * adding the elapsed seconds to app_use_time in app_config. It also offers shared UI helpers: a
 * centred toast, a single progress alert, and tip dialogs that close themselves after one second
 * unless they are of type LOADING.
 */
package com.snail.card.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.snail.card.App;
import com.snail.card.util.SPUtils;
import com.snail.card.util.permission.XPermission;
import com.snail.card.widget.dialog.ProgressAlert;
import com.snail.card.widget.dialog.TipDialog;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity<T extends ViewBinding> extends Activity implements Observer {

    //Activity上下文
    protected Context mContext;
    //进度对话框
    private ProgressAlert mAlert;
    //应用程序配置
    protected SharedPreferences sp;
    //进入时间
    protected long resumeTime;
    //离开时间
    protected long stopTime;
    //网络标签
    public String NetTag;

    public TipDialog.Builder mTipBuilder;

    public TipDialog mTipDialog;

    public T vb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A millisecond timestamp as text, distinct for activities created at different
        // milliseconds.
        NetTag = "" + System.currentTimeMillis();
        mContext = this;
        sp = SPUtils.getSp(this, "app_config");
        App.getApp().addActivity(this);
        App.getApp().getOLogin().addObserver(this);
        // Null when the subclass gives no type argument ending in Binding or the reflection fails;
        // the root is only taken when a binding exists.
        vb = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        setContentView(vb == null ? null : vb.getRoot());
        // Runs after the content view is set, so subclasses can use vb inside init.
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        initListener();
        // isActive is shared by every screen, so only the first resume after the app went to the
        // background records resumeTime.
        if (App.getApp().isActive == false) {//app 从后台唤醒，进入前台
            App.getApp().isActive = true;
            resumeTime = System.currentTimeMillis();
        }
        App.startuse = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.stopuse = (int) (System.currentTimeMillis() / 1000);
        int useTime = sp.getInt("app_use_time", 0);
        // Example: startuse 1000 and stopuse 1060 add 60 seconds to the stored total.
        useTime += App.stopuse - App.startuse;
        SPUtils.put(sp, "app_use_time", useTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared only when the whole app, not just this activity, has left the
        // foreground.
        if (!App.getApp().isAppOnForeground()) {
            App.getApp().isActive = false;
            stopTime = System.currentTimeMillis();
        }

    }

    public void initListener() {
    }

    /**
     * 提示框
     *
     * @param msg
     */
    public void showCenterToast(String msg, int duration) {
        Toast toast = Toast.makeText(mContext, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示阻塞进度条
     **/
    public void showProgress(String tips) {
        // Closing any earlier alert first keeps at most one alert referenced by mAlert.
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        // A finishing activity creates the alert but does not show it.
        if (!BaseActivity.this.isFinishing()) {
            mAlert.show(tips, false);
        }

    }

    /**
     * 显示可取消进度条
     */
    public void showProgressCancel(String tips) {
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        if (!BaseActivity.this.isFinishing()) {
            mAlert.show(tips, true);
        }

    }

    /**
     * 隐藏进度条
     **/
    public void hideProgress() {
        if (mAlert != null && mAlert.isShowing()) {
            mAlert.dismiss();
            mAlert = null;
            System.gc();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissTip() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * 显示不同类型的Dialog提示框
     */

    public void showTip(int type, String tips) {

        if (mTipBuilder == null) {
            mTipBuilder = new TipDialog.Builder(BaseActivity.this);
        }

        // The builder is reused across calls, so each call overwrites its type and tip before
        // create.
        mTipDialog = mTipBuilder.setType(type).setTip(tips).create();

        mTipDialog.show();
        // The delayed dismiss closes this dialog even if a later showTip has replaced mTipDialog.
        final TipDialog shownTip = mTipDialog;
        if (type != TipDialog.LOADING) {//进度条一直到调用消失才消失
            new Handler(getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (shownTip.isShowing()) {
                                shownTip.dismiss();
                            }

                        }
                    }, 1000);
        }
    }

    /**
     * 1.1秒后结束当前界面
     */
    public void finishDelayed() {
        // 1100 ms outlasts the one-second auto-dismiss of a tip shown just before.
        new Handler(getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        finish();

                    }
                }, 1100);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // Pairs with the addObserver in onCreate so the login observable drops this activity.
        App.getApp().getOLogin().deleteObserver(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
