package com.tortetro.cjg.util.json;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date format of the store's answers.
 */
public class DateUtil {

    public static final SimpleDateFormat TimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
}
