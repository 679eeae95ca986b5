// Stand-in for the Dianle offer-wall SDK (an ad service; not served): it lists no offers
// and awards no points.
package com.shangdian;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DevInit {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DevInit() {
    }

    /** Sets the app id (at start) or the user id (after sign-in); nothing is sent. */
    public static void a(Context context, String id) {
    }

    /** Answers, on the main thread, with an empty page of offers. */
    public static void a(Context context, int page, int count, final GetAdListListener listener) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.getAdListSucceeded(new ArrayList<HashMap<String, Object>>());
            }
        });
    }

    /** An offer's task: none can be done here, so no points are added. */
    public static void a(Context context, Map<String, Object> ad, AdType type, final OnAddPointsListener listener) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.addPointsFailed("offer wall unavailable");
            }
        });
    }
}
