package com.tortetro.sdkcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.albedex.SnailSDK;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Sends the SDK's sessions and calls through its own HTTP stack and waits for the answer. */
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

    /** The arguments of an account SDK callback. */
    public record Answer(boolean success, String response, String[] objs, String error) {
    }

    /** Makes an account SDK call and waits for its callback. */
    public static Answer call(Consumer<SnailSDK.Callback> request) throws Exception {
        Answer[] answer = new Answer[1];
        request.accept((success, response, objs, error) -> answer[0] = new Answer(success, response, objs, error));
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** registers the account and signs it in, through the SDK's calls as the store's screens make them */
    public static void signIn(Activity activity, String account, String password) throws Exception {
        final int[] result = { -99 };
        SnailCommplatform.getInstance().sdkAccountRegist(account, password, "Tester", "110101199003074514",
                new OnRegistListener() {
                    @Override
                    public void onSuccess() {
                        result[0] = 0;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        result[0] = code;
                    }
                });
        waitFor(() -> result[0] != -99);
        result[0] = -99;
        LoginSDKUtil.snailAccountLogin(activity, account, MD5.encrypt(password).toUpperCase(), false,
                new OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        result[0] = 0;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        result[0] = code;
                    }
                });
        waitFor(() -> result[0] != -99);
        assertEquals("signed in", 0, result[0]);
        assertTrue(LoginSDKUtil.isLogined());
    }
}
