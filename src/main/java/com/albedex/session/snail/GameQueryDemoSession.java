/*
 * Queries the business host's game queryDemo endpoint for an account and a game id, with the
 * account GBK-encoded. The constructor delegates to init, and getSecurity picks sandbox or live
 * credentials from DataCache.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class GameQueryDemoSession extends DataInfoHttpSession {
    public GameQueryDemoSession(String account,String gameId) {
        init(account,gameId);
    }

    private void init(String account,String gameId) {
        setAddress(String.format("%s/fbi/game/queryDemo.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId",gameId);
        addBillingPair("account", BillingEncode.enCode(account,"GBK"));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        if (DataCache.getInstance().isSandbox) {
            return BillingSecurity.securitySandbox;
        }
        else {
            return BillingSecurity.security;
        }
    }

}
