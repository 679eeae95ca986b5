/*
 * Base fragment that keeps the host activity, a lazily built progress dialog, an EmptyView for
 * list states, and helpers for countdown timers and toasts. Call order matters: mActivity is set
 * in onAttach, and getProgressDialog needs it before building the dialog. The EmptyView exists
 * only after onViewCreated, so the show methods do nothing earlier. Each instance registers on
 * MainThreadBus in onCreate and unregisters in onDestroy, letting subclasses receive bus events
 * for that span.
 */
package com.tortetro.cjg.sdklogin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tortetro.cjg.common.widget.EmptyView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.sdklogin.tool.SnailSdkCountDownTimer;
import com.tortetro.cjg.util.DialogUtils;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.FastDevFragment;

/**
 * sdk全局基类FragMent，用来管理基类所需的对象
 */
public abstract class SnailFragment extends FastDevFragment {

    protected Activity  mActivity;

    private Dialog snailProgressDialog;

    private EmptyView mEmptyView;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Builds the dialog once from mActivity and reuses it, so every show and dismiss in a subclass
     * acts on the same dialog.
     */
    protected Dialog getProgressDialog() {
        if (snailProgressDialog == null) {
            snailProgressDialog = DialogUtils.snailSdkProgressDialog(mActivity);
        }
        return snailProgressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainThreadBus.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Wraps whatever getListView returns, which is null unless a subclass overrides it;
        // loadData runs right after, before the base onViewCreated.
        mEmptyView = new EmptyView(mActivity, getListView());
        loadData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadBus.getInstance().unregister(this);

    }

    protected void snailFragmentBackPressed() {
    }

    protected EmptyView getEmptyView() {
        return mEmptyView;
    }

    /**
     * Besides showing the empty state, hides the list when a subclass provides one.
     */
    protected void showEmpty() {
        if (mEmptyView != null) {
            mEmptyView.showEmpty();
            if (getListView() != null){
                getListView().setVisibility(View.GONE);
            }
        }
    }

    protected void showLoading() {
        if (mEmptyView != null) {
            mEmptyView.showLoading();
        }
    }

    protected void showError() {
        if (mEmptyView != null) {
            mEmptyView.showError();
        }
    }

    protected void showNothing() {
        if (mEmptyView != null) {
            mEmptyView.showNothing();
        }
    }

    /**
     * 子类需要覆盖此方法
     */
    protected ListView getListView() {
        return null;
    }

    /**
     * 开启倒数计时器
     */
    protected SnailSdkCountDownTimer startCountDown(long millisInFuture ,
            SnailSdkCountDownTimer.SnailSdkCountDownTimeListener mCountDownTimerListener) {
        SnailSdkCountDownTimer mCountDownTimer;
        // The time is in seconds (the SMS timeout); ticks arrive every 1000 ms.
        mCountDownTimer = new SnailSdkCountDownTimer(millisInFuture,
                1000L, mCountDownTimerListener);
        // Started here; the caller keeps the returned timer as its handle for stopMyCountDownTime.
        mCountDownTimer.start();
        return mCountDownTimer;
    }

    /**
     * 开启倒数计时器
     */
    protected SnailSdkCountDownTimer startCountDown(SnailSdkCountDownTimer.SnailSdkCountDownTimeListener mCountDownTimerListener) {
        SnailSdkCountDownTimer mCountDownTimerController;
        // Unlike the overload above, passes no duration, only the 1000 ms interval.
        mCountDownTimerController = new SnailSdkCountDownTimer(
                1000L, mCountDownTimerListener);
        mCountDownTimerController.start();
        return mCountDownTimerController;
    }

    /**
     * 停止计时
     */
    public void stopMyCountDownTime(SnailSdkCountDownTimer countDownTimerParam) {
        if (countDownTimerParam != null) {
            countDownTimerParam.cancel();
        }
    }


    public void showToast(int messageId) {
        // Resolves the message through the global context, so it works even when mActivity is not
        // set.
        ToastUtils.showMsg(GlobalVar.getContext(), GlobalVar.getContext().getString(messageId));
    }

    public void showToast(String message){
        ToastUtils.showMsg(GlobalVar.getContext(),message);
    }
}
