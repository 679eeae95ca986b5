package com.snail.statistic.update;

/**
 * Told when an update check the user asked for is over, with a message for the user.
 */
public interface ActiveCheckUpdateListener extends UpdateListener {
    void onCheckFinished(String msg);
}
