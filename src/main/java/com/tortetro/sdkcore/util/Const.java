package com.tortetro.sdkcore.util;

import com.tortetro.sdkcore.open.SDKType;

public class Const {
	/** Which product carries the SDK; SnailCommplatform sets STORE. */
	public static SDKType curSDKType = SDKType.STORE;

	/** Length of the masked password shown for a saved account. */
	public static final int PWD_SHOW_LENGTH = 10;
}
