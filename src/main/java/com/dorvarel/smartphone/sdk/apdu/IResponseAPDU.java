/*
 * A card reply, split into data bytes and a trailing status word.
 */
package com.dorvarel.smartphone.sdk.apdu;

public interface IResponseAPDU {

    int getStatusWord();
    byte[] getStatusWordBytes();
    byte[] getDataBytes();
    boolean hasData();
    byte[] getFullResponseBytes();
}
