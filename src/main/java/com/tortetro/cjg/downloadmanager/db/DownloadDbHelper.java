package com.tortetro.cjg.downloadmanager.db;

import android.content.Context;

import com.tortetro.cjg.download.db.BaseSQLiteHelper;

/**
 * MyGameProvider's helper: my_game_table in snail_app_store.db, the file and version that
 * CacheUtils and MyGameDbHelper open.
 */
public class DownloadDbHelper extends BaseSQLiteHelper {

    private static DownloadDbHelper instance;

    private DownloadDbHelper(Context context) {
        super(context, "snail_app_store.db", null, 142);
    }

    public static synchronized DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbHelper(context.getApplicationContext());
        }
        return instance;
    }
}
