/*
 * Response envelope that carries only a status code and a message.
 */
package com.snail.card.base.entity;

public class EventInfo {

    public int code;
    public String msg;
}
