package com.tortetro.mobilesdk;

/**
 * Service ticket for a service address; st is null when none could be had.
 */
public interface OnGetSTListener {
    void onGetSt(String service, String st);
}
