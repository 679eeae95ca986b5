package com.tortetro.cjg.settings;

import android.content.Context;

/**
 * Receives the result of UpdateChecker's check: as AutoUpdateMySelf, a notification when the
 * server reports an update.
 */
public class UpdateCheckListener extends AutoUpdateMySelf {

    public UpdateCheckListener(Context context) {
        super(context);
    }
}
