/*
 * Queries the card denominations of one payment platform for the cached game and parses the result
 * into Cards.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取渠道面值金额相关信息session
 */
public class CardsSession extends PaySession<Cards> {

    private int platformId;

    public CardsSession(int platformId, OnFinishListener<Cards> onFinishListener) {
        super(onFinishListener);
        this.platformId = platformId;
    }

    @Override
    public String getLable() {
        return "获取渠道面额";
    }

    @Override
    public String getRequestUrl() {
        // The game id and platform id go in the path, so platform 7 ends in
        // ".../cards/query/<gameId>/7".
        return String.format("http://%s/m/ajax/cards/query/%s/%s",
                cache.importParams.hostImprest, cache.importParams.gameId, String.valueOf(platformId));
    }

    @Override
    public Class<Cards> getCurrentClass() {
        return Cards.class;
    }

}
