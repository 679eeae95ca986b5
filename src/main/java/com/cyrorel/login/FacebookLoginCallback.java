package com.cyrorel.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Facebook's answer to FacebookLogin.login, handed to its listener: the user id and token on
 * success; on cancel no error text, on an error Facebook's message.
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    private final FacebookLogin facebookLogin;

    FacebookLoginCallback(FacebookLogin facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    @Override
    public void onSuccess(LoginResult result) {
        AccessToken accessToken = result.getAccessToken();
        if (null != facebookLogin.listener) {
            facebookLogin.listener.onLoginResult(true, null, accessToken.getUserId(), accessToken.getToken());
        }
    }

    @Override
    public void onCancel() {
        if (null != facebookLogin.listener) {
            facebookLogin.listener.onLoginResult(false, null, null, null);
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (null != facebookLogin.listener) {
            facebookLogin.listener.onLoginResult(false, error.getMessage(), null, null);
        }
    }
}
