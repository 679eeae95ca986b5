/*
 * Wraps the VK SDK for one activity: the constructor registers the activity with VKUIHelper,
 * initializes VKSdk with the vk_app_id resource and an event listener, and logs the app's
 * certificate fingerprint. The host must forward resume, destroy and activity-result events;
 * autoLogin reports any saved access token at once, and login starts authorization with a fixed
 * permission list.
 */
package com.cyrorel.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyrorel.os.MyEngine;
import com.cyrorel.util.ResUtil;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.util.VKUtil;

public class VKLogin {

    private static final String TAG = "@CyroRel." + VKLogin.class.getSimpleName();

    private VKLogin$OnLoginListener listener;

    private Context context;
    /**
     * Scope names handed to VKSdk.authorize by login.
     */
    private static final String[] permissions = new String[]{
            "friends",
            "wall",
            "photos",
            "nohttps"};

    /**
     * Built at declaration, so it exists before the constructor passes it to VKSdk.initialize.
     */
    private final VKSdkListener sdkListener = new VKSdkEventListener(this);

    public VKLogin(Context context) {

        this.context = context;
        // The context must be an Activity; this call and every lifecycle forwarder below cast it.
        VKUIHelper.onCreate((Activity) getContext());

        String vkAppId = ResUtil.getString("vk_app_id");
        Log.d(TAG, "vkAppId=" + vkAppId);
        VKSdk.initialize(sdkListener, vkAppId);

        String[] fingerprints =  VKUtil.getCertificateFingerprint(
                getContext(), MyEngine.getEngine().getActivity().getPackageName());
        Log.d(TAG, "Fingerprint=" + fingerprints[0]);

    }

    private Context getContext() {
        return context;
    }

    public void onResume() {
        VKUIHelper.onResume((Activity) getContext());
    }

    public void onDestroy() {
        VKUIHelper.onDestroy((Activity) getContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        VKUIHelper.onActivityResult((Activity) getContext(), requestCode, resultCode, data);
    }

    public void autoLogin(VKLogin$OnLoginListener listener) {

        // Both branches answer synchronously with false as the success flag; they differ only in
        // whether userId, token and secret come from the saved token or are all null.
        if (null != VKSdk.getAccessToken()) {
            String userId = VKSdk.getAccessToken().userId;
            String userToken = VKSdk.getAccessToken().accessToken;
            String secret = VKSdk.getAccessToken().secret;

            if (null != listener) {
                listener.onLoginResult(
                        false,
                        null,
                        userId,
                        userToken,
                        secret);
            }
        } else {
            if (null != listener) {
                listener.onLoginResult(
                        false,
                        null,
                        null,
                        null,
                        null);
            }
        }

    }

    public void login(VKLogin$OnLoginListener listener) {
        this.listener = listener;


        VKSdk.authorize(permissions, true, false);
    }
}
