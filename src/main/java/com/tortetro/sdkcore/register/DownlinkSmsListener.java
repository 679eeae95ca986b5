package com.tortetro.sdkcore.register;

public interface DownlinkSmsListener {
	void onSuccess();

	void onFailure(int errorCode, String errorDesc);
}
