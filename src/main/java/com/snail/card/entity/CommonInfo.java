/*
 * Response holder with a code, a message and a boolean result.
 */
package com.snail.card.entity;

public class CommonInfo {

    public int code;
    public String msg;
    public boolean data;
}
