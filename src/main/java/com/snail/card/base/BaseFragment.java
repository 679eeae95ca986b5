/*
 * Fragment counterpart of the activity bases: onCreateView builds the binding from the subclass's
 * generic argument and returns its root, onViewCreated calls the subclass's init, and
 * onDestroyView drops the binding. Each view lifetime joins the App's login observable on creation
 * and leaves it on destruction. onResume and onStop keep the same app-wide isActive flag as the
 * activities, and the class offers the same toast and progress helpers.
 */
package com.snail.card.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.snail.card.App;
import com.snail.card.util.SPUtils;
import com.snail.card.util.permission.XPermission;
import com.snail.card.widget.dialog.ProgressAlert;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements Observer {

    //Activity上下文
    protected Context mContext;
    //进度对话框
    private ProgressAlert mAlert;
    //应用程序配置
    protected SharedPreferences sp;
    //所在的FragmentActivity
    public FragmentActivity mFragmentActivity;
    //进入时间
    protected long resumeTime;
    //离开时间
    protected long stopTime;

    public T vb;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context and preferences are refreshed each time a view is created.
        mContext = getContext();
        sp = SPUtils.getSp(mContext, "app_config");
        App.getApp().getOLogin().addObserver(this);
        vb = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        // Requires the subclass to name its binding type as the generic argument, since the root
        // is read without a null check.
        return vb.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host activity from attach time for subclasses.
        mFragmentActivity = getActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so init can read vb and its child views.
        init();
    }

    public abstract void init();

    @Override
    public void onResume() {
        super.onResume();
        initListener();
        // The same app-wide flag the activities use, so whichever screen resumes first after the
        // background records the time.
        if (App.getApp().isActive == false) {//app 从后台唤醒，进入前台
            App.getApp().isActive = true;
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared only when the app as a whole is no longer in the foreground.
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
        // Any earlier alert is closed first, so only one is held.
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        mAlert.show(tips, false);
    }

    /**
     * 显示可取消进度条
     */
    public void showProgressCancel(String tips) {
        hideProgress();
        mAlert = new ProgressAlert(mContext);
        mAlert.show(tips, true);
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

    @Override
    public void onDestroyView() {
        hideProgress();
        // Matches the addObserver in onCreateView, so each created view registers once and leaves
        // once.
        App.getApp().getOLogin().deleteObserver(this);
        System.gc();
        // Subclasses must not use vb after this until the next onCreateView rebuilds it.
        vb = null;
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
