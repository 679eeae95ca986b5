/*
 * Holds charge settings as plain fields with accessors. The game id defaults to 36 and the
 * orientation to portrait.
 */
package com.snail.pay;

import android.content.res.Configuration;

/**
 * 充值参数配置
 */
public class ChargeParams {

    protected String account;
    protected int gameId = 36;
    protected int leastCharge;
    protected String extend;
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;
    protected boolean showPacks;// 是否显示卡包内容

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returned as text. Any id of zero or below falls back to "36", so setGameId(0) still yields
     * "36".
     */
    public String getGameId() {
        return gameId <= 0 ? "36" : String.valueOf(gameId);
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getLeastCharge() {
        return leastCharge;
    }

    public void setLeastCharge(int leastCharge) {
        this.leastCharge = leastCharge;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isShowPacks() {
        return showPacks;
    }

    public void setShowPacks(boolean showPacks) {
        this.showPacks = showPacks;
    }
}
