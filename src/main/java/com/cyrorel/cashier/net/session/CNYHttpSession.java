/*
 * Base for GET sessions that sign their parameters with an MD5 digest that ends with the payment
 * key held in DataCache.
 */
package com.cyrorel.cashier.net.session;

import android.util.Log;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CNYHttpSession extends HttpSession {
    /**
     * Call this after every other parameter is added, since only parameters present now are signed
     * and sign itself is added last. TreeMap orders keys alphabetically and keeps the last value
     * of a repeated name.
     */
    public void sign() {
        List<HttpPair> requestParams = getRequestParams();
        Map<String, String> signParamMap = new TreeMap<String, String>();

        for (HttpPair pair : requestParams) {
            String paramKey = pair.getName();
            // These three names are sent but left out of the signature.
            if ("platformid".equals(paramKey) || "tgt".equals(paramKey) || "fcbsmscode".equals(paramKey)) {
                continue;
            }
            signParamMap.put(paramKey, pair.getValue());
        }

        StringBuilder builder = new StringBuilder();
        // Names and values are joined without separators, e.g. merchantid=M1 gives "merchantidM1"
        // before the key is appended.
        for (String key : signParamMap.keySet()) {
            builder.append(key);
            builder.append(signParamMap.get(key));
        }
        if (DataCache.getInstance().isSandbox) {
            Log.d("@CyroRel.", "原串：" + builder.toString());
        }
        builder.append(DataCache.getInstance().getPaymentParams().key);

        String str = builder.toString();

        addParam("sign", BillingEncode.MD5(str));
    }
}
