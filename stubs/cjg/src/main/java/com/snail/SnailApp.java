// Replacement for the vendor SDK's Application base (com.snail.SnailApp), whose helpers ask it for
// the application context. An app that extends it sets the context when it starts; otherwise the
// running application is used.
package com.snail;

import android.app.Application;
import android.content.Context;

public class SnailApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
