// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
// What a query, insert, delete or update was called with.
package com.tojc.ormlite.android.framework;

import android.content.ContentValues;
import android.net.Uri;

public final class OperationParameters {
    private OperationParameters() {
    }

    public static class QueryParameters {
        private final Uri uri;
        private final String[] projection;
        private final String selection;
        private final String[] selectionArgs;
        private final String sortOrder;

        public QueryParameters(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            this.uri = uri;
            this.projection = projection;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.sortOrder = sortOrder;
        }

        public Uri getUri() {
            return uri;
        }

        public String[] getProjection() {
            return projection;
        }

        public String getSelection() {
            return selection;
        }

        public String[] getSelectionArgs() {
            return selectionArgs;
        }

        public String getSortOrder() {
            return sortOrder;
        }
    }

    public static class InsertParameters {
        private final Uri uri;
        private final ContentValues values;

        public InsertParameters(Uri uri, ContentValues values) {
            this.uri = uri;
            this.values = values;
        }

        public Uri getUri() {
            return uri;
        }

        public ContentValues getValues() {
            return values;
        }
    }

    public static class DeleteParameters {
        private final Uri uri;
        private final String selection;
        private final String[] selectionArgs;

        public DeleteParameters(Uri uri, String selection, String[] selectionArgs) {
            this.uri = uri;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        public Uri getUri() {
            return uri;
        }

        public String getSelection() {
            return selection;
        }

        public String[] getSelectionArgs() {
            return selectionArgs;
        }
    }

    public static class UpdateParameters {
        private final Uri uri;
        private final ContentValues values;
        private final String selection;
        private final String[] selectionArgs;

        public UpdateParameters(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            this.uri = uri;
            this.values = values;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        public Uri getUri() {
            return uri;
        }

        public ContentValues getValues() {
            return values;
        }

        public String getSelection() {
            return selection;
        }

        public String[] getSelectionArgs() {
            return selectionArgs;
        }
    }
}
