/*
 * Counts down a number of seconds and reports each remaining value, then the end, to a listener.
 * startTimer runs countTime on a new thread, but countTime only posts a one-second delayed tick to
 * a handler on the main looper, so every tick and listener call happens on the main thread. Each
 * tick stores the next value in sTimeLeft and, while it is above zero and isRun is true, schedules
 * the next tick. isRun is never set to true here, so callers must set it before starting, or the
 * first tick ends the count at once.
 */
package com.tortetro.cjg.sdklogin.tool;

import android.os.Handler;
import android.os.Looper;

/**
 * Countdown timer that ticks once per second on the main thread while isRun is set.
 */
public class TimerCountTask {
    //変数
    private OnTimerTaskListener sListener;
    /**
     * Static, so every instance posts its ticks to the same main-thread handler.
     */
    private static Handler timerHandler = new Handler(Looper.getMainLooper());

    public int sTimeLeft=0;
    public boolean isRun=false;
    /****************************
     * 変数/
     *****************************/


    public interface OnTimerTaskListener {
        //ミニーカウントダウンindicator
        void notifyUIRefresh(int timeLeft, String code);

        //Timer終了
        void notifyCountFinish(String code);
    }

    /****************************
     * interface setter
     *****************************/

    public void setTimeTaskListener(OnTimerTaskListener listener) {
        sListener = listener;
    }

    public void removeTimeTaskListener() {
        sListener = null;
    }

    /****************************
     * 公開メソッド
     *****************************/
    //timerを呼び出す
    public void startTimer(final int i) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                countTime(i, "");
            }
        }).start();

    }

    public void startTimer(final int i, final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                countTime(i, code);
            }
        }).start();
    }

    /****************************
     * 内部メソッド
     *****************************/
    //timerカウント
    private void countTime(final int i, final String code) {
        // Example: isRun true and i = 3 gives refresh(2), refresh(1), then at three seconds finish
        // with sTimeLeft 0.
        timerHandler.postDelayed(new Runnable() {
            public void run() {
                sTimeLeft = i - 1;
                if (sTimeLeft > 0 && isRun) {
                    // The next tick is scheduled before the listener is notified, so the
                    // one-second spacing does not depend on listener work.
                    countTime(sTimeLeft, code);
                    if (sListener != null)
                        sListener.notifyUIRefresh(sTimeLeft, code);
                } else {
                    // Clearing isRun marks the count finished whether it ran out or was stopped.
                    isRun=false;
                    if (sListener != null)
                        sListener.notifyCountFinish(code);
                }
            }
        }, 1000);
    }

    public void stopCount(){
        // Clearing the listener first means a tick still pending sees isRun false, ends the count,
        // and reports nothing.
        removeTimeTaskListener();
        isRun=false;
    }

}
