/*
 * Routes results for named actions to registered handlers on the main thread. Callers register one
 * BillingCallbackResult per action string with addAction. onCallback then posts a CallbackRunnable
 * carrying this object, the action, the type and the args to a Handler on the main looper, so it
 * runs on the UI thread whichever thread reported the result.
 */
package com.cyrorel;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BillingCallback {
	static final String LOG_TAG = BillingActivity.TAG + BillingCallback.class.getSimpleName();

	public final static String ACTION_ACTIVE = "action.active";	
	public final static String ACTION_BIND_ACCOUNT = "action.bind.account";
	public final static String ACTION_BIND_EMAIL = "action.bind.email";
	public final static String ACTION_BIND_EPS = "action.bind.eps";
	public final static String ACTION_BIND_MOBILE = "action.bind.mobile";
	public final static String ACTION_CREATE_ORDER = "action.create.order";
	public final static String ACTION_LOGIN = "action.login";
	public final static String ACTION_MODIFY_PWD = "action.modify.pwd";
	public final static String ACTION_PAYMENT = "action.payment";
	public final static String ACTION_SELECT_PAYMENT_STATE = "action.select.payment";

	/**
	 * There is one handler per action; adding the same action again replaces the earlier handler.
	 */
	Map<String, BillingCallbackResult> callbacks = new HashMap<>();

	public void addAction(String action, BillingCallbackResult callback){
		callbacks.put(action, callback);
	}

	/**
	 * Returns the map's live key view, so later addAction calls show through it.
	 */
	public Set<String> getActions(){
		return callbacks.keySet();
	}

	public void onCallback(int type, String action, String[] args) {
		// Actions with no registered handler are dropped silently.
		if(callbacks.containsKey(action)){
			Handler handler = new Handler(Looper.getMainLooper());
			CallbackRunnable runnable = new CallbackRunnable(this, action, type, args);
			handler.post(runnable);
		}
	}
}
