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

    /** The free page's texts and pages: what free communication and game data mean, the picture
     * shown while no free card is bound, the page that binds one, and the achievement pages. */
    private String freeCommunicationDataDesc;
    private String freeGameDataDesc;
    private String freeCommunicationEmptyBg;
    private String bindFreeCardUrl;
    private String myAchieveUrl;
    private String achieveTaskUrl;

    public String getFreeCommunicationDataDesc() {
        return freeCommunicationDataDesc;
    }

    public String getFreeGameDataDesc() {
        return freeGameDataDesc;
    }

    public String getFreeCommunicationEmptyBg() {
        return freeCommunicationEmptyBg;
    }

    public String getBindFreeCardUrl() {
        return bindFreeCardUrl;
    }

    public String getMyAchieveUrl() {
        return myAchieveUrl;
    }

    public String getAchieveTaskUrl() {
        return achieveTaskUrl;
    }
}
