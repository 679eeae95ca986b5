package com.tortetro.cjg.settings;

import com.tortetro.cjg.global.GlobalVar;

/**
 * The later self-update check of AutoUpdateMyselfService: UpdateUtil's version check, run for the
 * running application.
 */
public class UpdateChecker extends UpdateUtil {

    public void checkUpdate(UpdateCheckListener listener) {
        checkUpdate(GlobalVar.getContext(), listener);
    }
}
