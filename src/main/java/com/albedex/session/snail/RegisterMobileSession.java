/*
 * Builds the mobile-number registration request on the register host. Both constructors go through
 * init, which sends the SMS code as a plain parameter. The user name, password, real name,
 * identity, game id, fixed values and an extParams string from buildExtra go in as billing pairs
 * before buildParamPair. The game id comes either from DataCache or from the caller.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.RegisterHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * 手机号注册
 * 
 * 
 */
public class RegisterMobileSession extends RegisterHttpSession {

    public RegisterMobileSession(String smsCode, String userName, String pwd, String realName, String identity) {
        init(smsCode, userName, pwd, DataCache.getInstance().importParams.gameId, realName, identity);
    }

    public RegisterMobileSession(String smsCode, String userName, String pwd, String gameId, String realName, String identity) {
        init(smsCode, userName, pwd, gameId, realName, identity);
    }

    private void init(String smsCode, String userName, String pwd, String gameId, String realName, String identity) {
        setAddress(String.format("%s/ws/register.do?method=sdoMobileRegisterPassport",
                DataCache.getInstance().hostParams.hostRegister));
        // smsCode goes in through addParam, so it is not among the billing pairs.
        addParam("smsCode", smsCode);
        addBillingPair("userName", BillingEncode.enCode(userName, "GBK"));
        addBillingPair("pwd", pwd);
        addBillingPair("email", "user@register.example");
        addBillingPair("realName",BillingEncode.enCode(realName, "GBK"));
        addBillingPair("identity", identity);
        addBillingPair("gid", gameId);
        addBillingPair("rid", "0");
        addBillingPair("sid", "0");
        addBillingPair("ip", "0.0.0.0");
        addBillingPair("pid", "7");
        addBillingPair("spreaderId", "0");
        addBillingPair("extParams", buildExtra());
        buildParamPair();
    }
    
    /**
     * Follows the same shape as the common register extra, but with a fixed SJ register type. When
     * a channel id exists, regFromTypeValue is derived from the SIM-based uuid.
     */
    private String buildExtra() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("JSON:{\"returnType\":\"json\",\"regFromType\":\"SJ\"");
    	if (!TextUtils.isEmpty(DataCache.getInstance().importParams.channelId)) {
    		builder.append(",\"regFromTypeValue\":\"");
			builder.append(CommonUtil
					.getFromValue(CommonUtil.getUUIDBySim()));
			builder.append("\"");
		}
    	builder.append("}");
    	return builder.toString();
    }
}
