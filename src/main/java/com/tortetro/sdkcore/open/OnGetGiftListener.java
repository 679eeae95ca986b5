/*
 * Callback with two argument-free methods reporting only success or failure, carrying no result
 * data.
 */
package com.tortetro.sdkcore.open;

public interface OnGetGiftListener {
    public void onSuccess();
    public void onFailure();
}
