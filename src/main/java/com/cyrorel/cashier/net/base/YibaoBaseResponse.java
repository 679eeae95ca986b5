/*
 * Adds a success check that is the same test as isCodeSuccess.
 */
package com.cyrorel.cashier.net.base;

/**
 * code字段有2种情况，一种返回字符串，一种返回Int
 */
public class YibaoBaseResponse extends BaseResponse {

	public YibaoBaseResponse(String responseString) {
		super(responseString);
	}
	
	public Boolean isYibaoSuccess(){
		return getCode() == 1;
	}
}
