/*
 * Two language choices: English and simplified Chinese.
 */
package com.albedex.data;

/**
 * 多语言语言枚举对象
 * 
 */
public enum BillingLanguage {

	ENGLISH,
	CHINESE_SIMPLIFIED,

}
