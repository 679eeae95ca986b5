package com.tortetro.cjg.global;

import android.content.Context;

import com.snail.SnailApp;
import com.tortetro.cjg.download.db.CacheUtils;

/**
 * 全局变量
 */
public class GlobalVar extends SnailApp {

    private static Context mContext;
    private int viewPagerItemIndex;
    private long showBillBeginTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here, so getInstance returns null until the application's onCreate has run.
        mContext = this;
        // Runs after mContext is set, so it receives the application context rather than null.
        CacheUtils.getInstance(mContext);
    }

    public static Context getInstance() {
        return mContext;
    }

    public int getViewPagerItemIndex() {
        return viewPagerItemIndex;
    }

    public void setViewPagerItemIndex(int viewPagerItemIndex) {
        this.viewPagerItemIndex = viewPagerItemIndex;
    }

    public long getShowBillBeginTime() {
        return showBillBeginTime;
    }

    public void setShowBillBeginTime(long showBillBeginTime) {
        this.showBillBeginTime = showBillBeginTime;
    }

}
