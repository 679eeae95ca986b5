/*
 * Event without payload, so posting it signals only through its class.
 */
package com.tortetro.cjg.event;

public class CurrencyChangeEvent extends BaseEvent{
	
}
