/*
 * Mutable request fields for one payment or recharge order, filled in directly by callers through
 * public fields. getExt picks the extension field from DataCache's shared isRecharge flag, so its
 * answer depends on that global state at call time. getMoney turns the stored money string into a
 * number, and toString prints the raw fields for debugging.
 */
package com.cyrorel.cashier.data;

public class PaymentParams {
    public String callback;           //支付回调
    public String orderno;            //订单号
    public String merchantid;         //商家id
    public String money;              //订单价格
    public int platformid;            //支付渠道的ID
    public String bankcd;             //银行编码
    public String payexpired;
    public String clientip;           //终端ip
    public String productname;        //产品的名字
    public String backendurl;
    public String fontendurl;
    public String gameid;
    public String issuer = "7";
    public String ext;                //扩展信息
    public String smscode;            //手机验证码
    public String cardtype;           //充值卡类型
    public String cardno;
    public String cardpwd;
    public String key;
    public String sign;
    public String imprestmode;
    public String mode;
    public String showhead;
    public String account;
    public String password;
    public String tgt;
    public String mobileNo;
    public String currency;

    public String aid;
    public String productdesc;
    //充值时使用的扩展信息
    public String createMobileOrderExt;

    public String paymentMethodNonce;

    public String token;

    public String mAccount;

    /**
     * Reads DataCache.getInstance().isRecharge at call time, not when this object was filled, so
     * one object can return ext or createMobileOrderExt depending on when it is asked.
     */
    public String getExt() {
        return DataCache.getInstance().isRecharge ? createMobileOrderExt : ext;
    }

    /**
     * A null money gives 0.0, since the ternary widens 0 to double. Otherwise Double.valueOf
     * parses the string, so "12.50" gives 12.5, while "" or "abc" throws NumberFormatException.
     */
    public Double getMoney() {
        return money != null ? Double.valueOf(money) : 0;
    }

    @Override
    public String toString() {
        // Prints the raw ext field rather than getExt(), so it shows ext even in recharge mode,
        // and money appears as the unparsed string. The token field is not included.
        return "PaymentParams{" +
                "callback='" + callback + '\'' +
                ", orderno='" + orderno + '\'' +
                ", merchantid='" + merchantid + '\'' +
                ", money='" + money + '\'' +
                ", platformid=" + platformid +
                ", bankcd='" + bankcd + '\'' +
                ", payexpired='" + payexpired + '\'' +
                ", clientip='" + clientip + '\'' +
                ", productname='" + productname + '\'' +
                ", backendurl='" + backendurl + '\'' +
                ", fontendurl='" + fontendurl + '\'' +
                ", gameid='" + gameid + '\'' +
                ", issuer='" + issuer + '\'' +
                ", ext='" + ext + '\'' +
                ", smscode='" + smscode + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", cardno='" + cardno + '\'' +
                ", cardpwd='" + cardpwd + '\'' +
                ", key='" + key + '\'' +
                ", sign='" + sign + '\'' +
                ", imprestmode='" + imprestmode + '\'' +
                ", mode='" + mode + '\'' +
                ", showhead='" + showhead + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", tgt='" + tgt + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", aid='" + aid + '\'' +
                ", productdesc='" + productdesc + '\'' +
                ", createMobileOrderExt='" + createMobileOrderExt + '\'' +
                ", paymentMethodNonce='" + paymentMethodNonce + '\'' +
                ", mAccount='" + mAccount + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
