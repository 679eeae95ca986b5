// Stand-in for the PayPal (Braintree) drop-in result: carries the result code and the fields the
// cashier reads.
package com.snialbilling.paypal;

public class PayPalResult {

    private final int resultCode;
    private final String paymentMethodNonce;
    private final String deviceData;
    private final String errorMessage;

    public PayPalResult(int resultCode, String paymentMethodNonce, String deviceData, String errorMessage) {
        this.resultCode = resultCode;
        this.paymentMethodNonce = paymentMethodNonce;
        this.deviceData = deviceData;
        this.errorMessage = errorMessage;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
