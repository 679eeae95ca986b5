package com.tortetro.cjg.event;

/**
 * session过期消息
 *
 */
public class SessionExpireEvent extends BaseEvent{

}
