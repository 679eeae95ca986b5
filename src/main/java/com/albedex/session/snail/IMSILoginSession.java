/*
 * Builds a one-tap login request to the login host's loginb endpoint from the device IMSI, a
 * hashed mobile number and a uuid. Every field, extendValue and version "2.0" included, is added
 * as a billing pair before buildParamPair.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

public class IMSILoginSession extends DataInfoHttpSession {
    public IMSILoginSession(String mobileNo,String uuid,String ukey) {
        setAddress(String.format("%s/fbi/passport/oneKeyToLogin/loginb.do",DataCache.getInstance().hostParams.hostLogin));
        String imsiCode = CommonUtil.getIMSICode();
        addBillingPair("extendValue", CommonUtil.getExtendValueGid(ukey));
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        addBillingPair("uuid", BillingEncode.enCode(uuid, "gbk"));
        addBillingPair("imsi", BillingEncode.enCode(imsiCode, "gbk"));
        // The mobile number is MD5-hashed first and the digest is then GBK-encoded, so only the
        // hash of the number goes into the request.
        addBillingPair("mobileNo", BillingEncode.enCode(BillingEncode.MD5(mobileNo), "gbk"));
        addBillingPair("version", "2.0");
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
