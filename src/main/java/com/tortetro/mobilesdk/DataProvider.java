/*
 * Read-only content provider that hands out locally stored account data through two URIs under its
 * authority: one returns the stored aid, the other the values needed to log in. Each query first
 * makes sure the SnailData singleton holds an application context, then reads values through a new
 * SharedReader and packs them into a single-row MatrixCursor. Insert, delete and update change
 * nothing, and an unmatched URI yields a null cursor.
 */
package com.tortetro.mobilesdk;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.LogUtil;

public class DataProvider extends ContentProvider {

	public static final String TAG = "DataProvider";

	public static final String AUTHORITY = "com.tortetro.mobilesdk.provider";
	public static final String GET_AID_DATA = "get_data";
	public static final int GET_AID_CODE = 0;
	public String[] getAidColumn = { "aid" };
	public static final String GET_LOGIN_DATA = "get_login_data";
	public static final int GET_LOGIN_CODE = 1;
	/**
	 * Reassigned on every login query to the column set of the branch taken. As an instance field,
	 * it is shared by all queries on this provider.
	 */
	public String[] getLoginColumn;

	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		uriMatcher.addURI(AUTHORITY, GET_AID_DATA, GET_AID_CODE);
		uriMatcher.addURI(AUTHORITY, GET_LOGIN_DATA, GET_LOGIN_CODE);
	}

	@Override
	public boolean onCreate() {
		// Returning false reports that the provider did not load. No setup is done here; the
		// context is attached lazily in query.
		return false;
	}

	@Override
	public String getType(Uri uri) {
		String type = null;
		// An unmatched URI leaves type null. A match on get_data yields
		// "vnd.android.cursor.dir/vnd.com.tortetro.mobilesdk.provider.get_data".
		switch (uriMatcher.match(uri)) {
		case GET_AID_CODE:
			type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY
					+ "." + GET_AID_DATA;
			break;
		case GET_LOGIN_CODE:
			type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY
					+ "." + GET_LOGIN_DATA;
			break;
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		LogUtil.d(TAG, "query uri is " + uri);
		SnailData snailData = SnailData.getInstance();
		// The context is set only when it is missing, and only from this provider's application
		// context. If getContext() is also null, the query carries on without one.
		if (snailData.getContext() == null) {
			LogUtil.d("DataProvider", "context is null");
			Context context = getContext();
			if (context != null) {
				snailData.setContext(context.getApplicationContext());
			}
		}
		SharedReader reader = new SharedReader();
		int match = uriMatcher.match(uri);
		MatrixCursor matrixCursor = null;
		switch (match) {
		case GET_AID_CODE:
			String aid = reader.getAid();
			matrixCursor = new MatrixCursor(getAidColumn);
			matrixCursor.addRow(new Object[] { aid });
			break;
		case GET_LOGIN_CODE:
			// The stored "o_k" flag defaults to true when absent, so a device with no saved value
			// takes the one-key branch. The flag is turned into 1 or 0 so it can be stored in the
			// cursor as an integer.
			int isOneKey = ShareUtil.read(getContext(), "o_k", true) ? 1 : 0;
			LogUtil.d(TAG, "is one key " + isOneKey);
			String alias = reader.getShowAlias();
			if (isOneKey == 1) {
				String aid1 = reader.getAid();
				String uuid = reader.getUuid();
				LogUtil.d(TAG, "aid is " + aid1);
				LogUtil.d(TAG, "uuid is " + uuid);
				// matrixCursor is still null at this point, so a missing aid or uuid returns a
				// null cursor rather than an empty one.
				if (TextUtils.isEmpty(aid1) || TextUtils.isEmpty(uuid)) {
					return matrixCursor;
				}
				getLoginColumn = new String[] { "a_i", "o_k", "ca_u", "alias" };
				matrixCursor = new MatrixCursor(getLoginColumn);
				matrixCursor.addRow(new Object[] { aid1, isOneKey, uuid, alias });
				// The indexes follow the order of the column array, so these log 0, 1 and 2.
				int aidIndex = matrixCursor.getColumnIndex("a_i");
				int isOneKeyIndex = matrixCursor.getColumnIndex("o_k");
				int uuidIndex = matrixCursor.getColumnIndex("ca_u");
				LogUtil.d(TAG, "aid index is " + aidIndex);
				LogUtil.d(TAG, "isOneKeyIndex index is " + isOneKeyIndex);
				LogUtil.d(TAG, "uuidIndex index is " + uuidIndex);
			} else {
				String plainAccount = reader.getPlainAccount();
				String passWord = reader.getPassword();
				int isRand = reader.getBoolAboutRandomReg() ? 1 : 0;
				// As in the one-key branch, a missing account or password returns the still-null
				// cursor.
				if (TextUtils.isEmpty(plainAccount)
						|| TextUtils.isEmpty(passWord)) {
					return matrixCursor;
				}
				getLoginColumn = new String[] { "o_k", "p_n", "n_n_u",
						"i_f_r_r", "alias" };
				matrixCursor = new MatrixCursor(getLoginColumn);
				matrixCursor.addRow(new Object[] { isOneKey, plainAccount,
						passWord, isRand, alias });
			}
			break;
		}
		return matrixCursor;
	}
}
