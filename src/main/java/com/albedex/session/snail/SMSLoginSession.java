/*
 * Builds the one-key login request that submits a mobile number and the SMS code received for it,
 * with game, device and source details, to login.do on the login host. Every parameter is added in
 * the constructor before buildParamPair runs, and getSecurity switches with the sandbox flag.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * TAG: 一键登陆接口login.do
 */
public class SMSLoginSession extends DataInfoHttpSession {

    public SMSLoginSession(String mobileNo, String smsCode, String uuid, String fromType, String extendValue) {
        super();
        // set url
        setAddress(String.format("%s/fbi/passport/oneKeyToLogin/login.do", DataCache.getInstance().hostParams.hostLogin));
        // add param
        addBillingPair("smsRegType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsLoginType); // 验证码类型
        addBillingPair("mobileNo", mobileNo);               //手机号
        addBillingPair("smsCode", smsCode);                 //验证码
        addBillingPair("extendValue", CommonUtil.getExtendValueGid(extendValue));        //扩展信息
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);// 业务编码
        addBillingPair("pid", "7");                         // 平台标识
        // The uuid is GBK-encoded for this field, while fromValue below is derived from the raw
        // uuid.
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        // A null or empty fromType falls back to the default SWA, so the field is always sent.
        if (fromType != null && !fromType.equals("")){
            addBillingPair("fromType", fromType);           // 来源编码
        }else{
            addBillingPair("fromType", "SWA");              // 来源编码
        }
        addBillingPair("fromValue", CommonUtil.getFromValue(uuid));                   // 来源值
        addBillingPair("version", "2");                     // 接口版本号
        // Read separately from smsRegType: both become the test type in sandbox, but otherwise
        // they come from smsType and smsLoginType respectively.
        String smsType = DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsType;
        // TextUtils.isEmpty treats null and empty alike, so in either case the field is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(smsType))
            addBillingPair("smsType", smsType);
        // create & set
        buildParamPair();

    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
        return billingSecurity;
    }
}
