/*
 * Counts down on the main thread by chaining delayed Handler posts, and reports each tick and the
 * finish to a listener. Each startTimer call replaces runToken, so ticks from an earlier run see a
 * stale token and stop. stopCount clears the listener and isRun, which ends the chain at the next
 * tick without any callback.
 */
package com.snail.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 *  计时器TimerTask，基于Handler 
 *  
 */
public class TimerCountTask {
	
	public int sTimeLeft;

	public boolean isRun;

	private volatile Object runToken;

	private OnTimerTaskListener sListener;

	private static Handler timerHandler = new Handler(Looper.getMainLooper());

	public interface OnTimerTaskListener {
		void notifyUIRefresh(int i);

		void notifyCountFinish();
	}

	/**
	 * 构造类，外界传入监听类
	 * @param mListener
	 */
	public TimerCountTask(OnTimerTaskListener mListener) {
		sListener = mListener;
	}
	
	public void setTimeTaskListener(OnTimerTaskListener mListener) {
		sListener = mListener;
	}
	
	public void removeTimeTaskListener() {
		sListener = null;
	}

	/**
	 * 开始倒计时，只需要传入计时次数，间隔的时间默认为1000ms
	 * @param times
	 */
	public void startTimer(int times) {
		startTimer(times, 1000);
	}

	/**
	 * 开始计时，传入参数为计时次数和间隔时间（毫秒）
	 * @param times
	 * @param seconds
	 */
	public void startTimer(final int times, final int seconds) {
		isRun = true;
		runToken = new Object();
		new Thread(new Runnable() {
			@Override
			public void run() {
				countTime(times, seconds);
			}
		}).start();
	}

	/**
	 * 按照间隔时间，递归调用计时方法，处理倒计时逻辑
	 * @param times
	 * @param seconds
	 */
	private void countTime(final int times, final int seconds) {
		// Captures this run's token; if startTimer runs again, runToken changes and this chain
		// stops at its next tick.
		final Object token = runToken;
		timerHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (token != runToken) {
					return;
				}
				// For startTimer(3), the ticks report 2, 1 and 0. A fourth tick computes -1 and
				// calls notifyCountFinish, leaving sTimeLeft at -1.
				int curTimes = times - 1;
				sTimeLeft = curTimes;
				if (curTimes < 0 || !isRun) {
					isRun = false;
					if (null != sListener) {
						sListener.notifyCountFinish();
					}
				} else {
					// The next tick is posted before the listener runs, so time spent in the
					// listener does not delay scheduling.
					countTime(curTimes, seconds);
					if (null != sListener) {
						sListener.notifyUIRefresh(curTimes);
					}
				}
			}
		}, seconds);
	}

	/**
	 * 停止计时
	 */
	public void stopCount() {
		removeTimeTaskListener();
		isRun = false;
	}
	
}
