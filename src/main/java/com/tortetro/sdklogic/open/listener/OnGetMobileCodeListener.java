package com.tortetro.sdklogic.open.listener;

public interface OnGetMobileCodeListener {
	void onSuccess();

	void onFailure(int code, String msg);
}
