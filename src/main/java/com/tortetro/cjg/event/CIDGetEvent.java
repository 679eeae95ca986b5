package com.tortetro.cjg.event;

/**
 * 领取CID(分发号)事件
 *
 */
public class CIDGetEvent extends BaseEvent {

}
