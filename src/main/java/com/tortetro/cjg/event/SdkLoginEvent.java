/*
 * Event with no fields, so its class alone is the message.
 */
package com.tortetro.cjg.event;

public class SdkLoginEvent extends BaseEvent{
}
