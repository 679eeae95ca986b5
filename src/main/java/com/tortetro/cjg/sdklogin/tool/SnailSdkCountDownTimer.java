package com.tortetro.cjg.sdklogin.tool;

import android.os.CountDownTimer;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The get-code countdown of the login screens. The end time is kept per screen (the listener's
 * class name), so a screen opened again while its countdown runs carries on with what is left.
 */
public class SnailSdkCountDownTimer extends CountDownTimer {

    private static final Map<String, Long> END_TIMES = new HashMap<String, Long>();

    private final SnailSdkCountDownTimeListener listener;

    public interface SnailSdkCountDownTimeListener {
        void onTick(long millisUntilFinished);

        void onFinish();

        /** the key the countdown of this screen is kept under */
        String getClazzName();
    }

    /** a new countdown of the given number of seconds */
    public SnailSdkCountDownTimer(long seconds, long countDownInterval, SnailSdkCountDownTimeListener listener) {
        super(seconds * 1000L, countDownInterval);
        this.listener = listener;
        END_TIMES.put(listener.getClazzName(), SystemClock.elapsedRealtime() + seconds * 1000L);
    }

    /** carries on with what is left of this screen's countdown */
    public SnailSdkCountDownTimer(long countDownInterval, SnailSdkCountDownTimeListener listener) {
        super(left(listener), countDownInterval);
        this.listener = listener;
    }

    public SnailSdkCountDownTimer(SnailSdkCountDownTimeListener listener) {
        this(1000L, listener);
    }

    private static long left(SnailSdkCountDownTimeListener listener) {
        Long end = END_TIMES.get(listener.getClazzName());
        return end == null ? 0L : Math.max(0L, end - SystemClock.elapsedRealtime());
    }

    /** drops a countdown of this screen that has run out while it was closed */
    public void onCreateComputeTimes() {
        if (left(listener) == 0L) {
            END_TIMES.remove(listener.getClazzName());
        }
    }

    /** whether this screen's countdown still runs */
    public boolean needCountDownTimes() {
        return left(listener) > 0L;
    }

    /** the end time stays kept when the screen closes, so it carries on when opened again */
    public void onDestroyComputeTimes() {
        onCreateComputeTimes();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        END_TIMES.remove(listener.getClazzName());
        listener.onFinish();
    }
}
