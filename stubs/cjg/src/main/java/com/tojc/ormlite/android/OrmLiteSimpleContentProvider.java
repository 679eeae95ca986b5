// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
// Each call finds its pattern and hands on to onQuery/onInsert/onDelete/onUpdate, which a
// subclass may override; the ones here work on the pattern's table.
package com.tojc.ormlite.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.tojc.ormlite.android.framework.MatcherController;
import com.tojc.ormlite.android.framework.MatcherPattern;
import com.tojc.ormlite.android.framework.MimeTypeVnd;
import com.tojc.ormlite.android.framework.OperationParameters;

public abstract class OrmLiteSimpleContentProvider<T extends OrmLiteSqliteOpenHelper> extends ContentProvider {
    private T helper;
    private MatcherController matcherController;

    protected abstract Class<T> getHelperClass();

    public T getHelper() {
        if (helper == null) {
            helper = OpenHelperManager.getHelper(getContext(), getHelperClass());
        }
        return helper;
    }

    protected void setMatcherController(MatcherController controller) {
        matcherController = controller;
    }

    public MatcherController getMatcherController() {
        return matcherController;
    }

    private MatcherPattern find(Uri uri) {
        MatcherPattern pattern = matcherController == null ? null : matcherController.findMatcherPattern(uri);
        if (pattern == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return pattern;
    }

    /** The query's own sort order, or none. */
    protected String getSortOrderStringForQuery(MatcherPattern matchData, OperationParameters.QueryParameters parameters) {
        String sortOrder = parameters.getSortOrder();
        return sortOrder != null && sortOrder.length() > 0 ? sortOrder : null;
    }

    @Override
    public String getType(Uri uri) {
        return find(uri).getMimeTypeVnd().getMimeTypeString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatcherPattern pattern = find(uri);
        T h = getHelper();
        Cursor cursor = onQuery(h, h.getReadableDatabase(), pattern,
                new OperationParameters.QueryParameters(uri, projection, selection, selectionArgs, sortOrder));
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        MatcherPattern pattern = find(uri);
        T h = getHelper();
        Uri result = onInsert(h, h.getWritableDatabase(), pattern, new OperationParameters.InsertParameters(uri, values));
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        MatcherPattern pattern = find(uri);
        T h = getHelper();
        int count = onDelete(h, h.getWritableDatabase(), pattern,
                new OperationParameters.DeleteParameters(uri, selection, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        MatcherPattern pattern = find(uri);
        T h = getHelper();
        int count = onUpdate(h, h.getWritableDatabase(), pattern,
                new OperationParameters.UpdateParameters(uri, values, selection, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** The where clause for one row (an ITEM uri ends with its id), joined to the caller's. */
    private static String where(MatcherPattern matchData, Uri uri, String selection) {
        if (matchData.getMimeTypeVnd().getSubType() != MimeTypeVnd.SubType.ITEM) {
            return selection;
        }
        String byId = matchData.getTableInfo().getIdColumnInfo().getColumnName() + "=" + ContentUris.parseId(uri);
        return selection == null || selection.length() == 0 ? byId : byId + " AND (" + selection + ")";
    }

    public Cursor onQuery(T helper, SQLiteDatabase database, MatcherPattern matchData,
            OperationParameters.QueryParameters parameters) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(matchData.getTableInfo().getName());
        builder.setProjectionMap(matchData.getTableInfo().getProjectionMap());
        return builder.query(database, parameters.getProjection(),
                where(matchData, parameters.getUri(), parameters.getSelection()), parameters.getSelectionArgs(),
                null, null, getSortOrderStringForQuery(matchData, parameters));
    }

    public Uri onInsert(T helper, SQLiteDatabase database, MatcherPattern matchData,
            OperationParameters.InsertParameters parameters) {
        long id = database.insert(matchData.getTableInfo().getName(), null, parameters.getValues());
        if (id < 0) {
            throw new SQLException("Failed to insert row into : " + parameters.getUri());
        }
        return ContentUris.withAppendedId(matchData.getContentUriPattern(), id);
    }

    public int onDelete(T helper, SQLiteDatabase database, MatcherPattern matchData,
            OperationParameters.DeleteParameters parameters) {
        return database.delete(matchData.getTableInfo().getName(),
                where(matchData, parameters.getUri(), parameters.getSelection()), parameters.getSelectionArgs());
    }

    public int onUpdate(T helper, SQLiteDatabase database, MatcherPattern matchData,
            OperationParameters.UpdateParameters parameters) {
        return database.update(matchData.getTableInfo().getName(), parameters.getValues(),
                where(matchData, parameters.getUri(), parameters.getSelection()), parameters.getSelectionArgs());
    }

    @Override
    public void shutdown() {
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper = null;
        }
    }
}
