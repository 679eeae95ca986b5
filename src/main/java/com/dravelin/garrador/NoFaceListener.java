package com.dravelin.garrador;

/**
 * Told when no face was seen for a while.
 */
public interface NoFaceListener {
    void onNoFaceResult();
}
