/*
 * Interactive Google sign-in page: after asking for GET_ACCOUNTS it can connect the shared Google
 * client with its own callback, and once a Plus profile is readable it starts a login task with
 * the account name and person ID. An activity result with request code 0 and RESULT_OK marks the
 * login as succeeded, reconnects the client and finishes the activity; other results leave the
 * page.
 */
package com.cyrorel.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.cyrorel.google.GoogleApiService;
import com.cyrorel.google.GoogleApiService$Callback;
import com.cyrorel.page.AbstractEmptyDialogPage;
import com.cyrorel.util.PermissionRequest;

public class GoogleLoginPage extends AbstractEmptyDialogPage {

    static final String TAG = "@CyroRel." + GoogleLoginPage.class.getSimpleName();

    GoogleApiClient googleApiClient;
    private PermissionRequest permissionRequest;
    private GoogleApiService$Callback callback = new GoogleLoginCallback(this);

    /**
     * Set only in onActivityResult, just before reconnecting.
     */
    boolean loginSucceeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionRequest = new PermissionRequest(this.getActivity());
        permissionRequest.startRequest(
                android.Manifest.permission.GET_ACCOUNTS,
                10000, new GoogleLoginPermissionListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult():" +"requestCode="+requestCode +";resultCode="+resultCode);
        // Both must match: request code 0 with RESULT_CANCELED, or RESULT_OK under any other code,
        // goes backward.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loginSucceeded = true;
            // googleApiClient is only assigned in login, so that must have run before a successful
            // result arrives here.
            googleApiClient.disconnect();
            googleApiClient.connect();
            getActivity().finish();
        } else {
            getPageManager().backward();
        }
    }

    public void login() {
        googleApiClient = GoogleApiService.getGoogleApiClient();
        GoogleApiService.setCallback(callback);
        // Disconnecting first drops any existing connection of the shared client, so connect
        // starts a new attempt with this page's callback stored.
        googleApiClient.disconnect();
        googleApiClient.connect();
    }

    final void loadGoogleProfile() {
        try {
            if (Plus.PeopleApi.getCurrentPerson(googleApiClient) != null) {
                Log.d(TAG, "login google success");
                String userName = Plus.AccountApi.getAccountName(googleApiClient);
                String userId = Plus.PeopleApi.getCurrentPerson(googleApiClient).getId();

                Log.d(TAG, "userName=" + userName);
                Log.d(TAG, "userId=" + userId);

                GoogleLoginTask task = new GoogleLoginTask(this, userName, userId);
                task.execute();

            }
        } catch (Exception e) {
            // Failures are only printed; unlike the auto-login page, this page stays where it is.
            e.printStackTrace();
        }
    }

}
