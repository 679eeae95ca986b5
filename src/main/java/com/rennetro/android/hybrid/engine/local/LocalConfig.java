package com.rennetro.android.hybrid.engine.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.rennetro.android.hybrid.model.HtmlZip;

import java.util.HashMap;
import java.util.Map;

/**
 * The installed packages: each package's version, and which host each package serves.
 */
public class LocalConfig {
    private static final String PREFS_VERSION = "hybrid_local_version";
    private static final String PREFS_HOST = "hybrid_local_host";
    private static LocalConfig instance;
    private final Application application;
    private final SharedPreferences versions;
    private final SharedPreferences hosts;

    private LocalConfig(Application application) {
        this.application = application;
        versions = application.getSharedPreferences(PREFS_VERSION, Context.MODE_PRIVATE);
        hosts = application.getSharedPreferences(PREFS_HOST, Context.MODE_PRIVATE);
    }

    public static synchronized LocalConfig getInstance(Application application) {
        // A new Application (a new process) gets a new instance.
        if (instance == null || instance.application != application) {
            instance = new LocalConfig(application);
        }
        return instance;
    }

    /**
     * "0" for a package that is not installed.
     */
    public String getLocalHtmlVersion(String name) {
        return versions.getString(name, "0");
    }

    public void updateConfig(HtmlZip htmlZip) {
        versions.edit().putString(htmlZip.name, htmlZip.version).commit();
        if (htmlZip.host != null && htmlZip.host.length() > 0) {
            hosts.edit().putString(htmlZip.host, htmlZip.name).commit();
        }
    }

    /**
     * Host name to package folder.
     */
    public Map<String, String> getHostsMap() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : hosts.getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
