/*
 * Runs a background service that measures network traffic for this app's own uid and wraps it in
 * TrafficStat objects. onCreate looks up the uid, builds a UidTrafficReader for it, reads the
 * network type, takes the first reading and posts pollTask after POLL_INTERVAL_MS; it also
 * registers a receiver for connectivity changes. Readings go through computeTrafficDelta, which
 * keeps the previous total in lastTraffic so each later call yields the traffic since the one
 * before. onDestroy unregisters the receiver and drops pending handler work.
 */
package com.tortetro.cjg.statistics;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;

import com.tortetro.cjg.statistics.model.TrafficStat;
import com.tortetro.cjg.util.Logger;

public class TrafficStaticService extends Service {

    /**
     * Five minutes: 1000 * 60 * 5 = 300000 ms. Public and non-final, so it can be changed before
     * onCreate schedules the first poll.
     */
    public static int POLL_INTERVAL_MS = 1000 * 60 * 5;

    TrafficStat trafficStat;

    TrafficDataStore dataStore;

    private boolean isFirstRead = true;

    private long lastTraffic;

    /**
     * Stays -1 until a second reading exists; getTrafficStat treats -1 as no delta.
     */
    private long trafficDelta = -1;

    private String uid;

    int networkType;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TrafficStaticService.class);
    }

    Handler handler = new Handler();
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Init trafficStat
        try {
            // The uid is kept as a string and parsed back with Integer.valueOf on each reading.
            uid = String.valueOf(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_SERVICES).uid);
            trafficReader = new UidTrafficReader(uid);
            networkType = TrafficUtil.getNetworkType();
            trafficStat = getTrafficStat(networkType);
            // Only the first poll is scheduled here; everything in this block is skipped if the
            // package lookup throws.
            handler.postDelayed(pollTask, POLL_INTERVAL_MS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        dataStore = TrafficDataStore.getInstance(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    Runnable pollTask = new TrafficPollTask(this);

    private UidTrafficReader trafficReader;

    TrafficStat getTrafficStat(int networkType) {
        long delta = computeTrafficDelta();
        // The first call always sees -1, because computeTrafficDelta only records a baseline then,
        // so the initial TrafficStat carries a delta of 0.
        if(delta == -1){
            delta = 0;
        }
        return TrafficUtil.createTrafficStat(networkType, delta, "0");
    }

    private long computeTrafficDelta() {
        if (isFirstRead) {
            // A result of -1 makes it fall back to trafficReader for the baseline.
            lastTraffic = TrafficUtil.getUidTraffic(Integer.valueOf(uid));
            if(-1L == lastTraffic){
                lastTraffic = trafficReader.readTraffic();
            }
            isFirstRead = false;
            Logger.debug("TAJ_STAR initialTraffic = " + lastTraffic);
        } else {
            long lastestTraffic = TrafficUtil.getUidTraffic(Integer.valueOf(uid));
            if (-1L == lastestTraffic) {
                lastestTraffic = trafficReader.readTraffic();
            }

            // If the previous total was -1, no delta is reported for this interval.
            if (lastTraffic == -1L) {
                trafficDelta = -1L;

            } else {
                // Example: previous total 1000 and latest 1500 gives a delta of 500.
                trafficDelta = lastestTraffic - lastTraffic;
            }
            // The latest total becomes the baseline for the next call, even when it is -1.
            lastTraffic = lastestTraffic;
            Logger.debug("TAJ_STAR lastestTraffic = " + lastestTraffic);
        }

        return trafficDelta;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (handler != null) {
            // Removes pending pollTask runs so nothing fires after the service is gone; the
            // handler is then nulled.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
