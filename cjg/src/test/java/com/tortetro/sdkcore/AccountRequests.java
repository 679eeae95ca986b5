package com.tortetro.sdkcore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Sends one of the SDK's sessions through its own HTTP stack and waits for the answer. */
public final class AccountRequests {
    private AccountRequests() {
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        waitFor(done, Duration.ZERO);
    }

    /** as waitFor, moving the main looper's clock on by step each round (the SDK's delayed steps) */
    public static void waitFor(Callable<Boolean> done, Duration step) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    /**
     * As waitFor; true when the SDK stopped at its native-key step instead: its native library
     * fails to load the first time, and its class stays unusable after.
     */
    public static boolean untilNativeStop(Callable<Boolean> done, Duration step) throws Exception {
        try {
            waitFor(done, step);
        } catch (LinkageError e) {
            return true;
        }
        return false;
    }

    public static boolean untilNativeStop(Callable<Boolean> done) throws Exception {
        return untilNativeStop(done, Duration.ZERO);
    }

    public static HttpResult run(HttpSession session) throws Exception {
        final HttpResult[] result = new HttpResult[1];
        HttpApp app = new HttpApp(RuntimeEnvironment.getApplication());
        app.setDialogUseful(false);
        app.setShowErrorToast(false);
        app.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult r) {
                result[0] = r;
            }
        });
        app.request(session);
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
