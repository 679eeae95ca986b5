/*
 * Looks up the device's IMSI at the business host's queryImsi endpoint. The constructor reads the
 * IMSI through CommonUtil and passes it to init, which GBK-encodes it, adds it as the only billing
 * pair and builds the params. getSecurity follows the sandbox flag.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

public  class IMSIQuerySession extends DataInfoHttpSession {
    public IMSIQuerySession() {
        String imsi = CommonUtil.getIMSICode();
        init(imsi);
    }
    private void init(String imsi) {
        setAddress(String.format("%s/fbi/passport/mobile/queryImsi.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("imsi", BillingEncode.enCode(imsi, "gbk"));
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
