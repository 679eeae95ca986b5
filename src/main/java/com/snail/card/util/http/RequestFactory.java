package com.snail.card.util.http;

/**
 * Holds the one request manager that App.init hands in; NetRequest sends everything through it.
 */
public class RequestFactory {

    private static IRequestManager mManager;

    public static void init(IRequestManager manager) {
        mManager = manager;
    }

    public static IRequestManager getManager() {
        return mManager;
    }
}
