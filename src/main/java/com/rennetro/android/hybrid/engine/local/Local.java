package com.rennetro.android.hybrid.engine.local;

import android.app.Application;

import java.io.File;

/**
 * Where the H5 packages live on the device: the web root (one folder per package) and the
 * download folder.
 */
public class Local {
    private static Local instance;
    private final Application application;

    private Local(Application application) {
        this.application = application;
    }

    public static synchronized Local getInstance(Application application) {
        // A new Application (a new process) gets a new instance.
        if (instance == null || instance.application != application) {
            instance = new Local(application);
        }
        return instance;
    }

    public String getWebRootPath() {
        return new File(application.getFilesDir(), "hybrid/www").getAbsolutePath();
    }

    public String getWebAppDownloadPath() {
        return new File(application.getCacheDir(), "hybrid/download").getAbsolutePath();
    }
}
