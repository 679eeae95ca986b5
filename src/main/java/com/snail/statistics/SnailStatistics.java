/*
 * Records statistics events and sends them through one shared Volley request queue; each event is
 * a request URL wrapped in a DBModel. An event is either sent at once, with a successful reply
 * logged through addSuccessData, or stored in the database by an InsertThread to wait for a later
 * batch. commitAllData reads all stored rows and calls updateAllDate while holding the DBManager
 * lock, then queues one request per row. A 200 reply deletes that row, and any failure marks it
 * UNSEND through an UpdateThread. Every database write that follows a reply runs on a new thread,
 * not on the thread that delivers the response.
 */
package com.snail.statistics;

import android.content.Context;
import android.content.Intent;

import com.snail.statistics.db.DBManager;
import com.snail.statistics.model.DBModel;
import com.snail.statistics.util.DBModelRequest;
import com.snail.volley.RequestQueue;
import com.snail.volley.toolbox.Volley;

import java.util.List;

public class SnailStatistics {
    public static final boolean sSaveSendData = false;
    /**
     * Shared by every send; built once by getQueue under the class lock.
     */
    private static RequestQueue sQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            // The application context lets the long-lived queue avoid holding a shorter-lived
            // caller context.
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }
    /**
     * With intime the event goes straight to the network and is never stored first, so a failed
     * immediate send is dropped rather than retried. Without intime it is only inserted and waits
     * for commitAllData.
     */
    public static void commitOneEvent(final Context context, String url, boolean intime) {
        if (intime) {
            // 发送
            RequestQueue mQueue = getQueue(context);
            final DBModel newdata = new DBModel(url);
            mQueue.add(new DBModelRequest(newdata) {
                @Override
                protected void deliverResponse(DBModel response) {
                    final DBModel model = response;
                    // Moves the database write off the thread that delivers the response.
                    new Thread() {
                        public void run() {
                            DBManager.getInstancs(context).addSuccessData(model);
                        };
                    }.start();
                }

                @Override
                protected void onFail(DBModel response) {
                    // failed don't send
                };
            });
        } else {
            InsertThread insertThread = new InsertThread(context, new DBModel(url));
            insertThread.start();
        }
    }

    /**
     * Queues the URL; it is sent by the next commitAllData.
     */
    public static void commitOneEvent(Context context, String url) {
        commitOneEvent(context, url, false);
    }

    /**
     * Sends every queued event and starts the timed resend.
     */
    public static void commitAllDataHeader(Context context) {
        sendStatistics(context, true);
    }

    /**
     * Sends every queued event and returns how many were handed to the queue. With startTiming
     * the timed resend (SdkTimingService) is started too.
     */
    public static int sendStatistics(Context context, boolean startTiming) {
        int count = commitAllData(context);
        if (startTiming) {
            Intent intent = new Intent(context, SdkTimingService.class);
            intent.setAction(SdkTimingService.ACTION_RESET_TIMES);
            context.startService(intent);
        }
        return count;
    }

    /**
     * Inserts one event on its own thread so the caller does not wait on the database.
     */
    public static class InsertThread extends Thread {
        Context context;
        DBModel model;

        public InsertThread(Context context, DBModel model) {
            this.context = context;
            this.model = model;
        }

        public void run() {
            DBManager dbManager = DBManager.getInstancs(context);
            dbManager.addData(model);
        }
    }

    /**
     * 立刻提交所有数据
     */
    public static int commitAllData(final Context context) {
        final DBManager dbManager = DBManager.getInstancs(context);
        List<DBModel> datas;
        RequestQueue mQueue = getQueue(context);
        // Both steps hold the DBManager lock, so two commitAllData calls cannot interleave between
        // the query and updateAllDate.
        synchronized (dbManager) {
            datas = dbManager.query();
            dbManager.updateAllDate();
        }
        for (final DBModel dbModel : datas) {
            DBModelRequest request = new DBModelRequest(dbModel) {
                @Override
                protected void deliverResponse(DBModel response) {
                    final DBModel model = response;
                    new Thread() {
                        public void run() {
                            // A successful reply removes the row so it is not sent again.
                            DBManager.getInstancs(context).deleteData(model);
                        };
                    }.start();
                }

                @Override
                protected void onFail(DBModel response) {
                    // Runs on a new thread, like the success path, rather than on the delivering
                    // thread.
                    UpdateThread updateThread = new UpdateThread(response.getId(), DBManager.DataStatues.UNSEND, context);
                    updateThread.start();
                }
            };
            mQueue.add(request);
        }
        // Counts requests queued, not requests that succeeded; an empty table gives 0.
        return datas.size();
    }

    /**
     * Sets one row's status on its own thread; commitAllData uses it when a batch request fails.
     */
    public static class UpdateThread extends Thread {
        int id;
        DBManager.DataStatues statues;
        Context context;

        public UpdateThread(int id, DBManager.DataStatues statues, Context context) {
            this.id = id;
            this.statues = statues;
            this.context = context;
        }

        public void run() {
            DBManager.getInstancs(context).updateStatues(id, statues);
        }
    }
}
