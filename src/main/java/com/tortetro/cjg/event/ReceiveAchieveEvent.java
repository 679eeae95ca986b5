package com.tortetro.cjg.event;

/**
 * 领取成就后，通知成就够买
 *
 */
public class ReceiveAchieveEvent {
	
}
