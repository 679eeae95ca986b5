package com.rennetro.android.hybrid.model;

/**
 * One H5 package of the update list: its name (also its folder in the web root), the host it
 * serves, its version, the zip's address and MD5.
 */
public class HtmlZip {
    public String name;
    public String host;
    public String version;
    public String url;
    public String md5;
}
