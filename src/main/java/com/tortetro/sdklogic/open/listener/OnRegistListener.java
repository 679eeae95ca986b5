package com.tortetro.sdklogic.open.listener;

public interface OnRegistListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
