/*
 * Adds pull-to-refresh to LoadMoreListView by registering itself as the PullListener. While the
 * list sits at its top, pulls grow a PullHeaderView. On release the list either starts a refresh
 * or animates the header back with the inherited scroller. setPullRefreshEnable must run first,
 * since it creates the header and sets the refresh height that these callbacks read. finishRefresh
 * ends a running refresh and collapses the header.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PullListener;
import com.tortetro.cjg.util.AppPreferences;

/**
 * Listview下拉刷新功能
 */
public class PullRefreshListView extends LoadMoreListView implements PullListener {

    private String refreshKey;//每个listview标注的一个key值，记录下拉刷新时间currentTimeMillis
    private PullHeaderView headerView;//标准的下拉刷新头部
    private int refreshHeight;//头部的刷新高度
    private RefreshListener refreshListener;//下拉刷新监听器
    /**
     * True from the onRefresh call until finishRefresh; while it is set, pulls are ignored and the
     * header is held at refreshHeight.
     */
    private boolean refreshing = false;
    /**
     * Makes updateHeader load the saved refresh time only once per pull; resetHeader clears it.
     */
    private boolean timeUpdated = false;//刷新时间更新标志位

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullRefresh(this);
    }

    @Override
    public void onPull(float distance) {//处理手指滑动时的回调
        if (refreshing) return;
        // Only a list scrolled to its very top reacts. A downward pull arrives as a negative
        // distance, which is negated to grow the header, and once the header shows, upward moves
        // shrink it too.
        if (isAtTop() && (headerView.getVisiableHeight() > 0 || distance < 0)) {
            updateHeader(-distance);
        }
    }

    private boolean isAtTop() {
        boolean atTop = false;
        View c = getChildAt(0);
        int top = 0;
        if (c != null) {
            int firstVisiblePos = getFirstVisiblePosition();
            int firstTop = c.getTop();
            // The scroll offset is the first visible position times the first child's height,
            // minus that child's top; 0 means the list top is flush.
            top = -firstTop + firstVisiblePos * c.getHeight();
        }
        if (top == 0) {
            atTop = true;
        }
        return atTop;
    }

    @Override
    public void onRelease() {//处理手指释放时触发
        // Position 0 must be visible; a release anywhere else neither refreshes nor resets the
        // header.
        if (this.getFirstVisiblePosition() == 0) {
            onReleaseRefresh();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Mode 1 marks scroller runs started by resetHeader, whose current Y is the header
            // height.
            if (scrollerMode == 1) {
                headerView.setVisiableHeight(scroller.getCurrY());
                postInvalidate();
            }
        }
        super.computeScroll();
    }

    private void onReleaseRefresh() {
        // A refresh starts only when the header reaches refreshHeight and a listener is set.
        // Without a listener the header still shows state 2, but refreshing stays false, so
        // resetHeader collapses it.
        if (!refreshing && headerView.getVisiableHeight() >= refreshHeight) {
            headerView.setState(2);//正在刷新状态
            if (refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh();
            }
        }

        resetHeader();
    }

    private void updateHeader(float deltaY) {
        // The pull is damped by 1.8: dragging 90px adds 50px of header height.
        float deltaHeight = deltaY / 1.8f + headerView.getVisiableHeight();
        headerView.setVisiableHeight((int) deltaHeight);
        if (!refreshing) {
            if (headerView.getVisiableHeight() > refreshHeight) {
                headerView.setState(1);//释放刷新状态
            } else {
                headerView.setState(0);//下拉刷新状态
            }
        }
        // Pins the list to position 0 while the header grows.
        setSelection(0);

        if (!timeUpdated) {
            timeUpdated = true;
            if (null != headerView) {
                headerView.setRefreshTime(AppPreferences.getInstance().getRefreshTime(refreshKey));
            }
        }
    }

    private void resetHeader() {
        timeUpdated = false;
        int height = headerView.getVisiableHeight();
        if (height == 0) return;

        // During a refresh, a header at or below refreshHeight stays as it is, and a taller one
        // animates back to refreshHeight. Otherwise the header goes to 0. For example, height 300
        // with refreshHeight 200 during a refresh scrolls by -100 over 400ms.
        if (refreshing && height <= refreshHeight) {
            return;
        }
        int finalHeight = 0;
        if (refreshing && height > refreshHeight) {
            finalHeight = refreshHeight;
        }
        scrollerMode = 1;
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        setSelection(0);
    }


    /**
     * 设置是否支持下拉刷新功能
     *
     * @param refreshKey 每个listview标注的一个key值，记录下拉刷新时间--currentTimeMillis
     */
    public void setPullRefreshEnable(String refreshKey) {
        this.refreshKey = refreshKey;
        enablePullRefresh = true;
        headerView = new PullHeaderView(getContext());
        refreshHeight = getResources().getDimensionPixelSize(R.dimen.pull_refresh_header_height);
    }

    public PullHeaderView getHeaderView() {
        return headerView;
    }
    public void finishRefresh() {//加载完成调用
        // Does nothing unless a refresh is running, so repeated calls have no effect; with
        // refreshing cleared, resetHeader animates the header to 0.
        if (refreshing) {
            refreshing = false;
            resetHeader();
            headerView.reset();
        }
    }

    public void saveRefreshTime() {
        // Stores the current time under refreshKey; updateHeader shows it on the next pull.
        AppPreferences.getInstance().setRefreshTime(refreshKey, System.currentTimeMillis());
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }
}
