package com.tortetro.cjg.statistics;

/**
 * TrafficStaticService's poll: stores the traffic since the last reading and comes back after
 * POLL_INTERVAL_MS while the service runs.
 */
class TrafficPollTask implements Runnable {

    private final TrafficStaticService service;

    TrafficPollTask(TrafficStaticService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.trafficStat = service.getTrafficStat(service.networkType);
        service.dataStore.save(service.trafficStat);
        if (service.handler != null) {
            service.handler.postDelayed(service.pollTask, TrafficStaticService.POLL_INTERVAL_MS);
        }
    }
}
