/*
 * Receives an Amazon login's outcome: success flag, error text, email and token.
 */
package com.cyrorel.login;

public interface AmazonLogin$OnLoginListener {

    void onLoginResult(boolean success, String error, String email, String token);

}
