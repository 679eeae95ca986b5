/*
 * Receives a Google API connection's outcome: connected with a bundle, or failed with a result.
 */
package com.cyrorel.google;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface GoogleApiService$Callback {

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

}
