/*
 * Queries the business host's isOpenCertification endpoint for a game and server, always with type
 * "2". The no-argument constructor reads both ids from DataCache, and the other constructor takes
 * them as arguments.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class CertificationOpenSession extends DataInfoHttpSession {
    public CertificationOpenSession() {
        setAddress(String.format("%s/fbi/account/isOpenCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("serverId",DataCache.getInstance().importParams.serverId);
        addBillingPair("gameId",DataCache.getInstance().importParams.gameId);
        addBillingPair("type", "2");
        buildParamPair();
    }

    public CertificationOpenSession(String gameId, String serverId) {
        setAddress(String.format("%s/fbi/account/isOpenCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        // serverId is added even when it is null or empty; no emptiness check is made here.
        addBillingPair("serverId", serverId);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "2");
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
