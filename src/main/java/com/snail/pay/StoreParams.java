/*
 * Adds charge-centre settings to ChargeParams: the start page, three web URLs and login info,
 * which storeCharge checks and copies into the shared cache.
 */
package com.snail.pay;

public class StoreParams extends ChargeParams {

    /**
     * Defaults to 0; openPaymentPage compares the cached copy with the store charge page value to
     * decide on the charge-centre screen.
     */
    private int page = 0;
    private String mobileSmsUrl;
    private String gameUrl;
    private String mobileDataWebUrl;
    private String loginInfo;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getMobileSmsUrl() {
        return mobileSmsUrl;
    }

    public void setMobileSmsUrl(String mobileSmsUrl) {
        this.mobileSmsUrl = mobileSmsUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getMobileDataWebUrl() {
        return mobileDataWebUrl;
    }

    public void setMobileDataWebUrl(String mobileDataWebUrl) {
        this.mobileDataWebUrl = mobileDataWebUrl;
    }

    public String getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
    }
}
