package com.tortetro.cjg.util;

/**
 * Whether the user's downloads are free of data charges (flow_is_free, which the free-data status
 * fetch saves).
 */
public class FlowUtil {

    public static boolean isFreeFlow() {
        return new SharedPreferencesHelper().getValue("flow_is_free", false);
    }
}
