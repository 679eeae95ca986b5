package com.tortetro.cjg.event;

/**
 * Posted when the user asks to activate a privilege from the privilege list; the list screen
 * sends the activation.
 */
public class PrivilegeEvent extends BaseEvent {

}
