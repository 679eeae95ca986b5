package com.snail.statistic.update;

/**
 * Told when an update check is over; see CheckUpdateListener and ActiveCheckUpdateListener.
 */
public interface UpdateListener {
}
