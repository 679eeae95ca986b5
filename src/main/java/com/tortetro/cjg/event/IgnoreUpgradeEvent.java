package com.tortetro.cjg.event;

/**
 * 忽略升级后推出当前升级页面事件
 *
 */
public class IgnoreUpgradeEvent {

}
