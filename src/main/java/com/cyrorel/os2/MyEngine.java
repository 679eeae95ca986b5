/*
 * Lazily created process-wide holder of one Context. getActivity casts it to Activity and
 * getApplicationContext dereferences it, so setContext must run first with a suitable context.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Context;

public class MyEngine {
    protected static MyEngine engine;
    public static MyEngine getEngine() {
        if (engine == null) {
            engine = new MyEngine();
        }
        return engine;
    }

    private Context context;
    public final void setContext(Context context) {
        this.context = context;
    }
    public final Context getContext() {
        return context;
    }
    public final Activity getActivity() {
        return (Activity) context;
    }
    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
