/*
 * Asks the register host to send a registration SMS to the given mobile number, which is the only
 * billing pair. getSecurity returns the sandbox credentials when DataCache is in sandbox mode and
 * the live ones otherwise.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

/**
 * 短信发送接口
 * 
 * 
 */
public class RegisterMobileSendSession extends DataInfoHttpSession {
    public RegisterMobileSendSession(String mobileNo) {
        init(mobileNo);
    }

    private void init(String mobileNo) {
        setAddress(String.format("%s/ws/register.do?method=regSmsSend",
                DataCache.getInstance().hostParams.hostRegister));
        addBillingPair("mobileNo", mobileNo);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity securitySelect;
        if (DataCache.getInstance().isSandbox) {
            securitySelect = BillingSecurity.securitySandbox;
        } else {
            securitySelect = BillingSecurity.security;
        }
        return securitySelect;
    }
}
