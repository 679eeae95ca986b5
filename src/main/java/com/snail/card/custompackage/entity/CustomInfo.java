/*
 * Models a response whose Data entries carry a group's progress, profit and menu details plus a
 * list of Sketch images, which CustomAdapter reads to draw its rows. Every nested type is
 * Serializable too, since serializing a CustomInfo fails on any non-serializable field value.
 */
package com.snail.card.custompackage.entity;

import java.io.Serializable;
import java.util.List;

public class CustomInfo implements Serializable {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data implements Serializable {
        public boolean finishFlag;
        public int finishNum;
        public int groupId;
        public String groupName;
        public String profit;
        public int profitTotal;
        public int totalNum;
        public String groupProfitType;
        public String groupProfitName;
        public int menuId;
        public String menuName;
        public String menuUrl;
        public int maxProfit;
        public String profitType;
        public List<Sketch> sketch;

        public static class Sketch implements Serializable{
            public boolean inTable;
            public String sketch;
        }
    }
}
