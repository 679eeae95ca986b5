package com.tortetro.cjg.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus (Otto): events posted from any thread reach the subscribers on the
 * main thread.
 */
public class MainThreadBus extends Bus {

    private static final MainThreadBus INSTANCE = new MainThreadBus();

    private MainThreadBus() {
        super(ThreadEnforcer.ANY);
    }

    public static MainThreadBus getInstance() {
        return INSTANCE;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
        }
    }
}
