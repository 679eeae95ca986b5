package com.cyrorel.net.http;

public interface OnHttpResultListener {
	void onHttpResult(HttpResult result);
}
