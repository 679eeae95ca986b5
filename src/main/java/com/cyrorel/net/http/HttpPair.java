package com.cyrorel.net.http;

/**
 * 名称-值对（请求参数、请求头部、响应头部）
 */
public class HttpPair {
	private final String name;
	private final String value;

	public HttpPair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
