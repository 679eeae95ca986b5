package com.snail.statistic.update;

/**
 * Told when a quiet update check is over, whatever its outcome.
 */
public interface CheckUpdateListener extends UpdateListener {
    void onCheckFinished();
}
