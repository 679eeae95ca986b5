package com.tortetro.sdklogic.open.listener;

public interface OnResetPwdListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
