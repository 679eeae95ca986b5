package com.tortetro.cjg.event;

/**
 * 绑定手机的事件
 *
 */
public class BindPhoneEvent extends BaseEvent {
}
