/*
 * Passes this Application to App.init when the process starts.
 */
package com.snail.card;

import android.app.Application;

public class App2 extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
            App.getInstance().init(this);
    }
}
