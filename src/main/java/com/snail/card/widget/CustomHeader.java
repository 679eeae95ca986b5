package com.snail.card.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Pull-to-refresh header for XRefreshView: a spinner and a line of text that follows the pull
 * (pull, release, refreshing, done). The done text stays for the given time before the header
 * hides.
 */
public class CustomHeader extends LinearLayout implements IHeaderCallBack {

    private final int mFinishTime;
    private final ProgressBar mProgress;
    private final TextView mText;

    public CustomHeader(Context context, int finishTime) {
        this(context, finishTime, Color.TRANSPARENT);
    }

    /**
     * backgroundColor fills the header, e.g. black above the full-screen video feed.
     */
    public CustomHeader(Context context, int finishTime, int backgroundColor) {
        super(context);
        setBackgroundColor(backgroundColor);
        mFinishTime = finishTime;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(12);
        setPadding(0, padding, 0, padding);

        mProgress = new ProgressBar(context);
        int size = SizeUtils.dp2px(20);
        addView(mProgress, new LayoutParams(size, size));
        mProgress.setVisibility(GONE);

        mText = new TextView(context);
        mText.setTextSize(13);
        mText.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SizeUtils.dp2px(8);
        addView(mText, lp);
        mText.setText("下拉刷新");
    }

    @Override
    public void onStateNormal() {
        mProgress.setVisibility(GONE);
        mText.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        mProgress.setVisibility(GONE);
        mText.setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        mProgress.setVisibility(GONE);
        mText.setText(success ? "刷新成功" : "刷新失败");
        // The result stays readable for the finish time, then the header goes back to rest.
        postDelayed(this::onStateNormal, mFinishTime);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }
}
