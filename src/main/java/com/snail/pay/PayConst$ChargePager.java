package com.snail.pay;

/**
 * 支付界面空闲
 */
public final class PayConst$ChargePager {
    /**
     * Same codes as PayConst$PagerType; keep both in step.
     */
    public static final int MOBILE_WEB_PAGE = 0;// 手机话费页
    public static final int MOBILE_DATA_WEB_PAGE = 1;// 手机流量页
    public static final int STORE_CHARGE_PAGE = 2;// 卡商城页
    public static final int GAME_WEB_PAGE = 3;// 游戏币/点券/点值页
}
