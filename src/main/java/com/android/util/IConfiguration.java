/*
 * Contract for typed settings storage keyed by string entry names, with immediate or staged writes
 * and reads that take a fallback default.
 */
package com.android.util;

public interface IConfiguration {
	/**
	 * With isCommit false the value is only staged until commit() or a committing put; the
	 * two-argument forms commit at once.
	 */
	public boolean putString(String entry, String value, boolean isCommit);
	public boolean putString(String entry, String value);
	public boolean putInt(String entry, int value, boolean isCommit);
	public boolean putInt(String entry, int value);
	public boolean putFloat(String entry, float value, boolean isCommit);
	public boolean putFloat(String entry, float value);
	public boolean putLong(String entry, long value, boolean isCommit);
	public boolean putLong(String entry, long value);
	public boolean putBoolean(String entry, boolean value, boolean isCommit);
	public boolean putBoolean(String entry, boolean value);
	
	public String getString(String entry, String defValue);
	public int getInt(String entry, int defValue);
	public float getFloat(String entry, float defValue);
	public long getLong(String entry, long defValue);
	public boolean getBoolean(String entry, boolean defValue);
	
	public boolean commit();
	/**
	 * Checks the stored values only, so a value staged but not yet committed is not seen.
	 */
	public boolean contains(String entry);
	public boolean clear(String entry);
	public boolean clearAll();
}
