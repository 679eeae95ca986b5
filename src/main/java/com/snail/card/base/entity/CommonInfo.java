/*
 * Response envelope whose data is a single boolean, plus code and msg.
 */
package com.snail.card.base.entity;

/**
 * @description 通用信息
 */
public class CommonInfo {

    public boolean data;

    public int code;
    public String msg;
}
