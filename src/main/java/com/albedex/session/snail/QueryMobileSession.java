/*
 * Builds the request that looks up the mobile number bound to the current account on the security
 * host, posting the account name and a signature. The address embeds the accessId and accessType
 * of the BillingSecurity chosen by getSecurity. buildParamPair is overridden to send those two
 * values, every billing pair, and an MD5 sign computed by buildSign from the pairs and the
 * security seed. The nested Response reads the bind state and the mobile number.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.LoginHttpSession;
import com.albedex.session.response.BaseResponse;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryMobileSession extends LoginHttpSession {

    public QueryMobileSession() {
        setAddress(String.format("%s/api/%s/%s/querypassportmobile", DataCache.getInstance().hostParams.hostSecurity,
                getSecurity().accessId, getSecurity().accessType));

        setHttpMethod(HttpSession.HttpMethod.POST);

        String account = AccountManager.getCurrentAccount().getAccount();
        // With an empty account the constructor returns early, so no billing pair is added and
        // buildParamPair is never called, leaving the request without parameters.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        addBillingPair("account", account);

        buildParamPair();
    }

    @Override
    public void buildParamPair() {
        BillingSecurity security = getSecurity();
        addParam("accessId", security.accessId);
        addParam("accessType", security.accessType);

        List<HttpPair> billingPair = getBillingPairList();
        for (HttpPair pair : billingPair) {
            addParam(pair.getName(), pair.getValue());
        }
        addParam("sign", buildSign(security, billingPair));
    }

    /**
     * Signs the pairs by sorting them by name, joining each name directly to its value, appending
     * the seed and hashing the result with MD5. For a single pair account=abc, the hashed text is
     * accountabc followed by the seed. Duplicate names keep only the last value put into the map.
     */
    protected String buildSign(BillingSecurity security, List<HttpPair> pairList) {
        StringBuilder buffer = new StringBuilder();
        // sort request params
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (HttpPair pair : pairList) {
            map.put(pair.getName(), pair.getValue());
        }
        Set<String> keys = map.keySet();
        for (String key : keys) {
            buffer.append(key).append(map.get(key));
        }

        buffer.append(security.seed);

        return BillingEncode.MD5(buffer.toString());
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity securitySelect;
        // Sandbox mode selects the sandbox credentials, which changes both the address and the
        // sign.
        if (DataCache.getInstance().isSandbox) {
            securitySelect = BillingSecurity.securitySandbox;
        } else {
            securitySelect = BillingSecurity.security;
        }
        return securitySelect;
    }

    public static class Response extends BaseResponse {
        private String mobile;
        private String bindState;

        public Response(String jsonString) {
            super(jsonString);
            if (getCode() == 1) {
                try {
                    JSONObject json = new JSONObject(jsonString);
                    if (json.has("bindState")) {
                        bindState = json.getString("bindState");
                    }
                    if (json.has("mobile")) {
                        mobile = json.getString("mobile");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public String getBindState() {
            return bindState;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
