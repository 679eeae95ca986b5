package third.com.snail.trafficmonitor.engine.util;

import java.util.Locale;

/**
 * Byte counts shown to the user.
 */
public class TrafficUtils {

    /**
     * e.g. 512 gives "512B", 20480 gives "20.00KB", 3145728 gives "3.00MB".
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double value = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
