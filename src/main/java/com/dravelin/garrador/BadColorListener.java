package com.dravelin.garrador;

/**
 * Told when the face's colour does not look live.
 */
public interface BadColorListener {
    void onBadColorResult();
}
