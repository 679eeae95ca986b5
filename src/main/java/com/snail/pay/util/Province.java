package com.snail.pay.util;

import java.util.List;

/**
 * A province of ProvinceConst's list with its cities.
 */
public class Province {

	private String name;
	private List<City> cities;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCities() {
		return cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}
}
