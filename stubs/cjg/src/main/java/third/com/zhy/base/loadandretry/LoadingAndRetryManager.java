// Replacement (see OnLoadingAndRetryListener): puts a view in place of a content view that
// shows one of four states: loading, error with a retry button, empty with a message, or
// the content itself.
package third.com.zhy.base.loadandretry;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingAndRetryManager {
    private final FrameLayout mLayout;
    private final View mContentView;
    private final View mLoadingView;
    private final TextView mRetryView;
    private final TextView mEmptyView;

    public static LoadingAndRetryManager generate(Object activityOrView, OnLoadingAndRetryListener listener) {
        View content;
        if (activityOrView instanceof Activity) {
            ViewGroup root = ((Activity) activityOrView).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else if (activityOrView instanceof View) {
            content = (View) activityOrView;
        } else {
            throw new IllegalArgumentException("the container's type must be Activity or View");
        }
        return new LoadingAndRetryManager(content, listener);
    }

    public LoadingAndRetryManager(View contentView, final OnLoadingAndRetryListener listener) {
        Context context = contentView.getContext();
        mContentView = contentView;
        mLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(mLayout, index, params);
        }
        mLayout.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar loading = new ProgressBar(context);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mLoadingView = loading;
        mLayout.addView(loading, center);

        mRetryView = new TextView(context);
        mRetryView.setGravity(Gravity.CENTER);
        mRetryView.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
        mLayout.addView(mRetryView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText("\u6682\u65e0\u6570\u636e");
        mLayout.addView(mEmptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (listener != null) {
            listener.setRetryEvent(mRetryView);
            listener.setLoadingEvent(mLoadingView);
            listener.setEmptyEvent(mEmptyView);
            mRetryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    listener.setRetryEvent(null);
                }
            });
        }
        showContent();
    }

    public View getLoadingAndRetryLayout() {
        return mLayout;
    }

    private void show(View view) {
        mContentView.setVisibility(view == mContentView ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(view == mLoadingView ? View.VISIBLE : View.GONE);
        mRetryView.setVisibility(view == mRetryView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(view == mEmptyView ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showError() {
        show(mRetryView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(mContentView);
    }

    public void setEmptyMessage(String message) {
        mEmptyView.setText(message);
    }
}
