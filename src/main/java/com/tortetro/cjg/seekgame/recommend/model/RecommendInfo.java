package com.tortetro.cjg.seekgame.recommend.model;

import com.tortetro.cjg.common.model.CollectionItem;

/**
 * An entry of a recommendation page (banner, advert or list game, by iPosition). cType names its
 * RecommendType and nParamId the game or page it leads to.
 */
public class RecommendInfo extends CollectionItem {
    /** iPosition of a banner of the header pager, and of an advert image. */
    public static final int POSITION_BANNER = 1;
    public static final int POSITION_ADVERT = 2;

    private int nParamId;
    private int iPosition;

    public int getiPosition() {
        return iPosition;
    }

    public void setiPosition(int iPosition) {
        this.iPosition = iPosition;
    }

    public int getnParamId() {
        return nParamId;
    }

    public void setnParamId(int nParamId) {
        this.nParamId = nParamId;
    }

    public String getsGameName() {
        return getGameName();
    }

    public void setsGameName(String sGameName) {
        setGameName(sGameName);
    }
}
