/*
 * Requests READ_EXTERNAL_STORAGE on creation; login then reads the current account and picks a
 * route by its type string. Facebook, Amazon and VK accounts go to their SDK wrappers with
 * auto-login listeners that receive the account, Google accounts move on to GoogleAutoLoginPage,
 * and a missing or unknown account replaces the activity with LoginMainPage or BlackDialogPage.
 */
package com.cyrorel.login;

import android.os.Bundle;
import android.util.Log;

import com.cyrorel.BillingActivity;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.page.AbstractEmptyDialogPage;
import com.cyrorel.page.BlackDialogPage;
import com.cyrorel.page.LoginMainPage;
import com.cyrorel.util.PermissionRequest;

public class LoginLogicPage extends AbstractEmptyDialogPage {

    static final String TAG = "@CyroRel." + LoginLogicPage.class.getSimpleName();

    private PermissionRequest permissionRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionRequest = new PermissionRequest(this.getActivity());
        permissionRequest.startRequest(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                10000,
                new LoginPermissionListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relies on onCreate having set permissionRequest; it hands the system result back to the
        // request started there.
        permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    // 自动登录：按当前账号类型登录；没有当前账号时回到登录主页面
    public void login() {

        // The manager is initialized with this page's context before the current account is read.
        AccountManager.initAccountManager(this.getContext());
        Account currentAccount = AccountManager.getCurrentAccount();

        if (currentAccount == null) {
            Log.d(TAG, "current account is null");
            getActivity().finish();
            BillingActivity.startPage(LoginMainPage.class);
            return;
        }

        // getType must be non-null, since each branch calls equals on it; matches are exact, so
        // "type.google" opens GoogleAutoLoginPage while "Type.google" falls to the final branch.
        if (currentAccount.getType().equals("type.facebook")) {
            Log.d(TAG, "current account is facebook");
            FacebookLogin facebookLogin = new FacebookLogin(getContext());
            FacebookAutoLoginListener listener = new FacebookAutoLoginListener(this, currentAccount);
            facebookLogin.autoLogin(listener);
        }

        else if (currentAccount.getType().equals("type.google")) {
            Log.d(TAG, "current account is google");
            // Unlike the null and unknown branches, this one keeps the current activity and moves
            // forward within the page manager.
            getPageManager().forward(GoogleAutoLoginPage.class);
        }

        else if (AccountManager.getCurrentAccount().getType().equals("type.amazon")) {
            Log.d(TAG, "current account is amazon");
            AmazonLogin amazonLogin = new AmazonLogin(getContext());
            AmazonAutoLoginListener listener = new AmazonAutoLoginListener(this, currentAccount);
            amazonLogin.login(listener);
        }

        // VK平台
        else if (currentAccount.getType().equals("type.vk")) {
            Log.d(TAG, "current account is vk");
            // VKLogin's constructor casts the context to Activity, so getContext must return one
            // here.
            VKLogin vkLogin = new VKLogin(getContext());
            VKAutoLoginListener listener = new VKAutoLoginListener(this, currentAccount);
            vkLogin.autoLogin(listener);
        }

        // 其他账号类型：显示提示页面
        else {
            // The account is stored in DataCache before BlackDialogPage starts, so it is already
            // there when that page is created.
            DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
            DataCache.getInstance().blackDialogAccount.account = currentAccount;
            getActivity().finish();
            BillingActivity.startPage(BlackDialogPage.class);
        }
    }

}
