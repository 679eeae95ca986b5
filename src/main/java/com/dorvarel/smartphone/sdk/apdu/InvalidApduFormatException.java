/*
 * Checked exception that ResponseAPDU throws when a reply is shorter than its two-byte status
 * word.
 */
package com.dorvarel.smartphone.sdk.apdu;

public class InvalidApduFormatException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidApduFormatException(String message) {
        super(message);
    }

}
