/*
 * Reply envelope of code, message and data text; code defaults to -1, not the success value 0.
 */
package snail.platform.realname.lib;

public class BaseResultBean {

    public int code = -1;
    public String message;
    public String data;
}
