/*
 * Response holder whose Data reports a watch flag, total and finished counts, and profit strings.
 */
package com.snail.card.entity;

public class VideoStopInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public boolean watchFlag;
        public int totalNum;
        public int finishNum;
        public String profitStr;
        public String maxProfitStr;

    }
}
