/*
 * Builds a query to the mobile content endpoint on the HTTPS host. Its only billing pair is the
 * current time in milliseconds, so each call's parameters differ. When isIgnoreSSL is set,
 * HttpsConfig.run is called before the address is set.
 */
package com.albedex.session.pay;

import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class QueryMobileContentSession extends DataInfoHttpSession {

    public QueryMobileContentSession() {
        String url = String.format("%s/ws/imprest/mobile/content/query.do", DataCache.getInstance().hostParams.hostHttps);
        if (DataCache.getInstance().isIgnoreSSL) {
            HttpsConfig.run();
        }
        setAddress(url);
        addBillingPair("time", "" + System.currentTimeMillis());
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        if (DataCache.getInstance().isSandbox) {
            return BillingSecurity.securitySandbox;
        }
        return BillingSecurity.security;
    }

}
