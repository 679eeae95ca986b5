package com.dorvarel.smartphone.sdk.apdu;

/**
 * One card command: class, instruction, two parameters, the length byte P3 and the data as a hex
 * string, in the form TelephonyManager.iccTransmitApduLogicalChannel takes them.
 */
public class RequestAPDU {
    private int cla;
    private int ins;
    private int p1;
    private int p2;
    private int p3;
    private String data;

    public int getCla() {
        return cla;
    }

    public void setCla(int cla) {
        this.cla = cla;
    }

    public int getIns() {
        return ins;
    }

    public void setIns(int ins) {
        this.ins = ins;
    }

    public int getP1() {
        return p1;
    }

    public void setP1(int p1) {
        this.p1 = p1;
    }

    public int getP2() {
        return p2;
    }

    public void setP2(int p2) {
        this.p2 = p2;
    }

    public int getP3() {
        return p3;
    }

    public void setP3(int p3) {
        this.p3 = p3;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The command as hex: CLA INS P1 P2 P3 followed by the data, e.g. "80CA6F070900".
     */
    @Override
    public String toString() {
        return String.format("%02X%02X%02X%02X%02X", cla & 0xFF, ins & 0xFF, p1 & 0xFF, p2 & 0xFF, p3 & 0xFF)
                + (data == null ? "" : data.toUpperCase());
    }
}
