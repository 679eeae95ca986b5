package com.tortetro.cjg.statistics.model;

/**
 * The app's own traffic over one poll: the bytes, the network type they went over
 * (ConnectivityManager.TYPE_*, -1 without a network), the time of the reading and whether the
 * figure has been reported ("1") or not ("0").
 */
public class TrafficStat {

    private int networkType;
    private long traffic;
    private long time;
    private String reported;

    public TrafficStat(int networkType, long traffic, long time, String reported) {
        this.networkType = networkType;
        this.traffic = traffic;
        this.time = time;
        this.reported = reported;
    }

    public int getNetworkType() {
        return networkType;
    }

    public long getTraffic() {
        return traffic;
    }

    public long getTime() {
        return time;
    }

    public String getReported() {
        return reported;
    }
}
