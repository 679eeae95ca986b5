/*
 * Queries the card denominations for the cached gameId and a given face value. Both go into the
 * path under hostImprest, and the reply is parsed into Cards.
 */
package com.snail.pay.session;

import com.snail.pay.entry.Cards;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取渠道面额的会话
 */
public class CardsSession extends PaySession<Cards> {
    private int faceValue;

    public CardsSession(int faceValue, OnFinishListener<Cards> listener) {
        super(listener);
        this.faceValue = faceValue;
    }

    @Override
    public String getLable() {
        return "获取渠道面额";
    }

    @Override
    public String getRequestUrl() {
        // For gameId g and faceValue 50, the path is /m/ajax/cards/query/g/50.
        return String.format("http://%s/m/ajax/cards/query/%s/%s",
                cache.importParams.hostImprest, cache.importParams.gameId, String.valueOf(faceValue));
    }

    @Override
    public Class<Cards> getCurrentClass() {
        return Cards.class;
    }
}
