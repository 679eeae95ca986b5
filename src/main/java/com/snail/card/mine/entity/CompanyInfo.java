/*
 * Holds a response envelope with one data object of an id, a name, an introduction and a head
 * image URL.
 */
package com.snail.card.mine.entity;

public class CompanyInfo {

    public Data data;
    public int code;
    public String msg;


    public static class Data {

        public int companyId;
        public String companyName;
        public String introduction;
        public String headUrl;

    }
}
