/*
 * Validates a proposed account name and password against ordered lists of rules and reports the
 * first failure to the user. validateAccount checks the length, the first character and several
 * fixed prefixes. validatePwd checks the length, the character set, trivial sequences, equality
 * with the account and the confirmation entry. Each failed rule shows a dialog with a localized
 * message looked up by resource name and returns false, so callers only need the boolean.
 */
package com.cyrorel.util;

import android.content.Context;

import com.cyrorel.page.view.MyOneDialog;

import java.util.regex.Pattern;

/**
 * 账号验证类
 */
public class AccountCheck {

	/**
	 * Checks run in order and stop at the first failure, so only one dialog appears. A null
	 * account throws. Example: "ab12345" has length 7 and starts with a letter, so it passes
	 * unless its leading characters match one of the prefix rules below.
	 */
	public static boolean validateAccount(Context mContext, String _account) {
		boolean result = false;
		if (_account.length() < 6 || _account.length() > 25) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate1"));
		} else if (Pattern.compile("^[^a-zA-Z]$")
				.matcher(_account.substring(0, 1)).matches()) {
			// The length check above guarantees at least six characters, so the substring calls in
			// this branch and the later ones cannot run past the end.
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate2"));
		} else if (Pattern.compile("^[Ww][Oo][Nn][Ii][Uu]*$")
				.matcher(_account.substring(0, 5)).matches()) {
			// The prefix has a fixed length, so the trailing star must consume exactly its last
			// character. Each prefix pattern therefore amounts to a case-insensitive match of the
			// whole prefix.
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate3"));
		} else if (Pattern.compile("^[Ss][Nn][Aa][Ii][Ll]*$")
				.matcher(_account.substring(0, 5)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate4"));
		} else if (Pattern.compile("^[Gg][Mm]*$")
				.matcher(_account.substring(0, 2)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate5"));
		} else if (Pattern.compile("^[Ww][Nn]*$")
				.matcher(_account.substring(0, 2)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate6"));
		} else if (Pattern.compile("^[Dd][1][Xx][Nn]*$")
				.matcher(_account.substring(0, 4)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate7"));
		} else if (Pattern.compile("^[Dd][Yy][Xx][Nn]*$")
				.matcher(_account.substring(0, 4)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate8"));
		} else if (Pattern.compile("^[Dd][Ii][Xx][Nn]*$")
				.matcher(_account.substring(0, 4)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate9"));
		} else if (Pattern.compile("^[Dd][Ll][Xx][Nn]*$")
				.matcher(_account.substring(0, 4)).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_account_validate10"));
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * Example: "abcdef" passes the length and character checks but is rejected as an ascending
	 * run, and "aaaaaa" is rejected as all-same. A password equal to the account in any case is
	 * rejected before the confirmation is compared.
	 */
	public static boolean validatePwd(Context mContext, String account,
			String pwd, String pwdConfirm) {
		boolean result = false;
		if (pwd.length() < 6 || pwd.length() > 20) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_pwd_validate1"));
		} else if (!Pattern.compile("^[a-zA-Z0-9]+$")
				.matcher(pwd).matches()) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_pwd_validate2"));
		} else if (BillingStringUtil.isSame(pwd)
				|| BillingStringUtil.isAscOrDesc(pwd, 1)
				|| BillingStringUtil.isAscOrDesc(pwd, -1)) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_pwd_validate3"));
		} else if (account.equalsIgnoreCase(pwd)) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_pwd_validate4"));
		} else if (!pwd.equals(pwdConfirm)) {
			MyOneDialog.show(mContext,
					ResUtil.getString("cyrorel_pwd_validate5"));
		} else {
			result = true;
		}
		return result;
	}
}
