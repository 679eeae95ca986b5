package com.tortetro.sdklogic.open.listener;

public interface OnLoginListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
