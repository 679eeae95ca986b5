package com.snail.pay.util;

/**
 * A city of a Province in ProvinceConst's list.
 */
public class City {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
