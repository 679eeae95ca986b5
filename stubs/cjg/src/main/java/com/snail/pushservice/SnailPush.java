// Stand-in for the Snail push SDK (a push service; not in the tree): it registers nothing
// and opens no connection, so no message arrives in SnailProvider.
package com.snail.pushservice;

public final class SnailPush {
    private SnailPush() {
    }

    public static void startPushService(String appId, String host, String port) {
    }

    public static void stopPushService() {
    }
}
