package com.tortetro.cjg.event;

/**
 * 用户手机号码变化的消息
 *
 */
public class UserMobileChangeEvent {

}
