/*
 * IntentService that, for each intent it handles, builds a new Locator on itself and calls locate
 * once. Callers start it with the intent from createIntent, and the class name serves as the
 * worker thread name passed to the superclass.
 */
package com.tortetro.cjg.common.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.util.Locator;

/**
 * Package:com.tortetro.cjg.common.server
 * Description:获取位置信息
 */
public class LocationService extends IntentService {
    static String className = LocationService.class.getName();

    public LocationService() {
        super(className);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LocationService.class);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        requestLocation();
    }

    private void requestLocation() {
        new Locator(this).locate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
