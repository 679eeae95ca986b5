/*
 * Typed key-value settings kept in the default SharedPreferences. Writes go through one editor
 * that is created lazily and shared, so puts made with isCommit false are staged until a
 * committing put or commit() writes them all together. Reads fall back to the default when
 * preferences are null or the lookup throws. clear and clearAll use their own fresh editor and
 * write at once, without touching staged values.
 */
package com.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BaseConfiguration implements IConfiguration {
	/**
	 * Null only if an override of getSharedPreferences returns null; every method checks and then
	 * returns false or the default.
	 */
	private SharedPreferences preferences;
	/**
	 * Kept after a commit and reused by later writes, so staging goes on across commits.
	 */
	private SharedPreferences.Editor pendingEditor;
	
	public BaseConfiguration(Context context) {
		// Called from the constructor, so an override runs before subclass fields are initialised.
		preferences = getSharedPreferences(context);
	}
	
	protected SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	private SharedPreferences.Editor getEditor() {
		if(pendingEditor == null)
			pendingEditor = preferences.edit();
		return pendingEditor;
	}
	
	public boolean putString(String entry, String value, boolean isCommit) {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		editor.putString(entry, value);
		// Returns the result of the synchronous disk write; without a commit, true only means the
		// value was staged.
		if(isCommit)
			return editor.commit();
		return true;
	}
	
	/**
	 * The two-argument overloads commit at once, writing every value staged so far along with this
	 * one.
	 */
	public boolean putString(String entry, String value) {
		return putString(entry, value, true);
	}
	
	public boolean putInt(String entry, int value, boolean isCommit) {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(entry, value);
		if(isCommit)
			return editor.commit();
		return true;
	}
	
	public boolean putInt(String entry, int value) {
		return putInt(entry, value, true);
	}
	
	public boolean putFloat(String entry, float value, boolean isCommit) {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		editor.putFloat(entry, value);
		if(isCommit)
			return editor.commit();
		return true;
	}
	
	public boolean putFloat(String entry, float value) {
		return putFloat(entry, value, true);
	}
	
	public boolean putLong(String entry, long value, boolean isCommit) {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		editor.putLong(entry, value);
		if(isCommit)
			return editor.commit();
		return true;
	}
	
	public boolean putLong(String entry, long value) {
		return putLong(entry, value, true);
	}
	
	public boolean putBoolean(String entry, boolean value, boolean isCommit) {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(entry, value);
		if(isCommit)
			return editor.commit();
		return true;
	}
	
	public boolean putBoolean(String entry, boolean value) {
		return putBoolean(entry, value, true);
	}
	
	public String getString(String entry, String defValue) {
		String result = defValue;
		if(preferences != null) {
			try {
				// A key stored with another type throws ClassCastException here, which is printed
				// and leaves defValue as the result.
				result = preferences.getString(entry,defValue);	
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public int getInt(String entry, int defValue) {
		int result = defValue;
		if(preferences != null) {
			try {
				result = preferences.getInt(entry,defValue);	
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public float getFloat(String entry, float defValue) {
		float result = defValue;
		if(preferences != null) {
			try {
				result = preferences.getFloat(entry,defValue);	
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public long getLong(String entry, long defValue) {
		long result = defValue;
		if(preferences != null) {
			try {
				result = preferences.getLong(entry,defValue);	
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public boolean getBoolean(String entry, boolean defValue) {
		boolean result = defValue;
		if(preferences != null) {
			try {
				result = preferences.getBoolean(entry,defValue);	
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean commit() {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = getEditor();
		// Creates the editor if nothing was staged, so calling it with no pending puts still
		// performs a commit.
		return editor.commit();
	}
	
	@Override
	public boolean contains(String entry) {
		if(preferences == null)
			return false;
		
		return preferences.contains(entry);
	}

	@Override
	public boolean clear(String entry) {
		if(preferences == null)
			return false;
		
		// A separate editor, so this commit writes only the removal and staged puts stay pending.
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(entry);
		return editor.commit();
	}

	@Override
	public boolean clearAll() {
		if(preferences == null)
			return false;
		
		SharedPreferences.Editor editor = preferences.edit();
		// Staged puts in the shared editor are not cleared and will be written back on the next
		// commit.
		editor.clear();
		return editor.commit();
	}
}
