package com.tortetro.cjg.debug;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's windows for a view-hierarchy inspector: the screens add, focus and remove
 * their windows. No inspector connects to it here, so it only tracks them.
 */
public class ViewServer {

    private static ViewServer sServer;

    private final Map<View, String> mWindows = new HashMap<View, String>();
    private View mFocusedWindow;

    public static synchronized ViewServer get(Activity activity) {
        if (sServer == null) {
            sServer = new ViewServer();
        }
        return sServer;
    }

    public synchronized void addWindow(Activity activity) {
        mWindows.put(activity.getWindow().getDecorView(), activity.getTitle() + "/" + activity.getClass().getName());
    }

    public synchronized void removeWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        mWindows.remove(decor);
        if (mFocusedWindow == decor) {
            mFocusedWindow = null;
        }
    }

    public synchronized void setFocusedWindow(Activity activity) {
        mFocusedWindow = activity.getWindow().getDecorView();
    }
}
