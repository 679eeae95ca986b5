/*
 * Plain holder pairing an Account with token, secret and user fields; isRegister starts as "0".
 */
package com.albedex.data;

public class BlackDialogAccount {
	public Account account;
	public String token;
	public String refreshToken;
	public String secret;
	public String userId;
	public String userName;
	public String isRegister = "0";
}
