/*
 * Installs itself as the JVM-wide default uncaught-exception handler on construction and remembers
 * the previous one. With a listener set, each uncaught exception is logged, passed to the
 * listener, and then, after a two-second sleep, handed to the previous handler.
 */
package com.snail.util;

import android.util.Log;

public final class UnityExceptionHandler implements Thread.UncaughtExceptionHandler {

	private MyExceptionListener.UncaughtExceptionListener listener = null;
	private Thread.UncaughtExceptionHandler defaultHandler = null;

	public UnityExceptionHandler(MyExceptionListener.UncaughtExceptionListener listener){
		Log.d("TAG","GlobalExceptionHandler Load ");
		this.listener = listener;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		Log.e("GlobalExceptionHandler", "Caught Global Exception, " + e.getMessage(), e);
		if (listener != null){
			listener.uncaughtException(thread,e);
			try{
				Thread.sleep(2000);
				defaultHandler.uncaughtException(thread,e);
			}catch(InterruptedException ie)	{
				ie.printStackTrace();
			}
		}
	}
	
}
