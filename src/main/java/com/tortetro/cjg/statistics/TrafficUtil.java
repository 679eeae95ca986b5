package com.tortetro.cjg.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.statistics.model.TrafficStat;

/**
 * Readings for TrafficStaticService: the network the app is on and the bytes its uid has moved.
 */
class TrafficUtil {

    /** The active network's ConnectivityManager type, -1 without one. */
    static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) GlobalVar.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /** Bytes received and sent by the uid since boot; -1 when the system keeps no such figure. */
    static long getUidTraffic(int uid) {
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return -1L;
        }
        return rx + tx;
    }

    static TrafficStat createTrafficStat(int networkType, long traffic, String reported) {
        return new TrafficStat(networkType, traffic, System.currentTimeMillis(), reported);
    }
}
