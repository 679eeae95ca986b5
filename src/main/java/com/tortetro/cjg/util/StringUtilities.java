package com.tortetro.cjg.util;

/**
 * Text as the store sends it, made ready for a TextView.
 */
public class StringUtilities {

    /** Turns the line breaks that the store writes as tags or escapes into real ones. */
    public static String stringReplace(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("<br/>", "\n").replace("<br />", "\n").replace("<br>", "\n")
                .replace("\\r\\n", "\n").replace("\\n", "\n");
    }
}
