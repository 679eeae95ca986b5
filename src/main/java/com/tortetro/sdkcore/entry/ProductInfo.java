package com.tortetro.sdkcore.entry;

/**
 * A product bought with the account's coins: order serial, product, count, prices (the payment
 * truncates them to whole coins) and the order description.
 */
public class ProductInfo {
	private final String serial;
	private final String productId;
	private final String productName;
	private final int count;
	private final double productOriginalPrice;
	private final double productPrice;
	private final String payDescription;

	public ProductInfo(String serial, String productId, String productName, int count,
			double productOriginalPrice, double productPrice, String payDescription) {
		this.serial = serial;
		this.productId = productId;
		this.productName = productName;
		this.count = count;
		this.productOriginalPrice = productOriginalPrice;
		this.productPrice = productPrice;
		this.payDescription = payDescription;
	}

	public String getSerial() {
		return serial;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getCount() {
		return count;
	}

	public double getProductOriginalPrice() {
		return productOriginalPrice;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public String getPayDescription() {
		return payDescription;
	}
}
