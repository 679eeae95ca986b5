// Stand-in for the face liveness SDK's licence store: it never holds a licence (see
// com.megvii.licensemanager.Manager), so checkCachedLicense reports no time left.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    /**
     * Remaining licence time: always 0, no licence.
     */
    public long checkCachedLicense() {
        return 0;
    }
}
