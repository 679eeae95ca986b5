package com.tortetro.sdklogic.open.listener;

public interface OnDownlinkSmsListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
