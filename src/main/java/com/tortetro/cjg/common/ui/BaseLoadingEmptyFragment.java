/*
 * Abstract fragment base that switches between loading, empty, error and content views through a
 * shared LoadingAndRetryManager, and shows messages from a BaseDataModel as toasts.
 */
package com.tortetro.cjg.common.ui;

import android.text.TextUtils;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.FastDevFragment;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;

/**
 * 集加载和提示为一体的基类 Fragment
 * <p/>
 */
public abstract class BaseLoadingEmptyFragment extends FastDevFragment {

    /**
     * Never assigned in this class, so a subclass must set it; until then every show and set
     * method below silently does nothing.
     */
    protected LoadingAndRetryManager mLoadingAndRetryManager;

    public void showEmpty() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showEmpty();
    }

    public void showError() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showError();
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showLoading();
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.showContent();
    }

    public void setEmptyMessage(String message) {
        if (mLoadingAndRetryManager != null)
            mLoadingAndRetryManager.setEmptyMessage(message);
    }

    /**
     * The model's own message wins over toastMsg; e.g. msg "" with toastMsg "Network error" toasts
     * "Network error", and both empty toasts nothing. Nothing is shown once the fragment has no
     * activity, and baseDataModel must be non-null when it has one.
     */
    protected void showExceptionMsg(BaseDataModel baseDataModel, String toastMsg) {
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(baseDataModel.getMsg())) {
                ToastUtils.showMsg(getActivity(), baseDataModel.getMsg());
            } else if (!TextUtils.isEmpty(toastMsg)) {
                ToastUtils.showMsg(getActivity(), toastMsg);
            }
        }
    }
}
