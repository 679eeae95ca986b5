/*
 * Holds a response with one Data object rather than a list, carrying a group's finish state,
 * counts and profit fields, the same progress fields that CustomInfo.Data has.
 */
package com.snail.card.custompackage.entity;

public class CustomProgressInfo {
    public int code;
    public Data data;
    public String msg;

    public static class Data {
        public boolean finishFlag;
        public int finishNum;
        public int groupId;
        public String groupProfitType;
        public String groupProfitName;
        public int maxProfit;
        public String profit;
        public int profitTotal;
        public String profitType;
        public int totalNum;
    }
}
