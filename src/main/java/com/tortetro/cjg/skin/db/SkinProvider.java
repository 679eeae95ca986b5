/*
 * Exposes one SQLite table, skin_table, through a content provider whose single URI is matched by
 * a static UriMatcher to code 1. Each of insert, delete, update and query checks that match first
 * and throws IllegalArgumentException for any other URI, then works on the database from the
 * shared helper set up in onCreate. The three write operations call notifyChange on the incoming
 * URI so observers of the table hear about changes; query does not.
 */
package com.tortetro.cjg.skin.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class SkinProvider extends ContentProvider {

    private static final String TAG = SkinProvider.class.getSimpleName();

    // 访问皮肤config数据的URI
    public static final Uri CONTENT_URI = Uri.parse("content://com.tortetro.cjg.skin/skin_table");
    /**
     * Maps the authority and path of CONTENT_URI to code 1; any other URI yields NO_MATCH and
     * falls to the default branches.
     */
    private static UriMatcher uriMatcher;

    /**
     * Static, so every instance shares it; onCreate assigns it before the other operations use it.
     */
    private static SkinDatabaseHelper dbHelper;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.tortetro.cjg.skin", "skin_table", 1);
    }

    @Override
    public boolean onCreate() {
        dbHelper = SkinDatabaseHelper.getInstance(getContext());
        return false;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues cloneValues;
        long rowId;
        switch (uriMatcher.match(uri)) {
            case 1:
                if (values != null) {
                    // Copies the caller's values so the insert works on its own object; a null
                    // argument becomes an empty set of values.
                    cloneValues = new ContentValues(values);
                } else {
                    cloneValues = new ContentValues();
                }
                rowId = dbHelper.getWritableDatabase().insert(
                        "skin_table", "NULL", cloneValues);
                // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
                // success; the result is the table URI with that id appended, e.g.
                // .../skin_table/7.
                if (rowId > 0) {
                    Uri rUri = ContentUris.withAppendedId(uri, rowId);
                    // Observers are notified on the table URI, not on the new row's URI.
                    getContext().getContentResolver().notifyChange(uri, null);
                    return rUri;
                }
                throw new RuntimeException("Failed to insert row into " + uri);
            default:
                throw new IllegalArgumentException("Unknow uri: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                // A null selection deletes every row; count is the number of rows removed, and
                // notification happens even when it is 0.
                count = db.delete("skin_table", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            default:
                throw new IllegalArgumentException("Unknow uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                // As with delete, a null selection applies values to every row and observers are
                // notified whatever count is.
                count = db.update("skin_table", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            default:
                throw new IllegalArgumentException("Unknow uri: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder sqlBuider = new SQLiteQueryBuilder();
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case 1:
                sqlBuider.setTables("skin_table");
                // The builder only sets the table, so projection, selection, arguments and sort
                // order pass straight through with no grouping or having clause.
                cursor = sqlBuider.query(dbHelper.getWritableDatabase(), projection, selection, selectionArgs, null,
                        null, sortOrder);
                return cursor;
            default:
                throw new IllegalArgumentException("Unknow uri: " + uri);
        }
    }

}
