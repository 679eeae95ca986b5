// Stand-in for the XRefreshView library (not served by Maven Central): a vertical layout around
// one scrolling content view. Pulling the content down past the header's height and letting go
// refreshes (listener onRefresh); reaching its bottom loads more (listener onLoadMore), until
// setLoadComplete(true) says there is no more.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private XRefreshViewListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mMoveForHorizontal = false;
    private boolean mReleaseToLoadMore = true;
    private boolean mRecyclerViewPullUp = true;
    private boolean mPullUpWhenLoadCompleted = false;
    private boolean mPinnedContent = false;
    private int mPinnedTime = 1000;

    private boolean mRefreshing;
    /** A refresh asked for before the view was on screen; it runs once the view is attached. */
    private boolean mRefreshOnAttach;
    private boolean mLoadingMore;
    private boolean mLoadComplete;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /** Positive while the header is pulled out, negative while the footer is. */
    private int mOffset;

    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                startLoadMore(true);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new SimpleHeader(context);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("上拉加载更多");
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachParts();
        if (mRefreshOnAttach) {
            mRefreshOnAttach = false;
            startRefresh();
        }
    }

    /** Puts the header above the content and the footer below it, both outside the view's bounds. */
    private void attachParts() {
        if (mHeaderView.getParent() == null) {
            addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mFooterView.getParent() == null) {
            addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                if (mContentView != child && child instanceof RecyclerView) {
                    ((RecyclerView) child).removeOnScrollListener(mAutoLoadListener);
                    ((RecyclerView) child).addOnScrollListener(mAutoLoadListener);
                }
                mContentView = child;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        attachParts();
        // The header sits above the top edge: its negative margin takes back its own height.
        measureChild(mHeaderView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ((LayoutParams) mHeaderView.getLayoutParams()).topMargin = -mHeaderView.getMeasuredHeight();
        ((LayoutParams) mFooterView.getLayoutParams()).bottomMargin = -mFooterView.getLayoutParams().height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int headerHeight() {
        if (mHeaderView instanceof IHeaderCallBack) {
            int h = ((IHeaderCallBack) mHeaderView).getHeaderHeight();
            if (h > 0) {
                return h;
            }
        }
        return mHeaderView.getMeasuredHeight() > 0 ? mHeaderView.getMeasuredHeight() : dp(60);
    }

    private int footerHeight() {
        return mFooterView.getLayoutParams() != null ? mFooterView.getLayoutParams().height : dp(50);
    }

    /** Moves the header, content and footer by offset pixels (down when positive). */
    private void moveTo(int offset) {
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView && mPinnedContent && offset > 0) {
                child.setTranslationY(0);
            } else {
                child.setTranslationY(offset);
            }
        }
        if (offset >= 0 && mHeaderView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) mHeaderView).onHeaderMove(offset / (double) headerHeight(), offset, delta);
        }
    }

    private IHeaderCallBack header() {
        return mHeaderView instanceof IHeaderCallBack ? (IHeaderCallBack) mHeaderView : null;
    }

    private boolean canContentScrollUp() {
        return mContentView != null && mContentView.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        return mContentView != null && mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mRefreshing || mLoadingMore || Math.abs(dy) < mTouchSlop) {
                    break;
                }
                if (mMoveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                if (dy > 0 && mPullRefreshEnable && !canContentScrollUp()) {
                    mDragging = true;
                } else if (dy < 0 && mPullLoadEnable && mRecyclerViewPullUp && !canContentScrollDown()
                        && (!mLoadComplete || mPullUpWhenLoadCompleted)) {
                    mDragging = true;
                }
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (offset > 0) {
                    IHeaderCallBack header = header();
                    if (header != null) {
                        if (offset >= headerHeight()) {
                            header.onStateReady();
                        } else {
                            header.onStateNormal();
                        }
                    }
                    moveTo(offset);
                } else {
                    moveTo(Math.max(offset, -footerHeight()));
                    if (!mLoadComplete && !mReleaseToLoadMore && -offset >= footerHeight()) {
                        mDragging = false;
                        startLoadMore(false);
                    }
                }
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mOffset >= headerHeight()) {
                    refresh(true);
                } else if (mOffset < 0 && -mOffset >= footerHeight() && !mLoadComplete) {
                    startLoadMore(false);
                } else if (!mLoadingMore) {
                    moveTo(0);
                    if (header() != null) {
                        header().onStateNormal();
                    }
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void refresh(boolean isPullDown) {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        moveTo(headerHeight());
        if (header() != null) {
            header().onStateRefreshing();
        }
        if (mListener != null) {
            mListener.onRefresh(isPullDown);
        }
    }

    private void startLoadMore(boolean isSilence) {
        if (!mPullLoadEnable || mLoadComplete || mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setText("正在加载...");
        if (!isSilence) {
            moveTo(-footerHeight());
        }
        if (mListener != null) {
            mListener.onLoadMore(isSilence);
        }
    }

    /** Refreshes as if the user had pulled: shows the header and calls onRefresh. */
    public void startRefresh() {
        if (!mPullRefreshEnable) {
            return;
        }
        if (!isAttachedToWindow()) {
            // Screens ask for the first refresh while they are being built, before their listener
            // is set: it runs when the view comes on screen.
            mRefreshOnAttach = true;
            return;
        }
        refresh(false);
    }

    /** Ends a refresh: the header shows the end for the pinned time, then hides. */
    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        final IHeaderCallBack header = header();
        if (header != null) {
            header.onStateFinish(success);
            header.setRefreshTime(System.currentTimeMillis());
        }
        postDelayed(() -> {
            if (!mRefreshing && mOffset > 0) {
                moveTo(0);
                if (header != null) {
                    header.onStateNormal();
                }
            }
        }, Math.max(0, mPinnedTime));
    }

    /** Ends a load-more: the footer goes back out of sight. */
    public void stopLoadMore() {
        mLoadingMore = false;
        mFooterView.setText(mLoadComplete ? "没有更多数据了" : "上拉加载更多");
        if (mOffset < 0) {
            moveTo(0);
        }
    }

    /** True when all data is loaded: load-more stops until this is set back to false. */
    public void setLoadComplete(boolean hasComplete) {
        mLoadComplete = hasComplete;
        if (hasComplete) {
            stopLoadMore();
        } else {
            mFooterView.setText("上拉加载更多");
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** How long (ms) the header stays in sight after stopRefresh. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /** Whether the content stays in place while the header is pulled over it. */
    public void setPinnedContent(boolean pinnedContent) {
        mPinnedContent = pinnedContent;
    }

    /** Whether a mostly horizontal move is left to the content instead of starting a pull. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        mMoveForHorizontal = isForHorizontalMove;
    }

    /** Whether a pull-up loads more on release (true) or as soon as the footer is out (false). */
    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    /** Whether the content may be pulled up at its bottom to load more. */
    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    /** Whether the content may still be pulled up (without loading) once all data is loaded. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        mPullUpWhenLoadCompleted = enable;
    }

    /** Replaces the header; a header that implements IHeaderCallBack is told the pull's states. */
    public void setCustomHeaderView(View header) {
        if (mHeaderView.getParent() == this) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (mHeaderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
        }
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView.setTranslationY(mOffset);
    }

    public interface XRefreshViewListener {
        /** @param isPullDown true when the user pulled, false when startRefresh was called */
        void onRefresh(boolean isPullDown);

        /** @param isSilence true when loading started by itself at the end of the list */
        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    /** The header shown when none is set: one line of text that follows the pull. */
    private static class SimpleHeader extends TextView implements IHeaderCallBack {
        SimpleHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            onStateNormal();
        }

        @Override
        public void onStateNormal() {
            setText("下拉刷新");
        }

        @Override
        public void onStateReady() {
            setText("松开刷新");
        }

        @Override
        public void onStateRefreshing() {
            setText("正在刷新...");
        }

        @Override
        public void onStateFinish(boolean success) {
            setText(success ? "刷新成功" : "刷新失败");
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        }

        @Override
        public void setRefreshTime(long lastRefreshTime) {
        }

        @Override
        public void hide() {
            setVisibility(GONE);
        }

        @Override
        public void show() {
            setVisibility(VISIBLE);
        }

        @Override
        public int getHeaderHeight() {
            return getMeasuredHeight();
        }
    }
}
