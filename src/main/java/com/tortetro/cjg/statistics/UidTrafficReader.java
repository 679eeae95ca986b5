package com.tortetro.cjg.statistics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a uid's traffic from the kernel's per-uid counters (/proc/uid_stat/<uid>/tcp_rcv and
 * tcp_snd), for systems whose TrafficStats has no per-uid figure.
 */
class UidTrafficReader {

    private final String uid;

    UidTrafficReader(String uid) {
        this.uid = uid;
    }

    /** Bytes received and sent, -1 when the counters cannot be read. */
    long readTraffic() {
        long rcv = read(new File("/proc/uid_stat/" + uid + "/tcp_rcv"));
        long snd = read(new File("/proc/uid_stat/" + uid + "/tcp_snd"));
        return rcv < 0 || snd < 0 ? -1L : rcv + snd;
    }

    private static long read(File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            return Long.parseLong(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return -1L;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
