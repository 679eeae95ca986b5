package com.tortetro.cjg.store;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.tortetro.cjg.global.GlobalVar;

import org.junit.rules.ExternalResource;

import cjgserver.StoreServer;

/**
 * Runs the store stand-in on loopback and points the app at it: the store root setting for the
 * requests that resolve their url, the http proxy for those that take the store's hosts as written.
 */
public class StoreServerRule extends ExternalResource {

    public StoreServer server;

    @Override
    protected void before() throws Throwable {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.getRoot().substring(server.getRoot().lastIndexOf(':') + 1));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }
}
