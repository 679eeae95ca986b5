package com.albedex.data;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存的帐号列表，最近使用的在前；toString 为 Account JSON 的数组
 */
public class AccountList {

	private final List<Account> accounts = new ArrayList<Account>();

	public AccountList() {
	}

	public AccountList(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			accounts.add(new Account(array.getJSONObject(i).toString()));
		}
	}

	public List<Account> getAll() {
		return accounts;
	}

	public void add(Account account) {
		accounts.add(account);
	}

	public void addFirst(Account account) {
		accounts.add(0, account);
	}

	public void removeFirst() {
		if (!accounts.isEmpty()) {
			accounts.remove(0);
		}
	}

	public void remove(Account account) {
		accounts.remove(account);
	}

	public int length() {
		return accounts.size();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("[");
		for (int i = 0; i < accounts.size(); i++) {
			if (i > 0) {
				builder.append(",");
			}
			builder.append(accounts.get(i).toString());
		}
		return builder.append("]").toString();
	}
}
