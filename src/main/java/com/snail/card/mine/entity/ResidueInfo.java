/*
 * Holds a response envelope with one data object of three string fields named V, D and S.
 */
package com.snail.card.mine.entity;

public class ResidueInfo {

    public Data data;
    public int code;
    public String msg;


    public static class Data {

        public String V;
        public String D;
        public String S;

    }
}
