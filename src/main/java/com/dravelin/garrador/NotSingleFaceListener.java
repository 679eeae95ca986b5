package com.dravelin.garrador;

/**
 * Told when more than one face was seen for a while.
 */
public interface NotSingleFaceListener {
    void onNotSingleFaceResult();
}
