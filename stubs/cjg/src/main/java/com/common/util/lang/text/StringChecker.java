// Stand-in for the string helper of an outside utility library that is not served: empty checks.
package com.common.util.lang.text;

public final class StringChecker {
    private StringChecker() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
