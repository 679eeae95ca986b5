package com.tortetro.cjg.seekgame.recommend.model;

import com.tortetro.cjg.common.model.CollectionItem;

/**
 * An entry of a recommendation page (banner, advert or list game). cType names its
 * RecommendType and nParamId the game or page it leads to.
 */
public class RecommendInfo extends CollectionItem {
    private int nParamId;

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
