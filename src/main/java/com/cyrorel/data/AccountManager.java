/*
 * Static store of the remembered login list and the current login, each kept as AES-encrypted JSON
 * in BillingConfiguration, with the list also mirrored into the external AccountFile.
 * initAccountManager must run first: it sets billingConfiguration, which every save path uses, and
 * loads both values, and until then getAccountList returns null. Most changes build a new
 * AccountList, make it the cached one and write it back through saveAccountList. Account names are
 * matched ignoring case.
 */
package com.cyrorel.data;

import android.content.Context;
import android.text.TextUtils;

import com.cyrorel.util.AesUtil;
import com.cyrorel.util.BillingConfiguration;

import java.util.List;

public class AccountManager {
    private static AccountList accountList;
    private static Account currentAccount;
    private static BillingConfiguration billingConfiguration;

    public static void initAccountManager(Context context) {
        billingConfiguration = new BillingConfiguration(context);
        AccountFile accountFile = new AccountFile();

        // Prefers the copy in BillingConfiguration. If that is empty, a non-empty file copy is
        // read and copied back; otherwise the configuration copy overwrites the file, so with
        // storage mounted both hold the same text afterward.
        String encrypt = billingConfiguration.getAccount();
        if (TextUtils.isEmpty(encrypt)) {
            encrypt = accountFile.getAccount();
            if (!TextUtils.isEmpty(encrypt))
                billingConfiguration.setAccount(encrypt);
        } else {
            accountFile.setAccount(encrypt);
        }

        // Starts from an empty list so that nothing stored, or a failed decrypt, leaves an empty
        // list rather than null; any exception in this block is ignored.
        accountList = new AccountList();
        try {
            if (!TextUtils.isEmpty(encrypt)) {
                String decrypt = AesUtil.decrypt(encrypt);
                accountList = new AccountList(decrypt);
            }
        } catch (Exception e) {
        }

        try {
            // currentAccount stays null when nothing is stored or decryption or parsing throws.
            encrypt = billingConfiguration.getCurrentAccount();
            if (!TextUtils.isEmpty(encrypt)) {
                String decrypt = AesUtil.decrypt(encrypt);
                currentAccount = new Account(decrypt);
            }
        } catch (Exception e) {
        }

        {
            // Converts numeric type codes in loaded data to TYPE_ tags, which the later equals
            // checks against TYPE_RANDOM and TYPE_COMMON depend on.
            List<Account> accounts = accountList.getAll();
            for (Account account : accounts) {
                normalizeType(account);
            }
        }
        if (currentAccount != null) {
            normalizeType(currentAccount);
        }
    }

    /**
     * Maps numeric codes to tags, e.g. "1" becomes TYPE_RANDOM and "12" TYPE_AMAZON; any other
     * value, including an existing tag or the empty string, is left unchanged.
     */
    private static void normalizeType(Account account) {
        if (account.getType().equals("0")) {
            account.setType(Account.TYPE_COMMON);
        } else if (account.getType().equals("1")) {
            account.setType(Account.TYPE_RANDOM);
        } else if (account.getType().equals("2")) {
            account.setType(Account.TYPE_MOBILE);
        } else if (account.getType().equals("10")) {
            account.setType(Account.TYPE_FACEBOOK);
        } else if (account.getType().equals("11")) {
            account.setType(Account.TYPE_GOOGLE);
        } else if (account.getType().equals("12")) {
            account.setType(Account.TYPE_AMAZON);
        }
    }

    public static Account getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Caches the account and stores its encrypted JSON; billingConfiguration must already be set
     * by initAccountManager, and a null account throws on toString.
     */
    public static void setCurrentAccount(Account account) {
        currentAccount = account;
        String json = account.toString();
        String encrypt = AesUtil.encrypt(json);
        billingConfiguration.setCurrentAccount(encrypt);
    }

    public static void clearCurrentAccount() {
        currentAccount = null;
        // An empty string is what initAccountManager reads as no current account on the next
        // start.
        billingConfiguration.setCurrentAccount("");
    }

    public static AccountList getAccountList() {
        return accountList;
    }

