package cjgserver;

import java.io.IOException;

/**
 * The store stand-in for the host's start command (host/StartApp calls start()): one server
 * on loopback (port from the system property cjg.server.port, else a free one), and the app
 * pointed at it through the store_root system property that GlobalVar.resolveUrl falls back to.
 */
public final class StoreStart {

    private static StoreServer running;

    private StoreStart() {
    }

    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StoreServer(Integer.getInteger("cjg.server.port", 0)).start();
        }
        System.setProperty("store_root", running.getRoot());
        return running.getRoot();
    }
}
