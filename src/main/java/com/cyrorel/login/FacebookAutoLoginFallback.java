package com.cyrorel.login;

/**
 * FacebookLogin.autoLogin with no saved Facebook token: the listener hears that there is no
 * sign-in to resume, as VKLogin.autoLogin tells it.
 */
class FacebookAutoLoginFallback {

    FacebookAutoLoginFallback(FacebookLogin facebookLogin) {
        if (null != facebookLogin.listener) {
            facebookLogin.listener.onLoginResult(false, null, null, null);
        }
    }
}
