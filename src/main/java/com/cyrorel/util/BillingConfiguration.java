/*
 * Typed accessors over one private SharedPreferences file, named after the app package with
 * ".Billing" appended. Each setting has its own key, and getters fall back to an empty string, 0
 * or false when the key is absent. setFloatPlace writes the floating position as two separate
 * keys, and it is read back one coordinate at a time.
 */
package com.cyrorel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingConfiguration extends BaseConfiguration {

	public BillingConfiguration(Context context) {
		super(context);
	}

	@Override
	protected SharedPreferences getSharedPreferences(Context context) {
		int mode = Context.MODE_PRIVATE;
		String name = context.getPackageName() + ".Billing";
		return context.getSharedPreferences(name, mode);
	}

	private final String UUID = "uuid";

	public String getUUID() {
		return getString(UUID, "");
	}

	public void setUUID(String value) {
		putString(UUID, value, true);
	}

	private final String ACCOUNT = "account";

	public String getAccount() {
		return getString(ACCOUNT, "");
	}

	public void setAccount(String value) {
		putString(ACCOUNT, value, true);
	}
	
	private final String CURRENTACCOUNT = "currentAccount";
	
	public String getCurrentAccount(){
		return getString(CURRENTACCOUNT,"");
	}
	
	public void setCurrentAccount(String value){
		putString(CURRENTACCOUNT, value, true);
	}

	private final String X = "float_x";

	public int getFloatX() {
		return getInt(X, 0);
	}

	private final String Y = "float_y";

	public int getFloatY() {
		return getInt(Y, 0);
	}

	public void setFloatPlace(int x, int y) {
		putInt(X, x, true);
		putInt(Y, y, true);
	}

	private final String HIDE = "float_hide";

	public boolean getFloatHide() {
		return getBoolean(HIDE, false);
	}

	public void setFloatHide(boolean hide) {
		putBoolean(HIDE, hide, true);
	}
	
	/**
	 * Stored under "aidArray" as one string, and any structure inside it is up to the caller.
	 */
	public String getSendAd(){
		return getString("aidArray", "");
	}
	
	public void setSendAd(String adArray){
		putString("aidArray", adArray, true);
	}
}
