/*
 * Asks the business host's isOpenReal endpoint whether a check is switched on for a game and
 * server. Each constructor sets the same address, adds billing pairs and calls buildParamPair
 * last. getSecurity picks sandbox or live credentials from DataCache.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class CertificationOpenForceSession extends DataInfoHttpSession {
    /**
     * Server and game ids are read from DataCache, and type is the fixed value "4".
     */
    public CertificationOpenForceSession() {
        setAddress(String.format("%s/fbi/account/isOpenReal.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("serverId",DataCache.getInstance().importParams.serverId);
        addBillingPair("gameId",DataCache.getInstance().importParams.gameId);
        addBillingPair("type", "4");
        buildParamPair();
    }

    public CertificationOpenForceSession(String gameId, String serverId) {
        setAddress(String.format("%s/fbi/account/isOpenReal.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("serverId", serverId);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "4");
        buildParamPair();
    }

    /**
     * The caller chooses type here. A null or empty serverId is left out of the request entirely
     * instead of being sent blank.
     */
    public CertificationOpenForceSession(String gameId, String serverId, String realtype) {
        setAddress(String.format("%s/fbi/account/isOpenReal.do", DataCache.getInstance().hostParams.hostBusiness));
        if (!TextUtils.isEmpty(serverId)) {
             addBillingPair("serverId", serverId);
        }
        
        addBillingPair("gameId", gameId);
        addBillingPair("type", realtype);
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
