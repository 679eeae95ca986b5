package com.tortetro.sdkcore.open;

/**
 * Result of the app-key check: 0 valid, 1 not.
 */
public interface InitCompleteListener {
    void onComplete(int code);
}
