package com.dravelin.garrador;

/**
 * Told when enough good frames came in a row.
 */
public interface QualitySuccessListener {
    void onQualityCheckSucess();
}
