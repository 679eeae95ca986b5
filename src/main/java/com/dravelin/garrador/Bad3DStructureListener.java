package com.dravelin.garrador;

/**
 * Told when the face fails the 3D structure check.
 */
public interface Bad3DStructureListener {
    void onBad3DStructureResult();
}
