/*
 * Builds a save-role request that carries eight caller-supplied values to the business host's
 * saveRole endpoint. The private init sets the address, adds each pair and calls buildParamPair
 * last, and getSecurity selects sandbox or live credentials from the cached flag.
 */
package com.albedex.session.role;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class SaveRoleSession extends DataInfoHttpSession {
    public SaveRoleSession(String gameId, String roleType, String role, String account, String type, String serverId, String realName, String identity) {
        init(gameId, roleType, role, account, type, serverId, realName, identity);
    }

    private void init(String gameId, String roleType, String role, String account, String type, String serverId, String realName, String identity) {
        setAddress(String.format("%s/fbi/role/saveRole.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId", gameId);
        addBillingPair("roleType", roleType);
        // The free-text fields role, account and realName are GBK-encoded; gameId, roleType,
        // serverId, type and identity are sent as passed.
        addBillingPair("role", BillingEncode.enCode(role, "GBK"));
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("serverId", serverId);
        // Pairs are not added in parameter order: serverId comes before type.
        addBillingPair("type", type);
        addBillingPair("realName", BillingEncode.enCode(realName, "GBK"));
        addBillingPair("identity", identity);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
