package com.rennetro.android.hybrid.engine.local;

import java.io.File;
import java.util.Map;

/**
 * Maps a host name to the folder of the package that serves it.
 */
public class ResourceProxy {
    private final Map<String, String> hostsMap;
    private final Local local;

    public ResourceProxy(Map<String, String> hostsMap, Local local) {
        this.hostsMap = hostsMap;
        this.local = local;
    }

    /**
     * null when no installed package serves the host.
     */
    public String getLocalPath(String hostname) {
        String name = hostname == null ? null : hostsMap.get(hostname);
        if (name == null) {
            return null;
        }
        return local.getWebRootPath() + File.separator + name;
    }
}
