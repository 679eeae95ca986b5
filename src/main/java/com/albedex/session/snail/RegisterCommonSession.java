/*
 * Builds the ordinary account registration request on the register host. Each constructor adds the
 * GBK-encoded user name and real name, the password and identity as given, a game id, fixed values
 * for email, rid, sid, ip and spreaderId, the cached pid and an extParams string from buildExtra,
 * then calls buildParamPair. The two constructors differ only in where the game id comes from.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.cyrorel.utils.LogUtil;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.RegisterHttpSession;
import com.albedex.utils.CommonUtil;

public class RegisterCommonSession extends RegisterHttpSession {
	public RegisterCommonSession(String userName, String pwd, String realName, String identity) {
		setAddress(String.format("%s/ws/register.do?method=sdoRegisterPassport", DataCache.getInstance().hostParams.hostRegister));

		addBillingPair("userName", BillingEncode.enCode(userName, "GBK"));
		addBillingPair("pwd", pwd);
		addBillingPair("email", "user@register.example");
		addBillingPair("realName",BillingEncode.enCode(realName, "GBK"));
		addBillingPair("identity", identity);
		addBillingPair("gid", DataCache.getInstance().importParams.gameId);
		addBillingPair("rid", "0");
		addBillingPair("sid", "0");
		addBillingPair("ip", "0.0.0.0");
		addBillingPair("pid", DataCache.getInstance().importParams.pid);
		addBillingPair("spreaderId", "0");
		addBillingPair("extParams", buildExtra());
		buildParamPair();
	}

	public RegisterCommonSession(String userName, String pwd, String gameId, String realName, String identity) {
		setAddress(String.format("%s/ws/register.do?method=sdoRegisterPassport", DataCache.getInstance().hostParams.hostRegister));

		addBillingPair("userName", BillingEncode.enCode(userName, "GBK"));
		addBillingPair("pwd", pwd);
		addBillingPair("email", "user@register.example");
		addBillingPair("realName",BillingEncode.enCode(realName, "GBK"));
		addBillingPair("identity", identity);
		addBillingPair("gid", gameId);
		addBillingPair("rid", "0");
		addBillingPair("sid", "0");
		addBillingPair("ip", "0.0.0.0");
		addBillingPair("pid", DataCache.getInstance().importParams.pid);
		addBillingPair("spreaderId", "0");
		addBillingPair("extParams", buildExtra());
		buildParamPair();
	}
    
    /**
     * Produces a JSON object text prefixed with JSON: that always carries returnType json and the
     * configured common register type; regFromTypeValue is added only when a channel id is set.
     * With register type X and no channel id, the result is
     * JSON:{"returnType":"json","regFromType":"X"}.
     */
    private String buildExtra() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("JSON:{\"returnType\":\"json\",\"regFromType\":\"" + DataCache.getInstance().importParams.commonRegisterType +"\"");
    	if (!TextUtils.isEmpty(DataCache.getInstance().importParams.channelId)) {
    		builder.append(",\"regFromTypeValue\":\"");
			builder.append(CommonUtil
					.getFromValue(null));
			builder.append("\"");
		}
    	builder.append("}");
    	LogUtil.d("@SnailSDK.comReg", builder.toString());
    	return builder.toString();
    }
}
