/*
 * Builds a query to the business host's getActiveInfo endpoint for a game, a type and an account.
 * One constructor fills the type and account from the current account, and the other takes all
 * three; both end in init.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class ActiveQuerySession extends DataInfoHttpSession {
    public ActiveQuerySession(String gameId) {
        // Defaults type to "1". Concatenation turns the account value into text, so a null account
        // becomes "null" instead of failing here.
        init(gameId, "1", "" + AccountManager.getCurrentAccount().getAccount());
    }

    public ActiveQuerySession(String gameId, String type, String account) {
        init(gameId, type, account);
    }

    private void init(String gameId, String type, String account) {
        setAddress(String.format("%s/fbi/passport/getActiveInfo.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId", gameId);
        addBillingPair("type", type);
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
