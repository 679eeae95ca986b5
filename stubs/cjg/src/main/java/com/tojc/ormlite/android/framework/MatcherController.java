// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
// The uri patterns of a provider: add one per table class, sub type and path pattern (""
// for the table's own path, "#" for one row, any other text for a further path segment).
package com.tojc.ormlite.android.framework;

import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import com.tojc.ormlite.android.annotation.AdditionalAnnotation.DefaultContentMimeTypeVnd;
import com.tojc.ormlite.android.annotation.AdditionalAnnotation.DefaultContentUri;

public class MatcherController {
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final SparseArray<MatcherPattern> patterns = new SparseArray<>();

    public MatcherController add(Class<?> tableClass, MimeTypeVnd.SubType subType, String pattern, int patternCode) {
        DefaultContentUri uri = tableClass.getAnnotation(DefaultContentUri.class);
        if (uri == null) {
            throw new IllegalStateException(tableClass.getName() + " has no @DefaultContentUri");
        }
        DefaultContentMimeTypeVnd mime = tableClass.getAnnotation(DefaultContentMimeTypeVnd.class);
        TableInfo tableInfo = new TableInfo(tableClass);
        String name = mime != null ? mime.name() : uri.authority();
        String type = mime != null ? mime.type() : tableInfo.getName();
        String path = pattern == null || pattern.length() == 0 ? uri.path() : uri.path() + "/" + pattern;
        if (patterns.get(patternCode) != null) {
            throw new IllegalArgumentException("pattern code " + patternCode + " is used twice");
        }
        matcher.addURI(uri.authority(), path, patternCode);
        Uri contentUri = new Uri.Builder().scheme("content").authority(uri.authority()).path(uri.path()).build();
        patterns.put(patternCode, new MatcherPattern(tableInfo, new MimeTypeVnd(subType, name, type), contentUri,
                pattern, patternCode));
        return this;
    }

    /** The pattern that uri matches, or null. */
    public MatcherPattern findMatcherPattern(Uri uri) {
        int code = matcher.match(uri);
        return code == UriMatcher.NO_MATCH ? null : patterns.get(code);
    }
}
