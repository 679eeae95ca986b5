package com.tortetro.cjg.util.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a piece of work off the main thread and hands its result, or what it threw, to a callback
 * on the main thread.
 */
public class CallbackTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void execute(final Callable<T> work, final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = work.call();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(result);
                        }
                    });
                } catch (final Throwable e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(e);
                        }
                    });
                }
            }
        });
    }

    public interface Callback<T> {
        void success(T result);

        void failure(Throwable e);
    }

    /** A callback that lets failures pass. */
    public abstract static class DefaultCallback<T> implements Callback<T> {
        @Override
        public void failure(Throwable e) {
        }
    }
}
