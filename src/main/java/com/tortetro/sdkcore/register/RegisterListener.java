package com.tortetro.sdkcore.register;

public interface RegisterListener {
	void onSuccess();

	void onFailure(int errorCode, String errorDesc);
}
