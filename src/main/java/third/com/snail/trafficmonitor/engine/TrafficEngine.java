package third.com.snail.trafficmonitor.engine;

import android.net.TrafficStats;
import android.os.Process;

/**
 * The traffic engine counts each app's bytes through the kernel's per-uid counters.
 */
public class TrafficEngine {

    /**
     * The device keeps per-uid counters (the own app's uid has a reading).
     */
    public static boolean isAvailable() {
        return TrafficStats.getUidRxBytes(Process.myUid()) != TrafficStats.UNSUPPORTED;
    }
}
