package com.tortetro.cjg.util;

import android.content.Context;
import android.text.format.Formatter;

/**
 * A byte count as the short size text the lists show ("12.5 MB").
 */
public class SizeFormatter {

    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
