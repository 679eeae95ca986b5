/*
 * Callbacks a pager layout manager uses to report the first page laid out, the page selected and
 * each page released.
 */
package com.snail.card.video;

import android.view.View;

public interface OnViewPagerListener {

    /**
     * 初始化页面时执行
     */
    void onInitComplete(int position, boolean isRight, View view);

    /**
     * 在页面选定时候调用
     */
    void onPageSelected(int position, boolean isRight, View view);

    /**
     * 在页面释放时候调用
     */
    void onPageRelease(boolean isNext, int position, View view);
}
