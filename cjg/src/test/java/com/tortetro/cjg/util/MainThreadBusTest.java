package com.tortetro.cjg.util;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's bus hands an event posted on a worker thread (a request's answer, a download) to
 * its subscribers on the main thread, where they touch views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainThreadBusTest {

    private Thread receivedOn;
    private String received;

    @Subscribe
    public void onEvent(String event) {
        received = event;
        receivedOn = Thread.currentThread();
    }

    @Test
    public void anEventFromAWorkerThreadReachesTheSubscriberOnTheMainThread() throws Exception {
        MainThreadBus.getInstance().register(this);
        try {
            Thread worker = new Thread(() -> MainThreadBus.getInstance().post("task done"));
            worker.start();
            worker.join();
            assertNull(received);

            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("task done", received);
            assertEquals(Looper.getMainLooper().getThread(), receivedOn);
        } finally {
            MainThreadBus.getInstance().unregister(this);
        }
    }
}
