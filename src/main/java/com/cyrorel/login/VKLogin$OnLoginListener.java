/*
 * Receives a VK login's outcome: success flag, error, user ID, token and secret.
 */
package com.cyrorel.login;

public interface VKLogin$OnLoginListener {

    void onLoginResult(boolean success, String error, String userId,
                       String token, String secret);

}
