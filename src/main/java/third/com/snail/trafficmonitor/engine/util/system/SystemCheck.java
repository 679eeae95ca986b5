package third.com.snail.trafficmonitor.engine.util.system;

import java.io.File;

/**
 * What the firewall needs from the device: a su binary and an iptables binary.
 */
public class SystemCheck {

    private static final String[] BIN_DIRS = {"/system/bin/", "/system/xbin/", "/vendor/bin/", "/su/bin/"};

    public static boolean hasRoot() {
        return findBinary("su") != null;
    }

    public static boolean hasIptables() {
        return findBinary("iptables") != null;
    }

    static String findBinary(String name) {
        for (String dir : BIN_DIRS) {
            File file = new File(dir, name);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
