package com.tortetro.cjg.common.model;

import java.io.Serializable;

/**
 * The store's settings kept in PersistentVar: the pages of the charge centre's web tabs (phone
 * bill, mobile data, game recharge). A fresh one holds none.
 */
public class SystemConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String rechargeCurrencyUrl;
    private String rechargeFlowUrl;
    private String rechargeGameUrl;

    public String getRechargeCurrencyUrl() {
        return rechargeCurrencyUrl;
    }

    public String getRechargeFlowUrl() {
        return rechargeFlowUrl;
    }

    public String getRechargeGameUrl() {
        return rechargeGameUrl;
    }

    /** The page that introduces the membership. */
    private String memberIntroduce;

    public String getMemberIntroduce() {
        return memberIntroduce;
    }
}
