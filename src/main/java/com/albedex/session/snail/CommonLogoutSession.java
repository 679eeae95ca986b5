/*
 * Signs the current account out through the login host's oneKeyToLogout endpoint, sending the
 * uuid, the cached aid and the game id. refreshData takes the response JSON and clears local
 * account state when the response reports success.
 */
package com.albedex.session.snail;

import com.albedex.data.Account;
import com.albedex.data.AccountFile;
import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;
import com.albedex.utils.CommonUtil;

public class CommonLogoutSession extends BuzHttpSession {
    public CommonLogoutSession(String uuid) {
        setAddress(String.format("%s/passport/oneKeyToLogout.do",DataCache.getInstance().hostParams.hostLogin));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", ""+DataCache.getInstance().account.aid);
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        buildParamPair();
        addParam("extendValue", CommonUtil.getExtendValueGid(""));
    }

    /**
     * Only a response code of 1 clears state. The cached account is replaced with a fresh Account,
     * AccountManager's current account is cleared and the account file is deleted. Any other code
     * leaves everything unchanged.
     */
    public static void refreshData(String json) {
        BaseResponse response = new BaseResponse(json);
        if (response.getCode() == 1) {
            DataCache.getInstance().account = new Account();
            AccountManager.clearCurrentAccount();
            AccountFile.delAccountFile();
        }

    }
}
