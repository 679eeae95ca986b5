/*
 * Stores and reads cached JSON responses in cache_table of a SQLite database, keyed by URL, with a
 * stored time and a token for each entry. getInstance creates the single helper, and every static
 * method reads the static instance, so getInstance must have run before any of them is called.
 * Each static operation takes the class lock, opens a database handle, reads or writes by
 * cache_key and closes the handle before returning. The cache method picks insertCache or
 * updateCache by first calling isCacheExists, and isCacheExpired and getCacheToken also check that
 * an entry exists before running their own query.
 */
package com.tortetro.cjg.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tortetro.cjg.common.model.Data;
import com.tortetro.cjg.util.LogUtils;

public class CacheUtils extends BaseSQLiteHelper {

    /**
     * Set only by getInstance and read by every static method; it stays null until getInstance has
     * run once.
     */
    private static CacheUtils instance;
    private static final String TAG = CacheUtils.class.getSimpleName();

    public CacheUtils(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 获得一个CacheUtils实例
     */
    public static CacheUtils getInstance(Context context) {
        // Creation is serialized on the TAG string, and only the first call's Context is used;
        // later calls return the same instance whatever Context they pass.
        synchronized (TAG) {
            if (instance == null) {
                // Uses the same file name and schema version as MyGameDbHelper, so both helpers
                // open one database file.
                instance = new CacheUtils(context, "snail_app_store.db", null, 142);
                LogUtils.i("The CacheUtils has been initialized successfully.");
            }
            return instance;
        }
    }

    /**
     * 检查缓存是否存在
     */
    public static boolean isCacheExists(String url) {
        // The lock is the class object, so all cache calls run one at a time and none closes the
        // shared database while another is still using it.
        synchronized (CacheUtils.class) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Url is empty");
            }

            SQLiteDatabase sdb = instance.getReadableDatabase();

            if (sdb == null) {
                LogUtils.e("SQLiteDatabase is null.");
                return false;
            }

            Cursor cursor = null;
            try {
                // Only existence matters, so just cache_key is selected, and any matching row
                // makes the result true.
                cursor = sdb.query("cache_table", new String[]{"cache_key"}, "cache_key=?", new String[]{url}, null, null, null);
                if (cursor != null && !cursor.isClosed()) {
                    if (cursor.moveToFirst()) {
                        return true;
                    }
                } else {
                    LogUtils.e("cursor is null or closed.");
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                // Closing here means the next cache call gets a fresh handle from
                // getReadableDatabase or getWritableDatabase.
                if (sdb.isOpen()) {
                    sdb.close();
                }
            }

            // Reached when no row matches, and also when the query threw, since that exception is
            // discarded.
            return false;
        }

    }

    /**
     * 通过Url获取缓存内容
     */
    public static Data getCacheData(String url) {
        synchronized (CacheUtils.class) {
            SQLiteDatabase sdb = instance.getReadableDatabase();

            if (sdb == null) {
                LogUtils.e("SQLiteDatabase is null.");
                return null;
            }

            // Created before the query, so when no row matches, the returned Data has never had
            // setJson called on it.
            Data data = new Data();
            Cursor cursor = null;
            try {
                cursor = sdb.query("cache_table", new String[]{"cache_content"}, "cache_key=?", new String[]{url}, null, null, null);
                if (cursor != null && !cursor.isClosed()) {
                    // moveToNext on a fresh cursor lands on the first row, so only the first
                    // matching row's content is used.
                    if (cursor.moveToNext()) {
                        data.setJson(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("cache_content")));
                        // The stored token is not read here; getCacheToken reads cache_token in a
                        // separate query.
                        data.setToken("");
                    }
                } else {
                    LogUtils.e("cursor is null or closed.");
                    // The finally block still closes the cursor and database before this null is
                    // returned.
                    return null;
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
                // Data created above is still returned without its JSON.
                LogUtils.e("Column not exist : cache_content");
            } catch (IllegalStateException e) {
                LogUtils.e(e.getMessage());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                if (sdb.isOpen()) {
                    sdb.close();
                }
            }

            return data;
        }

    }

    /**
     * 检查缓存缓存是否过期
     *
     * @param url         缓存键
     * @param expiredTime 过期时间，过期返回true，没有过期返回false。
     * @return 如果还原失败or缓存数据已经过期则返回true，否则返回false
     */
    public static boolean isCacheExpired(String url, long expiredTime, long currentTime) {
        synchronized (CacheUtils.class) {

            // isCacheExists takes the same lock, which is re-entrant for this thread. It closes
            // the database, which is why it is opened again below.
            if (!isCacheExists(url)) {
                // A missing entry always counts as expired.
                return true;
            }

            SQLiteDatabase sdb = instance.getReadableDatabase();

            if (sdb == null) {
                LogUtils.e("SQLiteDatabase is null.");
                return true;
            }

            Cursor cursor = null;

            try {
                cursor = sdb.query("cache_table", new String[]{"cache_time"}, "cache_key=?", new String[]{url}, null, null, null);
                if (cursor != null && !cursor.isClosed()) {
                    //这里判断存在就可以，不必用循环遍历，一个URL只能有一个缓存，多个会被覆盖。
                    if (cursor.moveToNext()) {
                        long cacheTime = cursor.getLong(cursor.getColumnIndexOrThrow("cache_time"));

                        // A stored time of zero always counts as expired, whatever currentTime is.
                        if (cacheTime == 0) {
                            return true;
                        }

                        // An entry is expired only when it is strictly older than the limit. With
                        // currentTime 10000, cacheTime 4000 and expiredTime 5000, the age of 6000
                        // exceeds 5000, so true is returned, while an age of exactly 5000 is still
                        // fresh. All three values must use the same unit.
                        if (currentTime - cacheTime > expiredTime) {
                            return true;
                        }
                    } else {
                        // Reached if the row disappears between the existence check and this
                        // query; the entry is then reported as not expired.
                        return false;
                    }
                } else {
                    LogUtils.e("Cursor is null or closed.");
                    return true;
                }
            } catch (IllegalArgumentException iae) {
                LogUtils.e("Column not exist : cache_time");
                // A missing cache_time column is reported as expired.
                return true;
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                if (sdb.isOpen()) {
                    sdb.close();
                }
            }

            // Reached when a row was found with a non-zero time that is within the limit.
            return false;
        }

    }

