/*
 * Asks the business host's isCertification endpoint whether an account is certified for a game and
 * server, with type "2". Both constructors add the same four billing pairs and finish with
 * buildParamPair.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class CertificationQuerySession extends DataInfoHttpSession {
    public CertificationQuerySession() {
        setAddress(String.format("%s/fbi/account/isCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        // Concatenating with "" turns the cached aid into a String whatever its declared type.
        addBillingPair("aid", "" + DataCache.getInstance().account.aid);
        addBillingPair("serverId",DataCache.getInstance().importParams.serverId);
        addBillingPair("gameId",DataCache.getInstance().importParams.gameId);
        addBillingPair("type", "2");
        buildParamPair();
    }

    /**
     * Arguments are sent exactly as given, with no fallback to DataCache when one is null or
     * empty.
     */
    public CertificationQuerySession(String aid, String gameId, String serverId) {
        setAddress(String.format("%s/fbi/account/isCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("aid", aid);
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
