/*
 * Sends a server id and account id to the business host's queryActiveState endpoint. The
 * constructor does all the work: it sets the address, adds both values as billing pairs and then
 * calls buildParamPair, while getSecurity chooses sandbox or regular credentials from DataCache's
 * isSandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingDataInfoHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 查询激活状态接口
 */
public class ActiveQuerySession extends BillingDataInfoHttpSession {

    public ActiveQuerySession() {
        // Both values are read once here, so a later change of server or current account does not
        // affect this session.
        final String serverId = DataCache.getInstance().serverId;
        final String aid = AccountManager.getCurrentAccount().getAid();

        queryActiveState(serverId, aid);
    }

    public ActiveQuerySession(String serverId, String aid) {
        queryActiveState(serverId, aid);
    }

    private void queryActiveState(String serverId, String aid) {
        String url = String.format("http://%s/fbi/passport/queryActiveState.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        addBillingPair("serverId", serverId);
        addBillingPair("aid", aid);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
