package com.tortetro.sdklogic.open.listener;

public interface OnGetBindMobileNumListener {
	/** The phone bound to the signed-in account. */
	void onBind(String mobile);

	void onFailure(int code, String msg);
}
