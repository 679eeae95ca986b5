/*
 * Page that asks for GET_ACCOUNTS on creation, connects the shared Google client with its own
 * callback, and, once a Plus profile is readable, starts a background task with the account name
 * and person ID. connectGoogleClient and loadGoogleAccount are package-visible, so the permission
 * listener and callback objects that receive this page can drive them.
 */
package com.cyrorel.login;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.cyrorel.google.GoogleApiService;
import com.cyrorel.google.GoogleApiService$Callback;
import com.cyrorel.page.AbstractEmptyDialogPage;
import com.cyrorel.util.PermissionRequest;

public class GoogleAutoLoginPage extends AbstractEmptyDialogPage {

    static final String TAG = "@CyroRel." + GoogleAutoLoginPage.class.getSimpleName();

    private PermissionRequest permissionRequest;
    private GoogleApiClient googleApiClient;
    private GoogleApiService$Callback callback = new GoogleAutoLoginCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionRequest = new PermissionRequest(this.getActivity());
        permissionRequest.startRequest(
                android.Manifest.permission.GET_ACCOUNTS,
                10000, new GoogleAutoLoginPermissionListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequest is only set in onCreate, so this relies on onCreate having run; it
        // hands the system result back to the request started there.
        permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    final void connectGoogleClient(){
        googleApiClient = GoogleApiService.getGoogleApiClient();
        GoogleApiService.setCallback(callback);
        // Disconnecting first drops any connection the shared client already holds, so connect
        // starts a new attempt while this page's callback is stored.
        googleApiClient.disconnect();
        googleApiClient.connect();
    }

    final void loadGoogleAccount(){
        try {
            // A null current person starts no task and leaves the page as it is; any exception
            // instead sends the page manager back one page.
            if (Plus.PeopleApi.getCurrentPerson(googleApiClient) != null) {
                String userName = Plus.AccountApi.getAccountName(googleApiClient);
                String userId = Plus.PeopleApi.getCurrentPerson(googleApiClient).getId();

                Log.d(TAG, "accountName=" + userName);
                Log.d(TAG, "userId=" + userId);

                GoogleAutoLoginTask task = new GoogleAutoLoginTask(this, userName, userId);
                task.execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
            getPageManager().backward();
        }
    }

}
