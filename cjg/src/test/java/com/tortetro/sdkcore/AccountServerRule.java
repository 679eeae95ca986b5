package com.tortetro.sdkcore;

import android.app.Activity;

import accountserver.AccountServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/** Runs the sign-in stand-in on the port the app's host strings name, for the screens that need a signed-in user. */
public class AccountServerRule extends ExternalResource {

    public AccountServer server;

    @Override
    protected void before() throws Throwable {
        server = new AccountServer(AccountServer.PORT).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** registers the account and signs it in through the SDK's calls, as the store's login screen does */
    public void signIn(String account) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountRequests.signIn(activity, account, "k3x9q2");
    }
}
