package com.cyrorel.zxing;

/**
 * The bar-code formats the cashier asks for, handed on by name to the served ZXing
 * (com.google.zxing.BarcodeFormat).
 */
public enum BarcodeFormat {
    QR_CODE;

    public com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
