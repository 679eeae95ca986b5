package com.albedex.callback;

public interface AlbeDexCallbackResult {
	void onResult(int resultCode, String action, String[] args);
}
