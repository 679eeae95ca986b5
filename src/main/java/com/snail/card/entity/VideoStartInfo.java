/*
 * Response holder with a code, a message and an integer result.
 */
package com.snail.card.entity;

public class VideoStartInfo {

    public int code;
    public String msg;
    public int data;

}
