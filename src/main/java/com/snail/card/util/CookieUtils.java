package com.snail.card.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the cookies that the next web page opened with isCookie gets (see ProgressWebViewAct).
 */
public class CookieUtils {

    private static Map<String, String> cookieMap = new HashMap<>();

    public static void setCookieMap(Map<String, String> map) {
        cookieMap = map == null ? new HashMap<>() : map;
    }

    public static Map<String, String> getCookieMap() {
        return cookieMap;
    }
}
