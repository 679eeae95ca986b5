package com.tortetro.sdkcore.open;

public enum SDKType {
	GAME, STORE, HAND, O2O
}
