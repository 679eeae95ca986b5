/*
 * Asks the security host which email is bound to an account, as a POST whose URL embeds the access
 * id and type. buildParamPair is overridden so the request carries accessId, accessType, each
 * billing pair, and a sign that buildSign computes from the billing pairs and the security seed.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.LoginHttpSession;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ForgetPwdQueryEmailSession extends LoginHttpSession {
    public ForgetPwdQueryEmailSession(String account) {
        setAddress(String.format("%s/api/%s/%s/querypassportemail"
                , DataCache.getInstance().hostParams.hostSecurity
                , this.getSecurity().accessId
                , this.getSecurity().accessType));
        setHttpMethod(HttpSession.HttpMethod.POST);
        addBillingPair("account", account);
        buildParamPair();
    }

    @Override
    public void buildParamPair() {
        BillingSecurity security = this.getSecurity();

        addParam("accessId", security.accessId);
        addParam("accessType", security.accessType);

        List<HttpPair> pairList = getBillingPairList();
        for (HttpPair pair : pairList) {
            addParam(pair.getName(), pair.getValue());
        }

        // The sign is computed from the billing pairs only; accessId and accessType are not part
        // of it.
        addParam("sign", buildSign(security, pairList));
    }

    protected String buildSign(BillingSecurity security, List<HttpPair> postPairList) {
        StringBuilder signBuilder = new StringBuilder();
        // TreeMap sorts the names in natural String order. A repeated name keeps only its last
        // value in the sign, even though every copy was added as a param.
        Map<String, String> signMap = new TreeMap<>();
        for (HttpPair pair : postPairList) {
            signMap.put(pair.getName(), pair.getValue());
        }
        for (String sortedKey : signMap.keySet()) {
            signBuilder.append(sortedKey).append(signMap.get(sortedKey));
        }

        // Example: the single pair account=bob gives "accountbob" followed by the seed, and the
        // MD5 of that whole string is returned.
        signBuilder.append(security.seed);

        return BillingEncode.MD5(signBuilder.toString());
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
