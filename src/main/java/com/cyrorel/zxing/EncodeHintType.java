package com.cyrorel.zxing;

/**
 * The encoding hints the cashier sets, handed on by name to the served ZXing
 * (com.google.zxing.EncodeHintType).
 */
public enum EncodeHintType {
    CHARACTER_SET;

    public com.google.zxing.EncodeHintType toZxing() {
        return com.google.zxing.EncodeHintType.valueOf(name());
    }
}
