package com.dravelin.garrador;

/**
 * Told when a frame fails the quality check (no face, or the face outside its box).
 */
public interface QualityFailListener {
    void onQualityCheckFail();
}
