/*
 * Builds a role lookup request for one game, account and server on the business host's queryRole
 * endpoint, with every value fixed in the constructor.
 */
package com.albedex.session.role;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class QueryRoleSession extends DataInfoHttpSession {
    public QueryRoleSession(String gameId, String account, String serverId) {
        init(gameId, account, serverId);
    }

    private void init(String gameId, String account, String serverId) {
        setAddress(String.format("%s/fbi/role/queryRole.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId", gameId);
        // Only the account is GBK-encoded; gameId and serverId pass through unchanged.
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("serverId", serverId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        // Sandbox credentials are chosen whenever the cached isSandbox flag is set, otherwise the
        // live set.
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
