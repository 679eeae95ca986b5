/*
 * Holds a response envelope with a list of order rows, each made of string fields only.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class MyOrderInfo {

    public int code;
    public String msg;
    public List<Data> data;


    public static class Data {

        public String operTime;
        public String rechargeState;
        public String balanceType;
        public String balanceSize;
        /**
         * money and balanceSize are strings, so any arithmetic needs parsing first.
         */
        public String money;

    }
}
