package com.snail.pay;

public enum PayConst$PagerType{
    MOBILE_WEB_PAGE(0),// 手机话费页
    MOBILE_DATA_WEB_PAGE(1),// 手机流量页
    STORE_CHARGE_PAGE(2),// 卡商城页
    GAME_WEB_PAGE(3);// 游戏币/点券/点值页
    /**
     * Codes match PayConst$ChargePager; value() returns them.
     */
    private int value = 0;
    PayConst$PagerType(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }


}
