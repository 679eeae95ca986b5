package com.snail.pay;

import java.util.HashMap;

/**
 * Messages for the msgcode values of a card payment answer, by code. No code has its own message
 * here, so every failure code gets the general "支付失败" hint.
 */
class ErrorCodeMap extends HashMap<String, String> {
}
