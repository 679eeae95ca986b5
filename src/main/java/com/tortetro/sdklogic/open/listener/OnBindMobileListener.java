package com.tortetro.sdklogic.open.listener;

public interface OnBindMobileListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
