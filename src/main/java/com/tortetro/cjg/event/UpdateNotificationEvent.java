/*
 * Event that carries one public read flag; the no-argument constructor leaves it false, the Java
 * default.
 */
package com.tortetro.cjg.event;

public class UpdateNotificationEvent extends BaseEvent {

    public boolean isAllHasReadUpdate;

    public UpdateNotificationEvent(boolean isRead) {
        isAllHasReadUpdate = isRead;
    }

    public UpdateNotificationEvent() {

    }

}
