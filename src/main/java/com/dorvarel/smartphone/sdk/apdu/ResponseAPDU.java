/*
 * Splits a raw card reply into its last two bytes as the status word and everything before them as
 * data, rejecting anything shorter. Example: 01 02 90 00 gives data 01 02 and status 90 00.
 */
package com.dorvarel.smartphone.sdk.apdu;

import com.dorvarel.smartphone.sdk.utils.ByteUtils;

import java.util.Arrays;

public class ResponseAPDU implements IResponseAPDU {

    protected byte[] response;
    protected byte[] mStatusBytes;
    protected byte[] mDataBytes;

    public ResponseAPDU(byte[] response) throws InvalidApduFormatException {
        super();
        this.response = response;
        if (response.length < 2) {
            throw new InvalidApduFormatException("Invalid CommandAPDU response length: minimum length is two bytes");
        }
        else if (response.length == 2){
            // For exactly two bytes the status array is the passed array itself and mDataBytes
            // stays null, so hasData is false and getDataBytes returns null.
            mStatusBytes = response;
        }
        else {
            mDataBytes = Arrays.copyOfRange(response, 0, response.length-2);
            mStatusBytes = Arrays.copyOfRange(response, response.length-2, response.length);
        }
    }

    @Override
    public String toString() {
        return ByteUtils.bytesToHexString(response);
    }

    @Override
    public int getStatusWord() {
        // Reads the two status bytes as a signed value, so 90 00 yields -28672, matching SW_OK
        // after widening.
        return ByteUtils.shortBytesToInteger(mStatusBytes);
    }

    @Override
    public byte[] getStatusWordBytes() {
        return mStatusBytes;
    }

    @Override
    public byte[] getDataBytes() {
        return mDataBytes;
    }

    @Override
    public boolean hasData() {
        return (mDataBytes != null && mDataBytes.length > 0);
    }

    @Override
    public byte[] getFullResponseBytes() {
        // When data is null, concatTwoByteArrays returns mStatusBytes alone, so a status-only
        // reply gives back just its two bytes.
        return ByteUtils.concatTwoByteArrays(mDataBytes, mStatusBytes);
    }

}
