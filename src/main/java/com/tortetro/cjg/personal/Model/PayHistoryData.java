package com.tortetro.cjg.personal.Model;

/**
 * One recharge of the pay history: when (yyyy-MM-dd...), how, the amount in fen and the coins it
 * bought.
 */
public class PayHistoryData {

    private String payTime;
    private String payType;
    private String payAmount;
    private String payUnit;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }
}
