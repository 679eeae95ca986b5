/*
 * Wraps the Facebook SDK login for one context. The constructor initializes the SDK and registers
 * a callback with the shared LoginManager, and the host must forward activity results into
 * onActivityResult so that callback can fire. autoLogin reports an existing access token or hands
 * off to a fallback, while login clears the stored account and session and starts a fresh
 * permission login.
 */
package com.cyrorel.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.albedex.data.AccountManager;

import java.util.Arrays;

public class FacebookLogin {

    private static final String TAG = "@CyroRel." + FacebookLogin.class.getSimpleName();

    private Context context;
    private CallbackManager callbackManager;
    /**
     * Field initializers run before the constructor body, so this callback already exists when it
     * is registered below.
     */
    private FacebookCallback<LoginResult> loginCallback = new FacebookLoginCallback(this);
    OnLoginListener listener;

    public FacebookLogin(Context context) {
        this.context = context;
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the CallbackManager never sees the login activity's result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private Context getContext() {
        return context;
    }

    public void autoLogin(OnLoginListener listener) {
        this.listener = listener;

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // With a cached token the listener hears success at once, on the caller's thread, with a
        // null error.
        if (accessToken != null) {
            String userId = accessToken.getUserId();
            String userToken = accessToken.getToken();

            if (null != listener) {
                listener.onLoginResult(true, null, userId, userToken);
            }
        } else {
            // Without a cached token the work passes to FacebookAutoLoginFallback, which is given
            // this instance, whose listener was set above.
            new FacebookAutoLoginFallback(this);
        }

    }

    public void login(OnLoginListener listener) {
        this.listener = listener;

        // 先清除账号信息再登录
        AccountManager.clearCurrentAccount();
        LoginManager.getInstance().logOut();
        // The context must be an Activity, or this cast throws ClassCastException.
        LoginManager.getInstance().logInWithReadPermissions(
                (Activity) getContext(), Arrays.asList("public_profile", "user_status"));
    }

    public interface OnLoginListener {

        void onLoginResult(boolean success, String error, String userId, String token);

    }

}
