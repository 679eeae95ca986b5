/*
 * Requests READ_EXTERNAL_STORAGE on creation and, through loginChange, replaces its activity with
 * the login page that fits the cached billing version.
 */
package com.cyrorel.login;

import android.os.Bundle;

import com.cyrorel.BillingActivity;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.page.AbstractEmptyDialogPage;
import com.cyrorel.page.LoginChangePage;
import com.cyrorel.page.LoginMainPage;
import com.cyrorel.util.PermissionRequest;

public class LoginChangeLogicPage extends AbstractEmptyDialogPage {

    private PermissionRequest permissionRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionRequest = new PermissionRequest(this.getActivity());
        permissionRequest.startRequest(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                10000,
                new LoginChangePermissionListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    public void loginChange() {

        // The account manager gets this page's context before either target page starts.
        AccountManager.initAccountManager(this.getContext());

        // billingVersion must be non-null, since a switch on a null enum throws
        // NullPointerException.
        switch (DataCache.getInstance().billingVersion) {

            // The empty cases fall through, so SNAIL and the three BUTTERFLY versions all open
            // LoginChangePage; any other version opens LoginMainPage.
            case SNAIL:

            case BUTTERFLY_GOOGLE:

            case BUTTERFLY_GOOGLE_JAPAN:

            case BUTTERFLY_MORE_PAYMENT:
                // Both branches finish the current activity before starting the next page.
                getActivity().finish();
                BillingActivity.startPage(LoginChangePage.class);
                break;

            default:
                getActivity().finish();
                BillingActivity.startPage(LoginMainPage.class);
                break;
        }

    }

}
