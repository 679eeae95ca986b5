/*
 * Holds an identity card's name, number and address.
 */
package snail.platform.realname.lib;

public class Carded {
    /**
     * 姓名
     */
    public String cardName;
    /**
     * 身份证号
     */
    public String cardId;
    /**
     * 地址
     */
    public String cardAddress;
}
