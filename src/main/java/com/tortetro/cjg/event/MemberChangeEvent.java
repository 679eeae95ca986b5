package com.tortetro.cjg.event;

/**
 * 会员信息发生改变的消息
 *
 */
public class MemberChangeEvent extends BaseEvent{
	
}
