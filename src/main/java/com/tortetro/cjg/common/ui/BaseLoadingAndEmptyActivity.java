/*
 * Activity base that passes empty, error, loading and content states, plus an empty-message text,
 * to a LoadingAndRetryManager. Every call is skipped while no manager has been assigned. Its
 * lifecycle hooks are empty and its layout id is zero, so a subclass must supply real ones.
 */
package com.tortetro.cjg.common.ui;

import com.tortetro.cjg.BaseFSActivity;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;

public class BaseLoadingAndEmptyActivity extends BaseFSActivity {
    /**
     * Null until a subclass creates it; every show method checks for null first, so calls made
     * before then have no effect.
     */
    protected LoadingAndRetryManager mLoadingAndRetryManager;

    public void showEmpty() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    public void showError() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showError();
        }
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showLoading();
        }
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showContent();
        }
    }

    public void setEmptyMessage(String errorMsg) {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.setEmptyMessage(errorMsg);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Zero is not a real layout id, so subclasses override this.
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }
}
