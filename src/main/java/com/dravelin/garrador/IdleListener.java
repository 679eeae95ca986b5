package com.dravelin.garrador;

/**
 * Told when the detector has nothing to do.
 */
public interface IdleListener {

}
