/*
 * Drives a once-per-second countdown for a button on a java.util.Timer. The constructor captures
 * the button's background, text colours and text, and creates a main-thread Handler. start hands
 * this object to a CountDownTask that fires immediately and then every second.
 */
package com.cyrorel.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class ButtonCountDown {
	Button button;
	int remainingSeconds;
	Drawable background;
	ColorStateList textColors;
	String text;
	/**
	 * Timer tasks run on the timer's own thread, and this handler targets the main looper, where
	 * Android views must be touched.
	 */
	Handler handler;
	private Timer timer;

	public ButtonCountDown(Button button) {
		this.button = button;
		background = button.getBackground();
		textColors = button.getTextColors();
		text = button.getText().toString();
		handler = new Handler(Looper.getMainLooper());
	}

	public void start() {
		start(60);
	}

	public void start(int seconds) {
		this.remainingSeconds = seconds;
		// Cancelling first keeps only one timer running when start is called again.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask timerTask = new CountDownTask(this);
		timer.schedule(timerTask, 0, 1000);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
