package com.tortetro.sdkcore.open;

public interface ResetPwdListener {
	void result(int what);
}
