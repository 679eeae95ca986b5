package com.tortetro.cjg.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tortetro.cjg.download.core.Downloads;
import com.tortetro.cjg.global.GlobalVar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own download manager over the download table (DownloadProvider). A task is a row;
 * a worker thread fetches its url into the app's external files ("downloads/"), resuming from the
 * bytes already there, and writes progress, status and reason back to the row. Pausing or
 * removing a row stops its worker at its next look (every half second); a task's next worker waits
 * for that, and only the one that finds its task waiting runs it.
 */
public class DownloadManager {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;
    public static final int PAUSED_BY_APP = 5;

    /** Which rows a query returns: by id, by status bits, or all. */
    public static class Query {
        private long[] mIds;
        private int mStatusFlags;

        public Query setFilterById(long... ids) {
            mIds = ids;
            return this;
        }

        public Query setFilterByStatus(int flags) {
            mStatusFlags = flags;
            return this;
        }

        String selection() {
            List<String> parts = new ArrayList<String>();
            if (mIds != null) {
                StringBuilder ids = new StringBuilder();
                for (long id : mIds) {
                    ids.append(ids.length() == 0 ? "" : ",").append(id);
                }
                parts.add(Downloads._ID + " IN (" + ids + ")");
            }
            if (mStatusFlags != 0) {
                StringBuilder statuses = new StringBuilder();
                for (int bit = 1; bit <= 128; bit <<= 1) {
                    if ((mStatusFlags & bit) != 0) {
                        statuses.append(statuses.length() == 0 ? "" : ",").append(bit);
                    }
                }
                parts.add(Downloads.COLUMN_STATUS + " IN (" + statuses + ")");
            }
            return parts.isEmpty() ? null : android.text.TextUtils.join(" AND ", parts);
        }
    }

    /** One lock per task: only one of its workers writes its file at a time. */
    private static final Map<Long, Object> WORKERS = new HashMap<Long, Object>();

    private final Context mContext;

    public DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public Cursor query(Query query) {
        return mContext.getContentResolver().query(Downloads.CONTENT_URI, null, query.selection(), null,
                Downloads._ID + " DESC");
    }

    /** Adds a task for the row values (uri, title, app fields) and starts it; returns its id. */
    public long enqueue(ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(Downloads.COLUMN_STATUS, STATUS_PENDING);
        Uri uri = mContext.getContentResolver().insert(Downloads.CONTENT_URI, row);
        if (uri == null) {
            return -1;
        }
        long id = ContentUris.parseId(uri);
        start(id);
        return id;
    }

    public boolean pause(long id) {
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, STATUS_PAUSED);
        values.put(Downloads.COLUMN_REASON, PAUSED_BY_APP);
        return mContext.getContentResolver().update(uri(id), values,
                Downloads.COLUMN_STATUS + " IN (1,2)", null) > 0;
    }

    public boolean resume(long id) {
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, STATUS_PENDING);
        values.put(Downloads.COLUMN_REASON, 0);
        if (mContext.getContentResolver().update(uri(id), values,
                Downloads.COLUMN_STATUS + " IN (4,16)", null) == 0) {
            return false;
        }
        start(id);
        return true;
    }

    /** Starts a task again from its first byte. */
    public boolean restart(long id) {
        File file = fileOf(id);
        if (file != null) {
            file.delete();
        }
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, STATUS_PENDING);
        values.put(Downloads.COLUMN_REASON, 0);
        values.put(Downloads.COLUMN_CURRENT_BYTES, 0);
        if (mContext.getContentResolver().update(uri(id), values, null, null) == 0) {
            return false;
        }
        start(id);
        return true;
    }

    public int remove(long... ids) {
        int count = 0;
        for (long id : ids) {
            File file = fileOf(id);
            count += mContext.getContentResolver().delete(uri(id), null, null);
            if (file != null) {
                file.delete();
            }
        }
        return count;
    }

    private static Uri uri(long id) {
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    private File fileOf(long id) {
        Cursor c = mContext.getContentResolver().query(uri(id), new String[]{Downloads.COLUMN_LOCAL_URI},
                null, null, null);
        if (c == null) {
            return null;
        }
        try {
            if (c.moveToFirst() && c.getString(0) != null) {
                return new File(Uri.parse(c.getString(0)).getPath());
            }
            return null;
        } finally {
            c.close();
        }
    }

    private void start(final long id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object worker;
                synchronized (WORKERS) {
                    worker = WORKERS.get(id);
                    if (worker == null) {
                        WORKERS.put(id, worker = new Object());
                    }
                }
                synchronized (worker) {
                    download(id);
                }
            }
        }, "download-" + id).start();
    }

    private int statusOf(long id) {
        Cursor c = mContext.getContentResolver().query(uri(id), new String[]{Downloads.COLUMN_STATUS},
                null, null, null);
        if (c == null) {
            return -1;
        }
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    private void download(long id) {
        String url;
        String pkg;
        Cursor c = mContext.getContentResolver().query(uri(id),
                new String[]{Downloads.COLUMN_URI, Downloads.COLUMN_PACKAGE}, null, null, null);
        if (c == null) {
            return;
        }
        try {
            if (!c.moveToFirst()) {
                return;
            }
            url = c.getString(0);
            pkg = c.getString(1);
        } finally {
            c.close();
        }
        File dir = new File(mContext.getExternalFilesDir(null), "downloads");
        dir.mkdirs();
        File file = new File(dir, (pkg == null ? String.valueOf(id) : pkg) + "_" + id + ".apk");
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, STATUS_RUNNING);
        values.put(Downloads.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
        if (mContext.getContentResolver().update(uri(id), values, Downloads.COLUMN_STATUS + "=1", null) == 0) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            long have = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(GlobalVar.resolveUrl(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) {
                fail(id, ERROR_HTTP_DATA_ERROR);
                return;
            }
            if (code == 200) {
                have = 0;
            }
            long length = conn.getContentLength();
            long total = length < 0 ? -1 : have + length;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, have > 0);
            try {
                byte[] buffer = new byte[8192];
                int read;
                long lastReport = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    have += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 500) {
                        lastReport = now;
                        if (statusOf(id) != STATUS_RUNNING) {
                            return;
                        }
                        ContentValues progress = new ContentValues();
                        progress.put(Downloads.COLUMN_CURRENT_BYTES, have);
                        progress.put(Downloads.COLUMN_TOTAL_BYTES, total);
                        mContext.getContentResolver().update(uri(id), progress, null, null);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            ContentValues done = new ContentValues();
            done.put(Downloads.COLUMN_CURRENT_BYTES, have);
            done.put(Downloads.COLUMN_TOTAL_BYTES, have);
            done.put(Downloads.COLUMN_STATUS, STATUS_SUCCESSFUL);
            mContext.getContentResolver().update(uri(id), done, Downloads.COLUMN_STATUS + "=2", null);
            mContext.sendBroadcast(new android.content.Intent("android.intent.action.DOWNLOAD_COMPLETE")
                    .setPackage(mContext.getPackageName()).putExtra("extra_download_id", id));
        } catch (IOException e) {
            fail(id, ERROR_UNKNOWN);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(long id, int reason) {
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, STATUS_FAILED);
        values.put(Downloads.COLUMN_REASON, reason);
        mContext.getContentResolver().update(uri(id), values, Downloads.COLUMN_STATUS + "=2", null);
    }
}
