// Stand-in for the face liveness SDK's licence fetch. The licence server cannot be had here: a
// fetch always refuses, so the registered licence managers keep no licence and the check stays
// in force.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class Manager {

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager manager) {
    }

    /**
     * Always refused: returns null and grants no licence.
     */
    public String takeLicenseFromNetwork(String uuid) {
        return null;
    }
}
