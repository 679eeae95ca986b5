package com.tortetro.sdkcore.open;

public interface BindCallbackListener {
	void onResult(int what);

	void onResult(int what, String info);
}
