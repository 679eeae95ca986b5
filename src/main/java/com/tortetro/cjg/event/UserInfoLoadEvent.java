package com.tortetro.cjg.event;

/**
 * 用户信息加载成功后通知事件
 *
 */
public class UserInfoLoadEvent extends BaseEvent {

}
