/*
 * Keeps a process-wide list of remembered accounts, each with a name, a password and a flag, in a
 * per-package file written through ShareUtil. The single instance first builds a 16-character
 * device key. It then reads the file, removes two AES hex layers (outer with the device key, inner
 * with a fixed key) and parses the result as a JSON array. saveAccount and removeAccount change
 * the in-memory list and call save, which encrypts in the reverse order, while getPassword and
 * getIsRandom only search the list.
 */
package com.tortetro.sdkcore.model;

import android.content.Context;
import android.text.TextUtils;

import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.Codecs;
import com.tortetro.sdkcore.util.SnailUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountListCache {
	
	/**
	 * Created on the first getInstance call, so the Context given then is the one used for
	 * deriving the key and for the first load.
	 */
	private static AccountListCache instance = null;
	
	private List<Account> accounts;

	/**
	 * Short JSON keys for name, password and flag; initAccounts and save must use the same ones,
	 * or stored entries stop loading.
	 */
	private final String KEY_ACCOUNT = "a";
	private final String KEY_PASSWORD = "b";
	private final String KEY_RANDOM = "r";
	
	private String accountKey = "";
	
	private AccountListCache(Context context) {
		
		accountKey = SnailUtil.getIMEICode(context);
		
		if (TextUtils.isEmpty(accountKey)) {
			accountKey = "SnAiLl234567890l";
		}
		// Normalises the key to exactly 16 characters: a 20-character code keeps its first 16, and
		// a 15-character code gets one "a" appended.
		if (accountKey.length() > 16) {
			accountKey = accountKey.substring(0, 16);
		} else {
			while(accountKey.length() < 16) {
				accountKey += "a";
			}
		}
		
		accounts = new ArrayList<Account>();
		
		// Must come after the key is set and the list is created, because decryption uses
		// accountKey and parsing fills accounts.
		initAccounts(context);
	}
	
	public static AccountListCache getInstance(Context context) {
		if (instance == null) {
			instance = new AccountListCache(context);
		}
		return instance;
	}
	
	private void initAccounts(Context context) {
		String fileString = ShareUtil.readFile(context, getFileName(context), null);
		
		//判断读取的内容是否为空
		if(!TextUtils.isEmpty(fileString)) {
			try {
				// Any failure here or below is caught and printed: a wrong key or bad JSON leaves
				// the list empty, and a missing "a" in a later entry keeps the entries parsed
				// before it.
				String jsonString = Codecs.aesDecryptHex(Codecs.aesDecryptHex(fileString, accountKey), "SnAiLl234567890l");
				JSONArray jsonArray = new JSONArray(jsonString);
				accounts.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					Account account = new Account();
					account.accountName = obj.getString(KEY_ACCOUNT);
					// Password and flag are optional, so absent values become "" and false.
					account.password = obj.optString(KEY_PASSWORD);
					account.isRandom = obj.optBoolean(KEY_RANDOM);
					accounts.add(account);
				}
				
			} catch(Exception e) {
				e.printStackTrace();
			}	
		} 
	}
	
	/**
	 * Returns the live list rather than a copy, so callers see later saves and removals.
	 */
	public List<Account> getAccounts() {
		return accounts;
	}
	
	/**
	 * 保存一个账号密码
	 * @param account 账号名
	 * @param password 密码
	 */
	public void saveAccount(Context context, String account, String password, boolean isRandom) {
		//如果列表中有这个,就把它删掉，准备放到第一个
		Account tempAccount = null;
		// Only the first entry with this name is taken out, and a null account throws
		// NullPointerException.
		for (int i = 0; i < accounts.size(); i++) {
			if (account.equals(accounts.get(i).accountName)) {
				tempAccount = accounts.remove(i);
				break;
			}
		}
		
		//如果没有，new一个
		if (tempAccount == null) {
			tempAccount = new Account();
		}
		
		tempAccount.accountName = account;
		tempAccount.password = password;
		tempAccount.isRandom = isRandom;
		
		// Inserting at index 0 keeps the list most-recent-first, and save writes only the first
		// ten entries.
		accounts.add(0, tempAccount);
		
		save(context);
	}
	
	public String getPassword(String account) {
		for (int i = 0; i < accounts.size(); i++) {
			if (account.equals(accounts.get(i).accountName)) {
				return accounts.get(i).password;
			}
		}
		// An unknown account gives an empty string, not null.
		return "";
	}
	
	public boolean getIsRandom(String account) {
		for (Account acc : accounts) {
			// The stored name is the receiver here, so a null argument simply fails to match.
			if (acc.accountName.equals(account)) {
				return acc.isRandom;
			}
		}
		
		return false;
	}
	
	public void removeAccount(Context context,String account) {
		for (int i = 0; i < accounts.size(); i++) {
			if (account.equals(accounts.get(i).accountName)) {
				accounts.remove(i);
				break;
			}
		}
		// Writes the file even when no entry matched.
		save(context);
	}
	
	private void save(Context context) {
		try {
			JSONArray jsonArray = new JSONArray();
			
			for (int i = 0; i < accounts.size(); i++) {
				// Only entries at indices below 10 reach the JSON array.
				if(i >= 10) {
					accounts.remove(i);
				} else {
					try {
						Account account = accounts.get(i);
						JSONObject jsonObject = new JSONObject();
						jsonObject.put(KEY_ACCOUNT, account.accountName);
						jsonObject.put(KEY_PASSWORD, account.password);
						jsonObject.put(KEY_RANDOM, account.isRandom);
						jsonArray.put(jsonObject);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Inner layer uses the fixed key and outer layer the device key, the inverse of
			// initAccounts; on failure the exception is only printed and nothing is written.
			String jsonString = Codecs.aesEncryptHex(Codecs.aesEncryptHex(jsonArray.toString(), "SnAiLl234567890l"), accountKey);
			
			ShareUtil.saveFile(context, getFileName(context),jsonString);			
		} catch(Exception  e) {
			e.printStackTrace();
		}
	}
	
	public String getFileName(Context context) {
		// The name includes the package name, so each app keeps its own stored list.
		return context.getPackageName() + "_p_n_array";
	}
	
	public static class Account {
		/**账号*/
		public String accountName;
		/**密码*/
		public String password;
		/**账号是否是系统生成*/
		public boolean isRandom;
	}
}
