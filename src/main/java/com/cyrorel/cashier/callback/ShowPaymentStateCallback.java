/*
 * Callback interface whose single method receives one state string.
 */
package com.cyrorel.cashier.callback;

public interface ShowPaymentStateCallback {
	void onShowPaymentStateCallback(String state);
}
