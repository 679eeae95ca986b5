package com.dravelin.garrador;

/**
 * Told once when the live check passes.
 */
public interface LivePassListener {
    void onGarraDorPass();
}
