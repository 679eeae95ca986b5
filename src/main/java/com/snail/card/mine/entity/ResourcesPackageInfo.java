/*
 * Holds a response envelope with a list of entries, each with a sequence id, a balance type,
 * expiry fields, a value, a price and a state.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class ResourcesPackageInfo {

    public int code;
    public String msg;
    public List<Data> data;


    public static class Data {

        public int seqId;
        public String balanceType;
        /**
         * expDate is a string paired with the separate expDateUnit, while creTime is a raw long.
         */
        public String expDate;
        public int value;
        public long creTime;
        public String expDateUnit;
        public String specialOffer;
        public String state;
        public int price;
    }
}
