/*
 * Builds a request to validateInfo.do on the business host that sends only the cached account aid,
 * with buildParamPair run after the pair is added.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

public class RequestBindInfoSession extends BuzHttpSession {

    public RequestBindInfoSession() {
        super();
        // set url
        setAddress(String.format("%s/passport/validateInfo.do", DataCache.getInstance().hostParams.hostBusiness));
        // add param
        addBillingPair("aid", DataCache.getInstance().account.aid+"");
        // create & set
        buildParamPair();
    }
}
