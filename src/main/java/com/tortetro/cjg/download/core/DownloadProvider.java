package com.tortetro.cjg.download.core;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tortetro.cjg.common.server.DownloadObserverService;

/**
 * Holds the download table (Downloads) in downloads.db. A uri with a row id addresses that row;
 * changes notify observers of the uri that was written and of Downloads.CONTENT_URI.
 */
public class DownloadProvider extends ContentProvider {

    private static final int MY_DOWNLOADS = 1;
    private static final int MY_DOWNLOADS_ID = 2;
    private static final int ALL_DOWNLOADS = 3;
    private static final int ALL_DOWNLOADS_ID = 4;

    /** The downloads of this app, as DownloadObserverService watches them. */
    public static final Uri CONTENT_URI = Downloads.CONTENT_URI;

    public static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(Downloads.AUTHORITY, "my_downloads", MY_DOWNLOADS);
        sURIMatcher.addURI(Downloads.AUTHORITY, "my_downloads/#", MY_DOWNLOADS_ID);
        sURIMatcher.addURI(Downloads.AUTHORITY, "all_downloads", ALL_DOWNLOADS);
        sURIMatcher.addURI(Downloads.AUTHORITY, "all_downloads/#", ALL_DOWNLOADS_ID);
    }

    private SQLiteOpenHelper mOpenHelper;

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "downloads.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + Downloads.TABLE + "("
                    + Downloads._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Downloads.COLUMN_URI + " TEXT, "
                    + Downloads.COLUMN_TITLE + " TEXT, "
                    + Downloads.COLUMN_APP_ID + " INTEGER, "
                    + Downloads.COLUMN_PACKAGE + " TEXT, "
                    + Downloads.COLUMN_ICON_URL + " TEXT, "
                    + Downloads.COLUMN_VERSION_CODE + " INTEGER, "
                    + Downloads.COLUMN_VERSION_NAME + " TEXT, "
                    + Downloads.COLUMN_LOCAL_URI + " TEXT, "
                    + Downloads.COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1, "
                    + Downloads.COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_STATUS + " INTEGER DEFAULT 1, "
                    + Downloads.COLUMN_REASON + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_FLOW_FREE_STATE + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_LAST_MODIFICATION + " INTEGER, "
                    + Downloads.COLUMN_NOTIFICATION_EXTRAS + " TEXT, "
                    + Downloads.COLUMN_VISIBILITY + " INTEGER DEFAULT 1)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + Downloads.TABLE);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        int match = sURIMatcher.match(uri);
        if (match == MY_DOWNLOADS || match == ALL_DOWNLOADS) {
            return "vnd.android.cursor.dir/download";
        }
        return match == UriMatcher.NO_MATCH ? null : "vnd.android.cursor.item/download";
    }

    /** The selection of the uri: its row id, if it has one, joined to the caller's selection. */
    private static String where(Uri uri, String selection) {
        int match = sURIMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (match == MY_DOWNLOADS_ID || match == ALL_DOWNLOADS_ID) {
            String byId = Downloads._ID + "=" + ContentUris.parseId(uri);
            return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = mOpenHelper.getReadableDatabase().query(Downloads.TABLE, projection,
                where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        ContentValues row = new ContentValues(values);
        row.put(Downloads.COLUMN_LAST_MODIFICATION, System.currentTimeMillis());
        long id = mOpenHelper.getWritableDatabase().insert(Downloads.TABLE, null, row);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        // the service that keeps the download notifications up to date
        getContext().startService(new Intent(getContext(), DownloadObserverService.class));
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues(values);
        row.put(Downloads.COLUMN_LAST_MODIFICATION, System.currentTimeMillis());
        int count = mOpenHelper.getWritableDatabase().update(Downloads.TABLE, row, where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().delete(Downloads.TABLE, where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        if (!uri.toString().startsWith(Downloads.CONTENT_URI.toString())) {
            getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
        }
    }
}