    /**
     * 设置登录成功的帐号，并把帐号入列(帐号类型默认为普通常账号)
     *
     * @param account
     */
    public static void setAccount(Account account) {

        // 先查询账号该账号是否已存在了帐号列表中，如果有则取出该账号的对应的类型
        AccountList accountList = getAccountList();
        // Copies every entry whose name differs ignoring case and remembers the last matching one,
        // so a repeat login replaces its old entry. Example: list [Bob(type.random), amy] and a
        // login "bob" with empty type gives "bob" the type.random tag, and the new list holds amy
        // plus bob.
        AccountList newAccountList = new AccountList();

        List<Account> accounts = accountList.getAll();
        Account subTmpAccount = null;
        for (Account account1 : accounts) {
            if (!account1.getAccount().equalsIgnoreCase(account.getAccount())) {
                newAccountList.add(account1);
            } else {
                subTmpAccount = account1;
            }
        }
        // Only an empty type is filled in, from the matched entry if there was one, else
        // TYPE_COMMON; a type the caller set is kept.
        if (account.getType().length() == 0) {
            if (subTmpAccount != null) {
                account.setType(subTmpAccount.getType());
            } else {
                account.setType(Account.TYPE_COMMON);
            }
        }
        setCurrentAccount(account);
        newAccountList.addFirst(account);

        if (newAccountList.length() >= Integer.MAX_VALUE) {
            accounts = newAccountList.getAll();
            int count = newAccountList.length();
            Account tmp;
            for (int i = count - 1; i >= 0; i--) {
                tmp = accounts.get(i);
                if (!tmp.getType().equals(Account.TYPE_RANDOM)) {
                    newAccountList.remove(tmp);
                    break;
                }
            }
        }

        // The cached list is replaced before saving, so getAccountList shows the change even when
        // the file write fails and only prints its error.
        AccountManager.accountList = newAccountList;
        saveAccountList(newAccountList);
    }

    /**
     * Returns the first TYPE_RANDOM entry in list order, or null when none exists.
     */
    public static Account getRandomAccount() {

        List<Account> accounts = getAccountList().getAll();
        for (Account account : accounts) {
            if (account.getType().equals(Account.TYPE_RANDOM)) {
                return account;
            }
        }
        return null;
    }

    public static void setRandomAccount(Account account) {


        // Tags the account random and makes it current before the list is rebuilt without any
        // TYPE_RANDOM entry, so after addFirst the passed account is the only random one.
        account.setType(Account.TYPE_RANDOM);
        setCurrentAccount(account);

        // 移除以前的
        AccountList accountList = getAccountList();
        AccountList newAccountList = new AccountList();
        List<Account> accounts = accountList.getAll();
        for (Account account1 : accounts) {
            if (!account1.getType().equals(Account.TYPE_RANDOM)) {
                newAccountList.add(account1);
            }
        }
        newAccountList.addFirst(account);

        if (newAccountList.length() >= Integer.MAX_VALUE) {
            accounts = newAccountList.getAll();
            int count = newAccountList.length();
            Account tmp;
            for (int i = count - 1; i >= 0; i--) {
                tmp = accounts.get(i);
                if (!tmp.getType().equals(Account.TYPE_RANDOM)) {
                    newAccountList.remove(tmp);
                    break;
                }
            }
        }

        AccountManager.accountList = newAccountList;
        saveAccountList(newAccountList);
    }

    /**
     * 游戏账号绑定成功后，将随机账号转为普通账号保存
     *
     * @param account
     */
    public static void setBindAccount(Account account) {

        // Mutates the cached list in place: whatever entry removeFirst takes out is replaced by
        // the account retagged TYPE_COMMON, with no name check, so callers rely on the random
        // account being first.
        account.setType(Account.TYPE_COMMON);
        setCurrentAccount(account);

        AccountList accountList = getAccountList();
        accountList.removeFirst();
        accountList.addFirst(account);

        AccountManager.accountList = accountList;
        saveAccountList(accountList);
    }

    /**
     * 删除帐号,帐号不区分大小写
     *
     * @param account
     */
    public static void removeAccount(Account account) {

        // Keeps every entry whose name differs ignoring case, so all entries with that name are
        // dropped; currentAccount is left as it is even when it matches.
        AccountList accountList = getAccountList();
        AccountList newAccountList = new AccountList();

        List<Account> accounts = accountList.getAll();
        for (Account account1 : accounts) {
            if (!account1.getAccount().equalsIgnoreCase(account.getAccount())) {
                newAccountList.add(account1);
            }
        }
        AccountManager.accountList = newAccountList;
        saveAccountList(newAccountList);
    }

    /**
     * Writes the same ciphertext to both BillingConfiguration and the external file, the two
     * copies initAccountManager reconciles on start.
     */
    private static void saveAccountList(AccountList accountList) {
        String json = accountList.toString();
        String encrypt = AesUtil.encrypt(json);
        billingConfiguration.setAccount(encrypt);

        AccountFile accountFile = new AccountFile();
        accountFile.setAccount(encrypt);
    }
}
