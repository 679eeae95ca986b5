package com.dravelin.garrador;

/**
 * Told for each good (bright enough) frame.
 */
public interface QualityValidListener {
    void onQualityCheckValid();
}
