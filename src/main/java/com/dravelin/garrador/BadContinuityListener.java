package com.dravelin.garrador;

/**
 * Told when the frames do not follow on from each other.
 */
public interface BadContinuityListener {
    void onBadContinuityResult();
}
