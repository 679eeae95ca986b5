/*
 * Callback interface that receives uncaught exceptions before default handling.
 */
package com.snail.util;

public class MyExceptionListener {

    public interface UncaughtExceptionListener {
        void uncaughtException(Thread thread, Throwable e);
    }
}
