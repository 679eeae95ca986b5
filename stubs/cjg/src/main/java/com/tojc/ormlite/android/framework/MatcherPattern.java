// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
// One uri pattern: its table, its MIME type and its code.
package com.tojc.ormlite.android.framework;

import android.net.Uri;

public class MatcherPattern {
    private final TableInfo tableInfo;
    private final MimeTypeVnd mimeTypeVnd;
    private final Uri contentUriPattern;
    private final String pattern;
    private final int patternCode;

    MatcherPattern(TableInfo tableInfo, MimeTypeVnd mimeTypeVnd, Uri contentUriPattern, String pattern, int patternCode) {
        this.tableInfo = tableInfo;
        this.mimeTypeVnd = mimeTypeVnd;
        this.contentUriPattern = contentUriPattern;
        this.pattern = pattern;
        this.patternCode = patternCode;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public MimeTypeVnd getMimeTypeVnd() {
        return mimeTypeVnd;
    }

    /** The table's content uri (content://authority/path). */
    public Uri getContentUriPattern() {
        return contentUriPattern;
    }

    public String getPattern() {
        return pattern;
    }

    public int getPatternCode() {
        return patternCode;
    }
}
