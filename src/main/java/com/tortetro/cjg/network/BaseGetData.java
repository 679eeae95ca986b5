/*
 * Loads the response for one request string, either from the local SQLite cache or over the
 * network, and passes it to hook methods that subclasses override. getChacheData reads the cached
 * row whose api column equals urlArgs. It calls getNewData when there is no row, or when a network
 * is available and the row is more than 10 minutes old. getNewData queues an HttpTask and receives
 * the outcome on a Handler; a successful body is bound and then upserted back into the cache. The
 * Handler is built with the no-argument constructor, so getNewData must run on a thread that has a
 * Looper.
 */
package com.tortetro.cjg.network;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.NetworkUtils;

public abstract class BaseGetData
{
    private String urlArgs;
    public BaseGetData(String urlArgs)
    {
        this.urlArgs = urlArgs;
    }

    public void getChacheData()
    {
        DBHelper dbHelper = new DBHelper();
        // Only the first matching row is read, so duplicate rows for the same urlArgs are ignored
        // here.
        Cursor cursor = dbHelper.doQuery(new String[]{GlobalCon.DBColumns.DATA,GlobalCon.DBColumns.CREATEDATE}, GlobalCon.DBColumns.API + "=?", new String[]{urlArgs});
        try
        {
            if(cursor.getCount() > 0)
            {
                cursor.moveToNext();
                String createdate = cursor.getString(cursor.getColumnIndex(GlobalCon.DBColumns.CREATEDATE));

                // createDate holds epoch milliseconds as text. For example, stored 1,000,000 and
                // now 1,660,000 gives 660,000 / 60,000 = 11 minutes, which is over 10 and triggers
                // a refresh.
                long span = getTimeSpanByMins(Long.parseLong(createdate),System.currentTimeMillis());

                // When offline, even a stale row is shown rather than nothing.
                if(NetworkUtils.isNetworkAvailable(GlobalVar.getInstance()) && span > 10)
                {
                    getNewData(true);
                }
                else
                {
                    String resultStr = cursor.getString(cursor.getColumnIndex(GlobalCon.DBColumns.DATA));
                    bindDataToControls(resultStr);
                }
            }
            else
            {
                getNewData(true);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
            // The cursor is closed before the database it came from.
            dbHelper.closeDB();
        }
    }

    public void getNewData(final boolean isSaveToDb)
    {
        // handleMessage runs on the Looper of the thread that called getNewData, so the bind hooks
        // can touch views when called from the main thread.
        Handler handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                String resultStr = (String) msg.obj;

                // arg1 carries the codes set by HttpTask: success with the body, server error with
                // the status code as text, anything else with the exception text.
                if(msg.arg1 == GlobalCon.RESPONSE_SUCCESS)
                {
                    bindDataToControls(resultStr);
                    if (isSaveToDb) {
                        saveDataToDdatabase(resultStr);
                    }
                }
                else if(msg.arg1 == GlobalCon.RESPONSE_SERVER_ERROR)
                {
                    bindServerErrorMsg(resultStr);
                }
                else
                {
                    bindNetworkErrorMsg(resultStr);
                }
            }
        };
        HttpService.getInstance().putTask(urlArgs, handler);
    }

    protected  void bindDataToControls(String resultStr)
    {
    }

    protected void bindNetworkErrorMsg(String networkErrorMsg)
    {
    }

    protected void bindServerErrorMsg(String serverErrorCode)
    {
    }

    /**
     * Upserts by api: an existing row gets a new createDate and data, and a missing row is
     * inserted with lifecycle 15. getChacheData never reads lifecycle; its freshness limit is the
     * fixed 10 minutes.
     */
    private void saveDataToDdatabase(String resultStr)
    {
        DBHelper dbHelper = new DBHelper();
        Cursor cursor = dbHelper.doQuery(new String[] {GlobalCon.DBColumns.KEY_ID}, GlobalCon.DBColumns.API + "=?", new String[] {urlArgs});
        ContentValues values = new ContentValues();
        if(cursor.getCount() > 0)
        {
            values.put(GlobalCon.DBColumns.CREATEDATE, System.currentTimeMillis());
            values.put(GlobalCon.DBColumns.DATA, resultStr);
            dbHelper.doUpdateWhere(GlobalCon.DBColumns.API + "=?", new String[] { urlArgs }, values);
        }
        else
        {
            values.put(GlobalCon.DBColumns.API, urlArgs);
            values.put(GlobalCon.DBColumns.CREATEDATE, System.currentTimeMillis());
            values.put(GlobalCon.DBColumns.DATA, resultStr);
            values.put(GlobalCon.DBColumns.LIFECYCLE, 15);
            dbHelper.doInsert(values);
        }
        if(cursor != null)
        {
            cursor.close();
        }
        dbHelper.closeDB();
    }
    private long getTimeSpanByMins(long beginTime,long endTime)
    {
        // Integer division drops partial minutes, so 10 min 59 s gives 10 and does not refresh. A
        // clock moved backwards gives a negative span, which also keeps the cached data.
        long  mins = (endTime - beginTime) / (1000*60);

        return mins;
    }
}
