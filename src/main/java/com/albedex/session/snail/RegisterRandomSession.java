/*
 * Requests a randomly generated account from the register host for a game id taken from DataCache
 * or from the caller. It sends gid, fixed ip, pid and maxnum values and an ext string as billing
 * pairs, and getSecurity picks sandbox or live credentials.
 */
package com.albedex.session.snail;

import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * 随机注册账号
 * 
 * 
 */
public class RegisterRandomSession extends DataInfoHttpSession {

    public RegisterRandomSession() {
        init(DataCache.getInstance().importParams.gameId);
    }
    
    public RegisterRandomSession(String gid) {
        init(gid);
    }
    
    private void init(String gid) {
        setAddress(String.format("%s/fbi/ws/randompassport/register.do", DataCache.getInstance().hostParams.hostRegister));

        addBillingPair("gid", gid);
        addBillingPair("ip", "0.0.0.0");
        addBillingPair("pid", "7");
        addBillingPair("maxnum", "3");
        addBillingPair("ext", buildExtra());
        buildParamPair();
    }

    // 注册来源扩展信息（引号已转义）
    private String buildExtra() {
        StringBuilder builder = new StringBuilder();
        // There is no JSON: prefix here. With no channel id and device id D, the text is
        // {\"regFromType\":\"SJ\",\"fromUrl\":\"D\"} with the backslashes included; fromUrl is
        // always added and always comes last.
        builder.append("{\\\"regFromType\\\":\\\"SJ\\\"");

        if (!TextUtils.isEmpty(DataCache.getInstance().importParams.channelId)) {
            builder.append(",\\\"regFromTypeValue\\\":\\\"");
            builder.append(CommonUtil.getFromValue(null));
            builder.append("\\\"");
        }

        builder.append(",\\\"fromUrl\\\":\\\"");
        builder.append(CommonUtil.getDeviceID());
        builder.append("\\\"");

        builder.append("}");

        return builder.toString();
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
