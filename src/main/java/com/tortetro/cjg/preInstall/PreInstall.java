/*
 * Plain data holder with two public string fields, des and md5, and no behavior of its own.
 */
package com.tortetro.cjg.preInstall;

public class PreInstall {
    public String des;
    public String md5;
}
