package com.tortetro.cjg.common.db.daoHelper;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.util.QueryMyGameHandler;

import java.util.List;

/**
 * The user's installed games (my_game_table), read off the main thread.
 */
public class MyGameDaoHelper {

    public interface MyGameCallback {
        void Callback(List<AppInfo> appInfoList);
    }

    /** Reads the installed games in the background and hands them to the callback on the main
     * thread; the returned task can be cancelled, and then the callback is not called. */
    public static AsyncTask queryForAppInfoInThread(final Context context, final MyGameCallback callback) {
        return new AsyncTask<Void, Void, List<AppInfo>>() {
            @Override
            protected List<AppInfo> doInBackground(Void... params) {
                Cursor cursor = context.getContentResolver().query(MyGameProvider.INSTALL_URI,
                        AppConstants.INSTALL_PROJECTION, null, null, null);
                return QueryMyGameHandler.parseData(context, cursor);
            }

            @Override
            protected void onPostExecute(List<AppInfo> appInfos) {
                callback.Callback(appInfos);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
