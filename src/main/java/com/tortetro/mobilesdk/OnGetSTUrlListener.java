/*
 * Callback interface that hands its implementer a new URL string through one method.
 */
package com.tortetro.mobilesdk;

public interface OnGetSTUrlListener {
    void onGetNewUrl(String url);
}
