package com.tortetro.cjg.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortetro.cjg.statistics.model.TrafficStat;

/**
 * Keeps the app's traffic, added up by network type, in the preferences file "traffic_stat".
 */
class TrafficDataStore {

    private static TrafficDataStore instance;

    private final SharedPreferences prefs;

    private TrafficDataStore(Context context) {
        prefs = context.getSharedPreferences("traffic_stat", Context.MODE_PRIVATE);
    }

    static synchronized TrafficDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficDataStore(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds the stat's bytes to the total of its network type. */
    void save(TrafficStat stat) {
        String key = "type_" + stat.getNetworkType();
        prefs.edit().putLong(key, prefs.getLong(key, 0) + stat.getTraffic())
                .putLong("last_time", stat.getTime()).apply();
    }

    long getTotal(int networkType) {
        return prefs.getLong("type_" + networkType, 0);
    }
}
