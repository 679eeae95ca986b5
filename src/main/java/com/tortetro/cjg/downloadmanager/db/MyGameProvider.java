package com.tortetro.cjg.downloadmanager.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class MyGameProvider extends ContentProvider {

	private static final String TAG = MyGameProvider.class.getSimpleName();
	public static final Uri CONTENT_URI = Uri.parse("content://com.tortetro.cjg/my_game_table");
	/** The installed-games table that the home, menu and my-games screens watch. */
	public static final Uri INSTALL_URI = CONTENT_URI;
	/**
	 * Static and filled once in the static block below, so the authority and table path are
	 * registered before any provider method runs.
	 */
	private static UriMatcher uriMatcher;
	private static DownloadDbHelper dbHelper;

	/**
	 * Match code returned for the table URI; any other URI yields NO_MATCH and falls into the
	 * default branches.
	 */
	private static final int MY_GAME = 1;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.tortetro.cjg", "my_game_table", MY_GAME);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
			case MY_GAME:
				// Selection and arguments pass straight to SQLite, so a null selection removes
				// every row in the table.
				count = db.delete("my_game_table", selection, selectionArgs);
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
	public Uri insert(Uri uri, ContentValues values) {
		Uri resultUri;
		long rowId;
		switch (uriMatcher.match(uri)) {
			case MY_GAME:
				// The caller's values are copied, and a null argument becomes an empty set, so the
				// insert never receives null.
				ContentValues auditionValues = (values != null) ? new ContentValues(values) : new ContentValues();
				rowId = dbHelper.getWritableDatabase().insert("my_game_table", "NULL", auditionValues);
				// SQLiteDatabase.insert returns -1 when the row could not be written, so only a
				// positive id counts as success.
				if (rowId > 0) {
					// The new row id is appended, so row 5 of the table URI comes back as
					// .../my_game_table/5.
					resultUri = ContentUris.withAppendedId(uri, rowId);
					getContext().getContentResolver().notifyChange(uri, null);
					return resultUri;
				}
				throw new RuntimeException("Failed to insert row into " + uri);
			default:
				throw new IllegalArgumentException("Unknow uri: " + uri);
		}
	}

	@Override
	public boolean onCreate() {
		// Must run before any other method here, since each one dereferences dbHelper.
		dbHelper = DownloadDbHelper.getInstance(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
			case MY_GAME:
				builder.setTables("my_game_table");
				return builder.query(dbHelper.getWritableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
			default:
				throw new IllegalArgumentException("Unknow uri: " + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
			case MY_GAME:
				count = db.update("my_game_table", values, selection, selectionArgs);
				getContext().getContentResolver().notifyChange(uri, null);
				return count;
			default:
				throw new IllegalArgumentException("Unknow uri: " + uri);
		}
	}
}
