/*
 * Response wrapper with a status code, message and a string data flag.
 */
package com.snail.card.createcenter.entity;

public class AdWatchPerInfo {

    public int code;
    public String msg;
    public String data;// 1-观看确认页面 0-观看首页
}
