package com.tortetro.cjg.event;

/**
 * 一键更新
 *
 */
public class OneKeyUpdateEvent extends BaseEvent {
}
