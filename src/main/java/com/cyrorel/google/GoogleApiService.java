/*
 * Lazily builds one GoogleApiClient, kept in static state, that requests the Plus and Games APIs
 * with their scopes and reports connection events to two static listener objects. Login pages
 * fetch the client, store their own callback with setCallback, then connect it.
 */
package com.cyrorel.google;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.cyrorel.os.MyEngine;

public class GoogleApiService {

    private static final String TAG = "@CyroRel." + GoogleApiService.class.getSimpleName();

    private static GoogleApiClient client;
    /**
     * Package-visible and static, so each setCallback call replaces whatever callback was stored
     * before.
     */
    static GoogleApiService$Callback callback;

    private static GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleConnectionCallbacks();
    private static GoogleApiClient.OnConnectionFailedListener connectionFailedListener =
            new GoogleConnectionFailedListener();

    public static GoogleApiClient getGoogleApiClient () {
        if (client == null) {
            Log.d(TAG, "GoogleApiClient create");

            // The client is bound to whatever activity the engine holds on the first call; later
            // calls return that same client and never rebuild it.
            GoogleApiClient.Builder builder =
                    new GoogleApiClient.Builder(MyEngine.getEngine().getActivity());
            builder.addConnectionCallbacks(connectionCallbacks);
            builder.addOnConnectionFailedListener(connectionFailedListener);
            builder.addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN);
            builder.addApi(Games.API).addScope(Games.SCOPE_GAMES);
            client = builder.build();
        }
        return client;
    }

    public static void setCallback(GoogleApiService$Callback cb) {
        callback = cb;
    }

}
