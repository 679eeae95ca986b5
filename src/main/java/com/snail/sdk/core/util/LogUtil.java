/*
 * Logging front end with one threshold, LEVEL. A call whose level is at or above it goes to the
 * Android log, tagged with the tag followed by APPLICATION_NAME. Any lower-level call is written
 * to the encrypted file log instead. A file entry starts with the local date, a level word and the
 * tag, followed by either the message or, when a throwable is given, its stack trace. The file log
 * lives on external storage and is written only while that storage is mounted.
 */
package com.snail.sdk.core.util;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Date;

/**
 * 
 * 日志工具类
 * 
 */
public class LogUtil {

    public static final String APPLICATION_NAME = "";

    /**
     * An int constraint to indicate the lowest(value == 1) log level.
     */
    public static final int VERBOSE = 1;

    /**
     * An int constraint to indicate informal(value == 2) log level.
     */
    public static final int INFO = 2;

    /**
     * An int constraint to indicate debug(value == 3) log level.
     */
    public static final int DEBUG = 3;

    /**
     * An int constraint to indicate warning(value == 4) log level.
     */
    public static final int WARN = 4;

    /**
     * An int constraint to indicate error(value == 5) log level.
     */
    public static final int ERROR = 5;

    /**
     * One above ERROR, so at this level every call is sent to the file.
     */
    public static final int NOTHING = 6;

    /**
     * At VERBOSE every call passes the check, so nothing reaches the file log until LEVEL is
     * raised; at WARN, for example, i() calls go to the file and w() calls go to the Android log.
     */
    private static int LEVEL = VERBOSE;

    public static void v(String tag, String message) {
        if (LEVEL <= VERBOSE) {
            Log.v(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message);
        } else {
            saveToFile("verbose", tag, message, null);
        }
    }

    public static void v(String tag, String message, Throwable t) {
        if (LEVEL <= VERBOSE) {
            Log.v(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message, t);
        } else {
            saveToFile("verbose", tag, message, t);
        }
    }

    public static void i(String tag, String message) {
        if (LEVEL <= INFO) {
            Log.i(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message);
        } else {
            saveToFile("info", tag, message, null);
        }
    }

    public static void i(String tag, String message, Throwable t) {
        if (LEVEL <= INFO) {
            Log.i(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message, t);
        } else {
            saveToFile("info", tag, message, t);
        }
    }

    public static void d(String tag, String message) {
        if (LEVEL <= DEBUG) {
            Log.d(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message);
        } else {
            saveToFile("debug", tag, message, null);
        }
    }

    public static void d(String tag, String message, Throwable t) {
        if (LEVEL <= DEBUG) {
            Log.d(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message, t);
        } else {
            saveToFile("debug", tag, message, t);
        }
    }

    public static void w(String tag, String message) {
        if (LEVEL <= WARN) {
            Log.w(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message);
        } else {
            saveToFile("warn", tag, message, null);
        }
    }

    public static void w(String tag, Throwable t) {
        if (LEVEL <= WARN) {
            Log.w(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), t);
        } else {
            // The message-less warning form passes an empty message, so the file entry carries
            // only the stack trace.
            saveToFile("warn", tag, "", t);
        }
    }

    public static void e(String tag, String message) {
        if (LEVEL <= ERROR) {
            Log.e(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message);
        } else {
            saveToFile("error", tag, message, null);
        }
    }

    public static void e(String tag, String message, Throwable t) {
        if (LEVEL <= ERROR) {
            Log.e(new StringBuilder().append(tag).append(APPLICATION_NAME).toString(), message, t);
        } else {
            saveToFile("error", tag, message, t);
        }
    }

    public static void saveToFile(String levelTag, String tag, String message, Throwable t) {
        // With a throwable, only its stack trace is saved; the message argument is left out of the
        // entry.
        if (t != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            t.printStackTrace(new PrintStream(baos));
            String exception = new String(baos.toByteArray());
            saveToFile(new Date().toLocaleString() + " " + levelTag + " " + tag + " " + exception);
        } else {
            saveToFile(new Date().toLocaleString() + " " + levelTag + " " + tag + " " + message);
        }
    }

    public static void saveToFile(String message) {
        // "mounted" is the state string external storage reports when it can be read and written.
        boolean sdCardExist = Environment.getExternalStorageState().equals("mounted");
        if (sdCardExist) {
            try {
                // open returns the already-created cache if there is one, so this directory only
                // matters on first use or after close.
                LogDiskLruCache logger = LogDiskLruCache.open(new File(Environment
                        .getExternalStorageDirectory() + "/snail/sdklog/"));
                if (logger != null) {
                    logger.addOneLog(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
