package com.snail.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives TimingSending's alarm: sends the queued events, then resets the interval when some
 * were sent, or backs off when none were.
 */
public class TimingReceiver extends BroadcastReceiver {
    private final TimingSending timing;

    public TimingReceiver(TimingSending timing) {
        this.timing = timing;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SnailStatistics.sendStatistics(context, false) > 0) {
            timing.resetTimes();
        } else {
            timing.addTimes();
        }
    }
}
