package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tortetro.cjg.R;

/**
 * The state view of a list: loading, empty, or failed with a retry button. It is added beside
 * the list and set as the list's empty view, so it shows only while the list has no items.
 */
public class EmptyView {

    private final View mRoot;
    private final View mProgress;
    private final TextView mMessage;
    private final View mRetry;

    public EmptyView(Context context, AdapterView<?> listView) {
        mRoot = LayoutInflater.from(context).inflate(R.layout.empty_view_start, null);
        mProgress = mRoot.findViewById(R.id.empty_progress);
        mMessage = (TextView) mRoot.findViewById(R.id.empty_message);
        mRetry = mRoot.findViewById(R.id.empty_retry);
        // SnailFragment pages without a list (the charge centre's) hand in none
        if (listView != null && listView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listView.getParent()).addView(mRoot, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (listView != null) {
            listView.setEmptyView(mRoot);
        }
        showNothing();
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mRetry.setOnClickListener(listener);
    }

    public void showLoading() {
        show(true, R.string.empty_loading_start, false);
    }

    public void showEmpty() {
        show(false, R.string.empty_nothing_start, false);
    }

    public void showError() {
        show(false, R.string.empty_error_start, true);
    }

    /** Shows none of the states. */
    public void showNothing() {
        mRoot.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mRetry.setVisibility(View.GONE);
        mMessage.setText(null);
    }

    private void show(boolean progress, int message, boolean retry) {
        mRoot.setVisibility(View.VISIBLE);
        mProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        mMessage.setText(message);
        mRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
    }
}
