package com.dravelin.garrador;

/**
 * Told when a frame is too dark.
 */
public interface UnderExposureListener {
    void onUnderExposure();
}
