package com.rennetro.android.hybrid.exception;

/**
 * A downloaded package whose MD5 differs from the one the server gave.
 */
public class MD5NotMatchException extends Exception {

    public MD5NotMatchException() {
        super("MD5 not match");
    }
}
