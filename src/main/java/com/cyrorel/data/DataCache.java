/*
 * Process-wide holder of session state in public fields (billing mode, login callback type, game
 * and server ids and names, locale, sandbox flags and parameter objects), read and assigned
 * directly by other code. PaymentLogic reads paymentParams and importParams here, and RabbitData
 * reads gameId.
 */
package com.cyrorel.data;

import com.cyrorel.BillingLoginCallbackType;
import com.cyrorel.BillingVersion;

import java.util.Locale;

public class DataCache {
    public BillingVersion billingVersion;
    public BillingLoginCallbackType billingLoginCallbackType;

    public HostParams hostParams;

    public String gameId;
    public String areaId;
    public String serverId;

    public String gameName;
    public String serverName;
    public String gameRoleName;

    public ImportParams importParams;
    public Locale locale;

    public BlackDialogAccount blackDialogAccount;
    public ImportParams userCenterParams;
    public PaymentParams paymentParams;
    public boolean isSandbox;
    public boolean isTestOnlinePayment;

    private static DataCache instance;

    /**
     * Creates the instance on the first call and returns the same one afterward.
     */
    public static final DataCache getInstance() {
        if (instance == null)
            instance = new DataCache();
        return instance;
    }

    /**
     * Only the billing version, login callback type and three names get defaults; ids, parameter
     * objects and locale stay null until assigned.
     */
    private DataCache() {
        billingVersion = BillingVersion.SNAIL;
        billingLoginCallbackType = BillingLoginCallbackType.NORMAL;
        gameName = "";
        serverName = "";
        gameRoleName = "";
    }
}
