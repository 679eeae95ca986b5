package com.cyrorel.login;

public interface FacebookLogin$OnLoginListener {

    void onLoginResult(boolean success, String error, String userId, String token);

}
