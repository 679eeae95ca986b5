package com.tortetro.cjg.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * TrafficStaticService's connectivity listener: when the network changes, the traffic so far is
 * stored under the network it went over, and later traffic counts for the new one.
 */
class ConnectivityReceiver extends BroadcastReceiver {

    private final TrafficStaticService service;

    ConnectivityReceiver(TrafficStaticService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = TrafficUtil.getNetworkType();
        if (type == service.networkType || service.trafficStat == null || service.dataStore == null) {
            return;
        }
        service.trafficStat = service.getTrafficStat(service.networkType);
        service.dataStore.save(service.trafficStat);
        service.networkType = type;
    }
}
