package com.tortetro.sdkcore.model;

/**
 * The uid and token of a logged-in user, as handed back by the login screen.
 */
public class UserSession {
	private String uid;
	private String token;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
