/*
 * Response with a single Data that holds the progress and profit fields also found in
 * CustomInfo.Data, without the group name, menu fields or url.
 */
package com.snail.card.user.entity;

public class CustomProgressInfo {

    public int code;
    public Data data;
    public String msg;

    public static class Data {

        public boolean finishFlag;
        public int finishNum;
        public int groupId;
        public int totalNum;
        public int profitTotal;
        public String profit;
        public int maxProfit;
        public String profitType;
        public String groupProfitType;
        public String groupProfitName;
    }
}
