/*
 * Builds a signed GET request to the safe host's anti-addiction info path for one identity and
 * query type. The constructor reads credentials from getSecurity, sends each one as a header and
 * also stores it in a map, then signs the path, the method and that map with the credential seed
 * and sends the result as accessVerify.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.utils.CommonUtil;
import com.albedex.utils.SignatureUtils;

import java.util.HashMap;
import java.util.Map;

public class AntiIndulgenceQuerySession extends BaseHttpSession {
    public AntiIndulgenceQuerySession(String identity, String queryType) {
        setHttpMethod(HttpSession.HttpMethod.GET);
        String host, url, path;
        host = DataCache.getInstance().hostParams.hostSafe;
        // The last path segment is the MD5 of the device ID, so it becomes part of the signed
        // path.
        path = String.format("/AntiAddiction/V2/info/%s/%s/%s", queryType, identity, BillingEncode.MD5(CommonUtil.getDeviceID()));
        url = host + path;
        BillingSecurity sec = getSecurity();
        String id = sec.accessId;
        String type = sec.accessType;
        String passwd = sec.accessPasswd;
        // The time is in whole seconds: 5000 milliseconds gives "5".
        String time = "" + System.currentTimeMillis() / 1000;
        final Map<String, String> params = new HashMap<>();
        // 设置请求头
        addHeader("accessId", id);
        params.put("accessId", id);
        addHeader("accessType", type);
        params.put("accessType", type);
        addHeader("accessPasswd", passwd);
        params.put("accessPasswd", passwd);
        addHeader("second", time);
        params.put("second", time);
        addHeader("signVersion", "1.0");
        params.put("signVersion", "1.0");

        // This is computed only after all five entries are in params, and accessVerify itself is
        // not in the signed map.
        addHeader("accessVerify", SignatureUtils.signature(path, "GET", null, params, null, sec.seed));
        // 设置URL
        setAddress(url);
    }

    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
