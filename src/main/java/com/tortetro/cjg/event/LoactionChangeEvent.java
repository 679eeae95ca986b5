/*
 * Event with no fields, so subscribers react to its type alone.
 */
package com.tortetro.cjg.event;

public class LoactionChangeEvent extends BaseEvent{
	
}
