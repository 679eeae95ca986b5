/*
 * Saves real-name data for an account (name, identity number and mobile) through the business
 * host's saveCertification endpoint. The name is GBK-encoded before it is added, and the other
 * fields go as given. getSecurity chooses sandbox or live credentials.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class CertificationUpdateSession extends DataInfoHttpSession {

    //session 传参
    public CertificationUpdateSession(String aid,String mobile, String cardname,String cardnum){
        setAddress(String.format("%s/fbi/account/saveCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("aid","" +aid);
        addBillingPair("realName", BillingEncode.enCode(cardname, "gbk"));
        addBillingPair("identity", cardnum);
        addBillingPair("mobile",mobile);
        buildParamPair();
    }

    /**
     * The parameter order differs from the four-argument form: name comes before mobile, and aid
     * is taken from DataCache instead of from an argument.
     */
    public CertificationUpdateSession(String cardname, String mobile,String cardnum)
    {
        setAddress(String.format("%s/fbi/account/saveCertification.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("aid","" + DataCache.getInstance().account.aid);
        addBillingPair("realName", BillingEncode.enCode(cardname, "gbk"));
        addBillingPair("identity", cardnum);
        addBillingPair("mobile",mobile);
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
