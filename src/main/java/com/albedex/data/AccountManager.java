/*
 * Static store for the saved account list and the current account, kept in memory and saved as
 * AES-encrypted JSON. initAccountManager must run first: it creates the BillingConfiguration the
 * other methods write to and loads both values. The list is kept in two copies, the configuration
 * and the external account file, and the configuration wins when it holds data. Each change sets
 * accountList and saves through saveAll, which encrypts the list once and writes it to both
 * places. The current account is saved only to the configuration.
 */
package com.albedex.data;

import android.content.Context;
import android.text.TextUtils;

import com.cyrorel.utils.LogUtil;
import com.albedex.utils.BillingConfiguration;

import java.util.List;

public class AccountManager {
	/**
	 * With this cap a list needs Integer.MAX_VALUE entries before any trimming starts.
	 */
	private static final int SAVE_MAX = Integer.MAX_VALUE;

	private static BillingConfiguration configuration;

	private static AccountList accountList;

	private static Account currentAccount;

	public static void initAccountManager(Context context) {
		configuration = new BillingConfiguration(context);
		AccountFile file = new AccountFile();

		// Configuration first: if it is empty, the file copy is restored into it; if it holds
		// data, it overwrites the file so the two copies match.
		String accounts = configuration.getAccount();
		if (TextUtils.isEmpty(accounts)) {
			accounts = file.getAccount();
			if (!TextUtils.isEmpty(accounts)) {
				configuration.setAccount(accounts);
			}
		} else {
			file.setAccount(accounts);
		}

		accountList = new AccountList();
		// Any exception here is swallowed, leaving the empty list created just above.
		try {
			if (!TextUtils.isEmpty(accounts)) {
				accountList = new AccountList(AccountAes.decrypt(accounts));
			}
		} catch (Exception e) {
		}

		try {
			// A failure here leaves currentAccount as it was.
			String current = configuration.getCurrentAccount();
			if (!TextUtils.isEmpty(current)) {
				currentAccount = new Account(AccountAes.decrypt(current));
				LogUtil.e("@Snail---",
						"initAccountManager:" + currentAccount.toDebug());
			}
		} catch (Exception e) {
		}

		// Older type values are rewritten in memory only; nothing is saved here.
		List<Account> list = accountList.getAll();
		for (Account account : list) {
			update(account);
		}
		if (currentAccount != null) {
			update(currentAccount);
		}

	}

	private static void update(Account account) {
		if (account.getType().equals("0")) {
			account.setType(Account.TYPE_COMMON);
		} else if (account.getType().equals("1")) {
			account.setType(Account.TYPE_RANDOM);
		}

	}

	public static Account getCurrentAccount() {
		if (currentAccount != null) {
			LogUtil.e("@Snail---", "getCurrentAccount:"
					+ currentAccount.toDebug());
		}
		return currentAccount;
	}

	public static void setCurrentAccount(Account account) {
		currentAccount = account;
		// Needs configuration to exist, so initAccountManager or clearAccounts must have run
		// first.
		String json = AccountAes.encrypt(account.toString());
		configuration.setCurrentAccount(json);
		LogUtil.e("@Snail---", "setCurrentAccount:" + currentAccount.toDebug());
	}

	public static void clearCurrentAccount() {
		currentAccount = null;
		configuration.setCurrentAccount("");
	}

	public static AccountList getAccountList() {
		return accountList;
	}

	public static void setAccount(Account account) {
		// An empty account name leaves both the list and the current account unchanged.
		if (TextUtils.isEmpty(account.account)) {
			return;
		}
		AccountList oldList = getAccountList();
		AccountList newList = new AccountList();
		Account old = null;
		for (Account item : oldList.getAll()) {
			// Matching is by aid, not by name: every entry with the same aid is removed, and the
			// last one found is kept in old so its type can be reused.
			if (item.getAid() != account.getAid()) {
				newList.add(item);
			} else {
				old = item;
			}
		}
		// An empty type takes the replaced entry's type, or TYPE_COMMON when no entry matched.
		if (account.getType().length() == 0) {
			if (old != null) {
				account.setType(old.getType());
			} else {
				account.setType(Account.TYPE_COMMON);
			}
		}
		LogUtil.e("@Snail---", "setAccount:" + account.toDebug());
		setCurrentAccount(account);
		// The saved account goes first, so the list is ordered from most recently saved.
		newList.addFirst(account);
		if (newList.length() >= SAVE_MAX) {
			// Scans from the back and drops the last entry that is not TYPE_RANDOM; random entries
			// are never trimmed.
			for (int i = newList.length() - 1; i >= 0; i--) {
				Account item = newList.getAll().get(i);
				if (!item.getType().equals(Account.TYPE_RANDOM)) {
					newList.remove(item);
					break;
				}
			}
		}
		accountList = newList;
		saveAll(newList);
	}

	public static Account getRandomAccount() {
		for (Account account : getAccountList().getAll()) {
			if (account.getType().equals(Account.TYPE_RANDOM)) {
				LogUtil.e("@Snail---", "getRandomAccount:"
						+ account.toDebug());
				return account;
			}
		}
		return null;
	}

	public static void setRandomAccount(Account account) {
		account.setType(Account.TYPE_RANDOM);
		LogUtil.e("@Snail---", "setRandomAccount:" + account.toDebug());
		setCurrentAccount(account);
		AccountList oldList = getAccountList();
		AccountList newList = new AccountList();
		// Only one random account is kept: every earlier random entry is dropped before the new
		// one is put first.
		for (Account item : oldList.getAll()) {
			if (!item.getType().equals(Account.TYPE_RANDOM)) {
				newList.add(item);
			}
		}
		newList.addFirst(account);
		if (newList.length() >= SAVE_MAX) {
			for (int i = newList.length() - 1; i >= 0; i--) {
				Account item = newList.getAll().get(i);
				if (!item.getType().equals(Account.TYPE_RANDOM)) {
					newList.remove(item);
					break;
				}
			}
		}
		accountList = newList;
		saveAll(newList);
	}

	public static void setBindAccount(Account account) {
		account.setType(Account.TYPE_COMMON);
		setCurrentAccount(account);
		AccountList newList = getAccountList();
		// This edits the live list in place: whatever entry is first is replaced, and setAccount
		// and setRandomAccount put the latest saved account there.
		newList.removeFirst();
		newList.addFirst(account);
		accountList = newList;
		saveAll(newList);
	}

	public static void removeAccount(Account account) {
		AccountList oldList = getAccountList();
		AccountList newList = new AccountList();
		for (Account item : oldList.getAll()) {
			// Removal matches by name, ignoring case, unlike setAccount, which matches by aid.
			if (!item.getAccount().equalsIgnoreCase(account.getAccount())) {
				newList.add(item);
			}
		}
		accountList = newList;
		saveAll(newList);
	}

	private static void saveAll(AccountList list) {
		// One ciphertext is written to both the configuration and the file, so the two copies stay
		// equal.
		String json = AccountAes.encrypt(list.toString());
		configuration.setAccount(json);
		new AccountFile().setAccount(json);
	}

	public static void clearAccounts(Context context) {
		// Creates the configuration if initAccountManager has not run; the in-memory accountList
		// is left unchanged.
		if (configuration == null) {
			configuration = new BillingConfiguration(context);
		}
		configuration.setAccount("");
		clearCurrentAccount();

		new AccountFile().setAccount("");// 同步清除文件中的帐号信息
	}
}
