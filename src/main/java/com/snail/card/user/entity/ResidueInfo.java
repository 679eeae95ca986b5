/*
 * Response whose single Data holds three string fields named S, D and V.
 */
package com.snail.card.user.entity;

public class ResidueInfo {

    public int code;
    public Data data;
    public String msg;

    public static class Data {

        public String S;
        public String D;
        public String V;
    }
}
