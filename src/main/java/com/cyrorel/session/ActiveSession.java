/*
 * Asks the business host's activePassportByAid endpoint to activate an account with a key, sending
 * key, account id, game id and server id. The one-argument constructor fills the last three from
 * the current account and DataCache; either path sets the address, adds the four pairs and
 * finishes with buildParamPair.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingDataInfoHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 激活帐号
 */
public class ActiveSession extends BillingDataInfoHttpSession {

    public ActiveSession(String key) {
        final String aid = AccountManager.getCurrentAccount().getAid();
        final String gameId = DataCache.getInstance().gameId;
        final String serverId = DataCache.getInstance().serverId;

        activePassportByAid(key, aid, gameId, serverId);
    }

    public ActiveSession(String key, String aid, String gameId, String serverId) {
        activePassportByAid(key, aid, gameId, serverId);
    }

    private void activePassportByAid(String key, String aid, String gameId, String serverId) {
        String url = String.format("http://%s/fbi/passport/activePassportByAid.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // Pair order is key, aid, gameId, serverId, and buildParamPair is called only after all
        // four are added.
        addBillingPair("key", key);
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        addBillingPair("serverId", serverId);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
