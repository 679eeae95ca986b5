/*
 * Holds the constants that DBHelper, BaseGetData and HttpTask share: the database name and
 * version, the table and column names, and the result codes that travel in Message.arg1.
 */
package com.tortetro.cjg.network;

public class GlobalCon
{
    public static final String DB_NAME = "CV_DB";

    /**
     * Raising this makes DBHelper drop and recreate the cache table.
     */
    public static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "CacheData";

    public class DBColumns
    {
        public static final String KEY_ID = "key_id";
        public static final String API = "api";
        public static final String CREATEDATE = "createDate";
        public static final String DATA = "data";
        public static final String LIFECYCLE = "lifecycle";
        public static final String TOKEN = "token";
    }

    /**
     * The three codes below are what HttpTask writes into arg1 and what BaseGetData branches on.
     */
    public static final int RESPONSE_SUCCESS = 1;

    public static final int RESPONSE_NETWORK_ERROR = 2;

    public static final int RESPONSE_SERVER_ERROR = 3;
}
