/*
 * Runs a countdown that ticks once a second on the main looper and reports each remaining count
 * and the end to a listener. startTimer only schedules the first tick from a new thread. Each tick
 * decrements the count, stores sTimeLeft and reschedules itself while the count is positive and
 * isRun is true; otherwise it clears isRun and calls notifyCountFinish. isRun must be set true
 * before starting: with it set, startTimer(3) gives refresh 2, refresh 1, then finish, one second
 * apart, and without it the first tick finishes.
 */
package com.tortetro.sdkcore.util;

import android.os.Handler;
import android.os.Looper;

public class TimerCountTask {

    public int sTimeLeft;

    private OnTimerTaskListener sListener;

    /**
     * Shared by all instances and bound to the main looper, so every tick and listener call runs
     * on the UI thread.
     */
    private static Handler timerHandler = new Handler(Looper.getMainLooper());
    public boolean isRun;

    public void setTimeTaskListener(OnTimerTaskListener listener) {
        sListener = listener;
    }

    public void removeTimeTaskListener() {
        sListener = null;
    }


    public void startTimer(final int second) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                countTime(second, "");
            }
        });
        thread.start();
    }

    public void startTimer(final int second, final String type) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                countTime(second, type);
            }
        });
        thread.start();
    }

    private void countTime(final int second, final String type) {
        timerHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                int mCount = (second - 1);
                sTimeLeft = mCount;
                if (mCount > 0 && isRun) {
                    countTime(mCount, type);
                    if (sListener != null) {
                        sListener.notifyUIRefresh(mCount, type);
                    }
                } else {
                    isRun = false;
                    if (sListener != null) {
                        sListener.notifyCountFinish(type);
                    }
                }
            }
        }, 1000);
    }


    public void stopCount() {
        // The listener is dropped before isRun is cleared, so the pending tick ends the count
        // without calling notifyCountFinish.
        removeTimeTaskListener();
        isRun = false;
    }


    public interface OnTimerTaskListener {
        /**
         * 通知UI刷新
         */
        void notifyUIRefresh(int time, String type);


        /**
         * 通知倒计时结束
         */
        void notifyCountFinish(String type);

    }
}
