/*
 * Loads the native library "snail-cashier" on first use of the class; its static native methods
 * are implemented there and return strings.
 */
package com.cyrorel.cashier.utils;

public class Loader {

	static {
		System.loadLibrary("snail-cashier");
	}
	
	public static native String ssl(int i);
	public static native String access(int i);
	public static native String desEn(int i);
	public static native String yibaoDesEn();
	public static native String ttbRechargeForDomestic(int i);
}
