package com.tortetro.sdklogic.open.listener;

public interface OnQueryMobileListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
