package com.snail.pay;

import java.util.HashMap;

/**
 * Single-payment limits by platform id. No platform has its own entry here, so each channel keeps
 * the default limit of 500.
 */
class PlatformAmountLimits extends HashMap<Integer, Integer> {
}
