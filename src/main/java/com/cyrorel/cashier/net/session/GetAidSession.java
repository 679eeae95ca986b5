/*
 * Builds a signed POST request that asks the billing host for an aid for an account, and parses
 * the reply into aid and aliasName. The constructor sets the address and the method, then calls
 * buildParamPair. buildParamPair gathers the credentials, account and issuer as billing pairs,
 * copies them into request params with the account URL-encoded, and appends an MD5 signature over
 * the raw pair values plus the security seed. getSecurity picks the credential set from DataCache
 * flags.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.cashier.net.session.base.BillingHttpSession;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NetSession 获取Aid
 */
public class GetAidSession extends BillingHttpSession{

    String account;

    /**
     * buildParamPair runs inside the constructor, so account has to be assigned before it;
     * otherwise the "account" billing pair would be built from null.
     */
    public GetAidSession(String account){
        this.account = account;
        // This address uses hostBind, while the other sessions here use hostCashier.
        setAddress(String.format("%s/passport/getGardatraAid.do",DataCache.getInstance().hostParams.hostBind));
        setHttpMethod(HttpSession.HttpMethod.POST);
        buildParamPair();
    }

    @Override
    public void buildParamPair() {
    	
    	 BillingSecurity sec = getSecurity();
         addBillingPair("accessId", sec.accessId);
         addBillingPair("accessPasswd", sec.accessPasswd);
         addBillingPair("accessType", sec.accessType);
         addBillingPair("account", account);
         // isAccountEncode is added only as a plain param, not as a billing pair, so it is left
         // out of the signature.
         addParam("isAccountEncode", "y");
         addBillingPair("issuer", DataCache.getInstance().getPaymentParams().issuer);

        List<HttpPair> pair_list = getBillingPairList();
        for (HttpPair pair : pair_list) {
            // The account pair keeps its raw value for signing, but the sent param is the UTF-8
            // encoded form; the continue keeps the raw value from being added as well.
            if(pair.getName().equals("account")){
                addParam("account",BillingEncode.enCode(account, "utf-8"));
                continue;
            }
            addParam(pair.getName(), pair.getValue());
        }
        addParam("sVerifyStr", buildSign(sec, pair_list));

    }
    
    /**
     * Sorts the pairs by name through a TreeMap, joins only their values in that order, appends
     * the seed and returns the MD5. For example, pairs account=a and accessId=1 give "1a" followed
     * by the seed. If a name repeats, only its last value is kept.
     */
    protected String buildSign(BillingSecurity sec, List<HttpPair> pair_list) {
		StringBuilder builder = new StringBuilder();
		Map<String, String> paramMap = new TreeMap<String, String>();
		for (HttpPair pair : pair_list) {
			paramMap.put(pair.getName(),
					pair.getValue());
		}

		for (String key : paramMap.keySet()) {
			builder.append(paramMap.get(key));
		}
		builder.append(sec.seed);
		String origin = builder.toString();

		return BillingEncode.MD5(origin);
	}


    @Override
    public BillingSecurity getSecurity()
    {
    	// Sandbox is checked before the TJ flag, so when both are set the sandbox credentials win.
    	if(DataCache.getInstance().isSandbox){
    		return BillingSecurity.securitySandbox2;
    	}
        if(DataCache.getInstance().isTJbox){
            return BillingSecurity.securityTJ();
        }
        return BillingSecurity.security();
    }

    /**
     * GetAidSession Response
     */
    public static class Response extends BaseResponse {

        private String aid;
        private String aliasName;

        /**
         * aid and aliasName stay null unless the base code is 1 and the key exists; a JSON error
         * is printed and leaves the rest null.
         */
        public Response(String json) {
            super(json);
            try {
                if (getCode() == 1) {
                    JSONObject jo = new JSONObject(json);
                    if (jo.has("aid")) {
                        aid = jo.getString("aid");
                    }
                    if (jo.has("aliasName")) {
                        aliasName = jo.getString("aliasName");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getAid() {
            return aid;
        }

        public String getAliasName() {
            return aliasName;
        }

    }

}
