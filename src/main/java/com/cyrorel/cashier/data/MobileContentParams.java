package com.cyrorel.cashier.data;

/**
 * 一档话费（兔兔币）面额：商品id、名称、面额与售价
 */
public class MobileContentParams {

	private String id;
	private String name;
	private String shmoney;
	private String price;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShmoney() {
		return shmoney;
	}

	public void setShmoney(String shmoney) {
		this.shmoney = shmoney;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
