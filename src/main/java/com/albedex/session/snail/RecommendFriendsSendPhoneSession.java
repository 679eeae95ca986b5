/*
 * Submits the mobile numbers a user recommends to the business host. The one-argument constructor
 * fills aid, account name, server id and game role from the current account and DataCache, with an
 * empty ext, while the other constructor takes all six values. Both pass the values through init
 * as billing pairs before buildParamPair. getSecurity chooses sandbox or live credentials, and
 * JsonData keeps the reply's failPutIn array.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.session.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交推荐好友手机号接口
 *
 *
 */
public class RecommendFriendsSendPhoneSession extends DataInfoHttpSession {
    public RecommendFriendsSendPhoneSession(String recommended) {
        // aid is joined to an empty string so that it is passed as a string.
        init("" + AccountManager.getCurrentAccount().getAid(),
                AccountManager.getCurrentAccount().getAccount(), recommended,
                DataCache.getInstance().importParams.serverId, DataCache.getInstance().importParams.gameRoleName,
                "");
    }

    public RecommendFriendsSendPhoneSession(String aid, String account, String recommended, String serverid,
                                            String gamerole, String ext) {
        init(aid, account, recommended, serverid, gamerole, ext);
    }

    private void init(String aid, String account, String recommended, String serverid, String gamerole,
                      String ext) {
        setAddress(String.format("%s/fbi/ws/passport/recommend/put.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("aid", aid);
        addBillingPair("account", account);
        addBillingPair("recommended", recommended);
        addBillingPair("serverid", serverid);
        addBillingPair("gamerole", gamerole);
        addBillingPair("ext", ext);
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

    public static class JsonData extends BaseResponse {

        private String js;

        public JsonData(String jsonString) {
            super(jsonString);
            System.out.println("jsonString---" + jsonString);
            try {
                // failPutIn is read whatever the response code is. It is kept as the JSON text of
                // the array, and if the field is missing or is not an array, js stays null.
                JSONObject j = new JSONObject(jsonString);
                js = j.getJSONArray("failPutIn").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        public String getjs() {
            return js;
        }

    }

}
