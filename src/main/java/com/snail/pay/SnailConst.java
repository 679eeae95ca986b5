/*
 * Adds an order-screen marker and an error-code map to the inherited constants.
 */
package com.snail.pay;

import com.snail.sdk.core.Const;

import java.util.Map;

public class SnailConst extends Const {
    public static final String TO_ORDER = "TO_ORDER";

    public static final Map<String, String> ErrorMap = new ErrorCodeMap();
}
