/*
 * Logs in with an account name and password against the login host's generalLogin endpoint. The
 * account and uuid are GBK-encoded, the password is sent as an MD5 digest, and the game id comes
 * from DataCache. extendValue and version are added with addParam after buildParamPair, so they
 * stay apart from the billing pairs.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.utils.CommonUtil;

public class CommonLoginSession extends BuzHttpSession {
    public CommonLoginSession(String userName, String pwd,String uuid) {
        setAddress(String.format("%s/passport/generalLogin.do",DataCache.getInstance().hostParams.hostLogin));
        addBillingPair("account", BillingEncode.enCode(userName, "GBK"));
        addBillingPair("pwd",BillingEncode.MD5(pwd));
        addBillingPair("uuid",BillingEncode.enCode(uuid,"GBK"));
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        buildParamPair();
        addParam("extendValue", CommonUtil.getExtendValueGid(""));
        addParam("version", "2");
    }

    /**
     * When ispwdMd5 is true, pwd is taken to be a digest already and is sent unchanged. A null
     * Boolean throws NullPointerException when it is unboxed in the if.
     */
    public CommonLoginSession(String userName, String pwd,String uuid,Boolean ispwdMd5) {
        setAddress(String.format("%s/passport/generalLogin.do",DataCache.getInstance().hostParams.hostLogin));
        addBillingPair("account", BillingEncode.enCode(userName, "GBK"));
        if(ispwdMd5)
        {
            addBillingPair("pwd",pwd);
        }
        else {
            addBillingPair("pwd",BillingEncode.MD5(pwd));
        }

        addBillingPair("uuid",BillingEncode.enCode(uuid,"GBK"));
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        buildParamPair();
        addParam("extendValue", CommonUtil.getExtendValueGid(""));
        addParam("version", "2");
    }
}
