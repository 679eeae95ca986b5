package com.snail.util;

import android.content.pm.ApplicationInfo;
import android.net.TrafficStats;

/**
 * The bytes an app has sent and received since boot, from the per-uid counters.
 */
public class TrafficInfo {

    private final String packageName;

    public TrafficInfo(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Received plus sent bytes of the package's uid, or -1 when the package or the counters are
     * not there.
     */
    public long getTrafficInfo() {
        try {
            ApplicationInfo info = SnailUtil.getContext().getPackageManager().getApplicationInfo(packageName, 0);
            long rx = TrafficStats.getUidRxBytes(info.uid);
            long tx = TrafficStats.getUidTxBytes(info.uid);
            if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
                return -1;
            }
            return rx + tx;
        } catch (Exception e) {
            return -1;
        }
    }
}
