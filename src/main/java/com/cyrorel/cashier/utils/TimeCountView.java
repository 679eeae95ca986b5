/*
 * Wraps a CountDownTimer that keeps a button or text view disabled while counting and re-enables
 * it at the end, passing each tick and the finish to a listener. Each constructor sets only one of
 * the two views, and the listener is called unconditionally, so it must be non-null.
 */
package com.cyrorel.cashier.utils;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

public class TimeCountView extends CountDownTimer {

	private TimeCountViewListener listener;
	private Button button;
	private TextView textView;
	
	public TimeCountView(long millisInFuture, long countDownInterval,
			Button button, TimeCountViewListener listener) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
		this.button = button;
	}
	public TimeCountView(long millisInFuture, long countDownInterval,
			TextView button, TimeCountViewListener listener) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
		this.textView = button;
	}

	@Override
	public void onFinish() {
		if(button!=null)
			button.setEnabled(true);
		if(textView!=null)
			textView.setEnabled(true);
		listener.onCountViewFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Disabling on every tick keeps the view disabled for the whole count, even if it is
		// enabled elsewhere in between.
		if(button!=null)
			button.setEnabled(false);
		if(textView!=null)
			textView.setEnabled(false);
		listener.onCountViewTick(millisUntilFinished);
	}

	public interface TimeCountViewListener {
		public void onCountViewFinish();

		public void onCountViewTick(long millisUntilFinished);
	}
}
