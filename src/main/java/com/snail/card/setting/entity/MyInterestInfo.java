/*
 * Holds a response made of a numeric code, a message and a list of strings.
 */
package com.snail.card.setting.entity;

import java.util.List;

public class MyInterestInfo {

    public int code;
    public String msg;
    public List<String> data ;

}
