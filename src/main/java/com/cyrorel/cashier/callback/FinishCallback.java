/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.cyrorel.cashier.callback;

public interface FinishCallback {
	void onCashPageCallback();
}
