package com.snail.card.util;

public class ClickUtils {

    //两次点击最小间隔
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least MIN_DELAY_TIME ms passed since the last accepted click; the click is then
     * recorded. A second click inside the interval gives false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
