/*
 * Event that carries a city string, set only through the one-argument constructor.
 */
package com.tortetro.cjg.event;

public class CityChangeEvent extends BaseEvent{
	
	private String city;
	
	public CityChangeEvent() {
	}
	
	public CityChangeEvent(String city) {
		this.city = city;
	}

}
