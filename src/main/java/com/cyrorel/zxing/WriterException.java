package com.cyrorel.zxing;

/**
 * Encoding failed (com.google.zxing.WriterException under this package's name).
 */
public class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause);
    }
}
