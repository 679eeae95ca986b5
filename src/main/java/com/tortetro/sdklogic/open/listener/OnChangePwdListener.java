package com.tortetro.sdklogic.open.listener;

public interface OnChangePwdListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
