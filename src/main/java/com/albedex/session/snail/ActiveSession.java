/*
 * Builds an activation request to the business host's passport endpoint with a key, game, type,
 * account, area, IP address and check flag. The short constructor fills defaults from the current
 * account and the local IP, and the long one takes every value; both pass through init, which ends
 * with buildParamPair.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

public class ActiveSession extends DataInfoHttpSession {
    public ActiveSession(String key, String gameId) {
        // Defaults are the current account's aid as the account, type "1", areaId "0", the local
        // IP and isCheckPassport "false".
        init(key, "" + AccountManager.getCurrentAccount().getAid(), gameId, "1", "0", CommonUtil.getLocalIp(), "false");
    }

    public ActiveSession(String key, String account, String gameId, String type, String areaId, String ipAddress, String isCheckPassport) {
        init(key, account, gameId, type, areaId, ipAddress, isCheckPassport);
    }

    private void init(String key, String account, String gameId, String type, String areaId, String ipAddress, String isCheckPassport) {
        setAddress(String.format("%s/fbi/passport/activePassporNoCountLimit.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("key", key);
        addBillingPair("gameId", gameId);
        addBillingPair("type", type);
        // Only the account is GBK-encoded; the key and the other values go as given.
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("areaId", areaId);
        addBillingPair("ipAddress", ipAddress);
        addBillingPair("isCheckPassport", isCheckPassport);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