    /**
     * 获取缓存的Token，如果缓存不存在或者还原失败则返回null。
     *
     * @param url 缓存键
     * @return 如果还原成功则返回Token，否则返回null。
     */
    public static String getCacheToken(String url) {
        synchronized (CacheUtils.class) {

            // When no entry is stored, null is returned without running the token query.
            if (!isCacheExists(url)) {
                return null;
            }

            SQLiteDatabase sdb = instance.getReadableDatabase();

            if (sdb == null) {
                return null;
            }

            Cursor cursor = null;
            try {
                cursor = sdb.query("cache_table", new String[]{"cache_token"}, "cache_key=?", new String[]{url}, null, null, null);
                if (cursor != null && !cursor.isClosed()) {
                    // The body returns on the first row, so only the first matching row's token is
                    // read; it is null if null was stored.
                    while (cursor.moveToNext()) {
                        return cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("cache_token"));
                    }

                } else {
                    return null;
                }
            } catch (IllegalArgumentException iae) {
                LogUtils.e("Column not exist : cache_token");
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                if (sdb.isOpen()) {
                    sdb.close();
                }
            }

            // Reached when no row matches or the cache_token column is missing.
            return null;
        }

    }

    /**
     * 缓存，不存在则插入，存在则更新
     *
     * @param url           Url
     * @param json          需要缓存的json字符串
     * @param lastCacheTime 缓存时间
     * @param token         用于缓存的Token
     */
    public static void cache(String url, String json, long lastCacheTime,
                             String token) {
        // The existence check and the write each take the lock separately. An empty url throws
        // from isCacheExists before either write path is reached.
        if (!isCacheExists(url)) {
            insertCache(url, json, lastCacheTime, token);
        } else {
            updateCache(url, json, lastCacheTime, token);
        }
    }

    /**
     * 插入缓存，如果缓存已经存在再次插入可能会报错
     *
     * @param url           Url
     * @param json          需要缓存的json字符串
     * @param lastCacheTime 缓存时间
     * @param token         用于缓存的Token
     * @return 插入成功则返回true，否则返回false
     */
    public static boolean insertCache(String url, String json, long lastCacheTime,
                                      String token) {
        synchronized (CacheUtils.class) {
            // Unlike updateCache, this rejects an empty url or json by throwing rather than by
            // returning false.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(json)) {
                throw new IllegalArgumentException("Ulr or json is empty");
            }

            SQLiteDatabase sdb = instance.getWritableDatabase();

            if (sdb == null) {
                LogUtils.e("SQLiteDatabase is null.");
                return false;
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("cache_key", url);
            contentValues.put("cache_content", json);
            contentValues.put("cache_time", lastCacheTime);
            // A null token is stored as SQL NULL by ContentValues.
            contentValues.put("cache_token", token);

            // SQLiteDatabase.insert returns -1 when the row could not be added; both paths close
            // the handle before returning.
            if (sdb.insert("cache_table", null, contentValues) == -1) {
                LogUtils.e("Fail to insert cache for [" + url + "].");
                if (sdb.isOpen()) {
                    sdb.close();
                }

                return false;
            }

            if (sdb.isOpen()) {
                sdb.close();
            }

            return true;
        }

    }

    /**
     * 更新缓存
     *
     * @param url           Url
     * @param json          需要缓存的json字符串
     * @param lastCacheTime 缓存时间
     * @param token         用于缓存的Token
     * @return 更新成功则返回true，否则返回false
     */
    public static boolean updateCache(String url, String json, long lastCacheTime,
                                      String token) {
        synchronized (CacheUtils.class) {
            SQLiteDatabase sdb = instance.getWritableDatabase();

            if (sdb == null) {
                return false;
            }

            ContentValues contentValues = new ContentValues();
            // Only content, time and token are set; the row keeps its cache_key, and a url with no
            // matching row leaves the table unchanged.
            contentValues.put("cache_content", json);
            contentValues.put("cache_time", lastCacheTime);
            contentValues.put("cache_token", token);

            if (sdb.update("cache_table", contentValues, "cache_key=?",
                    new String[]{url}) == -1) {
                LogUtils.e("Fail to update cache for [" + url + "].");

                if (sdb.isOpen()) {
                    sdb.close();
                }

                return false;
            }

            if (sdb.isOpen()) {
                sdb.close();
            }

            return true;
        }

    }
}
