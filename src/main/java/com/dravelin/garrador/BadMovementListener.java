package com.dravelin.garrador;

/**
 * Told when the face made another movement than the one asked for.
 */
public interface BadMovementListener {
    void onBadMovementTypeResult();
}
