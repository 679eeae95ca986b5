package com.tortetro.cjg.event;

/**
 * The user booked a coming game: its app id.
 */
public class AppAppointmentEvent extends BaseEvent {

    private final int appId;

    public AppAppointmentEvent(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
