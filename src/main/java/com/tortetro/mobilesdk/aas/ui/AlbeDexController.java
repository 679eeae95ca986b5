package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;

/**
 * Opens the SDK's login screens.
 */
final class AlbeDexController {

    void startLoginActivity(Activity activity) {
        LaunchActivity.actionStart(activity, LaunchActivity.platform);
    }
}
