// Stand-in for the 99bill QMoney SDK's order description: it only holds the fields it is given.
package com.qmoney.third;

public class OrderInfo {
    private String orderId, amt, merchantName, productName, unitPrice, total, merchantOrderTime,
            orderSign, querySign, orderAdress;

    public void setOrderId(String v) { orderId = v; }
    public void setAmt(String v) { amt = v; }
    public void setMerchantName(String v) { merchantName = v; }
    public void setProductName(String v) { productName = v; }
    public void setUnitPrice(String v) { unitPrice = v; }
    public void setTotal(String v) { total = v; }
    public void setMerchantOrderTime(String v) { merchantOrderTime = v; }
    public void setOrderSign(String v) { orderSign = v; }
    public void setQuerySign(String v) { querySign = v; }
    public void setOrderAdress(String v) { orderAdress = v; }
    public String getOrderId() { return orderId; }
}
