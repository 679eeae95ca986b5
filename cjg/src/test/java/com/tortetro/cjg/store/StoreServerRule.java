package com.tortetro.cjg.store;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.tortetro.cjg.global.GlobalVar;

import org.junit.rules.ExternalResource;

import cjgserver.StoreServer;

/** Runs the store stand-in on loopback and points the app's store root setting at it. */
public class StoreServerRule extends ExternalResource {

    public StoreServer server;

    @Override
    protected void before() throws Throwable {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
