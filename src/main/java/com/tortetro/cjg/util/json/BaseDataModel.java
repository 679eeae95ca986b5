/*
 * Holds an integer code and a message string, each exposed through a getter and setter pair that
 * carries a b_2 annotation with the matching key.
 */
package com.tortetro.cjg.util.json;

import third.a.a.a.b_2;

public class BaseDataModel {

    protected int code;
    protected String msg;


    public BaseDataModel() {
	}

    @b_2(b = "code")
    public int getCode() {
        return this.code;
    }

    @b_2(b = "code")
    public void setCode(int code) {
        this.code = code;
    }

    @b_2(b = "msg")
    public String getMsg() {
        return this.msg;
    }

    @b_2(b = "msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

}
