package com.tortetro.sdkcore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Sends one of the SDK's sessions through its own HTTP stack and waits for the answer. */
final class AccountRequests {
    private AccountRequests() {
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static HttpResult run(HttpSession session) throws Exception {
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
